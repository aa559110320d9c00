package com.ys7.enterprise.hybird.dsbridge;

/**
 * Answer of an asynchronous JS bridge method: complete() ends the call, setProgressData() sends a
 * partial answer and keeps the call open.
 */
public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
