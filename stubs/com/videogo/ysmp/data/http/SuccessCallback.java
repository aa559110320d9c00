// Stand-in for the mini-program SDK's com.videogo.ysmp.data.http.SuccessCallback.
package com.videogo.ysmp.data.http;

public interface SuccessCallback<T> {
    void onSuccess(T t);
}
