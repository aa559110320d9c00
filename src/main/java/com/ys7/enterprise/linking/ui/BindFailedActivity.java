/*
 * Shows the screen for a device that failed to bind and offers three ways on: enter a changed
 * verification code and add the device again, search the local network for the device so its
 * password can be changed, or open a help page. The button listeners call back into this
 * activity's package-private members: showRequireCodeDialog, startSadpSearch, searching and
 * deviceConfigInfo. A successful add posts login events, sends a local device-added broadcast and
 * closes the linking activity stack.
 */
package com.ys7.enterprise.linking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.event.LoginEvent;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceAddResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.linking.sadp.ActivateManager;
import com.ys7.enterprise.linking.sadp.LanDeviceInfo;
import com.ys7.enterprise.linking.util.DeviceAddLimitDialogUtil;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

import org.greenrobot.eventbus.EventBus;

public class BindFailedActivity extends LinkingBaseActivity {

    /**
     * Read from the launching intent in initData; supplies the serial, app id and type for the add
     * request, the broadcast and the LAN search.
     */
    DeviceConfigInfo deviceConfigInfo;
    /**
     * Kept so a second retry tap cannot stack another dialog while one is showing, and so the text
     * watcher can reach the confirm button.
     */
    EZDialog verifyCodeDialog;
    /**
     * Moves search results onto the main looper, where the flag, the waiting dialog and the
     * callback are handled.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a LAN search runs; startSadpSearch ignores new calls and the modify listener
     * shows a toast instead.
     */
    boolean searching = false;

  /**
   * The extra key must match the one initData reads back.
   */
  public static void open(Activity context, int requestCode, DeviceConfigInfo deviceConfigInfo) {
    Intent intent = new Intent(context, BindFailedActivity.class);
    intent.putExtra("deviceConfigInfo", deviceConfigInfo);
    context.startActivityForResult(intent, requestCode);
  }

  @Override protected void initData() {
    deviceConfigInfo = (DeviceConfigInfo) getIntent().getParcelableExtra("deviceConfigInfo");
  }

  @Override protected void initView() {
    findViewById(R.id.btn_modify).setOnClickListener(new ModifyClickListener(this));
    findViewById(R.id.btn_retry).setOnClickListener(  new RetryClickListener(this));
    findViewById(R.id.btn_no_modify).setOnClickListener(  new HelpClickListener(this));
  }

  @Override protected int provideLayoutId() {
    return R.layout.activity_bind_failed;
  }

  /**
   * The code field takes at most 16 characters. Confirm sends the code to addDeviceWithCode,
   * cancel only hides the keyboard, and the negative button opens the QR scanner route and closes
   * the linking stack.
   */
  final void showRequireCodeDialog(){
    if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
      return;
    }

