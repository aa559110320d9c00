/*
 * Sends a request without waiting for a reply: success is set as soon as the write callback
 * reports success, and any notification handed to onResponse is accepted and dropped. execute
 * waits on one latch for up to 10 s; a write failure, dispatcher failure or exception also
 * releases it, and any error is returned in place of the result.
 */
package com.ys7.enterprise.ble.core;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class RealTerminalNoCall implements TerminalCall {
    private static final String TAG = "RealTerminalNoCall";
    private final TerminalDispatcher dispatcher;
    private volatile boolean canceled;
    protected volatile boolean finished;
    /**
     * Lower than RealTerminalCall's 2, so compareTo sorts these calls first.
     */
    private final int priority = 1;
    private final CountDownLatch latch = new CountDownLatch(1);
    private long timeout = 10000;

    public RealTerminalNoCall(TerminalDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void cancel() {
        canceled = true;
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isDone() {
        return finished;
    }

    @Override
    public Response execute(Request request) {
        final Result result = new Result();
        dispatcher.addCall(this, new TerminalDispatcher.PerformCallback() {
            @Override
            public void onStart() {
                if (isCanceled()) {
                    finish();
                } else {
                    try {
                        Log.i(TAG, "onReady start ");
                        dispatcher.sendRequest(request.getBody(), new Terminal.OnWriteCallback() {
                            @Override
                            public void onSuccess() {
                                // Only the flag is set; the Response body stays null because no
                                // reply is read.
                                result.setSuccess(true);
                                Log.i(TAG, "onReady onWriteSuccess ");
                                latch.countDown();
                            }

                            @Override
                            public void onFailure() {
                                Log.i(TAG, "onReady onWriteFailure ");
                                result.setError(new TerminalConnectException("onWriteFailure"));
                                latch.countDown();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.setError(e);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(TerminalConnectException connectException) {
                result.setError(connectException);
                finish();
            }

            // Always claims the data without reading it, so completion never depends on a reply.
            @Override
            public boolean onResponse(byte[] data) {
                return true;
            }
        });
        try {
            latch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            result.setError(e);
        }
        // Set even after the 10 s timeout; a write that never reports back yields success false
        // and no error.
        finished = true;
        if (result.getError() != null) {
            return Response.create(result.getError());
        }
        return Response.create(result.isSuccess(), result.getResult());
    }

    /**
     * countDown outside the guard is harmless on repeat, since a latch already at zero ignores it.
     */
    private void finish() {
        if (!finished) {
            finished = true;
        }
        latch.countDown();
    }

    @Override
    public int compareTo(TerminalCall o) {
        // Negative when this priority is smaller, so lower values sort first.
        return getPriority() - o.getPriority();
    }
}
