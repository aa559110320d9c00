/*
 * Lets the user pick what kind of device is being added and routes to the matching setup flow,
 * carrying the shared DeviceConfigInfo along. initData registers three row types with a multi-type
 * adapter and fills it with one of three fixed lists: detector models when IS_DETECTOR is set,
 * only video devices when the config has no app id, or video plus smart devices otherwise. One
 * listener serves every row and dispatches on the chosen item's category string. It may navigate
 * to another screen, reopen this one in detector mode, fetch pairing steps from the server first,
 * or end the flow with a local DEVICE_ADDED broadcast. That last path may first ask for a verify
 * code in a dialog and then re-enter itself.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.opensdk.StepBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.linking.ui.adapter.cat.CategoryBean;
import com.ys7.enterprise.linking.ui.adapter.cat.HeadDTO;
import com.ys7.enterprise.linking.ui.adapter.cat.HeadHolder;
import com.ys7.enterprise.linking.ui.adapter.cat.ParentDTO;
import com.ys7.enterprise.linking.ui.adapter.cat.ParentHolder;
import com.ys7.enterprise.linking.ui.adapter.cat.SectionDTO;
import com.ys7.enterprise.linking.ui.adapter.cat.SectionHolder;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择设备类型
 */
@Route(path = "/linking/DeviceCategoryActivity")
public class DeviceCategoryActivity extends LinkingBaseActivity {

