/*
 * Renames either a whole device or one of its channels. ARouter injects the serial, camera number,
 * current name and the modifyDevice flag. initView binds the views and sets up the title bar and
 * input, then initData shows the current name with the cursor at the end. An input filter drops
 * certain single-character insertions, and the clear button shows only while the trimmed text is
 * not empty. The title bar's right button runs through ModifyChannelNameActivity$1, which calls
 * submitName. submitName chooses modifyDeviceName or changeCameraName by the flag and, on success,
 * posts the matching event and finishes.
 */
package com.ys7.enterprise.setting.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.ModifyChannelNameEvent;
import com.ys7.enterprise.core.event.ModifyDeviceNameEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改通道名称界面
 *
 */
@Route(path = "/setting/ModifyChannelNameActivity")
public class ModifyChannelNameActivity extends YsBaseActivity {

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.ibDelete)
    ImageButton ibDelete;
    @BindView(R2.id.etName)
    EditText etName;
    /**
     * Like the three fields below, this stays unset until ARouter.inject in initData fills it from
     * the extra with this name.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "CAMERA_NO")
    int cameraNo;
    @Autowired(name = "DEVICE_NAME")
    String channelName;
    /**
     * True renames the device itself; false renames only the channel cameraNo.
     */
    @Autowired(name = "MODIFY_DEVICE")
    boolean modifyDevice;

    @Override
    protected void initData() {
        // Must run before setText, because channelName is null until injected.
        ARouter.getInstance().inject(this);
        etName.setText(channelName);
        // Puts the cursor after the last character of the current name.
        etName.setSelection(etName.getText().length());
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setupTitleBar();
        setupEditText();
    }

    @OnClick({R2.id.ibDelete})
    public void onViewClicked(View view) {
        etName.setText("");
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_modify_channel_name;
    }

    private void setupTitleBar() {
        titleBar.setTitle(R.string.ys_device_modify_name_title);
        // The listener keeps this activity and calls submitName, through the single-click hook,
        // once the name is not empty.
        titleBar.setRightClickListener(new ModifyChannelNameActivity$1(this));
    }

    private void setupEditText() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads etName rather than s. Whitespace-only text counts as empty and hides the
                // clear button.
                if (etName.getText().toString().trim().length() == 0) {
                    ibDelete.setVisibility(View.GONE);
                } else {
                    ibDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Each check compares the whole inserted source with one entry, so only an
                // insertion that equals one of these strings is rejected. Text such as "a#b"
                // equals none of them and is accepted. Returning an empty string discards the
                // insertion, and null keeps it as typed.
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")
                        || source.equals("%") || source.equals("<")
                        || source.equals(">") || source.equals("<>")
                        || source.equals("\"") || source.equals("“")
                        || source.equals("”") || source.equals("“”")
                        || source.equals("《") || source.equals("》")
                        || source.equals("《》") || source.equals("、")
                        || source.equals("{") || source.equals("}")
                        || source.equals("{}") || source.equals("(")
                        || source.equals(")") || source.equals("()")
                        || source.equals("（") || source.equals("）")
                        || source.equals("（）") || source.equals("~")
                        || source.equals("|") || source.equals("&")
                        || source.equals("*") || source.equals(":")
                        || source.equals("?") || source.equals("？")
                        || source.equals("\\") || source.equals("/")
                        || source.equals("'") || source.equals("‘")
                        || source.equals("’") || source.equals("：")
                        || source.equals("^") || source.equals("#")
                        || source.equals("@") || source.equals("!")
                        || source.equals("！") || source.equals(",")
                        || source.equals("，") || source.equals(".")
                        || source.equals("。") || source.equals("`")
                        || source.equals(";") || source.equals("；")) {
                    return "";
                }
                return null;
            }
        };
        // Appends the new filter after any filters already on the field instead of replacing them.
        InputFilter[] orginFilters = etName.getFilters();
        InputFilter[] newFilters = new InputFilter[orginFilters.length + 1];
        if (orginFilters.length > 0) {
            System.arraycopy(orginFilters, 0, newFilters, 0, orginFilters.length);
        }
        newFilters[orginFilters.length] = filter;
        etName.setFilters(newFilters);
    }

    /**
     * Package-visible so the click listener class can call it.
     */
    final void submitName() {
        // Returns with no dialog and no message when permission check 17 fails.
        if (!PermissionManager.getInstance().checkPermission(17)) {
            return;
        }
        // The text is sent as entered. Trimming is used only for the empty check in the click
        // listener.
        final String trim = etName.getText().toString();
        showWaitingDialog(null);
        if (modifyDevice) {
            DeviceApi.modifyDeviceName(deviceSerial, trim, new YsCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse t) {
                    dismissWaitingDialog();
                    if (t.succeed()) {
                        showToast(R.string.ys_modify_nickname_succeed);
                        // Carries the serial and new name so other screens can update without
                        // reloading.
                        EventBus.getDefault().post(new ModifyDeviceNameEvent(deviceSerial, trim));
                        finish();
                    } else {
                        showToast(t.msg);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                    // Dismisses the dialog, then lets ErrorDealer turn the error into a toast; the
                    // screen stays open for another try.
                    ErrorDealer.toastError(e);
                }
            });
        } else {
            DeviceApi.changeCameraName(deviceSerial, trim, cameraNo, new YsCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse t) {
                    dismissWaitingDialog();
                    if (t.succeed()) {
                        showToast(R.string.ys_modify_nickname_succeed);
                        EventBus.getDefault().post(new ModifyChannelNameEvent(deviceSerial, cameraNo, trim));
                        finish();
                    } else {
                        showToast(t.msg);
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
    }
}
