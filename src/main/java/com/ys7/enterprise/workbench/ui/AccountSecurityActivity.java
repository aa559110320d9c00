/*
 * A routed account-security screen that binds its rows with ButterKnife, makes the
 * terminal-binding row visible, and sends every row click to one handler. That handler branches on
 * view id and routes to terminal binding, password change, an account-deletion web page or an
 * operation-log web page, building the web URLs from the current API host.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

@Route(path = "/workbench/AccountSecurityActivity")
public class AccountSecurityActivity extends YsBaseActivity {

    @BindView(R2.id.llAlertPwd)
    LinearLayout llAlertPwd;
    @BindView(R2.id.llTerminalBind)
    LinearLayout llTerminalBind;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;

    @Override
    protected void initData() {
        // Injects router extras into this activity; no autowired fields appear in this class.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Forces the terminal-binding row visible whatever the layout sets.
        llTerminalBind.setVisibility(View.VISIBLE);
    }



    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_account_security;
    }



    /**
     * The annotation takes R2 ids for ButterKnife, while the body compares against R ids, the
     * values getId returns at runtime.
     */
    @OnClick({R2.id.llTerminalBind, R2.id.llAlertPwd, R2.id.llDelAccount, R2.id.llOperateLog})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.llTerminalBind){
            ARouter.getInstance().build("/workbench/TerminalBindActivity")
                    .navigation();
        }else if(view.getId() == R.id.llAlertPwd){
            ARouter.getInstance().build("/account/ModifyPasswordActivity")
                    .navigation();
        }else if(view.getId() == R.id.llDelAccount){
            String url;
            // The page is chosen by host prefix: the four listed test hosts get the test
            // unregister page, and any other host gets the production one.
            if (HttpCache.getInstance().getHost().startsWith("https://test11es.company.example") || //测试环境
                    HttpCache.getInstance().getHost().startsWith("https://test11es.company-test.example") || //测试环境
                    HttpCache.getInstance().getHost().startsWith("https://test12es.company.example") || //测试环境
                    HttpCache.getInstance().getHost().startsWith("https://test12es.company-test.example")){ //测试环境
                url = "https://test12.company.example/statich5/accountUnregister/view/home/unRegister.html";
            }else {
                url = "https://i.company.example/statich5/accountUnregister/view/home/unRegister.html";
            }
            // The query adds from=2, a logout redirect and the session id from MMKVUtil.
            // IS_YS_PAGE is set to true for the web screen.
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", url + "?from=2&redirect=https://m.company.example/passport/logout.html&sessionId=" + MMKVUtil.getSessionId())
                    .withBoolean("IS_YS_PAGE", true)
                    .navigation();
        }else if(view.getId() == R.id.llOperateLog){
            // The log page URL is the current host plus a fixed path, so it follows whichever
            // environment is active.
            ARouter.getInstance().build("/hybrid/YsWebActivity")
                    .withString("URL", HttpCache.getInstance().getHost() + "/ucenter/logs?isOperate=true")
                    .navigation();
        }
    }
}
