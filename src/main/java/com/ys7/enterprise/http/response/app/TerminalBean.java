/*
 * Plain terminal record of name, state, sign and last modify time, all kept as strings.
 */
package com.ys7.enterprise.http.response.app;

public class TerminalBean {

    public String cname;
    public String state;
    public String sign;
    public String lastModifytime;

}
