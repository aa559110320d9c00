/*
 * Second step of the forgot-password flow: the user enters a new password twice. submit checks
 * that both entries match and pass CheckPasswordLevelUtils, then ReceiveSmsCodeFragment replaces
 * this one, getting the trimmed password and the phone from the arguments. Each field has its own
 * show/hide toggle and clear button, and both end up with one filter array that drops a typed
 * single space. Next is enabled only while both fields reach Constants.PASSWORD_MIN_LENGTH. The
 * phone number is only passed through, never shown or edited here.
 */
package com.ys7.enterprise.account.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.account.util.CheckPasswordLevelUtils;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;

/**
 * 重置密码
 */
public class ModifyPasswordFragment extends YsBaseFragment {
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.etPasswordNew1)
    EditText etPasswordNew1;
    @BindView(R2.id.ibVisibility1)
    YsTextView ibVisibility1;
    @BindView(R2.id.ibClearPassword1)
    View ibClearPassword1;
    @BindView(R2.id.etPasswordNew2)
    EditText etPasswordNew2;
    @BindView(R2.id.ibVisibility2)
    YsTextView ibVisibility2;
    @BindView(R2.id.ibClearPassword2)
    View ibClearPassword2;
    @BindView(R2.id.btnNext)
    Button btnNext;

    private String phoneNumber;

    @OnClick({R2.id.btnNext, R2.id.ibVisibility1, R2.id.ibVisibility2, R2.id.ibClearPassword1, R2.id.ibClearPassword2})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.btnNext) {
            submit();
        } else if (id == R.id.ibVisibility1) {
            // The toggle's selected state records visibility: selected means plain text is shown.
            // Each tap flips that state, swaps the icon text and swaps the transformation method.
            if (ibVisibility1.isSelected()) {
                ibVisibility1.setSelected(false);
                ibVisibility1.setText(R.string.ys_icon_password_invisible);
                etPasswordNew1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility1.setSelected(true);
                ibVisibility1.setText(R.string.ys_icon_password_visible);
                etPasswordNew1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            etPasswordNew1.setSelection(etPasswordNew1.getText().toString().trim().length());
        } else if (id == R.id.ibVisibility2) {
            if (ibVisibility2.isSelected()) {
                ibVisibility2.setSelected(false);
                ibVisibility2.setText(R.string.ys_icon_password_invisible);
                etPasswordNew2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility2.setSelected(true);
                ibVisibility2.setText(R.string.ys_icon_password_visible);
                etPasswordNew2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            etPasswordNew2.setSelection(etPasswordNew2.getText().toString().trim().length());
        } else if (id == R.id.ibClearPassword1) {
            etPasswordNew1.setText("");
        } else if (id == R.id.ibClearPassword2) {
            etPasswordNew2.setText("");
        }
    }

    private void submit() {
        // TextUtils.equals compares content. For example "abc12345" against "abc12345" passes,
        // while any single differing character shows the mismatch toast and stops.
        if (!TextUtils.equals(etPasswordNew1.getText(), etPasswordNew2.getText())) {
            showToast(R.string.ys_forget_password_check_password_fail);
            return;
        }
        // The level check runs on the untrimmed text, while the value passed on in
        // goToReceiveSmsCode is trimmed.
        if (!CheckPasswordLevelUtils.checkPasswordLevel(etPasswordNew1.getText().toString())) {
            showToast(R.string.ys_change_password_rank_fail);
            return;
        }
        goToReceiveSmsCode();
    }

    private void goToReceiveSmsCode() {
        String password = etPasswordNew1.getText().toString().trim();
        Fragment fragment = new ReceiveSmsCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PASSWORD", password);
        bundle.putString("EXTRA_PHONE_NUMBER", phoneNumber);
        fragment.setArguments(bundle);
        // With no attached activity the navigation is skipped and the user stays on this screen.
        if (null == getActivity()) {
            return;
        }
        ((YsBaseActivity) getActivity()).showFragment(R.id.flContainer, fragment);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_modify_password_step_two;
    }

    @Override
    protected void initData() {
        // This requires the arguments bundle that InputPhoneFragment sets; getArguments is read
        // without a null check.
        phoneNumber = getArguments().getString("EXTRA_PHONE_NUMBER");
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());

        // The title bar belongs to the hosting activity's layout, so it is looked up through the
        // window's decor view and retitled only if found.
        YsTitleBar titleBar = getActivity().getWindow().getDecorView().findViewById(R.id.titleBar);
        if (null != titleBar) {
            titleBar.setTitle(R.string.ys_personal_pwd_txt);
        }

        etPasswordNew1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                ibClearPassword1.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPasswordNew2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                ibClearPassword2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only a source exactly equal to one space is dropped; returning "" rejects it and
                // null keeps the input. Pasted text containing spaces, such as "a b", passes
                // unchanged.
                if (source.toString().equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        // The first field's existing filters are kept, and the space filter is appended after
        // them.
        InputFilter[] inputFilters = etPasswordNew1.getFilters();
        InputFilter[] newFilters = new InputFilter[inputFilters.length + 1];
        if (inputFilters.length > 0) {
            System.arraycopy(inputFilters, 0, newFilters, 0, inputFilters.length);
        }
        newFilters[inputFilters.length] = inputFilter;
        etPasswordNew1.setFilters(newFilters);
        // The second field receives the first field's filter array, so its own earlier filters are
        // replaced by those.
        etPasswordNew2.setFilters(newFilters);
    }

    private void updateNextButtonState() {
        // Only lengths are checked here. Matching and strength are left to submit, so Next can be
        // enabled for passwords that submit will still reject.
        if (etPasswordNew1.getText().length() >= Constants.PASSWORD_MIN_LENGTH
                && etPasswordNew2.getText().length() >= Constants.PASSWORD_MIN_LENGTH) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }
}
