/*
 * Shows the result of looking up one device and lets the user act on it; the device is identified
 * by a serial, verify code and type taken from router extras. initData injects those extras,
 * creates the presenter and starts the search. The presenter then drives the screen through the
 * view methods, which show the device's name and picture and set the result button's visibility,
 * text and tag. The two click listeners read that text and tag, or the serial fields, to call back
 * into the presenter, and the dialogs collect a verify code or offer follow-up steps.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.contract.DeviceSearchContract;
import com.ys7.enterprise.wificonfig.presenter.DeviceSearchPresenter;
import com.ys7.enterprise.wificonfig.ui.widget.HighRiskDeviceDialog;

@Route(path = "/wificonfig/DeviceSearchActivity")
public class DeviceSearchActivity extends LinkingBaseActivity implements DeviceSearchContract.View {

    /**
     * Filled by ARouter's inject in initData from the intent extra with the same key. The field is
     * null when that extra is absent, and the getters map null to an empty string.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;

    @Autowired(name = "DEVICE_TYPE")
    String deviceType;

    @Autowired(name = "DEVICE_VERIFY_CODE")
    String deviceVerifyCode;

    private LinearLayout queryingCameraLayout;
    private RelativeLayout cameraInfoLayout;
    private ImageView deviceIconView;
    private TextView deviceNameView;
    private TextView statusView;
    private TextView alertView;
    private LinearLayout errorPageLayout;
    private TextView failedMsgView;
    private Button retryButton;
    /**
     * Package-visible because the result button's click listener reads its text and tag. Each
     * outcome method sets the tag to an Integer or to null, and handleButtonClick casts it back.
     */
    TextView resultButton;
    private TextView hcNoteView;

    /**
     * Created once in bindEvents. The show and hide methods use it without a null check, so they
     * need initView to have run first.
     */
    private HighRiskDeviceDialog highRiskDialog;
    /**
     * In this class it is read only by deviceOnlineAddedBySelf; getAppId ignores it and returns
     * the fixed value "1".
     */
    public String appId = "1";

    /**
     * Package-visible so the click listeners can reach it; setPresenter is its only assignment in
     * this class.
     */
    DeviceSearchContract.Presenter presenter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_device_search_activity;
    }

    @Override
    protected void initView() {
        queryingCameraLayout = findViewById(R.id.llQueryingCamera);
        cameraInfoLayout = findViewById(R.id.rlCameraInfo);
        deviceIconView = findViewById(R.id.ivDeviceIcon);
        deviceNameView = findViewById(R.id.tvDeviceName);
        statusView = findViewById(R.id.tvStatus);
        alertView = findViewById(R.id.tvAlert);
        errorPageLayout = findViewById(R.id.llErrorPage);
        failedMsgView = findViewById(R.id.tvFailedMsg);
        retryButton = findViewById(R.id.btnRetry);
        resultButton = findViewById(R.id.btnResult);
        hcNoteView = findViewById(R.id.tvHcNote);
        // Listeners are bound only after every view lookup, because bindEvents dereferences
        // resultButton and retryButton.
        bindEvents();
    }

    @Override
    protected void initData() {
        // Injection must come before searchDevice, which reads the three injected fields.
        ARouter.getInstance().inject(this);
        // The new object is not kept here. The next line needs the presenter field to be non-null,
        // and setPresenter is its only assignment in this class.
        new DeviceSearchPresenter(this);
        presenter.searchDevice(deviceSerial, deviceVerifyCode, deviceType);
    }

    @Override
    public void setPresenter(DeviceSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Clears the old image first so a previous device's picture does not stay on screen while
     * Glide loads. An empty or null icon URL shows the default picture, and the same picture
     * covers both loading and load errors.
     */
    private void showDeviceInfo(String deviceName, String deviceIcon) {
        deviceIconView.setImageDrawable(null);
        if (!TextUtils.isEmpty(deviceIcon)) {
            Glide.with(this).load(deviceIcon)
                    .error(R.drawable.ys_iracc_results_pic_default)
                    .placeholder(R.drawable.ys_iracc_results_pic_default)
                    .into(deviceIconView);
        } else {
            Glide.with(this).load(R.drawable.ys_iracc_results_pic_default).into(deviceIconView);
        }
        deviceNameView.setText(deviceName);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden note takes no layout space.
     */
    public void showHcButton(boolean isShowHc) {
        hcNoteView.setVisibility(isShowHc ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSearchProgressBar() {
        queryingCameraLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchProgressBar() {
        queryingCameraLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideCameraPage() {
        cameraInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCameraInfo() {
        cameraInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void deviceOfflineNotAdded(String cameraName, String coverPic, boolean isSubDevice) {
        showDeviceInfo(cameraName, coverPic);
        // INVISIBLE hides the status text but keeps its space in the layout.
        statusView.setVisibility(View.INVISIBLE);
        resultButton.setVisibility(View.VISIBLE);
        // With tag 20002, a click calls selectChannel(20002). If isSubDevice gave the button the
        // sub-device text, the click goes to connectSubDevice instead.
        resultButton.setTag(20002);
        resultButton.setText(isSubDevice ? R.string.ys_scan_connet_sub : R.string.ys_scan_connet_network);
        alertView.setVisibility(View.GONE);
    }

    @Override
    public void deviceOfflineAddedBySelf(String cameraName, String coverPic,
            boolean hasAuthority, boolean isSubDevice) {
        showDeviceInfo(cameraName, coverPic);
        // Without authority, the button is hidden and the alert is shown instead. With authority,
        // tag 20029 sends a click to selectChannel(20029), or to connectSubDevice for a
        // sub-device.
        if (hasAuthority) {
            resultButton.setVisibility(View.VISIBLE);
            resultButton.setTag(20029);
            resultButton.setText(
                    isSubDevice ? R.string.ys_scan_connet_sub : R.string.ys_scan_connet_network);
            alertView.setVisibility(View.GONE);
        } else {
            resultButton.setVisibility(View.GONE);
            alertView.setVisibility(View.VISIBLE);
        }

        statusView.setText(R.string.ys_device_added);
        statusView.setVisibility(View.VISIBLE);
        showHcButton(false);
    }

    @Override
    public void deviceOfflineAddedByOthers(String cameraName, String coverPic) {
        showDeviceInfo(cameraName, coverPic);
        statusView.setText(R.string.ys_device_added_by_others);
        statusView.setVisibility(View.VISIBLE);
        resultButton.setVisibility(View.GONE);
        // The tag is set while the button is hidden, so it only matters if a later call shows the
        // button without changing the tag.
        resultButton.setTag(20024);
        alertView.setVisibility(View.GONE);
    }

    @Override
    public void deviceOnlineAddedBySelf(String cameraName, String coverPic, boolean hasAuthority,
            boolean isSubDevice) {
        showDeviceInfo(cameraName, coverPic);
        if (hasAuthority) {
            // appId starts as "1", so the button stays hidden even with authority unless appId has
            // been set to empty or null. The tag and text are still set for a later reveal.
            if (!TextUtils.isEmpty(appId)) {
                resultButton.setVisibility(View.GONE);
            } else {
                resultButton.setVisibility(View.VISIBLE);
            }
            resultButton.setTag(20020);
            resultButton.setText(
                    isSubDevice ? R.string.ys_scan_connet_sub : R.string.ys_device_check);
            alertView.setVisibility(View.GONE);
        } else {
            resultButton.setVisibility(View.GONE);
            alertView.setVisibility(View.VISIBLE);
        }

        statusView.setText(R.string.ys_device_added);
        statusView.setVisibility(View.VISIBLE);
        showHcButton(false);
    }

    @Override
    public void deviceOnlineAddedByOthers(String cameraName, String coverPic) {
        showDeviceInfo(cameraName, coverPic);
        statusView.setText(R.string.ys_device_added_by_others);
        statusView.setVisibility(View.VISIBLE);
        resultButton.setVisibility(View.GONE);
        resultButton.setTag(20022);
        alertView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorPage() {
        errorPageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorPage() {
        errorPageLayout.setVisibility(View.GONE);
    }

    @Override
    public void deviceSearchFailed(String failedMsg, String errorMsg) {
        // The failure message takes the device-name slot, and a null icon forces the default
        // picture. The error text goes in the status row.
        showDeviceInfo(failedMsg, null);
        statusView.setText(errorMsg);
        statusView.setVisibility(View.VISIBLE);
        resultButton.setVisibility(View.GONE);
        alertView.setVisibility(View.GONE);
    }

    @Override
    public void probeDeviceInfoSucceed(String cameraName, String coverPic, boolean isSubDevice) {
        showDeviceInfo(cameraName, coverPic);
        statusView.setVisibility(View.INVISIBLE);
        resultButton.setVisibility(View.VISIBLE);
        // A null tag makes a click call loadCameraInfo, unless the sub-device text was chosen,
        // which goes to connectSubDevice. The alert view is not touched, so it keeps whatever
        // state an earlier call left.
        resultButton.setTag(null);
        resultButton.setText(
                isSubDevice ? R.string.ys_scan_connet_sub : R.string.ys_scan_add);
    }

    @Override
    public void deviceAddedBySelfNvr(String deviceName, String deviceIcon) {
        showDeviceInfo(deviceName, deviceIcon);
        statusView.setText(R.string.ys_device_added);
        statusView.setVisibility(View.VISIBLE);
        // The button is shown with tag 20020, but its text is not set here. It keeps the text from
        // an earlier call, and a click routes by that text before the tag.
        resultButton.setVisibility(View.VISIBLE);
        resultButton.setTag(20020);
        alertView.setVisibility(View.GONE);
        showHcButton(false);
    }

    private void bindEvents() {
        resultButton.setOnClickListener(new DeviceSearchActivity$1(this));

        retryButton.setOnClickListener(new DeviceSearchActivity$2(this));

        highRiskDialog = new HighRiskDeviceDialog(this);
        highRiskDialog.setOnButtonClickListener(new HighRiskDeviceDialog.OnButtonClickListener() {
            // Cancelling the high-risk dialog closes this whole screen.
            @Override public void onNegativeClick() {
                // 取消
                finish();
            }

            // Confirming opens DeviceOfflineRemindActivity with the getters' values, where null
            // fields arrive as empty strings, and then dismisses the dialog; this screen stays
            // open.
            @Override public void onPositiveClick() {
                // 确定
                DeviceOfflineRemindActivity.newInstance(DeviceSearchActivity.this, getDeviceSerial(), getDeviceVerifyCode(), getDeviceType(), isFromInput(), getAppId());
                highRiskDialog.dismiss();
            }
        });
    }

    @Override public void setHighRiskInfo(String title, String subTitle, String imgUrl) {
        // Guarded because the dialog exists only after bindEvents has run.
        if (highRiskDialog != null){
            highRiskDialog.setDeviceInfo(title, subTitle, imgUrl);
        }
    }

    @Override public void showHighRiskDeviceDialog() {
        highRiskDialog.refreshContent();
    }

    @Override public void hideHighRiskDeviceDialog() {
        highRiskDialog.dismiss();
    }

    /**
     * Asks for a verify code in an EZDialog and, on confirm, passes it with isSubDevice to
     * presenter.probeDevice. Every way out of the dialog hides the soft keyboard.
     */
    @Override
    public void showRequireCodeDialog(final boolean isSubDevice) {
        int title = R.string.ys_add_device_require_code_title;
        int subMsg = R.string.ys_add_device_require_code_msg;

        View view = LayoutInflater.from(this).inflate(R.layout.ys_device_add_require_code, null);
        final SingleEditText verifyCodeEdit = view.findViewById(R.id.new_password);
        // The filter sees each inserted chunk. A chunk that is exactly one space or one newline is
        // replaced by nothing. Any other chunk, e.g. a pasted "12 34", is kept whole, because
        // returning null accepts the source unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                    int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // The input is capped at 50 characters, and this length filter runs before the whitespace
        // filter in the array.
        verifyCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), filter});
        TextView message1 = view.findViewById(R.id.message1);
        TextView message2 = view.findViewById(R.id.message2);
        message2.setVisibility(View.GONE);

        message1.setText(subMsg);

        EZDialog.Builder builder = new EZDialog.Builder(this);
        if (0 != title) {
            builder.setTitle(title);
        }

        builder.setView(view);
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(verifyCodeEdit.getWindowToken(), 0);
                // The typed text is passed as is; the filter has already kept single typed spaces
                // and newlines out of it.
                presenter.probeDevice(verifyCodeEdit.getText().toString(), isSubDevice);
            }
        });

        // Cancelling, e.g. by a back press, bypasses both buttons, so the keyboard is hidden here
        // as well.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(verifyCodeEdit.getWindowToken(), 0);
            }
        });

        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(verifyCodeEdit.getWindowToken(), 0);
            }
        });

        final EZDialog dialog = builder.show();
        // The confirm button starts disabled and coloured ys_c4 because the field starts empty.
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));

        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even one character, enables confirm and colours it ys_c1;
                // clearing the field disables it again.
                boolean isCodeValidity = s.length() > 0;
                dialog.getPositiveButton().setEnabled(isCodeValidity);
                dialog.getPositiveButton().setTextColor(getResources().getColor(
                        isCodeValidity ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public String getDeviceSerial() {
        // Null and empty both become "", so callers such as the high-risk dialog listener never
        // receive null.
        return TextUtils.isEmpty(deviceSerial) ? "" : deviceSerial;
    }

    @Override
    public String getDeviceVerifyCode() {
        return TextUtils.isEmpty(deviceVerifyCode) ? "" : deviceVerifyCode;
    }

    @Override
    public String getDeviceType() {
        return TextUtils.isEmpty(deviceType) ? "" : deviceType;
    }

    @Override
    public String getAppId() {
        // Always returns "1", whatever the appId field holds.
        return "1";
    }

    @Override
    public boolean isFromInput() {
        // Always false here; the value is passed on to DeviceOfflineRemindActivity.
        return false;
    }

    @Override
    public void showSmartScreenOfflineDialog(String deviceName, String deviceIcon) {
        showDeviceInfo(deviceName, deviceIcon);
        resultButton.setVisibility(View.GONE);
        // The dialog cannot be cancelled, so its confirm button, which finishes this screen, is
        // the only way out.
        EZDialog dialog = new EZDialog.Builder(this)
                .setMessage(R.string.ys_smart_screen_offline_notice)
                .setPositiveButton(getString(R.string.ys_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                .setCancelable(false)
                .create();
        dialog.show();

    }

    @Override
    public void showDeviceAddLimitDialog() {
        String message = getResources().getString(R.string.ys_add_device_limit_content);
        SpannableString ss = new SpannableString(message);
        ClickableSpan mClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // ACTION_DIAL only opens the dialer with the ys_personal_tel_number string filled
                // in; it does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getResources().getString(R.string.ys_personal_tel_number)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                // Draws the linked text in ys_c1 without the default underline.
                ds.setColor(getResources().getColor(R.color.ys_c1));
                ds.setUnderlineText(false);
            }
        };
        // The link runs from length-14 up to but not including length-1, which is the 13
        // characters before the last one; for a 40-character message that is indices 26 to 38. The
        // message must be at least 14 characters long, or setSpan throws.
        ss.setSpan(mClickableSpan, message.length() - 14, message.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dialog cannot be cancelled, so the "known" button, which only dismisses it, is the
        // way out.
        new EZDialog.Builder(this)
                .setTitle(R.string.ys_add_device_limit_title)
                .setMessage(ss)
                .setPositiveButton(getResources().getString(R.string.ys_known),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setCancelable(false)
                .create()
                .show();
    }
}
