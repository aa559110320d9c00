/*
 * Guides the user to join a device's Wi-Fi and then checks that the phone is on Wi-Fi before
 * moving on. The screen needs two extras, token and lbsDomain, which start puts into the intent.
 * The next button opens the system Wi-Fi settings for a result. Coming back from settings, or
 * pressing retry, runs checkWifiAndFetch, which fetches device access info on an IO-to-UI stream
 * behind a waiting dialog. On success it opens IoTSelectWifiActivity with the same two extras; on
 * no Wi-Fi or an error it shows a fail dialog whose retry runs the check again.
 */
package com.ys7.enterprise.iot_linking.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.ezviz.http.model.AccessDeviceInfo
import com.ys7.enterprise.core.ui.widget.EZDialog
import com.ys7.enterprise.core.util.NetworkUtil
import com.ys7.enterprise.iot_linking.R
import com.ys7.enterprise.iot_linking.data.repository.EZIoTSdkRepository

class IoTToConnectActivity : IoTRxBaseActivity() {
    private lateinit var nextButton: Button
    private lateinit var token: String
    private lateinit var lbsDomain: String
    private lateinit var initPicView: ImageView
    private lateinit var wifiTemplateText: TextView
    override fun initData() {
        wifiTemplateText.text = "XXXX_pet_XXXXX"
        // Both extras are required: the `!!` throws if either is missing. start always supplies
        // both.
        token = intent!!.getStringExtra("token")!!
        lbsDomain = intent!!.getStringExtra("lbsDomain")!!
    }

    override fun initView() {
        initPicView = findViewById<View>(R.id.ivInitPic) as ImageView
        wifiTemplateText = findViewById<TextView>(R.id.tv_wifi_template) as TextView
        nextButton = findViewById<View>(R.id.btnNext) as Button
        // Listeners are attached here, so they only work once initView has found the views.
        nextButton.setOnClickListener { view -> onWifiSettingsClick(view) }
        findViewById<View>(R.id.no_find_iot_wifi).setOnClickListener { view -> onNoFindWifiClick(view) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is compared, not resultCode, so leaving settings in any way (back,
        // home, up) triggers the check.
        if (requestCode == REQUEST_WIFI_SETTINGS) {
            // 从WiFi设置返回
            checkWifiAndFetch()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun provideLayoutId(): Int {
        return R.layout.ys_iot_activity_io_tconnect
    }

    /**
     * WiFi设置点击
     */
    private fun onWifiSettingsClick(v: View?) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // The request code links this launch to the branch in onActivityResult.
        startActivityForResult(intent, REQUEST_WIFI_SETTINGS)
    }

    private fun onNoFindWifiClick(v: View?) {
        showNoFindWifiDialog()
    }

    private fun showConnectFailDialog() {
        EZDialog.Builder(this).setMessage(R.string.ys_dialog_connect_fail_verify_connectionis_complete)
                .setNegativeButton(R.string.ys_cancel) { dialog, which -> dismissDialog(dialog, which) }
                .setNeutralButton(R.string.ys_retry) { dialog, i -> onRetryClick(dialog, i) }
                .create().show()
    }

    /**
     * Retry repeats the whole check, Wi-Fi test included, so a phone still off Wi-Fi gets this
     * same dialog again.
     */
    private fun onRetryClick(dialog: DialogInterface, i: Int) {
        checkWifiAndFetch()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * 检查WiFi，获取设备接入信息
     */
    private fun checkWifiAndFetch() {
        // 检查WiFi连接状态
        if (!NetworkUtil.isWifiConnected(this)) {
            // Returns before the waiting dialog is shown, so there is nothing to dismiss on this
            // path.
            showConnectFailDialog()
            return
        }
        showWaitingDialog("正在检测WiFi中", false)
        val accessDeviceInfo = EZIoTSdkRepository.getAccessDeviceInfo()
        // The callbacks are next, error and complete in that order. The waiting dialog is closed
        // by onFetchError or onFetchComplete, never by the success handler.
        val disposable = accessDeviceInfo.ioToUI().subscribe(
                { response -> navigateToSelectWifi(response) },
                { error -> onFetchError(error) },
                { onFetchComplete() }
        )
        disposable.autoDispose()
    }

    private fun showNoFindWifiDialog() {
        EZDialog.Builder(this).setMessage(R.string.ys_no_find_iot_wifi_tip).setNegativeButton(R.string.ys_cancel) { dialog, which -> doNothing(dialog, which) }
                .setNeutralButton(R.string.ys_retry) { dialog, i -> onFinishDialogClick(dialog, i) }.create().show()
    }

    private fun navigateToSelectWifi(response: AccessDeviceInfo?) {
        // The fetched AccessDeviceInfo is not passed on; the next screen only gets the token and
        // lbsDomain this screen was started with.
        IoTSelectWifiActivity.start(thisActivity, token, lbsDomain)
    }

    private fun onFetchError(throwable: Throwable) {
        throwable.printStackTrace()
        dismissWaitingDialog()
        showConnectFailDialog()
    }

    private fun onFetchComplete() {
        dismissWaitingDialog()
    }

    private fun doNothing(dialog: DialogInterface, which: Int) {}
    private fun onFinishDialogClick(dialog: DialogInterface, i: Int) {
        // Ends this activity and returns to whichever screen launched it.
        finish()
    }

    companion object {
        // 设置页面的requestCode
        private val REQUEST_WIFI_SETTINGS = 1
        /**
         * Puts both extras that initData reads with `!!`. A caller that skips either one makes the
         * new screen throw.
         */
        fun start(context: Context, token: String, lbsDomain: String) {
            val intent = Intent(context, IoTToConnectActivity::class.java)
            intent.putExtra("token", token)
            intent.putExtra("lbsDomain", lbsDomain)
            context.startActivity(intent)
        }
    }
}
