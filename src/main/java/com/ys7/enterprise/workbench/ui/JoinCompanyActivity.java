/*
 * Confirmation screen for joining a company by invite code. initView reads the logo URL, company
 * name and invite code from the launching intent and shows them, and confirming sends an
 * AddUserRequest through CompanyApi.addUser. On success it posts QrLoginEvent and
 * CompanyListRefreshEvent on the default EventBus and closes. A 302 code opens response.msg in the
 * web route, and other codes only show the message.
 */
package com.ys7.enterprise.workbench.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.ImageViewCircle;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddUserRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/workbench/JoinCompanyActivity")
public class JoinCompanyActivity extends YsBaseActivity {

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.ivLogo)
    ImageViewCircle ivLogo;
    @BindView(R2.id.tvCompanyName)
    TextView tvCompanyName;

    /**
     * Read from the launching intent in initView and sent unchanged as the request's invite code;
     * it is null if the extra is absent.
     */
    String inviteCode;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_join_company;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        String logo = getIntent().getStringExtra("logoUrl");
        String companyName = getIntent().getStringExtra("companyName");
        inviteCode = getIntent().getStringExtra("inviteCode");

        // Shared options: circle crop at a fixed 300 by 300 size.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).override(300, 300);
        // With a logo URL, the company avatar drawable serves as both placeholder and error image.
        // With none, the avatar drawable itself is loaded through the same crop.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(this).load(logo)
                    .apply(requestOptions.error(R.drawable.ys_org_img_company_avatar).placeholder(R.drawable.ys_org_img_company_avatar))
                    .into(ivLogo);
        } else {
            Glide.with(this)
                    .load(R.drawable.ys_org_img_company_avatar)
                    .apply(requestOptions)
                    .into(ivLogo);
        }
        // Without a company name, the text view is left unchanged.
        if (!TextUtils.isEmpty(companyName)) {
            tvCompanyName.setText("即将加入“" + companyName + "”");
        }
        titleBar.setTitle("加入" + CustomUtil.getEditionLabel());
    }

    @OnClick({R2.id.tvCancel, R2.id.tvComfirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvCancel) {
            finish();
        } else if (view.getId() == R.id.tvComfirm) {
            showWaitingDialog(null);
            AddUserRequest request = new AddUserRequest();
            request.setInviteCode(inviteCode);
            // The client version is the app's version code, read through the core SDK context.
            request.setClientVersion(AndroidUtil.getVersionCode(YsCoreSDK.getInstance().getContext()));
            CompanyApi.addUser(request, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse response) {
                    dismissWaitingDialog();
                    // Both events go to the default EventBus before the message is shown and the
                    // screen closes.
                    if (response.succeed()) {
                        EventBus.getDefault().post(new QrLoginEvent());
                        EventBus.getDefault().post(new CompanyListRefreshEvent());
                        showToast(response.msg);
                        finish();
                    } else if (TextUtils.equals(response.code, "302")) {
                        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", response.msg).navigation();
                        finish();
                    } else {
                        // Any other failure keeps the screen open, so the user can confirm again.
                        showToast(response.msg);
                    }
                }
            });
        }
    }
}
