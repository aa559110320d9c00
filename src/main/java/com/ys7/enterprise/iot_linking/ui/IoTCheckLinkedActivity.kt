/*
 * Waits for a newly configured device to reach the server. A one-second ticker fills a 60-second
 * progress ring while the device serial is polled through IoTNetworkRepository. A non-null result
 * opens the success page; an empty or failed fetch posts message 100 to the handler, which polls
 * again three seconds later. Whichever comes first, a found device or a full ring, finishes this
 * screen. Both streams use autoDispose, and pending retries are cleared in onDestroy.
 */
package com.ys7.enterprise.iot_linking.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.widget.TextView
import com.ys7.enterprise.core.ui.widget.YsTitleBar
import com.ys7.enterprise.iot_linking.R
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialInfo
import com.ys7.enterprise.iot_linking.data.repository.IoTNetworkRepository
import com.ys7.enterprise.iot_linking.ui.view.CircularProgressView
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 功能描述：等待设备连接服务器
 */
class IoTCheckLinkedActivity : IoTRxBaseActivity() {
    /**
     * Remaining seconds, rewritten each tick as 60 minus the tick. Starting at 1 lets the first
     * takeWhile check pass, and reaching 0 at tick 60 stops the ticker on a later emission.
     */
    private var elapsedSeconds: Int = 1
    var time = 0
    private val totalSeconds = 60

    private val handler = MyHandler(this)

    private lateinit var circleProgress: CircularProgressView
    private lateinit var tvCurrentSecond: TextView
    private lateinit var devSubserial: String

    private lateinit var titleBar: YsTitleBar

    companion object {
        /**
         * 启动当前Activity
         */
        fun start(context: Context, devSubserial: String) {
            Intent(context, IoTCheckLinkedActivity::class.java).apply {
                putExtra("devSubserial", devSubserial)
                context.startActivity(this)
            }
        }
    }

    override fun initView() {
        tvCurrentSecond = findViewById(R.id.tv_current_second)
        circleProgress = findViewById(R.id.circle_progress)
        titleBar = findViewById(R.id.titleBar)
    }

    override fun initData() {
        // The serial passed by start is required; a missing extra throws here.
        devSubserial = intent!!.getStringExtra("devSubserial")!!

        // 启动 0,1,2,3,.... 60共61秒
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeWhile { elapsedSeconds in 1..120 }
                .ioToUI()
                .subscribe {
                    elapsedSeconds = (totalSeconds - it).toInt()
                    // Percent of the 60 ticks, truncated: tick 1 gives 1, tick 30 gives 50, tick
                    // 60 gives 100.
                    circleProgress.progress = ((it.toDouble() / totalSeconds) * 100).toInt()
                    tvCurrentSecond.text = "${circleProgress.progress}%"
                    // Tick 60 is the first to reach 100, so the failure page opens after about a
                    // minute without a device.
                    if (circleProgress.progress >= 100) {
                        navigateToFailed()
                    }
                }.autoDispose()

        // 开始轮询设备状态
        pollLinkStatus()
    }

    override fun provideLayoutId(): Int {
        return R.layout.ys_iot_activity_check_linked
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued retry so polling does not go on after the screen is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 跳转到配网失败的页面
     */
    private fun navigateToFailed() {
        IoTLinkedFailedActivity.start(this, devSubserial)
        finish()
    }

    /**
     * 导航到配网成功的页面
     */
    private fun navigateToSuccess(info: DeviceSerialInfo) {
        IoTLinkedSuccessActivity.start(this, info)
        finish()
    }

    /**
     * 轮询当前配网状态
     */
    private fun pollLinkStatus() {
        IoTNetworkRepository.fetchDeviceSerialInfo(devSubserial)
                .ioToUI()
                .subscribe({
                    if (it != null) {
                        navigateToSuccess(it)
                    } else {
                        // No device yet: ask again in 3000 ms through message 100.
                        handler.sendEmptyMessageDelayed(100, 3 * 1000)
                    }
                }, {
                    // A failed request is retried on the same 3-second schedule, so retries
                    // continue until a result arrives or onDestroy clears the queue.
                    handler.sendEmptyMessageDelayed(100, 3 * 1000)
                }).autoDispose()
    }

    @SuppressLint("HandlerLeak")
    private inner class MyHandler(activity: Activity) : Handler() {

        private val mActivity: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only message 100 triggers a poll, and only while the activity referent is still
            // reachable.
            if (msg.what == 100 && mActivity.get() != null) {
                pollLinkStatus()
            }
        }
    }

}
