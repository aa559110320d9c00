/*
 * Lets the user edit their nickname and send it to the server. initView binds the views and sets
 * up the input field: a text watcher drives the delete and Next buttons, and a character filter
 * guards what can be typed. initData fills the field with the cached nickname from
 * UserData.getUser(). Next sends a ModifyUserInfoRequest. On success it updates the cached
 * nickname and closes with result code 1; on failure it shows the error and leaves the screen
 * open.
 */
package com.ys7.enterprise.account.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.ModifyUserInfoRequest;
import com.ys7.enterprise.http.response.BaseResponse;

@Route(path = "/account/ModifyNicknameActivity")
public class ModifyNicknameActivity extends YsBaseActivity {
    @BindView(R2.id.et_name)
    EditText etName;// 姓名输入框
    @BindView(R2.id.ibDelete)
    ImageButton ibDelete;// 删除按钮
    @BindView(R2.id.btnNext)
    Button btnNext;// 下一步按钮
    @BindView(R2.id.tv_hint_tip)
    TextView tvHintTip;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_modify_nickname;
    }

    @Override
    protected void initData() {
        // The field is prefilled only when a nickname exists. The cursor is then placed after the
        // last character, and the length is read back from the field so the selection index stays
        // within what it actually holds.
        if (!TextUtils.isEmpty(UserData.getUser().nickName)) {
            etName.setText(UserData.getUser().nickName);
            String content = etName.getText().toString();
            etName.setSelection(content.length());
        }
    }

    @Override
    protected void initView() {
        // Binding has to come before setupNameInput, because the watcher and the filters use the
        // @BindView fields, which are null until bound.
        ButterKnife.bind(this);
        setupNameInput();
    }

    /**
     * 初始化nickname输入框以及联动
     */
    private void setupNameInput() {
        tvHintTip.setText("昵称长度为2-20个字符，不能输入%<\"\\:?/*|&'>字符");
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button shows only while there is text. Next turns on from two
                // characters: "a" leaves it disabled and "ab" enables it.
                ibDelete.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
				btnNext.setEnabled(s.length() >= 2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        InputFilter nickFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects an insertion when any of its characters is one of these, so a paste or a
                // multi-character commit is checked character by character. Returning "" drops it,
                // and null keeps the input unchanged.
                for (int i = start; i < end; i++) {
                    if (" \n%<>\"“”|&*:?\\/'？：".indexOf(source.charAt(i)) >= 0) {
                        return "";
                    }
                }
                return null;
            }
        };
        // The new filter is added to the field's existing filters instead of replacing them, so
        // any filters already on the view still apply. For example, with one existing filter the
        // new array has length 2 and nickFilter goes at index 1.
        InputFilter[] destFilters = etName.getFilters();
        InputFilter[] newFilters = new InputFilter[destFilters.length + 1];
        int index = 0;
        if (destFilters.length > 0) {
            System.arraycopy(destFilters, 0, newFilters, 0, destFilters.length);
            index = destFilters.length;
        }
        newFilters[index] = nickFilter;
        etName.setFilters(newFilters);
    }

    @OnClick({R2.id.ibDelete, R2.id.btnNext})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.ibDelete) {
            // Clearing the text fires onTextChanged with length 0, which hides the delete button
            // and disables Next.
            etName.setText("");
        } else if (id == R.id.btnNext) {
            submitNickname();
        }
    }

    /**
     * 修改昵称
     */
    private void submitNickname() {
        // The waiting dialog opens before the request, and both callbacks close it.
        showWaitingDialog(null);
        ModifyUserInfoRequest request = new ModifyUserInfoRequest();
        // The nickname is trimmed before sending. The cached birth date, gender and portrait URL
        // are copied unchanged, so the request carries the whole profile with only the nickname
        // changed.
        request.setNickName(etName.getText().toString().trim());
        request.setBirthYear(UserData.getUser().birthYear);
        request.setBirthMonth(UserData.getUser().birthMonth);
        request.setBirthDay(UserData.getUser().birthDay);
        request.setGender(UserData.getUser().gender);
        request.setHeadPortraitUrl(UserData.getUser().headPortraitUrl);
        UserApi.modifyUserInfo(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the dialog closes and the error is shown as a
                // toast.
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // The cache stores the same trimmed text that was sent, so UserData matches
                    // the server.
                    UserData.setNickName(etName.getText().toString().trim());
                    showToast(R.string.ys_modify_nickname_succeed);
                    Intent intent = new Intent();
                    // Result code 1 with an empty intent tells the caller that the nickname
                    // changed.
                    setResult(1, intent);
                    finish();
                } else {
                    // A failed response with an empty message closes the dialog silently and keeps
                    // the screen open for another try.
                    if (!TextUtils.isEmpty(response.msg)) {
                        showToast(response.msg);
                    }
                }
            }
        });
    }
}
