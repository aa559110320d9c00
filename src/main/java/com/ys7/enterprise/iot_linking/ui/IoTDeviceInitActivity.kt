/*
 * Shows the device-reset instruction picture and keeps Next disabled until a tap-to-toggle
 * confirmation icon is selected. Next fetches a configuration token from EZIoTSdkRepository and
 * passes its token and register URL to IoTToConnectActivity, with a waiting dialog shown during
 * the request.
 */
package com.ys7.enterprise.iot_linking.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ys7.enterprise.core.ui.widget.YsTextView
import com.ys7.enterprise.iot_linking.R
import com.ys7.enterprise.iot_linking.data.repository.EZIoTSdkRepository

class IoTDeviceInitActivity : IoTRxBaseActivity() {

    private val downloadUrl = "https://files.example/api/v3/open/cloud/download/file/by/short/url/ea835b97228b48d1a8f26adc353c5034" // 下载的地址

    private lateinit var btnNext: Button
    private lateinit var ivInitPic: ImageView
    private lateinit var ckbCheck: YsTextView

    companion object {
        /**
         * 启动当前Activity
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, IoTDeviceInitActivity::class.java))
        }
    }

    override fun initView() {
        btnNext = findViewById(R.id.btnNext)
        ivInitPic = findViewById(R.id.ivInitPic)
        ckbCheck = findViewById(R.id.checkBox)
        // The font icon's selected state is the only record of the confirmation: switching it off
        // disables Next, and switching it on enables it.
        ckbCheck.setOnClickListener {
            with(ckbCheck) {
                if (isFontSelected) {
                    setFontRes(this@IoTDeviceInitActivity.resources.getString(R.string.ys_icon_cbx_nor), false)
                    btnNext.isEnabled = false
                } else {
                    btnNext.isEnabled = true
                    setFontRes(this@IoTDeviceInitActivity.resources.getString(R.string.ys_icon_cbx_sel), true)
                }
            }
        }
        btnNext.setOnClickListener {
            getToken()
        }
    }


    override fun initData() {
        Glide.with(this@IoTDeviceInitActivity).load(R.drawable.iot_init).into(ivInitPic)
    }

    /**
     * 获取Token
     */
    private fun getToken() {
        // The dialog is closed in the error callback and in onComplete, so on success navigation
        // happens first and the dismissal follows.
        showWaitingDialog()
        EZIoTSdkRepository.getConfigToken()
                .ioToUI()
                .subscribe({
                    // 跳转到配网页
                    IoTToConnectActivity.start(thisActivity, it.token, it.registerUrl)
                }, {
                    dismissWaitingDialog()
                    showToast("网络异常,请确保网络正常再重试")
                }, {
                    dismissWaitingDialog()
                }).autoDispose()
    }


    override fun provideLayoutId(): Int {
        return R.layout.ys_iot_activity_io_tdevice_init
    }

}
