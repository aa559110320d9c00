/*
 * Shares one constant, the server host, as an implicit static final field.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

public interface IRACCConstant {
    String serverHost = "device.example";
}
