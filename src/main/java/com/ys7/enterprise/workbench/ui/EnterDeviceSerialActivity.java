/*
 * Lets the user type a device serial and a verification code, asks DeviceApi which app handles
 * that device, and offers to launch it. Each edit of the serial field enables or disables the
 * confirm button. Pressing the button runs addDevice, which calls queryDeviceApp unless a chooser
 * dialog is already on screen. A successful reply builds a ChooseDeviceAppDialog, and confirming
 * that dialog hands the app data and the serial to AppHelper; the failure code "saas-60091" routes
 * to DeviceCategoryActivity instead. The deviceAppDialog field is the state that addDevice and
 * showChooseDeviceAppDialog share.
 */
package com.ys7.enterprise.workbench.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddTypeQueryRequest;
import com.ys7.enterprise.http.request.app.GetDeviceApplRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.app.EquipmentIsolation;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.utils.AppHelper;
import com.ys7.enterprise.workbench.view.ChooseDeviceAppDialog;

@Route(path = "/workbench/EnterDeviceSerialActivity")
public class EnterDeviceSerialActivity extends YsBaseActivity {

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.etDeviceSerial)
    EditText etDeviceSerial;
    @BindView(R2.id.etVerificationCode)
    EditText etVerificationCode;
    @BindView(R2.id.tvComfirm)
    Button tvComfirm;


    /**
     * Holds the last dialog built by showChooseDeviceAppDialog and stays null until the first
     * successful query; addDevice reads it to avoid sending a new query while the chooser is
     * showing.
     */
    ChooseDeviceAppDialog deviceAppDialog;

    @Override
    protected void initData() {
        // Fills the @Autowired fields below from the route's extras, using the names given in each
        // annotation.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Only onTextChanged does any work, so the button state follows every edit of the serial;
        // the verification code field has no watcher, so an empty code never disables confirm.
        etDeviceSerial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.tvComfirm)
    public void onViewClicked(View view) {
        // Checks the id even though the binding targets a single view, so other views passed in
        // are ignored.
        if (view.getId() == R.id.tvComfirm) {
            addDevice();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_qrcode_enter_device_serial;
    }

    /**
     * 更新确认按钮的状态
     */
    private void updateConfirmButton() {
        // Trims before the empty check, so a serial of only spaces such as "   " keeps the button
        // disabled; the request itself still sends the untrimmed text.
        if (!TextUtils.isEmpty(etDeviceSerial.getText().toString().trim())) {
            tvComfirm.setEnabled(true);
        } else {
            tvComfirm.setEnabled(false);
        }

    }

    /**
     * Sends the raw serial and code to DeviceApi.getDeviceApp behind a waiting dialog, and both
     * callbacks dismiss it. Success opens the app chooser; a transport error is shown through
     * ErrorDealer, and a failed response toasts the server message.
     */
    private void queryDeviceApp() {
        showWaitingDialog(null);
        GetDeviceApplRequest request = new GetDeviceApplRequest();
        request.setDeviceSerial(etDeviceSerial.getText().toString());
        request.setValidateCode(etVerificationCode.getText().toString());
        DeviceApi.getDeviceApp(request, new YsCallback<BaseResponse<AppDataBean>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(BaseResponse<AppDataBean> appDataBeanBaseResponse) {
                dismissWaitingDialog();
                if (appDataBeanBaseResponse.succeed()) {
                    showChooseDeviceAppDialog(appDataBeanBaseResponse.data);
                } else {
                    // The code "saas-60091" also opens DeviceCategoryActivity before showing the
                    // toast; any other failure code only shows the message.
                    if(TextUtils.equals(appDataBeanBaseResponse.code,"saas-60091")){
                        ARouter.getInstance().build("/workbench/DeviceCategoryActivity").navigation();
                        showToast(appDataBeanBaseResponse.msg);
                    }else {
                        showToast(appDataBeanBaseResponse.msg);
                    }
                }
            }
        });

    }

    /**
     * Filled by ARouter.inject in initData from the extra named in each annotation.
     */
    @Autowired(name = "EXTRA_REASON")
    String reason;

    @Autowired(name = "EXTRA_FEEDBACK")
    int isFeedBack;

    @Autowired(name = "EXTRA_APPID")
    long appId;
    /**
     * Confirm-button entry point. It only queries when no chooser is currently showing, so taps
     * while the chooser is open send no request.
     */
    public void addDevice() {
        showWaitingDialog(null);
        // 此条件恒为假，设备隔离查询分支不会执行
        if (TextUtils.equals("1", "2")) {
            AddTypeQueryRequest request = new AddTypeQueryRequest();
            request.setDeviceSerial(etDeviceSerial.getText().toString());
            DeviceApi.equipmentIsolationQuery(request, new YsCallback<BaseResponse<EquipmentIsolation>>() {

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    dismissWaitingDialog();
                    ErrorDealer.toastError(throwable);
                }

                @Override
                public void onNext(BaseResponse<EquipmentIsolation> response) {
                    dismissWaitingDialog();
                    if (response.succeed()) {
                        if (response.data.addType == 0) {
                            showToast("无法添加该设备，请向您的供应商进行确认");
                        } else {
                            if (deviceAppDialog == null || (deviceAppDialog != null && !deviceAppDialog.isShowing())) {
                                queryDeviceApp();
                            }
                        }
                    } else {
                        showToast(response.msg);
                    }
                }
            });
        } else {
            if (deviceAppDialog == null || (deviceAppDialog != null && !deviceAppDialog.isShowing())) {
                queryDeviceApp();
            }
        }

    }


    /**
     * Builds a new dialog on each successful query and replaces the field. The serial is read from
     * the input again when the user confirms, so AppHelper.launchApp receives the text as it
     * stands at that moment, together with appData and this activity.
     */
    public void showChooseDeviceAppDialog(final AppDataBean appData) {
        deviceAppDialog = new ChooseDeviceAppDialog(this, appData);
        deviceAppDialog.setOnComfirmListener(new ChooseDeviceAppDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                AppHelper appHelper = new AppHelper();
                DeviceEntity device = new DeviceEntity(etDeviceSerial.getText().toString(), null, null);
                appHelper.launchApp(appData, device, EnterDeviceSerialActivity.this);
            }
        });
        deviceAppDialog.show();
    }
}
