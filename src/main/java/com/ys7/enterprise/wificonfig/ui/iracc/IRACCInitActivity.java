/*
 * First screen of gateway setup: it fetches a setup token and ties the next button to an agreement
 * checkbox. initData calls loadConfigToken, which stores a non-empty token in
 * IRACCStaticConstant.token on a 200 reply and shows the server message otherwise. The checkbox
 * listener flips the box and calls updateNextButton; the next-button listener opens
 * IRACCConnectActivity.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.text.TextUtils;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.opensdk.UserTokenResponse;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.wificonfig.R;

@Route(path = "/wificonfig/IRACCInitActivity")
public class IRACCInitActivity extends LinkingBaseActivity {

    private static final String TAG = "IRACCInitActivity";
    private Button nextButton;
    /**
     * Package-private so IRACCInitActivity$1 can read and flip it directly.
     */
    YsTextView agreementBox;

    @Override
    protected void initData() {
        loadConfigToken();
    }

    @Override
    protected void initView() {
        agreementBox = findViewById(R.id.checkBox);
        nextButton = findViewById(R.id.btnNext);
        agreementBox.setOnClickListener(new IRACCInitActivity$1(this));
        nextButton.setOnClickListener(new IRACCInitActivity$2(this));
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_iracc_init;
    }

    /**
     * 开放平台接口，获取配网token
     */
    private void loadConfigToken(){
        OpenSdkApi.getConfigToken(new YsCallback<UserTokenResponse>() {
            @Override
            public void onNext(UserTokenResponse response) {
                // The waiting dialog is dismissed on success here and on error below.
                dismissWaitingDialog();
                UserTokenResponse.MetaBean meta = response.meta;
                if(meta.code == 200){
                    String userToken = response.deviceTokenInfo.token;
                    // An empty token leaves any earlier IRACCStaticConstant.token as it was.
                    if(!TextUtils.isEmpty(userToken)) {
                        IRACCStaticConstant.token = userToken;
                    }
                }else {
                   showToast(meta.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                LogUtils.error(TAG, e.getMessage());
            }
        });
    }

    /**
     * Mirrors the box: selected enables next, unselected disables it.
     */
    final void updateNextButton(){
        nextButton.setEnabled(agreementBox.isFontSelected());
    }
}
