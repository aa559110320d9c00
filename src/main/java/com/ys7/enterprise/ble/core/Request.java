/*
 * Carries the RequestBody that a TerminalCall passes to the dispatcher to send.
 */
package com.ys7.enterprise.ble.core;

public class Request {
    private final RequestBody body;

    public Request(RequestBody body) {
        this.body = body;
    }

    public RequestBody getBody() {
        return body;
    }
}
