/*
 * Lets the user pick a Wi-Fi network for the device and send it the password. initData reads the
 * token and lbsDomain extras and calls checkAndLoadWifiList. That method fetches the device's
 * access info, then its Wi-Fi list, and fills the adapter; when the load completes it schedules
 * message 100, so the list reloads about every five seconds while the password dialog is hidden.
 * Tapping a row cancels that cycle and opens the password dialog. Confirming saves the password
 * and runs startConfig, which on success opens IoTCheckLinkedActivity with the device's subserial,
 * taken from mAccessDeviceInfo as last set by a list load.
 */
package com.ys7.enterprise.iot_linking.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ezviz.http.model.AccessDeviceInfo
import com.ezviz.http.model.EzWifiInfo
import com.ys7.enterprise.core.ui.widget.EZDialog
import com.ys7.enterprise.iot_linking.R
import com.ys7.enterprise.iot_linking.adapter.AbsRecyclerViewAdapter
import com.ys7.enterprise.iot_linking.adapter.WifiListAdapter
import com.ys7.enterprise.iot_linking.data.DeviceCache
import com.ys7.enterprise.iot_linking.data.repository.EZIoTSdkRepository
import io.reactivex.Observable
import io.reactivex.functions.Action
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 选择WiFi页面
 */
class IoTSelectWifiActivity : IoTRxBaseActivity() {

    companion object {
        /**
         * The token and lbsDomain extras are read back in initData and later passed unchanged to
         * startConfig; either may be null.
         */
        fun start(context: Context, token: String?, lbsDomain: String?) {
            val start = Intent(context, IoTSelectWifiActivity::class.java)
            start.putExtra("token", token)
            start.putExtra("lbsDomain", lbsDomain)
            context.startActivity(start)
        }
    }

    private lateinit var noFindNetworkText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var wifiListAdapter: WifiListAdapter

    var token: String? = null
    var lbsDomain: String? = null

    /**
     * Set inside each list load before the Wi-Fi list is requested, so it stays null until an
     * access-info call first succeeds; startFastApConfig checks it before configuring.
     */
    var mAccessDeviceInfo: AccessDeviceInfo? = null

    /**
     * These dialogs are built on first use and then reused, so each is created at most once per
     * activity instance.
     */
    private var inputPwdDialog: EZDialog? = null
    private var noFindWifiDialog: EZDialog? = null
    private var connectFailedDialog: EZDialog? = null
    private var disconnectedDialog: EZDialog? = null
    /**
     * Set false in onResume and true in onStop; only startWifiListPolling's takeWhile reads it.
     */
    private var paused: Boolean = false // activity 是否已停止
    private lateinit var inputWifiPwdEditText: EditText
    // 当前输入密码对话框对应的WiFi
    private var selectedSsid: String = ""
    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread;
     * onDestroy and showInputPasswordDialog clear its queue.
     */
    private var handler: Handler = MyHandler(this)

