/*
 * Shows message entries built from one message-count request: an optional organization-switch
 * entry, the system entry, an optional team entry and one entry per app message. loadMessageCount
 * clears and refills the shared messages list and pushes it to the adapter, so the adapter from
 * initView must exist before a response arrives. EventBus events either mark the list stale, and
 * onResume then reloads it, or start a company switch that reloads after success. Deleting an app
 * message removes its entry locally only after the server reports success.
 */
package com.ys7.enterprise.workbench.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.SwitchCompanyEvent;
import com.ys7.enterprise.core.event.SwitchCompanySuccessEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.CompanyListData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.AppMsgListRequest;
import com.ys7.enterprise.http.request.app.SwithCompanyRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.workbench.AppMsgBean;
import com.ys7.enterprise.http.response.workbench.CompanyMessage;
import com.ys7.enterprise.http.response.workbench.MessageCountBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.event.OperaSucceedEvent;
import com.ys7.enterprise.workbench.ui.adapter.message.ApplicationMsgDTO;
import com.ys7.enterprise.workbench.ui.adapter.message.ApplicationMsgHolder;
import com.ys7.enterprise.workbench.ui.adapter.message.MemberMsgDTO;
import com.ys7.enterprise.workbench.ui.adapter.message.MemberMsgHolder;
import com.ys7.enterprise.workbench.ui.adapter.message.OnItemClickListener;
import com.ys7.enterprise.workbench.ui.adapter.message.OtherCompanyMsgDTO;
import com.ys7.enterprise.workbench.ui.adapter.message.OtherCompanyMsgHolder;
import com.ys7.enterprise.workbench.ui.adapter.message.SysMsgDTO;
import com.ys7.enterprise.workbench.ui.adapter.message.SysMsgHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  消息入口
 */
