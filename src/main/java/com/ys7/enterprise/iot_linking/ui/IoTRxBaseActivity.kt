package com.ys7.enterprise.iot_linking.ui

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 功能描述：基于RxJava的基类
 */
abstract class IoTRxBaseActivity : IoTLinkBaseActivity() {
    /**
     * Upstream work runs on Schedulers.io(), and results arrive on the main thread.
     */
    fun <T> Observable<T>.ioToUI():Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * 自动管理
     */
    fun Disposable.autoDispose(): Disposable {
        // Hands the subscription to addDisposable.
        addDisposable(this)
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
