/*
 * Shows an image captcha and posts the typed answer as an AuthCodeEvent on EventBus for whichever
 * screen listens. Without a username it fetches a Base64 image from UserApi.getAuthCode; with one
 * it loads the captcha URL directly through Glide, using a random salt and no disk cache. After
 * posting, the screen waits: AuthCodeErrorEvent loads a new image, CloseAuthCodeActivityEvent
 * finishes it, and a new intent dismisses the waiting dialog and may show EXTRA_AUTH_CODE_MSG as a
 * toast.
 */
package com.ys7.enterprise.account.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.core.event.AuthCodeErrorEvent;
import com.ys7.enterprise.core.event.AuthCodeEvent;
import com.ys7.enterprise.core.event.CloseAuthCodeActivityEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.app.GetAuthCodeResponse;

import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/AuthCodeActivity")
public class AuthCodeActivity extends YsBaseActivity {
    @BindView(R2.id.ivCode)
    ImageView ivCode;
    @BindView(R2.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R2.id.tvReset)
    TextView tvReset;
    @BindView(R2.id.tvCause)
    TextView tvCause;
    @BindView(R2.id.btnOk)
    Button btnOk;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;

    /**
     * Injected by ARouter; whether it is empty chooses the captcha source in loadAuthCode.
     */
    @Autowired(name = "EXTRA_USERNAME")
    String username;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        loadAuthCode();
    }

    private void loadAuthCode() {
        // In the API branch both success and failure hide the bar again. In the Glide branch only
        // setResource hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(username)) {
            UserApi.getAuthCode(new YsCallback<GetAuthCodeResponse>() {
                public void onNext(GetAuthCodeResponse resp) {

                    if (resp.succeed()) {
                        AuthCodeActivity.this.progressBar.setVisibility(View.GONE);
                        Glide.with(AuthCodeActivity.this).load(decodeImage(resp.data))
                                .into(AuthCodeActivity.this.ivCode);
                    } else {
                        AuthCodeActivity.this.progressBar.setVisibility(View.GONE);
                        AuthCodeActivity.this.showToast(resp.msg);
                    }

                }

                public void onError(Throwable t) {
                    super.onError(t);
                    AuthCodeActivity.this.progressBar.setVisibility(View.GONE);
                    ErrorDealer.toastError(t);
                }
            });
        } else {
            // The salt, 0 to 999, makes most reloads use a different URL, and disk caching is
            // turned off for this load.
            SecureRandom random = new SecureRandom();
            // Uri.encode escapes the username so reserved characters cannot break the query
            // string.
            Glide.with(this).load(HttpCache.getInstance()
                    .getHost() + "/openauth/captcha?indexcode=" + Uri.encode(username) + "&salt=" + random.nextInt(1000))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new ImageViewTarget<Drawable>(this.ivCode) {
                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            progressBar.setVisibility(View.GONE);
                            ivCode.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Turns the server's Base64 text into bytes and then into a Bitmap, which loadAuthCode hands
     * to Glide for ivCode.
     */
    public Bitmap decodeImage(String base64) {
        // Malformed input throws, and bytes that aren't an image decode to null.
        byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // OK is enabled only at exactly four characters; for example, "ab12" enables it,
                // while "ab1" or "ab123" does not.
                btnOk.setEnabled(etVerifyCode.getText().length() == 4);
            }
        });
    }

    @OnClick({R2.id.tvReset, R2.id.btnOk})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvReset) {
            loadAuthCode();
        } else if (id == R.id.btnOk) {
            // The dialog stays up until onNewIntent dismisses it; an AuthCodeErrorEvent only
            // reloads the image.
            showWaitingDialog(null);
            EventBus.getDefault().post(new AuthCodeEvent(etVerifyCode.getText().toString()));
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_auth_code;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCodeErrorEvent(AuthCodeErrorEvent event) {
        // A rejected answer loads a fresh image.
        loadAuthCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAuthCodeActivityEvent event) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dismissWaitingDialog();
        // Extras are checked first, so an intent without them shows no toast.
        if (intent.getExtras() != null && !TextUtils.isEmpty(intent.getStringExtra("EXTRA_AUTH_CODE_MSG"))) {
            showToast(intent.getStringExtra("EXTRA_AUTH_CODE_MSG"));
        }
    }

}
