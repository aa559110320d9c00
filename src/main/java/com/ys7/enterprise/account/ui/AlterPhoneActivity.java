package com.ys7.enterprise.account.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.ui.YsBaseActivity;

/**
 * Change of phone, second step: the new number. The code from the old number (EXTRA_SMSCODE) goes
 * on with it to AlterPhoneCheckSmsActivity, which checks the new number by SMS.
 */
@Route(path = "/account/AlterPhoneActivity")
public class AlterPhoneActivity extends YsBaseActivity {

    @Autowired(name = "EXTRA_SMSCODE")
    String smsCode;

    private EditText etPhone;
    private Button btnNext;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_alter_phone;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.etPhone);
        btnNext = findViewById(R.id.btnNext);
        btnNext.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnNext.setEnabled(s.length() == Constants.PHONE_NUMBER_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                if (!PhoneUtil.checkPhone(phone)) {
                    return;
                }
                if (TextUtils.equals(phone, UserData.getUser().mobile)) {
                    showToast("新手机号不能与原手机号相同");
                    return;
                }
                ARouter.getInstance().build("/account/AlterPhoneCheckSmsActivity")
                        .withString("EXTRA_PHONE_NUMBER", phone)
                        .withString("EXTRA_SMSCODE", smsCode)
                        .navigation();
                finish();
            }
        });
    }
}
