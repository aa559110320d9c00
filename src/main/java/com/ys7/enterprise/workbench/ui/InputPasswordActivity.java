/*
 * Password entry screen whose next button is enabled only while the password field is non-empty by
 * StringUtils.isEmpty. The click is handled by InputPasswordActivity$2, which reads the field when
 * clicked. Views are looked up with findViewById, and route injection happens in initView because
 * initData is empty.
 */
package com.ys7.enterprise.workbench.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.tools.StringUtils;
import com.ys7.enterprise.workbench.R;

@Deprecated
@Route(path = "/workbench/InputPasswordActivity")
public class InputPasswordActivity extends YsBaseActivity{
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        final EditText passwordInput = findViewById(R.id.etPwd);
        final Button nextButton = findViewById(R.id.btnNext);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so clearing the field disables the next button again.
                if (StringUtils.isEmpty(editable.toString())) {
                    nextButton.setEnabled(false);
                }else{
                    nextButton.setEnabled(true);
                }
            }
        });

        // Passes the field itself rather than its text, so the listener sends whatever is typed at
        // the time of the click.
        nextButton.setOnClickListener(new InputPasswordActivity$2(this, passwordInput));
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.input_password_activity_layout;
    }
}