    /**
     * Required by the router. It is mutated here (device type, pairing steps, verify code) and
     * then passed on to whichever screen comes next.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;
    /**
     * Set to true when this screen reopens itself from the Detector item; it swaps the whole list
     * for detector models.
     */
    @Autowired(name = "IS_DETECTOR")
    boolean isDetector;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Each YsDtoStyle ties a DTO class to a layout and holder, so the adapter renders each
        // list element by its class.
        YsBaseAdapter adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {
            {
                add(new YsDtoStyle(HeadDTO.class, R.layout.ys_item_d_head, HeadHolder.class));
                add(new YsDtoStyle(SectionDTO.class, R.layout.ys_item_d_section, SectionHolder.class));
                add(new YsDtoStyle(ParentDTO.class, R.layout.ys_item_d_parent, ParentHolder.class));
            }
        });
        recyclerView.setAdapter(adapter);
        // Shared by every ParentDTO row, so all selections come through here whichever list is
        // shown. TextUtils.equals is null-safe, so an item with a null category falls through to
        // the final branch.
        ParentDTO.OnSelectListener listener = new ParentDTO.OnSelectListener() {
            @Override
            public void onSelect(CategoryBean data) {
                if (TextUtils.equals(data.category, "IPC")) {
                    // This activity is not finished when navigating away in these branches, so it
                    // stays in the back stack.
                    ARouter.getInstance().build("/linking/AutoWifiPrepareStepOneActivity")
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                            .navigation();
                } else if (TextUtils.equals(data.category, "HIK_IPC")) {
                    ARouter.getInstance().build("/linking/ChooseModeActivity")
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                            .navigation();
                } else if (TextUtils.equals(data.category, "NVR")
                        || TextUtils.equals(data.category, "DVR")) {
                    ARouter.getInstance().build("/linking/AutoLinePrepareActivity")
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                            .navigation();
                } else if (TextUtils.equals(data.category, "Detector")) {
                    // 探测器点击进入分类选择
                    ARouter.getInstance().build("/linking/DeviceCategoryActivity")
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                            .withBoolean("IS_DETECTOR", true)
                            .navigation();
                } else if (TextUtils.equals(data.category, "T")
                        || TextUtils.equals(data.category, "T2")) {
                    // 子设备直接广播添加结果
                    mDeviceConfigInfo.setDeviceType(data.deviceType);
                    // T and T2 items end the flow here without any network request; whether a
                    // verify code is asked for first is decided inside.
                    finishWithDeviceAdded(data.category);
                } else {
                    // 其余设备先获取配网配置
                    mDeviceConfigInfo.setDeviceType(data.deviceType);
                    // Every other item fetches its pairing steps before moving on; the type was
                    // set first, so it travels with the config whether or not the fetch succeeds.
                    loadDeviceConfig(data.deviceType);
                }
            }
        };
        // 探测器分类只允许走探测器流程
        if (isDetector) {
            // Every detector entry has "T" as its last argument, the same string the listener's
            // sub-device branch matches.
            adapter.update(new ArrayList<YsBaseDto>() {
                {
                    add(new HeadDTO("请选择探测器型号："));
                    add(new ParentDTO(new ArrayList<CategoryBean>() {
                        {
                            add(new CategoryBean("T1C", "CS-T1-C", "T"));
                            add(new CategoryBean("T2", "CS-T2-A", "T"));
                            add(new CategoryBean("T3", "CS-T3-A", "T"));
                            add(new CategoryBean("T4", "CS-T4-B", "T"));
                        }
                    }, listener));
                    add(new ParentDTO(new ArrayList<CategoryBean>() {
                        {
                            add(new CategoryBean("T5", "CS-T5-A", "T"));
                            add(new CategoryBean("T6", "CS-T6-A", "T"));
                            add(new CategoryBean("T8", "CS-T8-A", "T"));
                            add(new CategoryBean("T9", "CS-T9-A", "T"));
                        }
                    }, listener));
                    add(new ParentDTO(new ArrayList<CategoryBean>() {
                        {
                            add(new CategoryBean("T10", "CS-T10-A", "T"));
                            add(new CategoryBean("K2", "CS-K2-A", "T"));
                        }
                    }, listener));
                }
            });
        } else if (mDeviceConfigInfo.getAppId() == null) {
            // 没有应用ID时只显示视频类设备
            adapter.update(new ArrayList<YsBaseDto>() {
                {
                    // List order is display order: head, section title, then ParentDTO rows, each
                    // grouping up to four items here.
                    add(new HeadDTO("选择你的设备类型："));
                    add(new SectionDTO("视频类设备"));
                    add(new ParentDTO(new ArrayList<CategoryBean>() {
                        {
                            add(new CategoryBean("晨星摄像机", "CS-C2C-1D2WFR", "IPC"));
                            add(new CategoryBean("https://images.example/uploadfile/image/product/middle/20140716153639950.jpg", "远山摄像机",
                                    null, "HIK_IPC"));
                            add(new CategoryBean("NVR", "CS-X5SC-4P", "NVR"));
                            add(new CategoryBean("DVR", "CS-X5S-4P", "DVR"));
                        }
                    }, listener));
                }
            });
        } else {
            // Taken when an app id is present and detector mode is off. It repeats the video
            // section and adds smart devices, including a Detector entry that reopens this screen
            // in detector mode.
            adapter.update(new ArrayList<YsBaseDto>() {
                {
                    add(new HeadDTO("选择你的设备类型："));
                    add(new SectionDTO("视频类设备"));
                    add(new ParentDTO(new ArrayList<CategoryBean>() {
                        {
                            add(new CategoryBean("晨星摄像机", "CS-C2C-1D2WFR", "IPC"));
                            add(new CategoryBean("https://images.example/uploadfile/image/product/middle/20140716153639950.jpg", "远山摄像机",
                                    null, "HIK_IPC"));
                            add(new CategoryBean("NVR", "CS-X5SC-4P", "NVR"));
                            add(new CategoryBean("DVR", "CS-X5S-4P", "DVR"));
                        }
                    }, listener));
                    add(new SectionDTO("智能设备"));
                    add(new ParentDTO(new ArrayList<CategoryBean>() {
                        {
                            add(new CategoryBean("探测器", "CS-T10-A", "Detector"));
                            add(new CategoryBean("A1/A1C", "CS-A1C-32W", null));
                            add(new CategoryBean("A2", "CS-A2-32W", null));
                            add(new CategoryBean("空气盒子", "CS-T50-A", null));
                        }
                    }, listener));
                    add(new ParentDTO(new ArrayList<CategoryBean>() {
                        {
                            add(new CategoryBean("插座", "CS-T30-10A", null));
                            add(new CategoryBean("智能窗帘", "CS-HAW-MC1", null));
                            add(new CategoryBean("HAC", "CS-HAC-C100S", null));
                            add(new CategoryBean("开关面板", "CS-HAL-P1E-02NWG", "T2"));
                        }
                    }, listener));
                    add(new ParentDTO(new ArrayList<CategoryBean>() {
                        {
                            add(new CategoryBean("空调面板", "CS-HAE-PV1H-G", "T2"));
                            add(new CategoryBean("场景面板", "CS-HAL-P2H-06NWGH", "T2"));
                            add(new CategoryBean("新风机", "CS-EA350CJD", null));
                        }
                    }, listener));
                }
            });
        }
    }

    /**
     * When a code is still missing, this shows the dialog and returns. The dialog's confirm stores
     * a non-empty code and calls this again, so the second pass goes straight to the broadcast.
     * Example: type "T2" with no code opens the dialog; after "ABC" is entered the empty-code test
     * fails and the intent is sent.
     */
    private void finishWithDeviceAdded(String type) {
        if (isVerifyCodeRequired(type)) {
            showRequireCodeDialog(type);
            return;
        }
        Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
        intent.putExtra("DEVICE_SIMPLE", mDeviceConfigInfo.getDeviceInfoSimple());
        intent.putExtra("IS_SUB_DEVICE", true);
        // True only when getSupportAddSmartChildDev() is exactly 1; any other value, including 2,
        // sends false.
        intent.putExtra("IS_SUPPORT_GATEWAY", mDeviceConfigInfo.getSupportAddSmartChildDev() == 1);
        intent.putExtra("APP_ID", mDeviceConfigInfo.getAppId());
        EzLocalBroadcastUtil.sendBroadcast(intent);
        LinkingActivityStack.killAll();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_category_activity;
    }

    /**
     * A code is needed only when none is stored yet and either the config reports smart child
     * device support above zero or the type is T2. Example: empty code, support 0, type "T" gives
     * false, and the broadcast goes out without asking.
     */
    private boolean isVerifyCodeRequired(String type) {
        return TextUtils.isEmpty(mDeviceConfigInfo.getDeviceVerifyCode())
                && (mDeviceConfigInfo.getSupportSmartChildDev() > 0 || TextUtils.equals(type, "T2"));
    }

    /**
     * Both outcomes lead to the AutoWifiPrepareStepOneActivity route. An error, a failed response
     * or null data only means no steps are loaded into the config. The waiting dialog is dismissed
     * on each path before navigating.
     */
    private void loadDeviceConfig(String deviceType) {
        showWaitingDialog();

        OpenSdkApi.getDeviceConfig(deviceType, new YsCallback<BaseResponse<List<StepBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ARouter.getInstance().build("/linking/AutoWifiPrepareStepOneActivity")
                        .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                        .navigation();
            }

            @Override
            public void onNext(BaseResponse<List<StepBean>> response) {
                dismissWaitingDialog();
                if (response.succeed() && response.data != null) {
                    mDeviceConfigInfo.load(response.data);
                }
                ARouter.getInstance().build("/linking/AutoWifiPrepareStepOneActivity")
                        .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                        .navigation();
            }
        });
    }

    /**
     * Builds a single-field input dialog whose confirm button stays disabled and greyed until at
     * least one character is entered.
     */
    public void showRequireCodeDialog(String deviceType) {
        int title = R.string.ys_add_device_require_code_title;
        int msg = R.string.ys_add_device_require_code_msg;

        LayoutInflater factory = LayoutInflater.from(this);
        final View textEntryView = factory.inflate(R.layout.ys_device_add_require_code, null);
        final SingleEditText codeInput = textEntryView.findViewById(R.id.new_password);
        // Drops an insertion only when the inserted text is exactly one space or one newline.
        // Returning null keeps the input as typed, so pasted text with spaces inside still gets
        // through.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                return null;
            }
        };
        // The length filter comes first in the array and caps the code at 16 characters.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), filter});
        TextView textView = textEntryView.findViewById(R.id.message1);
        textEntryView.findViewById(R.id.message2).setVisibility(View.GONE);
        textView.setText(msg);

        EZDialog.Builder builder = new EZDialog.Builder(this);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setView(textEntryView);

        // Every button path hides the soft keyboard. Only confirm stores the code, re-enters
        // finishWithDeviceAdded and then posts QrLoginEvent.
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                String code = codeInput.getText().toString();
                mDeviceConfigInfo.setDeviceVerifyCode(code);
                // The code is non-empty here because confirm is only enabled for non-empty text,
                // so this call skips the dialog and sends the broadcast.
                finishWithDeviceAdded(deviceType);
                EventBus.getDefault().post(new QrLoginEvent());
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
            }
        });
        final EZDialog dialog = builder.show();
        // Starts disabled and in colour ys_c4 because the field is empty; the watcher below flips
        // both as the length crosses zero.
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled for any length above zero; clearing the field disables confirm again.
                boolean enable = s.length() > 0;

                dialog.getPositiveButton().setEnabled(enable);
                dialog.getPositiveButton().setTextColor(getResources().getColor(enable ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
