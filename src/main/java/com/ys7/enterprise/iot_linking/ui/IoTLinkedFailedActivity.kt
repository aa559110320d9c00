/*
 * Shows the pairing-failed page, whose reset button restarts the flow at IoTDeviceInitActivity.
 */
package com.ys7.enterprise.iot_linking.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.ys7.enterprise.core.ui.BaseActivity
import com.ys7.enterprise.iot_linking.R

/**
 * 功能描述：设备配网失败
 */
class IoTLinkedFailedActivity : BaseActivity() {

    override fun initView() {
        findViewById<Button>(R.id.btnReset).setOnClickListener {
            // Opens a new instance of the init page on top of this one; this activity is not
            // finished.
            IoTDeviceInitActivity.start(this)
        }
    }

    override fun initData() {
    }

    override fun provideLayoutId(): Int {
        return R.layout.ys_iot_activity_linked_failed
    }

    companion object {

        fun start(context: Context, devSubserial: String) {
            context.startActivity(Intent(context, IoTLinkedFailedActivity::class.java))
        }
    }
}
