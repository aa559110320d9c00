package com.ys7.enterprise.account.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.ui.widget.ChooseGenderDialog;
import com.ys7.enterprise.account.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.enterprise.account.ui.widget.ModifyPhoneDialog;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.ModifyUserInfoRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.UserBean;

/**
 * Personal profile: photo, nickname, gender and phone, each row opening its editor.
 */
@Route(path = "/account/AlertPersonalActivity")
public class AlertPersonalActivity extends YsBaseActivity {

    private TextView tvNickname;
    private TextView tvGender;
    private TextView tvPhone;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_alert_personal;
    }

    @Override
    protected void initView() {
        tvNickname = findViewById(R.id.tvNickname);
        tvGender = findViewById(R.id.tvGender);
        tvPhone = findViewById(R.id.tvPhone);
        findViewById(R.id.rlHead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChoosePhotoTypeDialog(AlertPersonalActivity.this, new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener() {
                    @Override
                    public void onTakePhoto() {
                        ARouter.getInstance().build("/workbench/CameraActivity").navigation();
                    }

                    @Override
                    public void onSelectPhoto() {
                        ARouter.getInstance().build("/workbench/CameraActivity").navigation();
                    }
                }).show();
            }
        });
        findViewById(R.id.rlNickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/account/ModifyNicknameActivity").navigation();
            }
        });
        findViewById(R.id.rlGender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChooseGenderDialog(AlertPersonalActivity.this, new ChooseGenderDialog.OnSelectPhotoTypeListener() {
                    @Override
                    public void onMaleSelected() {
                        modifyGender(1);
                    }

                    @Override
                    public void onFemaleSelected() {
                        modifyGender(2);
                    }
                }).show();
            }
        });
        findViewById(R.id.rlPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ModifyPhoneDialog(AlertPersonalActivity.this, new ModifyPhoneDialog.OnSelectListener() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance().build("/account/AlterPhoneSmsActivity")
                                .withString("EXTRA_PHONE_NUMBER", UserData.getUser().mobile)
                                .navigation();
                    }
                }).show();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        UserBean user = UserData.getUser();
        tvNickname.setText(user.nickName);
        tvGender.setText(user.gender == 1 ? "男" : user.gender == 2 ? "女" : "未设置");
        tvPhone.setText(PhoneUtil.maskPhone(user.mobile));
    }

    private void modifyGender(final int gender) {
        showWaitingDialog(null);
        UserBean user = UserData.getUser();
        ModifyUserInfoRequest request = new ModifyUserInfoRequest();
        request.setNickName(user.nickName);
        request.setBirthYear(user.birthYear);
        request.setBirthMonth(user.birthMonth);
        request.setBirthDay(user.birthDay);
        request.setGender(gender);
        request.setHeadPortraitUrl(user.headPortraitUrl);
        UserApi.modifyUserInfo(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    UserData.setGender(gender);
                    showUser();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }
}
