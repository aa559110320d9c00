package com.ys7.enterprise.workbench.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.ys7.enterprise.core.event.DissolutionCompanyEvent;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.request.app.DissolveCompanyRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Explains what dissolving the company removes and opens the account SMS screen; the code entered there comes back as
 * DissolutionCompanyEvent, is sent with the company id to the server's dissolve call, and "disslution" goes back to
 * the company settings.
 */
@Route(path = "/workbench/DissolutionCompanyActivity")
public class DissolutionCompanyActivity extends YsBaseActivity {
    @Autowired(name = "EXTRA_DISSOLUTION_COMPANY")
    long companyId;

    TextView tvContent;
    EditText etInput;
    Button btnAction;
    Button btnAction2;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("解散企业");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);
        tvContent.setText("解散后，企业的组织架构、成员、设备及应用数据将被清除且无法恢复。");
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("确认解散");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard postcard = ARouter.getInstance().build("/account/CompanyDeleteSmsActivity");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(DissolutionCompanyActivity.this, postcard.getDestination());
                intent.putExtra("EXTRA_DISSOLUTION_COMPANY", companyId);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDissolutionCompanyEvent(DissolutionCompanyEvent event) {
        showWaitingDialog(null);
        DissolveCompanyRequest request = new DissolveCompanyRequest();
        request.setCompanyId(companyId);
        request.setSmsCode(event.code);
        CompanyApi.dissolveCompany(request, new YsCallback<BaseResponse>() {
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
                    setResult(RESULT_OK, new Intent().putExtra("disslution", true));
                    finish();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
