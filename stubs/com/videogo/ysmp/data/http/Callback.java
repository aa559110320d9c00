// Stand-in for the mini-program SDK's com.videogo.ysmp.data.http.Callback (success/failure of a call).
package com.videogo.ysmp.data.http;

public interface Callback<T> {
    void onSuccess(T t);

    void onFail(T t);
}
