/*
 * Connects a player screen's views to a live-player presenter and reports play, record, capture
 * and talk results to a ReactPlayerOperationCallBack. The constructor finds every widget in the
 * passed view and creates a LivePlayerPresenter, which sets livePresenter through setPresenter. It
 * then installs a PlayerViewPagerAdapter that serves both as the pager adapter and as the
 * playerView that most UI methods forward to. After bindDevice hands over the device and posts
 * preparePlay, the presenter drives the screen through the LivePlayerContract.View overrides,
 * which swap button images, enable or hide controls and open dialogs. Widgets, presenter, adapter
 * and dialogs live in nullable fields that are mostly read with !!, so construction must finish
 * before any other method is called. Each permission flow shows an explanatory TopDialog, requests
 * the permission through the host activity and ends in one of three callback objects.
 */
package com.ys7.enterprise.iot_program.ezrn.play

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZConstants
import com.videogo.util.Utils
import com.ys7.enterprise.core.application.YsCoreSDK
import com.ys7.enterprise.core.router.ARouterServiceProvider
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator
import com.ys7.enterprise.core.ui.widget.EZDialog
import com.ys7.enterprise.core.ui.widget.SingleEditText
import com.ys7.enterprise.core.ui.widget.SizeFixed4_3ViewPager
import com.ys7.enterprise.core.ui.widget.TopDialog
import com.ys7.enterprise.core.ui.widget.WaitingDialog
import com.ys7.enterprise.core.ui.widget.loading.LoadingView
import com.ys7.enterprise.core.util.ImageUtil
import com.ys7.enterprise.core.util.PermissionHelper
import com.ys7.enterprise.core.util.ScreenOrientationController
import com.ys7.enterprise.core.util.ToastUtils
import com.ys7.enterprise.core.util.UIUtil
import com.ys7.enterprise.http.callback.YsCallback
import com.ys7.enterprise.http.response.app.DeviceBean
import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity
import com.ys7.enterprise.monitor.R
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean
import com.ys7.enterprise.video.ui.player.CheckReportFragment
import com.ys7.enterprise.video.ui.player.DeviceDataHolder
import com.ys7.enterprise.video.ui.player.LivePlayerContract
import com.ys7.enterprise.video.ui.player.LivePlayerPresenter
import com.ys7.enterprise.video.ui.player.PlayerDataHolder
import com.ys7.enterprise.video.ui.player.PtzFragment
import com.ys7.enterprise.video.ui.player.TalkFragment
import com.ys7.enterprise.video.ui.player.YsLivePlayerActivity
import com.ys7.enterprise.video.ui.player.adapter.CloudRecordFileAdapter
import com.ys7.enterprise.video.ui.player.adapter.PlayerViewPagerAdapter
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus
import com.ys7.enterprise.video.ui.player.widget.PtzControlCircle
import com.ys7.enterprise.video.util.ErrorCodeUtil
import com.ys7.enterprise.videoapp.permission.PermissionManager

import java.util.EnumMap
import java.util.Objects

/**
 * The view must contain every id that initViews looks up, and activity must be non-null when the
 * object is built, because init dereferences both with !!. hasRecord decides whether the
 * horizontal cloud record list is created. operationCallback receives the play, record, capture
 * and talk status changes produced by the overrides below.
 */