@Route(path = "/workbench/MessageEntryActivity")
public class MessageEntryActivity extends YsBaseActivity implements OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in initView and null before that call.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Maps each DTO class to its item layout and holder, and is rebuilt in initView.
     */
    private YsBaseAdapter adapter;
    /**
     * Set by OperaSucceedEvent and consumed in onResume, so several events that arrive while the
     * screen is away cause a single reload.
     */
    private boolean needsRefresh = false; // 是否需要刷新的标识
    /**
     * Shared list that loadMessageCount clears and refills and onItemDeleteClick shrinks; each
     * adapter.update receives this same list.
     */
    List<YsBaseDto> messages = new ArrayList<>();

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_message_entry;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setStatusView(R.id.recyclerView);
        // The empty state shows text with no retry, and the error state's retry button reloads
        // counts through the single-click hook in MessageEntryActivity$2.
        statusView.config(new StatusViewBuilder.Builder()
                .setEmptyip("还没有收到任何消息哦")
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(new MessageEntryActivity$2(this))
                .build());

        // Initial load; the waiting dialog stays up until either callback answers.
        loadMessageCount();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Three entry types share ys_workbench_item_msg_entry, and only app messages use their own
        // layout.
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {{
            add(new YsDtoStyle(OtherCompanyMsgDTO.class, R.layout.ys_workbench_item_msg_entry, OtherCompanyMsgHolder.class));
            add(new YsDtoStyle(SysMsgDTO.class, R.layout.ys_workbench_item_msg_entry, SysMsgHolder.class));
            add(new YsDtoStyle(MemberMsgDTO.class, R.layout.ys_workbench_item_msg_entry, MemberMsgHolder.class));
            add(new YsDtoStyle(ApplicationMsgDTO.class, R.layout.ys_workbench_item_app_msg_entry, ApplicationMsgHolder.class));
        }});
        recyclerView.setAdapter(adapter);
    }

    /**
     * 应用消息删除
     */
    @Override
    public void onItemDeleteClick(final AppMsgBean message) {

        // Scans every entry rather than stopping at the first match, so each ApplicationMsgDTO
        // with a matching appId starts its own delete request.
        for (int i = 0; i < messages.size(); i++) {

            if (messages.get(i) instanceof ApplicationMsgDTO){

                // Final so that the callback can remove this exact object once the server agrees.
                final ApplicationMsgDTO appMsgDto = (ApplicationMsgDTO) messages.get(i);
                if (appMsgDto.getData().appId == message.appId){
                    showWaitingDialog(null);
                    AppMsgListRequest request = new AppMsgListRequest();
                    // The request carries only the appId of the tapped message.
                    request.setAppId(message.appId);
                    CompanyApi.deleteAppMsg(request, new YsCallback<BaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ErrorDealer.toastError(e);
                            dismissWaitingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            dismissWaitingDialog();
                            showContentView();
                            if (response.succeed()){
                                // The list changes only on success, so a failed delete leaves the
                                // entry in place and shows the server message instead.
                                messages.remove(appMsgDto);
                                adapter.update(messages);
                            }else {
                                showToast(response.msg);
                            }
                        }
                    });
                }
            }
        }

    }

    //刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperaSucceedEvent event) {
        // Only marks the list as stale, which defers the reload to onResume instead of fetching
        // while the screen is hidden.
        needsRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh){
            loadMessageCount();
            // The flag is cleared as soon as the load starts, not when it finishes, so a failed
            // reload is not retried on the next resume.
            needsRefresh = false;
            LG.d("刷新消息列表===================");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCompanyEvent(SwitchCompanyEvent event) {
        swichCompany(event.companyMessage);
    }

    /**
     * Switches the current company on the server. On success it shows a centered toast, stores the
     * returned tokens, re-initialises EZOpenSDK, posts SwitchCompanySuccessEvent with the company
     * id and reloads the entries, whose content loadMessageCount builds from CompanyData.
     */
    public void swichCompany(final CompanyMessage companyMessage) {
        showWaitingDialog("切换中");
        SwithCompanyRequest request = new SwithCompanyRequest();
        request.setCompanyId(companyMessage.companyId);
        request.setCorpId(companyMessage.corpId);
        request.setClientVersion(AndroidUtil.getVersionCode(YsCoreSDK.getInstance().getContext()));

        CompanyApi.swithCompany(request, new YsCallback<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {

                    View view = LayoutInflater.from(MessageEntryActivity.this).inflate(R.layout.ys_workbench_toast_layout, null);
                    TextView tvContent = view.findViewById(R.id.tvContent);
                    tvContent.setText("已切换至\n" + companyMessage.businessEntity);
                    Toast toastStart = new Toast(MessageEntryActivity.this);
                    toastStart.setView(view);
                    toastStart.setGravity(Gravity.CENTER, 0, 0);
                    toastStart.setDuration(Toast.LENGTH_SHORT);
                    // Only the toast depends on the activity still running; the remaining success
                    // steps run even while it is finishing.
                    if (!isFinishing()) {
                        toastStart.show();
                    }

                    // The new tokens are stored first, and the SDK re-init, the event and the
                    // reload all come after them.
                    HttpCache.getInstance().setUserTokens(response);
                    YsCoreSDK.getInstance().initEZOpenSDK();
                    EventBus.getDefault().post(new SwitchCompanySuccessEvent(companyMessage.companyId));

                    loadMessageCount();
                } else {
                    // Response code "111" clears user data, opens login through LoginService and
                    // closes this screen; any other failure only shows the message.
                    if (TextUtils.equals(response.code,"111")){
                        showToast(response.msg);
                        AppManager.clearUserData();
                        ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
                        finish();
                    } else {
                        showToast(response.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
            }
        });

    }


    /**
     * 加载消息数量
     */
    final void loadMessageCount(){
        // Both callbacks dismiss this dialog.
        showWaitingDialog(null);
        CompanyApi.getMessageCount(new YsCallback<BaseResponse<MessageCountBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
                // On a network error the error view, with its retry button, replaces the list.
                showErrorView();
            }

            @Override
            public void onNext(BaseResponse<MessageCountBean> response) {
                dismissWaitingDialog();
                showContentView();
                // On a non-success response the previous entries stay unchanged and only the
                // message is toasted.
                if (response.succeed()){

                    // Cleared before the rebuild so that repeated loads do not duplicate entries.
                    messages.clear();

                    // With one company there is no switch entry; with two or more, it comes first
                    // in the list.
                    if (CompanyListData.get().size() > 1) {   // 切换其他组织
                        messages.add(new OtherCompanyMsgDTO(response.data));
                    }
                    // Added on every successful response, so a successful load never yields an
                    // empty list.
                    messages.add(new SysMsgDTO(response.data));     // 系统消息 组织消息
                    // The team entry is added only when companyId is non-zero and userType is not
                    // 2; for example, companyId 0 omits it.
                    if(CompanyData.get().companyId != 0L&&CompanyData.get().userType!=2){
                        messages.add(new MemberMsgDTO(response.data));  // 团队消息
                    }

                    // A null or empty appMsgList adds nothing; otherwise each bean becomes its own
                    // entry in the order the server sent them.
                    if (response.data.appMsgList != null && response.data.appMsgList.size() > 0){
                        for (AppMsgBean appMsgBean : response.data.appMsgList) {
                            messages.add(new ApplicationMsgDTO(appMsgBean));
                        }
                    }
                    adapter.update(messages);
                }else {
                    showToast(response.msg);
                }
            }
        });
    }


    @Override
    protected boolean registerEventBus() {
        // Returns true; the two @Subscribe handlers above depend on EventBus registration.
        return true;
    }
}
