/*
 * Outcome returned by a TerminalCall: either a success flag with a reply string, or an error. The
 * error constructor leaves success false and body null, and the other leaves error null, so
 * callers check getError before trusting isSuccess.
 */
package com.ys7.enterprise.ble.core;

public class Response {
    private String body;
    private boolean success;
    private Throwable error;

    public Response(boolean success,String body) {
        this.body = body;
        this.success = success;
    }

    public String getBody() {
        return body;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        if (body == null) {
            return "Response{" +
                    "body=" + null +
                    ", throwable=" + error +
                    ", success=" + success +
                    '}';
        } else {
            return "Response{" +
                    "body=" + new String(body) +
                    ", throwable=" + error +
                    ", success=" + success +
                    '}';
        }
    }

    public static Response create(boolean success, String body) {
        return new Response(success,body);
    }

    public static Response create(Throwable throwable) {
        return new Response(throwable);
    }

    /**
     * Used by create(Throwable); body stays null and success false.
     */
    public Response(Throwable throwable) {
        this.error = throwable;
    }
}
