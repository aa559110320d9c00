/*
 * Runs Runnables on the Android main thread with RxJava, either repeatedly starting at once
 * (interval) or once after a delay (timer). Every subscription is held in one CompositeDisposable.
 * One-shot timers remove themselves when they complete or fail, while repeating ones stay until
 * cancelAll. cancelAll disposes the container for good, so later schedules on the same instance
 * are disposed as soon as they are added.
 */
package com.videogo.sweepingrobot.utils

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 通过RxJava实现倒计时，定时器等功能
 * [timer]、[interval] 为两种不同的计时方法
 */
class RxTimerUtils {
    private val compositeDisposable = CompositeDisposable()

    fun isRunning(): Boolean {
        // Stays true until cancelAll is called, even when no task is pending.
        return !compositeDisposable.isDisposed
    }


    /**
     * 取消
     */
    private fun cancel(disposable: Disposable?) {
        if (disposable != null) {
            compositeDisposable.remove(disposable)
        }
    }

    /**
     * 取消所有
     */
    fun cancelAll() {
        compositeDisposable.dispose()
    }

    /**
     * 普通计时器
     *
     * @param task
     * @param milliseconds
     */
    fun interval(task: Runnable, milliseconds: Long) {
        // The initial delay is 0, so with 500 the task runs at once, then every 500 ms.
        val newDisposable: Disposable = Flowable.interval(0, milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                task.run()
            }
        compositeDisposable.add(newDisposable)
    }

    /**
     * 定时任务
     *
     * @param task
     * @param milliseconds
     */
    fun timer(task: Runnable, milliseconds: Long) {
        var timerDisposable: Disposable? = null
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that onComplete or onError removes this exact subscription from the
                    // container.
                    timerDisposable = d
                    compositeDisposable.add(d)
                }

                override fun onNext(t: Long) {
                    task.run()
                }

                override fun onError(e: Throwable) {
                    cancel(timerDisposable)
                }

                override fun onComplete() {
                    cancel(timerDisposable)
                }
            })
    }
}
