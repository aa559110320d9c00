/*
 * A request that is executed once and waits for its outcome, ordered by priority through
 * Comparable. Result is the mutable holder a call fills from dispatcher callbacks while execute
 * waits; its fields are volatile so the waiting thread sees values set on other threads, and its
 * setters are package-private.
 */
package com.ys7.enterprise.ble.core;

public interface TerminalCall extends Comparable<TerminalCall> {
    Response execute(Request request);
    void cancel();
    boolean isCanceled();
    int getPriority();
    boolean isDone();

    class Result {
        private volatile String result;
        private volatile boolean success;
        private volatile Throwable error;

        /**
         * True once success is set or an error is recorded.
         */
        private boolean isFinished() {
            return isSuccess() || error != null;
        }

        void setResult(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }

        public boolean isSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result +
                    ", success=" + success +
                    ", error=" + error +
                    '}';
        }

        void setSuccess(boolean success) {
            this.success = success;
        }

        void setError(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
