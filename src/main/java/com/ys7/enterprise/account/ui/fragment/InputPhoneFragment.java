/*
 * First step of the forgot-password flow: it takes a phone number, checks it and puts
 * ModifyPasswordFragment into the container with the number under EXTRA_PHONE_NUMBER. A prefilled
 * number may arrive under the same argument key; it is shown with the cursor after its last digit.
 * Next is enabled only while the field length equals Constants.PHONE_NUMBER_LENGTH. The clear
 * button shows only while the field is non-empty.
 */
package com.ys7.enterprise.account.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseFragment;

/**
 * 忘记密码
 */
public class InputPhoneFragment extends YsBaseFragment {
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.ibClear)
    View ibClear;

    private String phoneNumber;

    @OnClick({R2.id.btnNext, R2.id.ibClear})
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btnNext) {
            // The number is trimmed before PhoneUtil checks it; an invalid number just returns,
            // with no message and no navigation.
            phoneNumber = etPhone.getText().toString().trim();
            if (!PhoneUtil.isPhoneValid(phoneNumber)) {
                return;
            }
            goToModifyPassword();
        } else if (id == R.id.ibClear) {
            etPhone.setText("");
        }
    }

    private void goToModifyPassword() {
        // The next fragment reads the number from this same key in its initData.
        Fragment fragment = new ModifyPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PHONE_NUMBER", phoneNumber);
        fragment.setArguments(bundle);
        ((YsBaseActivity) getActivity()).showFragment(R.id.flContainer, fragment);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_input_phone;
    }

    @Override
    protected void initData() {
        // Arguments are optional: with none, or with an empty number, the field keeps whatever it
        // already holds.
        if (null == getArguments()) {
            return;
        }
        phoneNumber = getArguments().getString("EXTRA_PHONE_NUMBER");
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        etPhone.setText(phoneNumber);
        etPhone.setSelection(phoneNumber.length());
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is an exact match, not a minimum, so one digit too many or too few disables
                // Next.
                btnNext.setEnabled(s.length() == Constants.PHONE_NUMBER_LENGTH);
                ibClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