    View contentView = LayoutInflater.from(this).inflate(R.layout.ys_device_add_require_code, null);
    SingleEditText passwordInput = contentView.findViewById(R.id.new_password);
    // Spaces and line breaks are not accepted in the verification code
    passwordInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16),new InputFilter (){
      @Override public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dStart, int dEnd) {
        // The whole inserted text is compared, so a typed single space or newline becomes empty;
        // returning null keeps any other insertion as typed.
        if (cs.toString().equals(" ") || cs.toString().contentEquals("\n")){
          return "";
        } else          return null;
      }
    }});
    TextView message1 = contentView.findViewById(R.id.message1);
    TextView message2 = contentView.findViewById(R.id.message2);
    message2.setVisibility(View.GONE);
    message1.setText("请输入修改后的设备验证码");
    EZDialog.Builder builder = new EZDialog.Builder(this);
    builder.setTitle("请输入设备验证码");
    builder.setView(contentView);
    builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
        final String pwd = passwordInput.getText().toString();
        addDeviceWithCode(pwd);
      }
    });
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
      }
    });
    builder.setNegativeButton("重新扫码", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
        ARouter.getInstance().build("/qrcode/CaptureActivity").navigation();
        LinkingActivityStack.killAll();
      }
    });
    // The field must be assigned here, before the watcher below can fire, because the watcher
    // reads it.
    verifyCodeDialog = builder.show();
    verifyCodeDialog.getPositiveButton().setEnabled(false);
    verifyCodeDialog.getPositiveButton()
        .setTextColor(getResources().getColor(R.color.ys_c4));
    passwordInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text enables confirm in ys_c1; clearing to length 0 disables it and
        // restores ys_c4.
        boolean canClick = s.length() > 0 ? true : false;
        verifyCodeDialog.getPositiveButton().setEnabled(canClick);
        verifyCodeDialog.getPositiveButton()
            .setTextColor(
                getResources().getColor(canClick ? R.color.ys_c1 : R.color.ys_c4));
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * Shows a waiting dialog, then calls the add-device API with the serial, the entered code, the
   * cached organization id and the app id; both result paths dismiss the dialog first.
   */
  private void addDeviceWithCode(String pwd) {
    showWaitingDialog(null);
    final String code = pwd;
    DeviceApi.addDevice(deviceConfigInfo.getDeviceSerial(), pwd,
        DeviceCache.organizationId(), deviceConfigInfo.getAppId(), new YsCallback<DeviceAddResponse>() {
          @Override
          public void onNext(DeviceAddResponse result) {
            dismissWaitingDialog();
            // On success the code is stored on the config, and isNvr is true only when response
            // data holds more than one entry: two entries give true, one or a null list give
            // false.
            if (result.succeed()) {
              deviceConfigInfo.setDeviceVerifyCode(code);
              sendDeviceAddedBroadcast(result.data != null && result.data.size() > 1 ,false);
            } else if ("20010".equals(result.code)) {
              showToast(result.msg);
            } else if ("60045".equals(result.code)) {
              DeviceAddLimitDialogUtil.showLimitDialog(getThisActivity());
            } else if ("60058".equals(result.code)) {
              showToast(result.msg);
            } else {
              showToast(result.msg);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            dismissWaitingDialog();
            ErrorDealer.toastError(e);
          }
        });
  }

  /**
   * Posts QrLoginEvent and LoginEvent, then sends one local broadcast whose action depends on
   * isRs2 for the device type; both actions carry the same extras, with IS_SUPPORT_GATEWAY true
   * only when getSupportAddSmartChildDev returns 1. The linking stack is closed after every
   * notification is sent.
   */
  private void sendDeviceAddedBroadcast(boolean isNvr, boolean isSubDevice) {
    EventBus.getDefault().post(new QrLoginEvent());
    EventBus.getDefault().post(new LoginEvent());
    if (EzDeviceUtils.isRs2(deviceConfigInfo.getDeviceType())) {
      Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED_BS1");
      intent.putExtra("DEVICE_SIMPLE", deviceConfigInfo.getDeviceInfoSimple());
      intent.putExtra("IS_NVR", isNvr);
      intent.putExtra("IS_SUPPORT_GATEWAY", deviceConfigInfo.getSupportAddSmartChildDev() == 1);
      intent.putExtra("IS_SUB_DEVICE", isSubDevice);
      intent.putExtra("APP_ID", deviceConfigInfo.getAppId());
      EzLocalBroadcastUtil.sendBroadcast(intent);
    } else {
      Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
      intent.putExtra("DEVICE_SIMPLE", deviceConfigInfo.getDeviceInfoSimple());
      intent.putExtra("IS_NVR", isNvr);
      intent.putExtra("IS_SUPPORT_GATEWAY", deviceConfigInfo.getSupportAddSmartChildDev() == 1);
      intent.putExtra("IS_SUB_DEVICE", isSubDevice);
      intent.putExtra("APP_ID", deviceConfigInfo.getAppId());
      EzLocalBroadcastUtil.sendBroadcast(intent);
    }

    LinkingActivityStack.killAll();
  }

  /**
   * Does nothing while another search runs. Otherwise starts SADP discovery and a timer; the
   * search ends through onDeviceLocated when a matching device answers, or through onNotFound when
   * the timer finishes, and both endings clear the flag, remove the found listener and stop SADP.
   */
  final void startSadpSearch(String deviceId, int timeout, SadpSearchCallBack callBack) {
    if (searching) return;
    showWaitingDialog("搜索中...",false);
    ActivateManager.getInstance().startSadp();
    searching = true;
    // Timeouts under 6 seconds are raised to 6, so 3 still gives a 6000 ms search.
    if(timeout < 6){
      timeout = 6;
    }
    long duration = timeout * 1000;
    final String deviceSerial =deviceId;
    // Re-sends the LAN inquiry every 2 seconds until the timeout ends
    CountDownTimer countDownTimer = new CountDownTimer(duration,2000) {
      @Override public void onFinish() {
        mainHandler.post(new Runnable() {
          @Override public void run() {
            searching = false;
            dismissWaitingDialog();
            ActivateManager.getInstance().setOnDeviceFoundListener(null);
            callBack.onNotFound();
            ActivateManager.getInstance().stopSadp();
          }
        });
      }

      // CountDownTimer calls onTick right after start and then about every 2000 ms, so a 6-second
      // search sends about three inquiries.
      @Override public void onTick(long millisUntilFinished) {
        ActivateManager.getInstance().inquiry();
      }
    };
    ActivateManager.getInstance().setOnDeviceFoundListener(new ActivateManager.OnDeviceFoundListener() {
      @Override public void onDeviceFound(final String szIP, boolean isLocalNetwork, final LanDeviceInfo info) {
        // A substring test of the serial within szIP; szIP itself is what onDeviceLocated receives
        // as its serial.
        if( szIP.contains(deviceSerial)){
          // All state and UI changes are posted to the main looper, wherever this listener is
          // called from.
          mainHandler.post(new Runnable() {
            @Override public void run() {
              dismissWaitingDialog();
              searching = false;
              // Cancelling keeps onFinish from later reporting not found for this search.
              countDownTimer.cancel();
              ActivateManager.getInstance().setOnDeviceFoundListener(null);
              ActivateManager.getInstance().stopSadp();
              callBack.onDeviceLocated(szIP, info.getSzIPv4Address(), info.getwHttpPort());
            }
          });
        }
      }
    });
    countDownTimer.start();
  }

  /**
   * Both methods are only called from runnables posted to mainHandler.
   */
  interface SadpSearchCallBack {
    void onNotFound();

    /**
     * ip and port come from the LanDeviceInfo IPv4 address and HTTP port.
     */
    void onDeviceLocated(String deviceSerial, String ip, int port);
  }
}