    @SuppressLint("HandlerLeak")
    private inner class MyHandler internal constructor(activity: Activity) : Handler() {
        private val thisActivity: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what == 100, posted by checkAndLoadWifiList, triggers a reload.
            if (msg.what == 100 && thisActivity.get() != null) {
                // 重新加载WiFi列表
                checkAndLoadWifiList()
            }
        }

    }

    override fun initData() {
        token = intent.getStringExtra("token")
        lbsDomain = intent.getStringExtra("lbsDomain")
        checkAndLoadWifiList()
    }

    override fun initView() {
        noFindNetworkText = findViewById(R.id.text_no_find_network)
        progressBar = findViewById(R.id.progress_bar)
        recyclerView = findViewById(R.id.recycler_view)
        noFindNetworkText.setOnClickListener { view: View? -> onNoFindNetworkClick(view) }
        wifiListAdapter = WifiListAdapter()
        recyclerView.setAdapter(wifiListAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        wifiListAdapter.setOnItemClickListener(AbsRecyclerViewAdapter.OnItemClickListener { view, position ->
            onWifiItemClick(
                view,
                position
            )
        })
    }

    /**
     * Each call does one load and, on completion, posts message 100 with a 5000 ms delay, and that
     * message calls this again. The result is a self-rescheduling refresh, not a fixed timer: the
     * next load starts five seconds after the previous one finishes.
     */
    fun checkAndLoadWifiList() {
        showLoading()
        val disposable = EZIoTSdkRepository.getAccessDeviceInfo()
            .flatMap { accessDeviceInfo ->
                mAccessDeviceInfo = accessDeviceInfo
                EZIoTSdkRepository.getWifiList()
            }.ioToUI()
            .subscribe({ ezListResult: List<EzWifiInfo> ->
                wifiListAdapter.setData(ezListResult)
            }, { t ->
                hideLoading()
                // An error ends the chain without scheduling another load; the disconnect dialog's
                // only button finishes the activity.
                showDisconnectedDialog()
            }, Action {
                hideLoading()
                // Before the first tap inputPwdDialog is null, so isShowing yields null, != true
                // holds and the reload is scheduled.
                if (inputPwdDialog?.isShowing != true) {
                    handler.sendEmptyMessageDelayed(100, 5000)
                }
            })
        disposable.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending message 100 so no reload runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    private fun showDisconnectedDialog() {
        if (disconnectedDialog == null) {
            disconnectedDialog = EZDialog.Builder(this)
                .setMessage("设备wifi已经断开，请重新连接")
                .setNegativeButton(
                    "确定"
                ) { dialog: DialogInterface, which: Int -> finish() }
                .create()
        }
        // The isShowing check keeps repeated failures from showing the same dialog twice.
        if (!disconnectedDialog!!.isShowing) {
            disconnectedDialog!!.show()
        }
    }

    private fun showNoFindWifiDialog() {
        if (noFindWifiDialog == null) {
            noFindWifiDialog = EZDialog.Builder(thisActivity)
                .setTitle("提示")
                .setMessage(R.string.no_find_wifi_tip)
                .setNegativeButton("确定"
                ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .create()
        }
        if (!noFindWifiDialog!!.isShowing) {
            noFindWifiDialog!!.show()
        }
    }

    private fun showInputPasswordDialog(ssid: String) {
        // Cancels the pending reload so the list does not refresh under the dialog; nothing here
        // reschedules it.
        handler.removeCallbacksAndMessages(null)
        // The confirm button's lambda is bound only when the dialog is first built, so it reads
        // selectedSsid at click time rather than the SSID of the first tap.
        selectedSsid = ssid
        if (inputPwdDialog == null) {
            val view: View = layoutInflater.inflate(
                R.layout.ys_iot_input_edit_view, null
            )
            inputWifiPwdEditText = view.findViewById(R.id.input_edit_text)
            inputWifiPwdEditText.setHint("输入密码")
            inputWifiPwdEditText.setMaxHeight(25)
            inputPwdDialog = EZDialog.Builder(this)
                .setTitle("请输入密码")
                .setView(view)
                .setNeutralButton(
                    "确定"
                ) { dialog: DialogInterface, which: Int ->
                    onPasswordDialogConfirm(
                        selectedSsid,
                        dialog,
                        which
                    )
                }
                .setNegativeButton(
                    "取消"
                ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .create()
        }
        // Pre-fills the password that DeviceCache.saveWifiPassword(wifi, password) saved for this SSID on an
        // earlier attempt.
        inputWifiPwdEditText.setText(DeviceCache.getWifiPassword(ssid))
        // The same dialog and EditText are reused for every network, with only the prefilled text
        // changing.
        inputPwdDialog?.show()
    }

    private fun showConnectFailedDialog() {
        if (connectFailedDialog == null) {
            // The second button opens the link-check screen even after a failure.
            // mAccessDeviceInfo was non-null when startFastApConfig ran, and only a later list
            // load reassigns it.
            connectFailedDialog = EZDialog.Builder(thisActivity)
                .setMessage("连接WiFi失败")
                .setNegativeButton(
                    "知道了"
                ) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }
                .setNeutralButton(
                    "测试"
                ) { dialog: DialogInterface, which: Int ->
                    IoTCheckLinkedActivity.start(
                        this,
                        mAccessDeviceInfo!!.devSubserial
                    )
                }
                .create()
        }
        if (!connectFailedDialog!!.isShowing) {
            connectFailedDialog!!.show()
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.ys_iot_select_wifi_activity
    }

    private fun onNoFindNetworkClick(view: View?) {
        showNoFindWifiDialog()
    }

    private fun onWifiItemClick(view: View?, position: Int) {
        val info = wifiListAdapter.getItem(position)
        // The tapped row's ssid becomes selectedSsid for the confirm handler.
        showInputPasswordDialog(info!!.ssid)
    }

    private fun onPasswordDialogConfirm(
        wifi: String,
        dialog: DialogInterface,
        which: Int
    ) {
        // The password is read from the shared EditText at confirm time, which is why only one
        // dialog instance exists.
        dialog.dismiss()
        startFastApConfig(wifi, inputWifiPwdEditText.getText().toString())
    }

    private fun startFastApConfig(wifi: String, password: String) {
        if (mAccessDeviceInfo == null) {
            showToast("获取不到设备信息，请退出重进")
            return
        }
        // The password is saved before configuring, so it is prefilled next time even if
        // configuration fails.
        DeviceCache.saveWifiPassword(wifi, password)
        showWaitingDialog()
        // Success opens the check screen, and the completion action dismisses the waiting dialog.
        // On error the waiting dialog is dismissed explicitly because completion never follows an
        // error.
        val disposable = EZIoTSdkRepository.startConfig(
            token, lbsDomain, wifi, password
        ).ioToUI().subscribe({ isOnLine: Boolean -> // 成功
            IoTCheckLinkedActivity.start(this, mAccessDeviceInfo!!.devSubserial)
        }, { t ->  // 失败
            dismissWaitingDialog()
            showConnectFailedDialog()
        }, Action { dismissWaitingDialog() })
        disposable.autoDispose()
    }

    private fun startWifiListPolling() {
        // Ticks first at once and then every 10 s; interval emits off the main thread, hence
        // runOnUiThread for the progress bar. takeWhile ends the whole stream the first time the
        // activity is stopped or the password dialog shows, and each tick fetches access info and
        // then the list, like checkAndLoadWifiList.
        val disposable = Observable.interval(0, 10000, TimeUnit.MILLISECONDS)
            .takeWhile { aLong: Long ->
                if (inputPwdDialog == null) return@takeWhile !paused
                !paused && !inputPwdDialog!!.isShowing
            }
            .doOnNext { aLong: Long? ->
                runOnUiThread {
                    showLoading()
                }
            }.flatMap<AccessDeviceInfo> { aLong: Long? -> EZIoTSdkRepository.getAccessDeviceInfo() }
            .flatMap { accessDeviceInfo ->
                mAccessDeviceInfo = accessDeviceInfo
                EZIoTSdkRepository.getWifiList()
            }.ioToUI()

            .subscribe(
                { ezListResult: List<EzWifiInfo> ->
                    wifiListAdapter.setData(ezListResult)
                    hideLoading()
                }, { t ->
                    hideLoading()
                    showDisconnectedDialog()
                }, Action { hideLoading() })
        disposable.autoDispose()
    }

    private fun showLoadWifiFailedDialog() {
        // A new dialog is built on each call because this one is not cached in a field.
        EZDialog.Builder(this)
            .setMessage("获取附近WiFi失败，是否重试?")
            .setNegativeButton(
                "重试"
            ) { dialog: DialogInterface?, which: Int -> finish() }
            .setNeutralButton(
                "取消"
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            .show()
    }

    private fun showLoading() {
        progressBar.setVisibility(View.VISIBLE)
    }

    private fun hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the list does not
        // shift between loads.
        progressBar.setVisibility(View.INVISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on resume, so after an onStop the flag stays true until the activity is resumed
        // again.
        paused = false
    }

    override fun onStop() {
        super.onStop()
        paused = true
    }

}
