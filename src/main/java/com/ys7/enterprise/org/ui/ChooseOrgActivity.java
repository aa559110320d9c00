/*
 * Shows a screen for choosing the organizations and members in an app authorization scope held in
 * one AppauthScopeBean, which every method reads and changes. initData fills in the bean, and
 * loadRefresh fetches the organization list. It turns the reply into three rows: a divider, an
 * inner root and a made-up external root. Selection is marked from orgIds. Tapping a root opens
 * the member chooser (request 4), and the title bar's right action opens the result screen
 * (request 5). Both hand back an updated bean through onActivityResult. Confirming either returns
 * the bean as JSON to a hybrid caller or posts an authorization-scope update, and finish may also
 * attach the first chosen organization as the result.
 */
package com.ys7.enterprise.org.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.enterprise.core.event.AppManagerSettingRefreshEvent;
import com.ys7.enterprise.core.event.CompanyTransferEvent;
import com.ys7.enterprise.core.event.HybirdChooseMemberEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.HybridBean;
import com.ys7.enterprise.http.request.app.UpdateAppauthScopeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.event.RefreshMemberListEvent;
import com.ys7.enterprise.org.ui.adapter.com.OnRootChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.OnSelectListener;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.ExternalDepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.InnerDepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.holder.ChooseExternalDepartmentHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ChooseInnerDepartmentHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DividerHolder;
import com.ys7.enterprise.tools.SPUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/ChooseOrgActivity")
public class ChooseOrgActivity extends YsBaseActivity
        implements OnRootChildClickListener, OnSelectListener {

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private YsBaseAdapter adapter;
    /**
     * Shared row list, rebuilt in loadRefresh, re-marked in onActivityResult and handed to the
     * adapter by update.
     */
    List<YsBaseDto> dtos = new ArrayList<>();
    /**
     * May arrive null or with null lists; initData replaces what is missing before anything reads
     * it.
     */
    @Autowired(name = "EXTRA_AUTH_SCOPE")
    AppauthScopeBean appauthScopeBean;
    @BindView(R2.id.tvComfirm)
    Button tvComfirm;
    /**
     * Sum of orgIds and userIds sizes; the title-bar right action does nothing while it is 0.
     */
    int selectedCount;
    /**
     * Chooses the confirm path, and stops finish from replacing the result with EXTRA_ORG_BEAN.
     */
    @Autowired(name = "hybrid_orgin")
    boolean isHybrid;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_choose_member;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public boolean canChooseMember() {
        return true;
    }

    @Override
    protected void initData() {
        // Must run before the null checks below, because it is what fills the @Autowired fields.
        ARouter.getInstance().inject(this);
        // Each list is made non-null here so that later size, contains, add and removeDuplicates
        // calls never meet null.
        if (appauthScopeBean == null) {
            appauthScopeBean = new AppauthScopeBean();
        }
        if (appauthScopeBean.orgIds == null) {
            appauthScopeBean.orgIds = new ArrayList<>();
        }
        if (appauthScopeBean.userIds == null) {
            appauthScopeBean.userIds = new ArrayList<>();
        }
        if (appauthScopeBean.orgData == null) {
            appauthScopeBean.orgData = new ArrayList<>();
        }
        if (appauthScopeBean.userData == null) {
            appauthScopeBean.userData = new ArrayList<>();
        }
        // A companyId of 0 means none was given, so the current company from CompanyData is used
        // for the query.
        if (appauthScopeBean.companyId == 0) {
            appauthScopeBean.companyId = CompanyData.get().companyId;
        }
        // markSelected only marks beans while authorizationType is -1, so forcing it here lets
        // preselected orgIds show as selected.
        appauthScopeBean.authorizationType = -1;
        // 去重
        removeDuplicates(appauthScopeBean.userIds);
        removeDuplicates(appauthScopeBean.orgIds);
        // The query is asynchronous, so the count below comes from the incoming bean and not from
        // the reply.
        loadRefresh(true);
        {
            // Same count as setSeletNumber but without touching the title bar; for example orgIds
            // [3, 7] and userIds [12] give 3.
            int orgCount = 0;
            int userCount = 0;
            if (appauthScopeBean != null) {
                if (appauthScopeBean.orgIds != null) {
                    orgCount = appauthScopeBean.orgIds.size();
                }
                if (appauthScopeBean.userIds != null) {
                    userCount = appauthScopeBean.userIds.size();
                }
            }
            selectedCount = orgCount + userCount;
        }

        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCount > 0) {
                    toResultActivity();
                }
            }
        });
        // Forms 1 and 3 get the title "Select members"; any other value, including 2, gets "Select
        // departments".
        if (appauthScopeBean.chooseForm == 1 || appauthScopeBean.chooseForm == 3) {
            titleBar.setTitle("选择成员");
        } else {
            titleBar.setTitle("选择部门");
        }
    }

    @Override
    protected void initView() {
        // Must bind before the pull-to-refresh widget and the confirm button are used.
        ButterKnife.bind(this);
        // 初始化RefreshRecyclerView
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(ChooseOrgActivity.this);
                }
                return new PullToRefreshFooter(ChooseOrgActivity.this);
            }
        });
        // Both pull directions call loadRefresh, which reloads the whole list each time; after
        // each non-empty load the footer is turned off through setLoadMoreEnable(false).
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean headerOrFooter) {
                loadRefresh(headerOrFooter);
            }
        });
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each DTO class is tied to its item layout and holder class; both department row types
        // share one layout but use different holders.
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {{
            add(new YsDtoStyle<ExternalDepartmentDTO, ChooseExternalDepartmentHolder>
                    (ExternalDepartmentDTO.class,
                            R.layout.ys_org_item_choose_department,
                            ChooseExternalDepartmentHolder.class));
            add(new YsDtoStyle<InnerDepartmentDTO, ChooseInnerDepartmentHolder>
                    (InnerDepartmentDTO.class,
                            R.layout.ys_org_item_choose_department,
                            ChooseInnerDepartmentHolder.class));
            add(new YsDtoStyle<DividerDTO, DividerHolder>
                    (DividerDTO.class,
                            R.layout.ys_org_item_divider,
                            DividerHolder.class));
        }});
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R2.id.tvComfirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvComfirm) {
            // Hybrid callers get the whole bean back as JSON, both in the result Intent and in
            // SPUtil wrapped in a HybridBean. Because isHybrid is true, finish leaves this result
            // alone.
            if (isHybrid) {
                Gson gson = new Gson();
                appauthScopeBean.authorizationType = -1;
                String json = gson.toJson(appauthScopeBean);
                Intent intent = new Intent();
                intent.putExtra("hybrid_response", json);
                HybridBean hybridBean = new HybridBean();
                hybridBean.code = -1;
                hybridBean.requestCode = 124;
                hybridBean.json = json;
                SPUtil.putString("key_to_hybrid_json", new Gson().toJson(hybridBean));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Non-hybrid confirm may send a network update instead of returning at once.
                confirm();
            }
        }
    }

    /**
     * Resets isSelect to 0 and then sets it to 1 if data.id is in orgIds; for example, orgIds [5,
     * 9] marks a bean with id 9. The external root has id -1, so it is marked only if -1 is in
     * orgIds.
     */
    private void markSelected(OrgBean data) {
        data.isSelect = 0;
        if (appauthScopeBean != null && appauthScopeBean.authorizationType == -1) {
            for (long orgId : appauthScopeBean.orgIds) {
                if (data.id == orgId) {
                    data.isSelect = 1;
                }
            }
        }
    }

    /**
     * Shows "Selected(n)" in ys_icon_color_2 when n > 0, for example "已选(3)", and plain "已选" in
     * ys_c4 when nothing is chosen.
     */
    public void setSeletNumber() {
        {
            int orgCount = 0;
            int userCount = 0;
            if (appauthScopeBean != null) {
                if (appauthScopeBean.orgIds != null) {
                    orgCount = appauthScopeBean.orgIds.size();
                }
                if (appauthScopeBean.userIds != null) {
                    userCount = appauthScopeBean.userIds.size();
                }
            }
            selectedCount = orgCount + userCount;
        }
        if (selectedCount > 0) {
            titleBar.setNavRight("已选(" + (selectedCount) + ")");
            titleBar.setNavRightTextColor(getResources().getColorStateList(R.color.ys_icon_color_2));
        } else {
            titleBar.setNavRight("已选");
            titleBar.setNavRightTextColor(getResources().getColor(R.color.ys_c4));
        }
    }

    public void toResultActivity() {
        // completion resolves the route so its destination class can be used in an explicit
        // Intent, which makes startActivityForResult with code 5 possible.
        Postcard postcard = ARouter.getInstance().build("/org/ChooseMemberResultActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(this, postcard.getDestination());
        intent.putExtra("EXTRA_AUTH_SCOPE", appauthScopeBean);
        startActivityForResult(intent, 5);
    }

    /**
     * Queries by the bean's companyId and orgType; orgType is changed by the root-click handlers,
     * so later reloads use the last root opened.
     */
    public void loadRefresh(boolean isRefresh) {
        showWaitingDialog(null);
        OrganizationApi.queryOrg(appauthScopeBean.companyId, null, appauthScopeBean.orgType, new YsCallback<BaseResponse<List<OrgBean>>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ErrorDealer.toastError(throwable);
                dismissWaitingDialog();
                onRefreshComplete();
            }

            @Override
            public void onNext(BaseResponse<List<OrgBean>> baseResponse) {
                // Only a successful, non-empty reply rebuilds the rows; otherwise the previous
                // dtos stay on screen.
                if (baseResponse.succeed() && baseResponse.data != null && baseResponse.data.size() > 0) {
                    List<OrgBean> data = baseResponse.data;
                    if (data != null && data.size() > 0) {
                        // Row order is divider, inner root, external root; only the first returned
                        // bean becomes a visible row, renamed "Internal organization".
                        dtos.clear();
                        dtos.add(new DividerDTO(null));
                        OrgBean orgBean = data.get(0);
                        orgBean.name = "内部组织";
                        // Form 1 makes the root not selectable but shows counts, form 2 makes it
                        // selectable without counts, and form 3 does both; any other value keeps
                        // the server's fields.
                        if (appauthScopeBean.chooseForm == 1) {
                            orgBean.canSelectable = 0;
                            orgBean.isShowNumber = 1;
                        } else if (appauthScopeBean.chooseForm == 2) {
                            orgBean.canSelectable = 1;
                            orgBean.isShowNumber = 0;
                        } else if (appauthScopeBean.chooseForm == 3) {
                            orgBean.canSelectable = 1;
                            orgBean.isShowNumber = 1;
                        }
                        if (orgBean != null) {
                            TreeNode root = new TreeNode(orgBean);
                            dtos.add(new InnerDepartmentDTO(root));
                        }
                        // Made-up external root "External organization" with id and parentId of
                        // -1, so it cannot clash with a positive server id.
                        OrgBean externalOrgBean = new OrgBean();
                        externalOrgBean.name = "外部组织";
                        externalOrgBean.id = -1;
                        externalOrgBean.parentId = -1;
                        if (appauthScopeBean.chooseForm == 1) {
                            externalOrgBean.canSelectable = 0;
                            externalOrgBean.isShowNumber = 1;
                        } else if (appauthScopeBean.chooseForm == 2) {
                            externalOrgBean.canSelectable = 1;
                            externalOrgBean.isShowNumber = 0;
                        } else if (appauthScopeBean.chooseForm == 3) {
                            externalOrgBean.canSelectable = 1;
                            externalOrgBean.isShowNumber = 1;
                        }
                        // Appended to the reply list so that the marking loop below covers it too.
                        data.add(externalOrgBean);
                        dtos.add(new ExternalDepartmentDTO(new TreeNode(externalOrgBean)));
                    }
                    setLoadMoreEnable(false);
                    onRefreshComplete();
                    dismissWaitingDialog();
                    // Marks every returned bean plus the external root against the current orgIds
                    // before the adapter redraws.
                    for (OrgBean orgBean: data
                         ) {
                        markSelected(orgBean);
                    }
                    update(dtos);
                    if (appauthScopeBean != null) {
                        setComfirmEnable();
                        setSeletNumber();
                    }
                } else {
                    dismissWaitingDialog();
                    onRefreshComplete();
                    // A successful but empty reply closes the dialog quietly; only a failed reply
                    // shows its message.
                    if (!baseResponse.succeed()) {
                        showToast(baseResponse.msg);
                    }
                }
            }
        });
    }

    public void onRefreshComplete() {
        // The widget is touched through runOnUiThread, whichever thread the callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        });
    }

    public void setLoadMoreEnable(boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pullToRefreshRecyclerView.setFooterRefreshEnabled(enabled);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Both the member chooser (4) and the result screen (5) send back the updated bean
            // under EXTRA_AUTH_SCOPE. It replaces the field here, and any other request code is
            // ignored.
            if (requestCode == 4 || requestCode == 5) {
                this.appauthScopeBean = data.getParcelableExtra("EXTRA_AUTH_SCOPE");
                for (YsBaseDto dto : dtos) {
                    if (dto instanceof ExternalDepartmentDTO) {
                        // getData().getData() unwraps DTO to TreeNode to OrgBean, so each root is
                        // marked again against the new orgIds.
                        markSelected(((ExternalDepartmentDTO) dto).getData().getData());
                    }
                    if (dto instanceof InnerDepartmentDTO) {
                        markSelected(((InnerDepartmentDTO) dto).getData().getData());
                    }
                }
                update(dtos);
                setComfirmEnable();
                setSeletNumber();
            }
        }
    }

    @Override
    public void onMemberSelected(OrgMemberBean data) {
    }

    /**
     * A bean with isSelect 1 adds its id and the bean to orgIds and orgData unless the id is
     * already there, which keeps the two lists free of duplicates; any other value removes both.
     */
    @Override
    public void onOrgSelected(OrgBean data) {
        if (appauthScopeBean != null && data != null) {
            long id = data.id;
            if (data.isSelect == 1) {
                if (appauthScopeBean.orgIds != null && !appauthScopeBean.orgIds.contains(id)) {
                    appauthScopeBean.orgIds.add(id);
                    if (appauthScopeBean.orgData != null) {
                        appauthScopeBean.orgData.add(data);
                    }
                }
            } else {
                if (appauthScopeBean.orgIds != null && appauthScopeBean.orgIds.contains(id)) {
                    // id is a long, so it is boxed and this calls remove(Object), which deletes by
                    // value rather than by index.
                    appauthScopeBean.orgIds.remove(id);
                }
                if (appauthScopeBean.orgData != null) {
                    int i = 0;
                    for (OrgBean bean : appauthScopeBean.orgData) {
                        if (id == bean.id) {
                            // The break right after removing inside the for-each stops the
                            // iterator from ever advancing over a changed list, which would throw
                            // ConcurrentModificationException.
                            appauthScopeBean.orgData.remove(i);
                            break;
                        }
                        i++;
                    }
                }
            }
        }
        setComfirmEnable();
        setSeletNumber();
    }

    @Override
    public void finish() {

        // Every non-hybrid close with at least one chosen organization returns the first orgData
        // entry, including closes caused by events or a successful confirm.
        if (!isHybrid && appauthScopeBean != null && appauthScopeBean.orgData != null && appauthScopeBean.orgData.size() > 0) {
            OrgBean org = appauthScopeBean.orgData.get(0);
            Intent intent = new Intent();
            intent.putExtra("EXTRA_ORG_BEAN", org);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    public void confirm() {
        if (appauthScopeBean != null) {
            // The ids are deduplicated again because returning screens may have handed back
            // repeats.
            removeDuplicates(appauthScopeBean.userIds);
            removeDuplicates(appauthScopeBean.orgIds);
            // Only chooseType 2 with chooseForm 3 sends anything; other combinations leave the
            // screen open with nothing sent.
            if (appauthScopeBean.chooseType == 2 && appauthScopeBean.chooseForm == 3) {
                // 更新APP全局授权
                showWaitingDialog(null);
                UpdateAppauthScopeRequest request = new UpdateAppauthScopeRequest();
                request.setCompanyId(appauthScopeBean.companyId);
                request.setAppId(appauthScopeBean.appId);
                // Sends the same -1 type that initData forces, along with the deduplicated id
                // lists.
                request.setAuthorizationType(-1);
                request.setOrgIds(appauthScopeBean.orgIds);
                request.setUserIds(appauthScopeBean.userIds);
                CompanyApi.updateAppauthScope(request, new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ErrorDealer.toastError(throwable);
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        dismissWaitingDialog();
                        if (baseResponse.succeed()) {
                            // On success the screen closes and the message is shown; on failure it
                            // stays open so the choice can be changed.
                            finish();
                            // 刷新APP授权页面
                            EventBus.getDefault().post(new AppManagerSettingRefreshEvent());
                            showToast(baseResponse.msg);
                        } else {
                            showToast(baseResponse.msg);
                        }
                    }
                });
            }
        }
    }

    public void setComfirmEnable() {
        // The button is on only when at least one org or user id is chosen; a null bean leaves its
        // state as it was.
        if (appauthScopeBean != null) {
            int orgCount = appauthScopeBean.orgIds != null ? appauthScopeBean.orgIds.size() : 0;
            int userCount = appauthScopeBean.userIds != null ? appauthScopeBean.userIds.size() : 0;
            int length = orgCount + userCount;
            if (length > 0) {
                tvComfirm.setEnabled(true);
            } else {
                tvComfirm.setEnabled(false);
            }
        }
    }

    /**
     * Removes repeats by copying through a HashSet, so the list's original order is not kept. For
     * example, [4, 2, 4] becomes the two values 2 and 4 in set order.
     */
    private void removeDuplicates(List<Long> list) {
        Set<Long> allChildSet = new HashSet<>();
        allChildSet.addAll(list);
        list.clear();
        list.addAll(allChildSet);
    }

    /**
     * Events are delivered on the main thread, which the UI work in these handlers needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberListEvent event) {
        loadRefresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompanyTransferEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppManagerRefresh(AppManagerSettingRefreshEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppManagerRefresh(HybirdChooseMemberEvent event) {
        this.appauthScopeBean = event.appauthScopeBean;
        Gson gson = new Gson();
        appauthScopeBean.authorizationType = -1;
        String json = gson.toJson(appauthScopeBean);
        Intent intent = new Intent();
        intent.putExtra("hybrid_response", json);
        HybridBean hybridBean = new HybridBean();
        hybridBean.code = -1;
        hybridBean.requestCode = 124;
        hybridBean.json = json;
        SPUtil.putString("key_to_hybrid_json", new Gson().toJson(hybridBean));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onInnerRootClick(TreeNode root) {
        if (appauthScopeBean != null) {
            appauthScopeBean.orgType = 0;
        }
        Postcard postcard = ARouter.getInstance().build("/org/ChooseMemberActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(this, postcard.getDestination());
        intent.putExtra("EXTRA_AUTH_SCOPE", appauthScopeBean);
        intent.putExtra("hybrid_orgin", isHybrid);
        startActivityForResult(intent, 4);
    }

    @Override
    public void onExternalRootClick(TreeNode root) {
        if (appauthScopeBean != null) {
            appauthScopeBean.orgType = 1;
        }
        Postcard postcard = ARouter.getInstance().build("/org/ChooseMemberActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(this, postcard.getDestination());
        intent.putExtra("EXTRA_AUTH_SCOPE", appauthScopeBean);
        intent.putExtra("hybrid_orgin", isHybrid);
        startActivityForResult(intent, 4);

    }

    public void update(List<YsBaseDto> list) {
        // Passes the shared dtos list to the adapter, which rebinds rows after marks change.
        adapter.update(list);
    }

    public void notifyItemChanged(int pos) {
        adapter.notifyItemChanged(pos);
    }
}