open class RnPlayerOperationViewHolder constructor(
  private var activity: Activity?,
  view: View?,
  private var hasRecord: Boolean,
  private var operationCallback: ReactPlayerOperationCallBack
) : LivePlayerContract.View {
  var containerLayout: FrameLayout? = null
  var fullFlowLayout: LinearLayout? = null
  var horizontalBackButton: ImageView? = null
  var horizontalOperateLayout: View? = null
  var horizontalQualityButton: Button? = null
  var horizontalVideoButton: Button? = null
  var operationScrollView: View? = null
  var titleLayout: RelativeLayout? = null
  /**
   * Created in init in portrait with sensor rotation turned off, so the screen turns only when
   * landscapeSwitch or portraitSwitch is called.
   */
  protected var orientationController: ScreenOrientationController? = null
  protected var playerPager: SizeFixed4_3ViewPager? = null
  var cloudEntryView: View? = null
  var dividerView: View? = null
  var cloudEntryArrowView: View? = null
  var cloudRecordView: RecyclerView? = null
  protected var titleText: TextView? = null
  var depositFlagText: TextView? = null
  var fullButtonView: View? = null
  var horizontalPlayButton: Button? = null
  var horizontalPtzButton: Button? = null
  var horizontalSoundButton: Button? = null
  var horizontalTalkButton: Button? = null
  var horizontalRecordButton: Button? = null
  var playButtonView: View? = null
  var qualityButton: Button? = null
  var soundButtonView: View? = null
  var ptzPanelView: View? = null
  protected var deviceSettingsView: View? = null
  var cloudStatusText: TextView? = null
  var cloudDredgeImage: ImageView? = null
  var captureButton: Button? = null
  var playFullRateText: TextView? = null
  var ptzButton: Button? = null
  var recordButton: Button? = null
  var ptzControlCircle: PtzControlCircle? = null
  var activeLayout: ConstraintLayout? = null
  var activeDefenseButton: Button? = null
  var privacyButton: Button? = null
  var cloudLoadingView: LoadingView? = null
  var playFullFlowText: TextView? = null
  var talkButton: Button? = null
  var talkPanelView: View? = null
  var emptyListText: TextView? = null
  var playViewParent: LinearLayout? = null
  /**
   * Holds the same PlayerViewPagerAdapter instance that initPlayerAdapter installs on playerPager;
   * overlay, loading, progress and PTZ drawing calls are forwarded to it.
   */
  protected var playerView: LivePlayerContract.PlayerView? = null
  /**
   * The only assignment is in setPresenter, which runs while the LivePlayerPresenter built in init
   * is being constructed; before that it is null.
   */
  protected var livePresenter: LivePlayerContract.Presenter? = null
  var playbackButton: Button? = null
  /**
   * Non-null only after initCloudList has run, which happens only when hasRecord is true;
   * updateCloudRecordFileList dereferences it with !!.
   */
  private var cloudRecordAdapter: CloudRecordFileAdapter? = null
  /**
   * Explanatory banner shown while RECORD_AUDIO is requested; every branch of
   * micPermissionCallback dismisses it if it is still showing.
   */
  var recordDialog: TopDialog? = null
  var talkSelectButton: Button? = null
  /**
   * removeFragment and setFlowText both skip this fragment while it is null.
   */
  private var talkFragment: TalkFragment? = null
  private var decryptDialog: EZDialog? = null
  private var ptzFragment: PtzFragment? = null
  private var checkReportFragment: CheckReportFragment? = null
  /**
   * Receives the result of the RECORD_AUDIO request made in checkRecordAudioPermission. A grant
   * closes the banner and calls startVoiceTalk. Both denial paths show the same non-cancelable
   * dialog, whose positive button opens this app's system settings page and whose negative button
   * only closes it.
   */
  var micPermissionCallback: PermissionHelper.PermissionCallback = object: PermissionHelper.PermissionCallback {

    override fun onIndividualPermissionGranted(grantedPermission: Array<out String>) {
    }

    override fun onPermissionDenied() {
      // Both buttons close recordDialog before closing this dialog, so the banner does not stay on
      // screen after the user has answered.
      EZDialog.Builder(getActivity())
        .setTitle("权限申请")
        .setMessage(getActivity().resources.getString(R.string.ys_permission_micro))
        .setPositiveButton("去设置") { dialog, witch
          -> if (recordDialog != null && recordDialog!!.isShowing()) recordDialog!!.dismiss()
          dialog.dismiss()
          // The action string and the package Uri built from getPackageName make up the standard
          // application-details settings intent for this app.
          val localIntent = Intent()
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
          localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null))
          getActivity().startActivity(localIntent)
        }
        .setNegativeButton(R.string.ys_cancel) { dialog, witch
          -> if (recordDialog != null && recordDialog!!.isShowing()) recordDialog!!.dismiss()
          dialog.dismiss()
        }
        .setCancelable(false)
        .create()
        .show()
    }

    // Shows the same dialog as onPermissionDenied, with the same two buttons.
    override fun onPermissionDeniedBySystem() {
      EZDialog.Builder(getActivity())
        .setTitle("权限申请")
        .setMessage(getActivity().resources.getString(R.string.ys_permission_micro))
        .setPositiveButton("去设置") { dialog, witch
          -> if (recordDialog != null && recordDialog!!.isShowing()) recordDialog!!.dismiss()
          dialog.dismiss()
          val localIntent = Intent()
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
          localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null))
          getActivity().startActivity(localIntent)
        }
        .setNegativeButton(R.string.ys_cancel) { dialog, witch
          -> if (recordDialog != null && recordDialog!!.isShowing()) recordDialog!!.dismiss()
          dialog.dismiss()
        }
        .setCancelable(false)
        .create()
        .show()
    }

    // The banner is closed before talk starts, so the toast from startVoiceTalk is not covered by
    // it.
    override fun onPermissionGranted() {
      if (recordDialog != null && recordDialog!!.isShowing()) recordDialog!!.dismiss()
      startVoiceTalk()
    }

  }
  /**
   * Receives the WRITE_EXTERNAL_STORAGE result for checkCapturePermission. It shares storageDialog
   * with storagePermissionCallback, but a grant leads to a capture rather than to clearing the
   * cache.
   */
  var recordPermissionCallback: PermissionHelper.PermissionCallback = object: PermissionHelper.PermissionCallback {

    override fun onIndividualPermissionGranted(grantedPermission: Array<out String>) {
    }

    override fun onPermissionDenied() {
      EZDialog.Builder(getActivity())
        .setTitle("权限申请")
        .setMessage(activity!!.getResources().getString(R.string.ys_permission_storage))
        .setPositiveButton("去设置") { dialog, witch
          -> if (storageDialog != null && storageDialog!!.isShowing()) storageDialog!!.dismiss()
          dialog.dismiss()
          val localIntent = Intent()
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
          localIntent.setData(Uri.fromParts("package", activity!!.getPackageName(), null))
          activity!!.startActivity(localIntent)
        }
        .setNegativeButton(R.string.ys_cancel) { dialog, witch
          -> if (storageDialog != null && storageDialog!!.isShowing()) storageDialog!!.dismiss()
          dialog.dismiss()
        }
        .setCancelable(false)
        .create()
        .show()
    }

    override fun onPermissionDeniedBySystem() {
      EZDialog.Builder(getActivity())
        .setTitle("权限申请")
        .setMessage(activity!!.getResources().getString(R.string.ys_permission_storage))
        .setPositiveButton("去设置") { dialog, witch
          -> if (storageDialog != null && storageDialog!!.isShowing()) storageDialog!!.dismiss()
          dialog.dismiss()
          val localIntent = Intent()
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
          localIntent.setData(Uri.fromParts("package", activity!!.getPackageName(), null))
          activity!!.startActivity(localIntent)
        }
        .setNegativeButton(R.string.ys_cancel) { dialog, witch
          -> if (storageDialog != null && storageDialog!!.isShowing()) storageDialog!!.dismiss()
          dialog.dismiss()
        }
        .setCancelable(false)
        .create()
        .show()
    }

    override fun onPermissionGranted() {
      if (storageDialog != null && storageDialog!!.isShowing()) storageDialog!!.dismiss()
      // If PermissionManager check 15 fails, the grant ends here: the banner is already closed, no
      // capture is taken and no message is shown.
      if (!PermissionManager.getInstance().checkPermission(15)) {
          return
      }
      // Both flags are passed as true to the presenter's captureBitmap; the result comes back
      // through onCaptureResult or onCaptureFailed.
      livePresenter!!.captureBitmap(true, true)
    }

  }
  /**
   * Shared by checkStoragePermission and checkCapturePermission; each call that finds the
   * permission missing replaces this reference with a new banner.
   */
  var storageDialog: TopDialog? = null
  /**
   * Receives the WRITE_EXTERNAL_STORAGE result for checkStoragePermission; a grant closes the
   * banner and calls the presenter's clearCache.
   */
  var storagePermissionCallback: PermissionHelper.PermissionCallback = object: PermissionHelper.PermissionCallback {
    override fun onIndividualPermissionGranted(grantedPermission: Array<out String>) {}

    override fun onPermissionDenied() {
      EZDialog.Builder(getActivity())
        .setTitle("权限申请")
        .setMessage(activity!!.resources.getString(R.string.ys_permission_storage))
        .setPositiveButton("去设置") { dialog, witch ->
          if (storageDialog != null && storageDialog!!.isShowing)
            storageDialog!!.dismiss()
          dialog.dismiss()
          val localIntent = Intent()
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
          localIntent.data = Uri.fromParts("package", activity!!.packageName, null)
          activity!!.startActivity(localIntent)
        }
        .setNegativeButton(R.string.ys_cancel) { dialog, witch ->
          if (storageDialog != null && storageDialog!!.isShowing)
            storageDialog!!.dismiss()
          dialog.dismiss()
        }
        .setCancelable(false)
        .create()
        .show()
    }

    override fun onPermissionDeniedBySystem() {
      EZDialog.Builder(getActivity())
        .setTitle("权限申请")
        .setMessage(activity!!.resources.getString(R.string.ys_permission_storage))
        .setPositiveButton("去设置") { dialog, witch ->
          if (storageDialog != null && storageDialog!!.isShowing)
            storageDialog!!.dismiss()
          dialog.dismiss()
          val localIntent = Intent()
          localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
          localIntent.data = Uri.fromParts("package", activity!!.packageName, null)
          activity!!.startActivity(localIntent)
        }
        .setNegativeButton(R.string.ys_cancel) { dialog, witch ->
          if (storageDialog != null && storageDialog!!.isShowing)
            storageDialog!!.dismiss()
          dialog.dismiss()
        }
        .setCancelable(false)
        .create()
        .show()
    }

    // Unlike the capture flow, a grant goes straight to clearCache with no PermissionManager
    // check.
    override fun onPermissionGranted() {
      if (storageDialog != null && storageDialog!!.isShowing)
        storageDialog!!.dismiss()
      livePresenter!!.clearCache()
    }
  }
  /**
   * Set in init only when the host activity is an EZReactBizActivity; requestPermissionFor
   * dereferences it with !!, so any host that is not a YsLivePlayerActivity must be one.
   */
  var reactActivity: EZReactBizActivity? = null

  private val operationInfos: MutableMap<OperationType, OperationInfo> = EnumMap(OperationType::class.java)
  /**
   * Last path passed to setFlowText.
   */
  var picturePath: String? = null
  /**
   * Dismissed together with the horizontal bar in hideHorizontalOperationBar when it is non-null.
   */
  private var horizontalPopup: PopupWindow? = null

  /**
   * Turns PtzControlCircle events into presenter calls: a reset calls toggleRecording, and a
   * direction change sends a PTZ start command.
   */
  private val ptzDirectionListener = object : PtzControlCircle.onDirectionListener {
    override fun onDirectionReset() {
      livePresenter?.toggleRecording()
    }

    override fun onDirectionChanged(direction: Int, x: Float, y: Float) {
        // Codes 1 to 4 map to left, right, up and down. For example, direction 3 sends
        // EZPTZCommandUp with EZPTZActionSTART. Any other code leaves ptzCommand null, and the
        // null is still passed to controlPtz.
        var ptzCommand: EZConstants.EZPTZCommand? = null
        when (direction) {
            1 -> ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandLeft
            2 -> ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandRight
            3 -> ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandUp
            4 -> ptzCommand = EZConstants.EZPTZCommand.EZPTZCommandDown
        }
        livePresenter?.controlPtz(ptzCommand, EZConstants.EZPTZAction.EZPTZActionSTART)
    }

  }

  /**
   * The order matters. initViews must run first because enableButtons and initCloudList use the
   * widgets it finds. The presenter must exist before initPlayerAdapter, because the adapter is
   * built with livePresenter.
   */
  init {
    // Throws NullPointerException if the constructor got a null view.
    initViews(view!!, hasRecord)

    // The controller starts in portrait with the sensor disabled, so device rotation alone never
    // turns the player.
    orientationController = ScreenOrientationController(activity!!, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).apply {
      disableSensorOrientation()
    }
    // The presenter registers itself through setPresenter
    LivePlayerPresenter(this)
    // true is passed to the adapter as isPlaybackMode; the same adapter becomes playerView.
    initPlayerAdapter(true)

    // reactActivity stays null for any other host, and requestPermissionFor then cannot be used.
    if (activity is EZReactBizActivity) {
      reactActivity = activity as EZReactBizActivity
    }

    // 配置云存储UI
    if (this.hasRecord && cloudRecordAdapter == null) {
      // initViews has already stored hasRecord and built the adapter in that case, so this block
      // runs only if cloudRecordAdapter is still null.
      initCloudList()
      cloudDredgeImage!!.visibility = View.GONE
    }
  }

  /**
   * Exposes the presenter that registered itself during construction; it may be null only if that
   * registration did not happen.
   */
  fun getPresenter(): LivePlayerContract.Presenter? {
    return livePresenter
  }

  /**
   * Used by hideHorizontalTalk(true). It removes the talk fragment, stops voice talk on the
   * presenter and takes the player out of full screen, in that order.
   */
  private fun stopTalkSession() {
    removeFragment(talkFragment)
    livePresenter!!.stopVoiceTalk()
    playerView!!.setFullScreen(false)
  }

  /**
   * Builds the horizontal cloud-record list with a 5 dp gap between items; the item click
   * callbacks passed to the adapter have empty bodies, so taps on items do nothing here.
   */
  private fun initCloudList() {
    cloudRecordAdapter = CloudRecordFileAdapter(activity, object : CloudRecordFileAdapter.ItemClickListener {
      override fun onPlayBackClick(cloudFile: CloudVideoBean?) {
      }

      override fun onVideoItemClick(cloudFile: CloudVideoBean?) {
      }
    })

    cloudRecordView!!.layoutManager = LinearLayoutManager(activity).apply {
      orientation = LinearLayoutManager.HORIZONTAL
    }
    cloudRecordView!!.setHasFixedSize(true)
    // The 5 dp gap is converted to pixels once, and the decoration below reuses the value for
    // every item.
    val itemSpace: Int = Utils.dip2px(activity, 5f)
    cloudRecordView!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first item gets the gap on both sides and every other item only on its right. Each
        // gap between items is therefore one itemSpace wide and both ends are padded. For example,
        // at a density where 5 dp is 15 px, item 0 gets left 15 and right 15, and item 1 gets
        // right 15 only.
        val position = parent.getChildLayoutPosition(view)
        if(position == 0) {
          outRect.right = itemSpace
          outRect.left = itemSpace
        } else {
          outRect.right = itemSpace
        }
      }
    })
    // The adapter is attached last, after the layout manager and decoration are in place.
    cloudRecordView!!.adapter = cloudRecordAdapter
  }

  /**
   * Kept as one instance so showHorizontalOperationBar can cancel a pending hide with
   * removeCallbacks before posting a new one.
   */
  private val hideBarRunnable = Runnable { hideHorizontalOperationBar() }

  /**
   * Throws if horizontalOperateLayout was not found in the layout, because of the !!.
   */
  private fun isHorizontalBarVisible(): Boolean {
    return horizontalOperateLayout!!.visibility == View.VISIBLE
  }

  private fun isTalkBarVisible(): Boolean {
    return talkPanelView?.visibility == View.VISIBLE
  }

  /**
   * Does nothing while the talk panel is visible, while the presenter reports the cloud as
   * available, or while the bar is already shown. Calling it again while the bar is up therefore
   * does not restart the 5000 ms timer.
   */
  private fun showHorizontalOperationBar() {
    if (isTalkBarVisible() || livePresenter!!.isCloudAvailable || isHorizontalBarVisible()) return
    // The flow layout's background is started only if it is an AnimationDrawable;
    // hideHorizontalOperationBar stops it again.
    if (fullFlowLayout!!.background != null && fullFlowLayout!!.background is AnimationDrawable) {
      (fullFlowLayout!!.background as AnimationDrawable).start()
    }
    horizontalOperateLayout!!.visibility = View.VISIBLE
    // The bar hides itself 5000 ms after it is shown; an earlier pending hide is removed first.
    horizontalOperateLayout!!.removeCallbacks(hideBarRunnable)
    horizontalOperateLayout!!.postDelayed(hideBarRunnable, 5000)
  }

  /**
   * The title is replaced only when channelName is non-empty, and the settings view is changed
   * only when this holder was created without record support. preparePlay is queued with View.post
   * on the pager, so it runs on the main thread after the current pass rather than inside
   * bindDevice.
   */
  fun bindDevice(deviceBean: DeviceBean, hasRecord: Boolean) {
    if (!TextUtils.isEmpty(deviceBean.channelName)) {
      titleText!!.text = deviceBean.channelName
    }
    // Example: an instance built with hasRecord false that gets bindDevice(bean, true) shows the
    // settings view, and bindDevice(bean, false) hides it. An instance built with hasRecord true
    // never changes the view here.
    if (!this.hasRecord) {
      deviceSettingsView!!.visibility = if (hasRecord) View.VISIBLE else View.GONE
    }
    livePresenter!!.setDevice(deviceBean)
    playerPager!!.post { livePresenter!!.preparePlay(deviceBean.deviceSerial, deviceBean.channelNo, deviceBean.ipcValidateCode) }
  }

  /**
   * With isOpen true, playback starts only if the presenter reports STATUS_STOPED. Capture is
   * disabled, the privacy button gets tag 1, and playButtonView is enabled when the device status
   * is 1. With isOpen false, loading stops, the presenter stops, capture is enabled, the recording
   * icon is hidden, and the tag is set to 0. The tag is read by enableButtons.
   */
  private fun applyPrivacyState(isOpen: Boolean, shouldStartPlay: Boolean) {
    if (isOpen) {
      if (livePresenter!!.getPlayerStatus() == EZPlayerStatus.STATUS_STOPED) {
        livePresenter!!.startPlayback()
      }
      playerView!!.setCaptureEnabled(false)
      privacyButton!!.setBackgroundResource(R.drawable.ys_play_privacy_close_selector)
      privacyButton!!.tag = 1
      // Device status is read only when the presenter, its data holder and the deviceBean are all
      // present; otherwise playButtonView keeps its current state.
      if (livePresenter != null && livePresenter!!.getDataHolder() != null) {
        if (livePresenter!!.getDataHolder().deviceBean != null && livePresenter!!.getDataHolder().deviceBean.status == 1) {
          setRecordButtonState(true)
        }
      }
    } else {
      showLoading(false)
      livePresenter!!.stop()
      playerView!!.setCaptureEnabled(true)
      playerView!!.hideRecordingIcon()
      privacyButton!!.setBackgroundResource(R.drawable.ys_play_privacy_open_selector)
      // Tag 0 makes enableButtons keep this button enabled even when it disables the others, so
      // privacy can be switched back while playback is stopped.
      privacyButton!!.tag = 0
      privacyButton!!.isEnabled = true
      setRecordButtonState(false)
    }
    // Only togglePrivacy passes true. updateCapacityView passes false, so the first status query
    // changes privacy visuals without changing which buttons are enabled.
    if (shouldStartPlay) {
      enableButtons(isOpen)
    }
  }

  /**
   * Asks for the stream password. It returns at once if the dialog is already showing, so repeated
   * failures do not stack dialogs. Confirm hides the keyboard, hides the play button, gives the
   * text to setEncryptKey and calls startPlay. Cancel and back only hide the keyboard.
   */
  private fun showDecryptDialog() {
    if (null != decryptDialog && decryptDialog!!.isShowing) {
      return
    }
    // Both ids are set right away, so the non-zero check below always adds the title.
    var decryptTitle = 0
    var decryptMessage = 0
    decryptTitle = R.string.ys_realplay_encrypt_password_error_title
    decryptMessage = R.string.ys_realplay_encrypt_password_error_message

    val passwordLayout = LayoutInflater.from(activity).inflate(R.layout.ys_live_player_decrypt_layout, null)
    val passwordEdit = passwordLayout.findViewById<SingleEditText>(R.id.new_password)
    // Returns an empty string to reject an insertion that is exactly one space or a newline, and
    // null to keep any other input. For example, typing a single space is dropped, but pasting "a
    // b" is accepted because the inserted text is not exactly a space.
    val lengthFilter: InputFilter = object : InputFilter {
      override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        return if (source.toString() == " " || source.toString().contentEquals("\n")) "" else null
      }
    }
    // LengthFilter(16) runs first and caps the whole entry at 16 characters, whatever the second
    // filter lets through.
    passwordEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16), lengthFilter)


    val message1 = passwordLayout.findViewById<TextView>(R.id.message1)
    val message2 = passwordLayout.findViewById<TextView>(R.id.message2)
    message2.visibility = View.GONE
    message1.setText(decryptMessage)
    val passDialogBuilder = EZDialog.Builder(activity)

    if (decryptTitle != 0) {
      passDialogBuilder.setTitle(decryptTitle)
    }

    passDialogBuilder.setView(passwordLayout).setPositiveButton(R.string.ys_confirm, object : DialogInterface.OnClickListener{
      override fun onClick(dialog: DialogInterface?, which: Int) {
        val inputMethodManager: InputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.windowToken, 0)
        playerView!!.setPlayButtonVisibility(false)
        //设置秘钥
        livePresenter!!.setEncryptKey(passwordEdit.text.toString())
        startPlay()
      }
    }).setOnCancelListener(object : DialogInterface.OnCancelListener {
      override fun onCancel(dialog: DialogInterface?) {
        val inputMethodManager: InputMethodManager = activity!!.getSystemService(
          Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.windowToken, 0)
      }
    }).setNegativeButton(R.string.ys_cancel, object : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface?, which: Int) {
        val inputMethodManager: InputMethodManager = activity!!.getSystemService(
          Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.windowToken, 0)
      }
    })
    // Confirm starts disabled and grey (ys_c4) because the field is empty when the dialog opens.
    decryptDialog = passDialogBuilder.show()
    if (null != decryptDialog && null != decryptDialog!!.getPositiveButton()) {
      decryptDialog!!.getPositiveButton()!!.isEnabled = false
    }
    if (null != decryptDialog && null != decryptDialog!!.getPositiveButton()) {
      decryptDialog!!.getPositiveButton()!!.setTextColor(activity!!.resources.getColor(R.color.ys_c4))
    }
    // Each edit recomputes the state from the current length: 0 characters means disabled with
    // ys_c4, 1 to 16 characters means enabled with ys_c1.
    passwordEdit.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {}

      override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

      override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
        val enable = arg0.length > 0
        if (null != decryptDialog && null != decryptDialog!!.getPositiveButton()) {
          decryptDialog!!.getPositiveButton()!!.isEnabled = enable
        }
        if (null != decryptDialog && null != decryptDialog!!.getPositiveButton()) {
          decryptDialog!!.getPositiveButton()!!.setTextColor(
            activity!!.resources.getColor(if (enable) R.color.ys_c1 else R.color.ys_c4))
        }
      }

    })
    // Runs only when a new dialog was actually shown, because the early return above skips it
    // while one is already open.
    operationCallback.onStop()
  }

  /**
   * Attaches the pager to playerView. It is also the step that follows entering a decryption key.
   */
  override fun startPlay() {
    playerView!!.setViewPager(playerPager)
  }

  /**
   * Must follow construction and bindDevice; onPlayStatusChanged receives STATUS_START with error
   * code 0.
   */
  fun onStart() {
    livePresenter!!.onStart()
    operationCallback.onPlayStatusChanged(PlayStatus.STATUS_START, 0)
  }

  /**
   * Releases the presenter and sets the shared DeviceDataHolder data to null.
   */
  fun releasePresenter() {
    livePresenter!!.release()
    DeviceDataHolder.setData(null)
  }

  /**
   * Returns without a banner or request when PermissionManager check 10 fails. The banner appears
   * only when RECORD_AUDIO is currently denied, but the request is made in both cases, and
   * micPermissionCallback handles the outcome.
   */
  fun checkRecordAudioPermission() {
    if (!PermissionManager.getInstance().checkPermission(10)) {
      return
    }
    if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
      recordDialog = TopDialog.show(
        getActivity(),
        getActivity().getResources().getString(R.string.permission_record_title),
        getActivity().getResources().getString(R.string.permission_record_desc))
    }

    // A YsLivePlayerActivity host uses its own requestRecordPermission; any other host goes
    // through requestPermissionFor, which needs reactActivity.
    if (activity is YsLivePlayerActivity) {
      (activity as YsLivePlayerActivity).requestRecordPermission(Manifest.permission.RECORD_AUDIO, micPermissionCallback)
    } else {
      requestPermissionFor(Manifest.permission.RECORD_AUDIO, micPermissionCallback)
    }
  }

  /**
   * Uses the same banner test as checkCapturePermission but hands the result to
   * storagePermissionCallback, which clears the cache on a grant.
   */
  fun checkStoragePermission() {
    if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      storageDialog = TopDialog.show(
        getActivity(),
        getActivity().resources.getString(R.string.permission_storage_title),
        getActivity().resources.getString(R.string.permission_storage_desc))
    }
    if (activity is YsLivePlayerActivity) {
      (activity as YsLivePlayerActivity).requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, storagePermissionCallback)
    } else {
      requestPermissionFor(Manifest.permission.WRITE_EXTERNAL_STORAGE, storagePermissionCallback)
    }
  }

  /**
   * Checks WRITE_EXTERNAL_STORAGE, not the camera; on a grant, recordPermissionCallback applies
   * PermissionManager check 15 and then takes the capture.
   */
  fun checkCapturePermission() {
    if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      storageDialog = TopDialog.show(
        getActivity(),
        getActivity().resources.getString(R.string.permission_storage_title),
        getActivity().resources.getString(R.string.permission_storage_desc))
    }
    if (activity is YsLivePlayerActivity) {
      (activity as YsLivePlayerActivity).requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, recordPermissionCallback)
    } else {
      requestPermissionFor(Manifest.permission.WRITE_EXTERNAL_STORAGE, recordPermissionCallback)
    }
  }

  /**
   * Turns the screen to landscape and calls setVoiceTalk(false); portraitSwitch undoes both and
   * also hides the horizontal bar.
   */
  fun landscapeSwitch() {
    orientationController?.landscape()
    livePresenter?.setVoiceTalk(false)
  }

  fun portraitSwitch() {
    orientationController?.portrait()
    hideHorizontalOperationBar()
    livePresenter?.setVoiceTalk(true)
  }

  /**
   * Runs after the microphone permission is granted: it shows a toast, calls toggleSound, and
   * enables PTZ only when the data holder says the cloud is not loaded. With no data holder, PTZ
   * stays as it is.
   */
  protected fun startVoiceTalk() {
    showToast(R.string.ys_talk_pre)
    livePresenter?.toggleSound()
    val dataHolder = livePresenter?.getDataHolder()
    if (dataHolder != null) {
      val enabled = !dataHolder.isCloudLoaded
      livePresenter?.setPtzEnabled(enabled)
    }
  }

  /**
   * The adapter is both the pager adapter and playerView. On a page change the presenter is
   * notified first, and then onPageSelectedAt updates the view and the selected item.
   */
  private fun initPlayerAdapter(isPlaybackMode: Boolean) {
    val adapter = PlayerViewPagerAdapter(activity, livePresenter, this, isPlaybackMode)
    playerView = adapter
    playerPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {

      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

      }

      override fun onPageSelected(position: Int) {
        livePresenter!!.notifyPageChanged()
        onPageSelectedAt(position)
      }
    })
    playerPager!!.adapter = adapter
  }

  /**
   * Two modes. If there is no presenter or data holder, or the device's serviceStatus is not 0,
   * every control follows enabled, except that playback is always on and privacy also stays on
   * while its tag is 0. If serviceStatus is 0, only sound follows enabled; quality follows enabled
   * when status is 0, is forced on when status is 1 and is left alone otherwise; all other
   * controls are turned off.
   */
  override fun enableButtons(enabled: Boolean) {
    if (livePresenter == null || livePresenter!!.getDataHolder() == null || livePresenter!!.getDataHolder().deviceBean.serviceStatus != 0) {
      soundButtonView!!.isEnabled = enabled
      qualityButton!!.isEnabled = enabled
      fullButtonView!!.isEnabled = enabled
      ptzButton!!.isEnabled = enabled
      talkButton!!.isEnabled = enabled
      captureButton!!.isEnabled = enabled
      recordButton!!.isEnabled = enabled
      // Example: enableButtons(false) after privacy was closed (tag 0) still leaves privacyButton
      // enabled. With tag 1 or no tag yet, it is disabled.
      privacyButton!!.isEnabled = enabled || privacyButton!!.tag == 0
      playbackButton!!.isEnabled = true
      activeDefenseButton!!.isEnabled = enabled
    } else {
      soundButtonView!!.isEnabled = enabled
      if (livePresenter!!.getDataHolder().deviceBean.status == 0) {
        qualityButton!!.isEnabled = enabled
      } else {
        if (livePresenter!!.getDataHolder().deviceBean.status == 1) {
          qualityButton!!.isEnabled = true
        }
      }
      fullButtonView!!.isEnabled = false
      ptzButton!!.isEnabled = false
      talkButton!!.isEnabled = false
      captureButton!!.isEnabled = false
      recordButton!!.isEnabled = false
      privacyButton!!.isEnabled = false
      playbackButton!!.isEnabled = false
      activeDefenseButton!!.isEnabled = false
    }
  }

  /**
   * 视频设备列表更新
   * @param videoInfoDatas
   */
  override fun notifyDataUpdate(videoInfoDatas: List<DeviceBean>?) {
    playerView!!.notifyDataUpdate(videoInfoDatas)
  }

  /**
   * 切换屏幕显示
   */
  private fun onPageSelectedAt(position: Int) {
    // The pager view is updated before the presenter switches its selected item, so presenter
    // callbacks for the new item find the page already active.
    playerView!!.onPageSelected(position)
    livePresenter!!.selectPlayItem(position)
  }

  override fun onCloseBack(show: Boolean, closeBack: Int) {

  }

  /**
   * Throws NullPointerException if the activity field is null. The permission dialogs, the active
   * dialogs and the cloud views all rely on it.
   */
  override fun getActivity(): Activity {
    return this.activity!!
  }

  override fun getViewPager(): ViewPager {
    return playerPager!!
  }

  /**
   * The only place livePresenter is assigned.
   */
  override fun setPresenter(presenter: LivePlayerContract.Presenter?) {
    this.livePresenter = presenter
  }

  /**
   * Sets controls from the holder's capability flags: both PTZ buttons use hasFreeSpace, both talk
   * buttons use hasRecordDisk, privacy uses isTrustedDevice, active defense uses hasCloudCapacity
   * and playback uses isReady. It then asks the presenter for the device status asynchronously and
   * applies the answer to the privacy state.
   */
  override fun updateCapacityView(holder: PlayerDataHolder?) {
    // The bare holder!! throws on a null holder and lets the following lines use holder without
    // further checks.
    holder!!
    val deviceInfo = holder.deviceInfo
    // Only an explicit EZTalkbackNoSupport disables talk; a null deviceInfo leaves the button's
    // enabled state unchanged.
    if (deviceInfo != null && deviceInfo.isSupportTalk()
      == EZConstants.EZTalkbackCapability.EZTalkbackNoSupport) {
      talkButton!!.isEnabled = false
    }
    ptzButton!!.visibility = if (holder.hasFreeSpace()) View.VISIBLE else View.GONE
    talkButton!!.visibility = if (holder.hasRecordDisk()) View.VISIBLE else View.GONE
    privacyButton!!.visibility = if (holder.isTrustedDevice()) View.VISIBLE else View.GONE
    horizontalTalkButton!!.visibility = if (holder.hasRecordDisk()) View.VISIBLE else View.GONE
    horizontalPtzButton!!.visibility = if (holder.hasFreeSpace()) View.VISIBLE else View.GONE
    activeDefenseButton!!.visibility = if (holder.hasCloudCapacity()) View.VISIBLE else View.GONE
    showStorageButton(holder.isReady())
    livePresenter!!.queryDeviceStatus(object: YsCallback<Boolean>() {
      override fun onNext(t: Boolean) {
        applyPrivacyState(t, false)
      }
    })
  }

  override fun onCloudVideoListUpdated(list: List<CloudVideoBean>?) {
  }

  /**
   * Skips the call when the activity field is null.
   */
  override fun dismissWaitingDialog() {
    if (null == activity) {
      return
    }
    WaitingDialog.dismissWaitingDialog(activity)
  }

  override fun finish() {
    activity!!.finish()
  }

  override fun hideCountDownTxt() {
    playerView!!.hideCountDownTxt()
  }

  /**
   * Acts only while the bar is visible: it stops the flow animation, hides the bar and closes any
   * popup. hideBarRunnable calls it 5000 ms after the bar is shown.
   */
  override fun hideHorizontalOperationBar() {
    if (horizontalOperateLayout!!.visibility == View.VISIBLE) {
      if (fullFlowLayout!!.background != null && fullFlowLayout!!.background is AnimationDrawable) {
        (fullFlowLayout!!.background as AnimationDrawable).stop()
      }
      horizontalOperateLayout!!.visibility = View.GONE
      horizontalPopup?.dismiss()
    }
  }

  /**
   * Passes the negation of stopPtz to setMuted, hides the PTZ panel, and then tries to show the
   * horizontal bar, which may still be blocked by the guards in showHorizontalOperationBar.
   */
  override fun hideHorizontalPtz(stopPtz: Boolean) {
    livePresenter!!.setMuted(!stopPtz)
    ptzPanelView!!.visibility = View.GONE
    showHorizontalOperationBar()
  }

  /**
   * The talk session is ended only when stopVoiceTalk is true; the panel is hidden either way.
   */
  override fun hideHorizontalTalk(stopVoiceTalk: Boolean) {
    if (stopVoiceTalk) {
      stopTalkSession()
    }
    talkPanelView?.visibility = View.GONE
  }

  override fun hidePictureCover() {
    playerView!!.hidePictureCover()
  }

  /**
   * Unmutes through the presenter and then removes the PTZ fragment, which removeFragment skips
   * while it is null.
   */
  override fun hideVerticalPtz() {
    livePresenter!!.setMuted(false)
    removeFragment(ptzFragment)
  }

  override fun onCapturePicture(evBitmap: Bitmap?, force: Boolean) {
    playerView!!.onCapturePicture(evBitmap, force)
  }

  /**
   * When the adapter reports a non-null playerView, the password dialog opens. Otherwise the
   * overlay button is hidden, loading is shown, the play icon is set, and playback starts on the
   * presenter.
   */
  override fun onPlayButtonClicked() {
    if (playerView!!.playerView != null) {
      showDecryptDialog()
    } else {
      playerView!!.setPlayButtonVisibility(false)
      showLoading(true)
      playButtonView!!.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector)
      livePresenter!!.startPlayback()
    }
  }

  /**
   * Returns early when the activity is finishing or destroyed. The check runs only on API 17 and
   * above, because Activity.isDestroyed exists only from that level.
   */
  override fun onPlayFailed(errorInfo: ErrorInfo) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      if (activity!!.isFinishing || activity!!.isDestroyed) {
        return
      }
    }
    showLoading(false)
    playerView!!.setPlayButtonVisibility(true)
    playButtonView!!.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector)
    horizontalPlayButton!!.setBackgroundResource(R.drawable.ys_play_full_play_selector)
    val errorCode = errorInfo.errorCode
    // Codes 400035 and 400036 show the lock image, set the play-button tag to true and open the
    // password dialog. Code 395451 with the cloud loaded shows the player's error description
    // without a play button. Every other case shows the ys_leave_message_play_selector image and
    // toasts the error text when it is non-empty.
    if (errorCode == 400035 || errorCode == 400036) {
      playerView!!.setProgress(R.drawable.ys_lock_ico)
      playerView!!.setPlayButtonTag(true)
      showDecryptDialog()
    } else if (395451 == errorCode) {
      if (livePresenter!!.getDataHolder().isCloudLoaded) {
        playerView!!.setPlayButtonVisibility(false)
        playerView!!.showErrorDesc()
        playerView!!.setPlayButtonTag(false)
      } else {
        playerView!!.setProgress(R.drawable.ys_leave_message_play_selector)
        playerView!!.setPlayButtonTag(false)
        val errorDescription = ErrorCodeUtil.getErrorDesc(errorInfo)
        if (!TextUtils.isEmpty(errorDescription)) {
          UIUtil.toast(errorDescription)
        }
      }
    } else {
      playerView!!.setProgress(R.drawable.ys_leave_message_play_selector)
      playerView!!.setPlayButtonTag(false)
      val errorDescription = ErrorCodeUtil.getErrorDesc(errorInfo)
      if (!TextUtils.isEmpty(errorDescription)) {
        UIUtil.toast(errorDescription)
      }
    }
    // Every failure that gets past the early return reaches the callback as STATUS_FAIL with the
    // raw error code.
    operationCallback.onPlayStatusChanged(PlayStatus.STATUS_FAIL, errorInfo.errorCode)
  }

  /**
   * Uses the argument as a pager index. When both the previous and the new index are 0,
   * onPageSelectedAt is called directly instead of relying on the page-change listener. Any
   * exception from the pager is printed and swallowed.
   */
  override fun onPlayItemSelected(deviceSerial: Int) {
    try {
      val previousItem = playerPager!!.currentItem
      playerPager!!.currentItem = deviceSerial
      if (deviceSerial == 0 && previousItem == 0) {
        onPageSelectedAt(0)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Removes the cover and loading, switches both play buttons to their stop images and reports
   * STATUS_PLAY with code 0.
   */
  override fun onPlaySucceed() {
    hidePictureCover()
    showLoading(false)
    playerView!!.setPlayButtonVisibility(false)
    playButtonView!!.setBackgroundResource(R.drawable.ys_vertical_preview_stop_selector)
    horizontalPlayButton!!.setBackgroundResource(R.drawable.ys_play_full_stop_selector)
    operationCallback.onPlayStatusChanged(PlayStatus.STATUS_PLAY, 0)
  }

  /**
   * The horizontal bar is hidden only when the presenter is not playing; the click is always
   * passed on to operationCallback.
   */
  override fun onPlayerClicked() {
    if (!livePresenter!!.isPlaying) {
      hideHorizontalOperationBar()
    }
    operationCallback.onPlayerClicked()
  }

  override fun onProgress(progress: Int) {
    playerView!!.onProgress(progress)
  }

  /**
   * Hides the cloud entry and its divider, leaving the other cloud views as they were.
   */
  override fun onQueryStorageStatusFailed() {
    cloudEntryView!!.visibility = View.GONE
    dividerView!!.visibility = View.GONE
  }

  /**
   * Each button is null-checked here, while onSoundOpened dereferences both with !!.
   */
  override fun onSoundClosed() {
    if (soundButtonView != null) {
      soundButtonView!!.setBackgroundResource(R.drawable.ys_vertical_preview_unsound_selector)
    }
    if (horizontalSoundButton != null) {
      horizontalSoundButton!!.setBackgroundResource(R.drawable.ys_play_full_soundoff_btn_selector)
    }
  }

  override fun onSoundOpened() {
    soundButtonView!!.setBackgroundResource(R.drawable.ys_vertical_preview_sound_selector)
    horizontalSoundButton!!.setBackgroundResource(R.drawable.ys_play_full_soundon_btn_selector)
  }

  /**
   * Enables play on the adapter and reports the record status as OPERATING with code 0.
   */
  override fun onStartRecord() {
    if (playerView != null) {
      playerView!!.setPlayEnabled(true)
    }
    operationCallback.onRecordStatusChanged(OperationStatus.OPERATING, 0)
  }

  /**
   * The overlay play button stays hidden unless the presenter reports isRecording; in that case it
   * is shown with the ys_leave_message_play_selector image. Both play buttons get their play
   * images, and STATUS_STOP is reported.
   */
  override fun onStopSucceed() {
    showLoading(false)
    if (!livePresenter!!.isRecording) {
      playerView!!.setPlayButtonVisibility(false)
    } else {
      playerView!!.setPlayButtonVisibility(true)
      playerView!!.setProgress(R.drawable.ys_leave_message_play_selector)
    }
    playerView!!.setPlayButtonTag(false)
    playButtonView!!.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector)
    horizontalPlayButton!!.setBackgroundResource(R.drawable.ys_play_full_play_selector)
    operationCallback.onPlayStatusChanged(PlayStatus.STATUS_STOP, 0)
  }

  /**
   * Voice-talk outcomes are reported through onOperationStatusChanged: stop gives STOPPED and 0,
   * failure gives FAIL with the error code, and success gives OPERATING and 0.
   */
  override fun onStopVoiceTalk() {
    operationCallback.onOperationStatusChanged(OperationStatus.STOPPED, 0)
  }

  /**
   * The labels are updated only while the presenter is not playing. Each value gets a fixed
   * suffix; for example, flow "120" and total "3.5" show "120k/s" and "3.5MB".
   */
  override fun onStreamFlow(flow: String?, flowTotal: String?) {
    if (!livePresenter!!.isPlaying) {
      playFullRateText!!.text = "${flow.toString()}k/s"
      playFullFlowText!!.text = "${flowTotal.toString()}MB"
    }
  }

  override fun onVoiceTalkFailed(error: ErrorInfo) {
    operationCallback.onOperationStatusChanged(OperationStatus.FAIL, error.errorCode)
  }

  override fun onVoiceTalkSucceed() {
    operationCallback.onOperationStatusChanged(OperationStatus.OPERATING, 0)
  }

  override fun setCountDownTxt(txt: String?) {
    playerView!!.setDateText(txt)
  }

  override fun setPlayButtonVisibility(visible: Boolean) {
    playerView!!.setPlayButtonVisibility(visible)
  }

  override fun setScaleText(text: String?) {
    playerView!!.setScaleText(text)
  }

  override fun setScaleTxtVisibility(visibility: Boolean) {
    playerView!!.setScaleTxtVisibility(visibility)
  }

  override fun setDeviceName(stringName: String?) {
    playerView!!.setTitleText(stringName)
  }

  override fun updateOperationView() {
    playerView!!.updateOperationView()
  }

  /**
   * Clears the selected state of the record, video and fragment record buttons, disables play,
   * stores path as picturePath and reports record STOPPED. For devices that the sweeping-robot
   * service reports as isSweepRobotRs2, the file is also saved to the album 2000 ms later.
   */
  override fun setFlowText(path: String?) {
    recordButton?.isSelected = false
    horizontalVideoButton?.isSelected = false
    playerView?.setPlayEnabled(false)
    if (talkFragment != null && talkFragment!!.isVisible) {
      talkFragment!!.setRecordSelected(false)
    }
    if (ptzFragment != null && ptzFragment!!.isVisible) {
      ptzFragment!!.setRecordSelected(false)
    }
    // The horizontal record button and the talk select button are cleared only when the presenter
    // is not playing and voice talk or the cloud, respectively, is active.
    if (!livePresenter!!.isPlaying && livePresenter!!.isVoiceTalking) {
      horizontalRecordButton?.isSelected = false
    }
    if (!livePresenter!!.isPlaying && livePresenter!!.isCloudAvailable) {
      talkSelectButton?.isSelected = false
    }
    playerView?.setPlayEnabled(false)
    picturePath = path
    operationCallback.onRecordStatusChanged(OperationStatus.STOPPED, 0)
    // Objects.requireNonNull throws if the router returns no service for that path. The
    // no-argument Handler binds to the calling thread's Looper, so this must run on a thread that
    // has one.
    if (Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService::class.java, "/sweepingRobot/SweepingRobotService"))
        .isSweepRobotRs2(livePresenter!!.getDeviceSerial()))
      Handler().postDelayed({ saveSnapshotToAlbum(path) }, 2000);
  }

  override fun onCaptureFailed() {
    operationCallback.onCaptureStatusChanged(false, 0, null)
  }

  /**
   * A null path is reported as a failure (false, 0, null); any other path is reported as success
   * together with that path.
   */
  override fun onCaptureResult(path: String?) {
    if (path == null) {
      operationCallback.onCaptureStatusChanged(false, 0, null)
    } else {
      operationCallback.onCaptureStatusChanged(true, 0, path)
    }
  }

  /**
   * Re-enables the defense button with its close image and tells the adapter that defense is off;
   * onDefenseOpened sets the opposite state.
   */
  override fun onDefenseClosed() {
    showToast("警报已关闭")
    playerView!!.setDefenseOpened(false)
    activeDefenseButton!!.isEnabled = true
    activeDefenseButton!!.setBackgroundResource(R.drawable.ys_play_defense_close_selector)
  }

  override fun onDefenseOpened() {
    activeDefenseButton!!.isEnabled = true
    activeDefenseButton!!.setBackgroundResource(R.drawable.ys_play_defense_open_selector)
    playerView!!.setDefenseOpened(true)
  }

  override fun setPlayerRatio(xLen: Int, yLen: Int) {
  }

  override fun setTitle(title: String?) {
    titleText!!.text = title
  }

  override fun setVideoQualityName(qualityName: String?) {
    qualityButton!!.text = qualityName
    horizontalQualityButton!!.text = qualityName
  }

  /**
   * Controls only the visibility of depositFlagText.
   */
  override fun setVoiceTalkEnabled(enabled: Boolean) {
    depositFlagText!!.visibility = if (enabled) View.VISIBLE else View.GONE
  }

  /**
   * remain is turned into text for the format string's single argument. For example, 3 gives a
   * sub-message built from "3". The positive button passes the same number to setZoom, and cancel
   * does nothing.
   */
  override fun showActiveConfirmDialog(remain: Int) {
    EZDialog.Builder(getActivity())
      .setTitle(R.string.ys_video_player_active_title)
      .setMessage(R.string.ys_video_player_active_confirm_txt)
      .setSubMessage(String.format(getActivity().getString(
        R.string.ys_video_player_active_confirm_format), ("" + remain)))
      .setNegativeButton(R.string.ys_cancel, null)
      .setPositiveButton(R.string.ys_video_player_active_txt) { dialog, witch ->
        livePresenter!!.setZoom(remain)
      }
      .show()
  }

  override fun showActiveFailedDialog() {
    EZDialog.Builder(getActivity())
      .setTitle(R.string.ys_video_player_active_failed_title)
      .setMessage(R.string.ys_video_player_active_failed_tip)
      .setPositiveButton(R.string.ys_known, null)
      .show()
  }

  override fun showActiveSucceedDialog(content: String?) {
    EZDialog.Builder(getActivity())
      .setTitle(R.string.ys_video_player_active_succeed_title)
      .setMessage(String.format(getActivity().getString(
        R.string.ys_video_player_active_succeed_format), content))
      .setPositiveButton(R.string.ys_known, null)
      .show()
  }

  /**
   * When recordOffset is not 1, it shows the entry, arrow and renewal text and hides the list and
   * loading. The last two characters of the formatted text get colour ys_c2. When recordOffset is
   * 1, only the entry and divider remain. showCloudExpiredTip uses the same two layouts with the
   * condition reversed.
   */
  override fun showCloudExpiredView(validateTime: String?) {
    cloudDredgeImage!!.visibility = View.GONE
    if (livePresenter!!.getDataHolder().recordOffset != 1) {
      cloudStatusText!!.tag = null
      cloudEntryView!!.visibility = View.VISIBLE
      dividerView!!.visibility = View.VISIBLE
      cloudEntryArrowView!!.visibility = View.VISIBLE
      cloudLoadingView!!.visibility = View.GONE
      cloudStatusText!!.visibility = View.VISIBLE
      cloudRecordView!!.visibility = View.GONE
      val description = getActivity().resources.getString(R.string.ys_ad_service_renew)
      val format = String.format(description, validateTime)
      val spannableString = SpannableString(format)
      val colorSpan = ForegroundColorSpan(getActivity().resources.getColor(R.color.ys_c2))
      // The span runs from length minus 2 to length. For example, a 20-character text colours
      // characters 18 and 19. The formatted text must be at least 2 characters long, or setSpan
      // rejects the negative start.
      spannableString.setSpan(colorSpan, format.length - 2, format.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      cloudStatusText!!.text = spannableString
    } else {
      cloudStatusText!!.tag = null
      cloudEntryView!!.visibility = View.VISIBLE
      dividerView!!.visibility = View.VISIBLE
      cloudEntryArrowView!!.visibility = View.GONE
      cloudLoadingView!!.visibility = View.GONE
      cloudStatusText!!.visibility = View.GONE
      cloudRecordView!!.visibility = View.GONE
    }
  }

  /**
   * Here recordOffset 1 shows only the entry and divider. Any other value adds the arrow and a
   * status text made of the stop-tip string plus a fixed suffix of a space and two characters.
   */
  override fun showCloudNotActiveView() {
    cloudDredgeImage!!.visibility = View.GONE
    if (livePresenter!!.getDataHolder().recordOffset == 1) {
      cloudStatusText!!.tag = null
      cloudEntryView!!.visibility = View.VISIBLE
      dividerView!!.visibility = View.VISIBLE
      cloudEntryArrowView!!.visibility = View.GONE
      cloudStatusText!!.visibility = View.GONE
      cloudLoadingView!!.visibility = View.GONE
    } else {
      cloudStatusText!!.tag = null
      cloudEntryView!!.visibility = View.VISIBLE
      dividerView!!.visibility = View.VISIBLE
      cloudEntryArrowView!!.visibility = View.VISIBLE
      cloudStatusText!!.visibility = View.VISIBLE
      cloudLoadingView!!.visibility = View.GONE
      val description = getActivity().resources.getString(R.string.ys_ad_service_stop_tip) + " 续费"
      val spanString = SpannableString(description)
      val span = ForegroundColorSpan(getActivity().resources.getColor(R.color.ys_c2))
      // Because the suffix ends the string, the last-two-characters span colours exactly the
      // suffix after its space.
      spanString.setSpan(span, description.length - 2, description.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      cloudStatusText!!.text = spanString
    }
  }

  /**
   * With recordOffset 1 the entry and divider stay visible. With any other value they are first
   * set visible and then set gone in the same call, so the final state is hidden. The dredge image
   * is hidden in both cases.
   */
  override fun showCloudNotAvailableView() {
    if (livePresenter!!.getDataHolder().recordOffset == 1) {
      cloudStatusText!!.tag = null
      cloudEntryView!!.visibility = View.VISIBLE
      dividerView!!.visibility = View.VISIBLE
      cloudEntryArrowView!!.visibility = View.GONE
      cloudStatusText!!.visibility = View.GONE
      cloudLoadingView!!.visibility = View.GONE
      cloudDredgeImage!!.visibility = View.GONE
    } else {
      cloudStatusText!!.tag = null
      cloudEntryView!!.visibility = View.VISIBLE
      dividerView!!.visibility = View.VISIBLE
      cloudEntryArrowView!!.visibility = View.GONE
      cloudStatusText!!.visibility = View.GONE
      cloudLoadingView!!.visibility = View.GONE
      cloudEntryView!!.visibility = View.GONE
      dividerView!!.visibility = View.GONE
      cloudDredgeImage!!.visibility = View.GONE
    }
  }

  /**
   * Clears the status tag and hides the entry and divider without touching the list or loading
   * views.
   */
  override fun showCloudNotSupportView() {
    cloudStatusText!!.tag = null
    cloudEntryView!!.visibility = View.GONE
    dividerView!!.visibility = View.GONE
  }

  override fun showLoading(isLoading: Boolean) {
    playerView!!.showLoading(isLoading)
  }

  /**
   * Exactly one of activeLayout and operationScrollView is visible after this call.
   */
  override fun showNotActiveView(isActive: Boolean) {
    activeLayout!!.visibility = if (isActive) View.VISIBLE else View.GONE
    operationScrollView!!.visibility = if (isActive) View.GONE else View.VISIBLE
  }

  override fun showPictureCover() {
    playerView!!.showPictureCover()
  }

  /**
   * Despite the name, it changes only playButtonView's enabled state; applyPrivacyState and the
   * presenter call it.
   */
  override fun setRecordButtonState(enabled: Boolean) {
    playButtonView!!.isEnabled = enabled
  }

  override fun showStorageButton(isReady: Boolean) {
    playbackButton!!.visibility = if (isReady) View.VISIBLE else View.GONE
  }

  override fun showTalkDialog() {
    activeDefenseButton!!.isEnabled = true
  }

  override fun showToast(content: String?) {
    ToastUtils.toast(content)
  }

  override fun showToast(resId: Int) {
    ToastUtils.toast(resId)
  }

  /**
   * Mirrors showCloudExpiredView with the branches swapped: recordOffset 1 hides the status text,
   * and any other value shows the renewal text with its last two characters coloured.
   */
  override fun showCloudExpiredTip(validateTime: String?) {
    cloudDredgeImage!!.visibility = View.GONE
    if (livePresenter!!.getDataHolder().recordOffset == 1) {
      cloudStatusText!!.tag = null
      cloudEntryView!!.visibility = View.VISIBLE
      dividerView!!.visibility = View.VISIBLE
      cloudEntryArrowView!!.visibility = View.GONE
      cloudLoadingView!!.visibility = View.GONE
      cloudStatusText!!.visibility = View.GONE
      cloudRecordView!!.visibility = View.GONE
    } else {
      cloudStatusText!!.tag = null
      cloudEntryView!!.visibility = View.VISIBLE
      dividerView!!.visibility = View.VISIBLE
      cloudEntryArrowView!!.visibility = View.VISIBLE
      cloudLoadingView!!.visibility = View.GONE
      cloudStatusText!!.visibility = View.VISIBLE
      cloudRecordView!!.visibility = View.GONE
      val description = getActivity().resources.getString(R.string.ys_ad_service_renew)
      val format = String.format(description, validateTime)
      val spannableString = SpannableString(format)
      val colorSpan = ForegroundColorSpan(getActivity().resources.getColor(R.color.ys_c2))
      spannableString.setSpan(colorSpan, format.length - 2, format.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      cloudStatusText!!.text = spannableString
    }
  }

  override fun showWaitingDialog() {
    showWaitingDialog(null)
  }

  /**
   * Shows the dialog directly on the main thread and otherwise posts it through runOnUiThread, so
   * the presenter may call this from a worker thread.
   */
  override fun showWaitingDialog(content: String?) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      WaitingDialog.showWaitingDialog(activity,content,true)
    } else {
      activity!!.runOnUiThread { WaitingDialog.showWaitingDialog(activity,content,true) }
    }

  }

  /**
   * The waiting text is the closing string when the presenter reports isRecording and the opening
   * string otherwise. The result of queryCloudStatus is then applied with shouldStartPlay true,
   * which also re-enables buttons. If the activity is gone by then, the callback returns without
   * dismissing the dialog.
   */
  override fun togglePrivacy() {
    showWaitingDialog(if (livePresenter!!.isRecording) activity!!.resources.getString(R.string.ys_camera_lens_closing) else activity!!.resources.getString(R.string.ys_camera_lens_opening))
    livePresenter!!.queryCloudStatus(object: YsCallback<Boolean>() {
      override fun onNext(t: Boolean) {
        if (activity == null) {
          return
        }
        dismissWaitingDialog()
        applyPrivacyState(t, true)
      }
    })
  }

  override fun updatePtzUi(command: EZConstants.EZPTZCommand?, action: EZConstants.EZPTZAction?) {
    playerView!!.updatePtzUi(command, action)
  }

  /**
   * While playing with a PTZ fragment, the limit goes to the fragment. While not playing, the
   * circle gets end-direction 8, 9, 6 or 7 for up, down, left or right. While playing without a
   * fragment, and for any other command, nothing changes.
   */
  override fun updatePtzUiLimit(ptzCommand: EZConstants.EZPTZCommand?) {
    if (livePresenter!!.isPlaying && ptzFragment != null) {
      ptzFragment!!.setPtzLimit(ptzCommand)
    } else if (!livePresenter!!.isPlaying) {
      when(ptzCommand) {
        EZConstants.EZPTZCommand.EZPTZCommandUp -> ptzControlCircle!!.setEndDirection(8)
        EZConstants.EZPTZCommand.EZPTZCommandDown -> ptzControlCircle!!.setEndDirection(9)
        EZConstants.EZPTZCommand.EZPTZCommandLeft -> ptzControlCircle!!.setEndDirection(6)
        EZConstants.EZPTZCommand.EZPTZCommandRight -> ptzControlCircle!!.setEndDirection(7)
        else -> {}
      }
    }
  }

  override fun updateRecordTimer(time: String?) {
    playerView!!.updateRecordTimer(time)
  }

  /**
   * Loading is hidden first. A list with at least one entry fills the adapter and hides the empty
   * text. A null or empty list hides the list and shows both the status text and the empty text.
   */
  override fun updateCloudRecordFileList(cloudFiles: List<CloudVideoBean>?) {
    cloudLoadingView!!.visibility = View.GONE
    if (cloudFiles != null && cloudFiles.size > 0) {
      cloudRecordView!!.visibility = View.VISIBLE
      cloudRecordAdapter!!.setData(cloudFiles)
      emptyListText!!.visibility = View.GONE
    } else {
      cloudRecordView!!.visibility = View.GONE
      cloudStatusText!!.visibility = View.VISIBLE
      emptyListText!!.visibility = View.VISIBLE
    }
  }

  /**
   * Uses the SDK's application context, so the save does not depend on the activity still being
   * alive 2000 ms after setFlowText.
   */
  private fun saveSnapshotToAlbum(path: String?) {
    ImageUtil.saveVideoToAlbum(YsCoreSDK.getInstance().context, path)
  }

  /**
   * Binds all widget fields from the passed view; a missing id leaves its field null, and later !!
   * reads of that field throw.
   */
  private fun initViews(view: View, hasRecord: Boolean) {
    deviceSettingsView = view.findViewById(R.id.ivDeviceSettings)
    titleText = view.findViewById(R.id.tvTitle)
    depositFlagText = view.findViewById(R.id.tvDepositFlag)
    titleLayout = view.findViewById(R.id.rlTitle)
    playButtonView = view.findViewById(R.id.btnPlay)
    soundButtonView = view.findViewById(R.id.btnSound)
    qualityButton = view.findViewById(R.id.btnQuality)
    fullButtonView = view.findViewById(R.id.btnFull)
    horizontalOperateLayout = view.findViewById(R.id.horizontal_operate_layout)
    horizontalBackButton = view.findViewById(R.id.horizontal_back_btn)
    horizontalQualityButton = view.findViewById(R.id.horizontal_quality_btn)
    horizontalVideoButton = view.findViewById(R.id.horizontal_video_btn)
    playFullRateText = view.findViewById(R.id.play_full_rate_tv)
    playFullFlowText = view.findViewById(R.id.play_full_flow_tv)
    ptzButton = view.findViewById(R.id.ptz_btn)
    talkButton = view.findViewById(R.id.talk_btn)
    captureButton = view.findViewById(R.id.capture_btn)
    privacyButton = view.findViewById(R.id.privacy_btn)
    recordButton = view.findViewById(R.id.record_btn)
    playbackButton = view.findViewById(R.id.playback_btn)
    horizontalSoundButton = view.findViewById(R.id.horizontal_sound_btn)
    horizontalTalkButton = view.findViewById(R.id.horizontal_talk_btn)
    horizontalPtzButton = view.findViewById(R.id.horizontal_ptz_btn)
    horizontalPlayButton = view.findViewById(R.id.horizontal_play_btn)
    activeDefenseButton = view.findViewById(R.id.active_defense_btn)
    fullFlowLayout = view.findViewById(R.id.full_flow_ly)
    cloudEntryView = view.findViewById(R.id.llCloudEntry)
    dividerView = view.findViewById(R.id.view_divider_bg)
    cloudEntryArrowView = view.findViewById(R.id.ivCloudEntryArrow)
    cloudRecordView = view.findViewById(R.id.rvCloudRecord)
    cloudLoadingView = view.findViewById(R.id.lvCloudRecord)
    cloudStatusText = view.findViewById(R.id.tvCloudStatus)
    cloudDredgeImage = view.findViewById(R.id.ivCloudDredge)
    playerPager = view.findViewById(R.id.viewPager)
    activeLayout = view.findViewById(R.id.clActive)
    operationScrollView = view.findViewById(R.id.hsvOperation)
    emptyListText = view.findViewById(R.id.tv_list_empty)
    playViewParent = view.findViewById(R.id.ll_play_view_parent)
    containerLayout = view.findViewById(R.id.flContainer)

    // livePresenter is still null here, so enableButtons takes its first branch. Every control is
    // disabled except playback, which is always enabled there, and privacy, whose tag is still
    // unset.
    enableButtons(false)

    // 配置云存储UI
    this.hasRecord = hasRecord
    // hasRecord is stored before the check, so init later sees the same value and finds
    // cloudRecordAdapter already built.
    if (this.hasRecord) {
      initCloudList()
      cloudDredgeImage!!.visibility = View.GONE
    }
  }

  /**
   * Puts the play icon back on the play button and asks the adapter to reset its view for the
   * pager.
   */
  override fun resetPlay() {
    playButtonView!!.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector)
    playerView!!.resetPlayView(playerPager)
  }

  /**
   * Throws NullPointerException if the host is not an EZReactBizActivity, because reactActivity is
   * then never set.
   */
  fun requestPermissionFor(permission: String?, callback: PermissionHelper.PermissionCallback?) {
    reactActivity!!.requestPermission(permission, callback)
  }

  /**
   * Ignores a null fragment and does nothing unless the host is a FragmentActivity.
   * commitAllowingStateLoss lets the removal go through even after the host has saved its state.
   */
  private fun removeFragment(fragment: Fragment?) {
    if (fragment == null) return
    if (activity is FragmentActivity) {
      val fragmentMananger = (activity as FragmentActivity).supportFragmentManager
      val ft = fragmentMananger.beginTransaction()
      ft.remove(fragment)
      ft.commitAllowingStateLoss()
    }
  }
}
