/*
 * Runs one request and waits for its reply. execute registers a callback with the dispatcher;
 * onStart sends the body, write success releases writeLatch, and each notification is fed to the
 * shared DataReader until it reports a complete reply. finish releases both latches, so the caller
 * waits at most writeTimeout plus readTimeout, 5 s each, then builds a Response in which an error
 * wins over the result.
 */
package com.ys7.enterprise.ble.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RealTerminalCall implements TerminalCall {
    private static final String TAG = "RealTerminalCall";
    private final TerminalDispatcher dispatcher;
    private volatile boolean canceled;
    protected volatile boolean finished;
    private final DataReader dataReader;
    private final CountDownLatch writeLatch = new CountDownLatch(1);
    private final CountDownLatch readLatch = new CountDownLatch(1);
    /**
     * Higher than RealTerminalNoCall's 1; compareTo orders smaller priorities first.
     */
    private int priority = 2;
    private long readTimeout = 5000L;
    private long writeTimeout = 5000L;

    public RealTerminalCall(TerminalDispatcher dispatcher, DataReader dataReader) {
        this.dispatcher = dispatcher;
        this.dataReader = dataReader;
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

    /**
     * If both waits time out with no error, the Response has success false and a null body, since
     * Result starts with those values.
     */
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
                        dispatcher.sendRequest(request.getBody(), new Terminal.OnWriteCallback() {
                            @Override
                            public void onSuccess() {
                                writeLatch.countDown();
                            }

                            @Override
                            public void onFailure() {
                                // finish also releases readLatch, so a failed write returns at
                                // once instead of waiting out readTimeout.
                                result.setError(new TerminalConnectException("onWriteFailure"));
                                finish();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.setError(e);
                        finish();
                    }
                }
            }

            // Returning true means this call is done with the data; false asks for more
            // notifications. A canceled call ends on its next notification.
            @Override
            public boolean onResponse(byte[] data) {
                if (isCanceled()) {
                    finish();
                    return true;
                } else {
                    dataReader.read(data);
                    if (dataReader.isComplete()) {
                        // Success needs both flags, so a complete but invalid reply is reported as
                        // a failure with its result string still set.
                        result.setSuccess(dataReader.isSuccess() && dataReader.isValid());
                        result.setResult(dataReader.getResult());
                        // Cleared before finish because the same DataReader is shared by every
                        // call from the client.
                        dataReader.clear();
                        finish();
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onFailure(TerminalConnectException connectException) {
                result.setError(connectException);
                finish();
            }
        });
        try {
            writeLatch.await(writeTimeout, TimeUnit.MILLISECONDS);
            readLatch.await(readTimeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            result.setError(e);
        }
        // Set even after a timeout, so isDone is true once execute returns.
        finished = true;
        if (result.getError() != null) {
            return Response.create(result.getError());
        }
        return Response.create(result.isSuccess(), result.getResult());
    }

    /**
     * Runs once; the flag check makes repeated calls from later callbacks do nothing.
     */
    private void finish() {
        if (!finished) {
            finished = true;
            writeLatch.countDown();
            readLatch.countDown();
        }
    }

    @Override
    public int compareTo(TerminalCall o) {
        if (getPriority() > o.getPriority()) {
            return 1;
        } else if (getPriority() < o.getPriority()) {
            return -1;
        }
        return 0;
    }
}
