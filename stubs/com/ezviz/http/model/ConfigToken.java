// Stand-in for the vendor Wi-Fi config SDK's setup token (com.ezviz.http.model.ConfigToken): the one-time token a
// device registers with, and the address it registers at.
package com.ezviz.http.model;

public class ConfigToken {
    public String token;
    public String registerUrl;

    public ConfigToken(String token, String registerUrl) {
        this.token = token;
        this.registerUrl = registerUrl;
    }
}
