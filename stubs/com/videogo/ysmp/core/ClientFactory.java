// Stand-in for the mini-program SDK's ClientFactory: hands React Native's networking the SDK's OkHttp client.
package com.videogo.ysmp.core;

import com.facebook.react.modules.network.OkHttpClientFactory;

import okhttp3.OkHttpClient;

public class ClientFactory implements OkHttpClientFactory {
    private final OkHttpClient client;

    public ClientFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        return client;
    }
}
