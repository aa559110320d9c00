/*
 * Shows the paired device's name and the user's organization. On Next, it calls
 * EZIoTLinking.finishAllActivities and then hands the DeviceSerialInfo to the registered
 * config-WiFi listener, if one is set. The info arrives as a Parcelable extra under the key
 * deviceSerialInfo, which start puts into the intent.
 */
package com.ys7.enterprise.iot_linking.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import com.ys7.enterprise.core.ui.BaseActivity
import com.ys7.enterprise.http.constant.HttpCache
import com.ys7.enterprise.iot_linking.EZIoTLinking
import com.ys7.enterprise.iot_linking.R
import com.ys7.enterprise.iot_linking.data.network.dto.DeviceSerialInfo

/**
 * 功能描述：最后的完成网络配置
 */
class IoTLinkedSuccessActivity : BaseActivity() {

    private lateinit var deviceSerialInfo: DeviceSerialInfo

    override fun initView() {
        findViewById<Button>(R.id.btnNext).setOnClickListener {
            // finishAllActivities runs before the listener is notified.
            EZIoTLinking.finishAllActivities()
            if (EZIoTLinking.getConfigWifiListener() != null) {
                EZIoTLinking.getConfigWifiListener()
                        .onDeviceSerialInfo(deviceSerialInfo)
            }
        }
    }

    override fun initData() {
        // A missing extra throws here, so the page cannot show without device info.
        this.deviceSerialInfo = intent!!.getParcelableExtra<DeviceSerialInfo>("deviceSerialInfo")!!
        // 设置设备的相关信息
        findViewById<AppCompatTextView>(R.id.tv_device_name).text = deviceSerialInfo.deviceName
        // Without cached org info, the company label keeps its layout text.
        if (HttpCache.getInstance().data.userOrgInfo != null) {
            findViewById<AppCompatTextView>(R.id.tv_company).text = HttpCache.getInstance().data.userOrgInfo.orgName
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.ys_iot_activity_linked_success
    }

    companion object {

        /**
         * 启动当前Activity
         */
        fun start(context: Context, deviceSerialInfo: DeviceSerialInfo) {
            Intent(context, IoTLinkedSuccessActivity::class.java).apply {
                putExtra("deviceSerialInfo", deviceSerialInfo)
                context.startActivity(this)
            }
        }
    }

}
