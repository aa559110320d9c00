/*
 * Event signalling an expired token. shouldNotify is true only when more than ten seconds have
 * passed since the previous instance was created, which throttles repeated notices.
 */
package com.ys7.enterprise.http.event;

public class TokenOutOfDateEvent {

    public boolean shouldNotify = false;
    public String token;

    private static long lastCreatedTime = 0;

    public TokenOutOfDateEvent() {
        if (System.currentTimeMillis() - lastCreatedTime > 10 * 1000) {
            shouldNotify = true;
        }
        lastCreatedTime = System.currentTimeMillis();
    }

    public TokenOutOfDateEvent(String reason) {
        this();
        token = reason;
    }
}
