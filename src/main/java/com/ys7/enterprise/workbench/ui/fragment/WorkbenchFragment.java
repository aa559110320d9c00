/*
 * Runs the workbench screen: a header with the current company, a bottom-sheet company picker with
 * paging and search, and a body that is either a native list of app tiles or an embedded hybrid
 * web page, chosen by edition code. Data moves through a chain of view callbacks. showCompanyList
 * settles the current company, switching through the presenter when needed, and switchContentView
 * picks the mode and requests banners. showBanners or onBannersFailed then request app categories,
 * showAppCategories rebuilds the list and requests invitations, and showInvitations and
 * showIntelligence insert cards near the top. Every row lives in the shared items list, with the
 * banner at index 0 and invite or intelligence cards inserted at index 1 or 2, so any code that
 * addresses fixed positions depends on that order. Company state is shared through companies,
 * displayCompanies and the CompanyData holder, and other screens react to the EventBus events
 * posted here.
 */
package com.ys7.enterprise.workbench.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.AppDataRefreshEvent;
import com.ys7.enterprise.core.event.ChangeMainTabEvent;
import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.event.CurrentCompanyRefreshEvent;
import com.ys7.enterprise.core.event.HomeAppRefreshEvent;
import com.ys7.enterprise.core.event.SwitchCompanySuccessEvent;
import com.ys7.enterprise.core.event.WorkbenchMessageEvent;
import com.ys7.enterprise.core.holder.VideoMainAppDataHolder;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.router.HybridNavigator;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.CompanyCreateData;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.CompanyListData;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.core.util.PrivateServiceUtil;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.custom.ButtonUri;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.GetCompanyListRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.MemberOrgInfo;
import com.ys7.enterprise.http.response.workbench.AppCategoryDataBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.BannerBean;
import com.ys7.enterprise.http.response.workbench.BannerListResponse;
import com.ys7.enterprise.http.response.workbench.IntelligenceBean;
import com.ys7.enterprise.http.response.workbench.InviteMessageBean;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.WorkBenchCompanyListAdapter;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbBannerBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbCardBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbIntelligenceBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbItemsBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbSubTitleBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbBannerDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbCardDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbCreateDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbDividerDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbDividerLineDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbImageDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbIntelligenceDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbItemsDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbJoinDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbMarketDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbSubTitleDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbTitleDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbBannerHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbCardHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbCreateHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbDividerHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbDividerLineHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbImageHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbItemsHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbJoinHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbMarketHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbSubTitleHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbTitleHolder;
import com.ys7.enterprise.workbench.ui.contract.WorkbenchContract;
import com.ys7.enterprise.workbench.ui.presenter.WorkBenchPresenter;
import com.ys7.enterprise.workbench.ui.view.GlideImageLoader;
import com.ys7.enterprise.workbench.utils.AppHelper;
import com.ys7.enterprise.workbench.utils.ScoreUtils;
import com.ys7.enterprise.workbench.view.AppraiseDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * @describe:工作台碎片
 */
public class WorkbenchFragment extends YsBaseFragment implements WorkbenchContract.View {

    /**
     * Views injected by ButterKnife.bind in initView; they stay null until that call.
     */
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.btnRight)
    YsTextView btnRight;
    @BindView(R2.id.btnLeft)
    YsTextView btnLeft;
    @BindView(R2.id.flBtnRight)
    FrameLayout flBtnRight;
    @BindView(R2.id.viewDotRight)
    View viewDotRight;
    @BindView(R2.id.flBtnLeft)
    FrameLayout flBtnLeft;
    @BindView(R2.id.viewDotLeft)
    View viewDotLeft;
    @BindView(R2.id.flWebViewContainer)
    FrameLayout flWebViewContainer;
    @BindView(R2.id.tvOrganizationName)
    TextView tvOrganizationName;
    @BindView(R2.id.viewOrgDot)
    View viewOrgDot;
    @BindView(R2.id.ivTypeArrow)
    YsTextView ivTypeArrow;
    @BindView(R2.id.banner_content)
    Banner banner;
    @BindView(R2.id.rlTitle)
    RelativeLayout rlTitle;
    /**
     * Filled by ARouter.inject in initData and passed to the presenter as the score-skipped flag.
     */
    @Autowired(name = "EXTRA_IS_LOGIN")
    boolean isLogin;
    public static final String TAG = WorkbenchFragment.class.getSimpleName();

    /**
     * Set only through setPresenter; every load request in this class goes through this field.
     */
    private WorkbenchContract.Presenter presenter;
    /**
     * Bottom sheet that holds the company picker, built once in initCompanyDialog and reused on
     * every open.
     */
    BottomSheetDialog companyDialog;
    WorkBenchCompanyListAdapter companyListAdapter;
    YsBaseAdapter adapter;
    /**
     * Current company-list page, starting at 1. The picker's scroll listener advances it,
     * reloadWorkbench resets it, and onCompanyListFailed steps it back.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every paged company request; searchCompany sets its own size of 200.
     */
    private final int pageSize = 200;

    /**
     * Rows of the main list; the adapter receives this same list through update and is told of
     * single-row changes through its notify calls.
     */
    private final List<YsBaseDto> items = new ArrayList<>();

    /**
     * Every company loaded so far across all pages; the company dialog and the switch-success
     * handler search it.
     */
    List<CompanyBean> companies = new ArrayList<>();
    /**
     * Copy of the companies with selection flags, possibly ending in a synthetic "create" entry;
     * rebuilt on each showCompanyList.
     */
    List<CompanyBean> displayCompanies = new ArrayList<>();
    /**
     * Categories from the last showAppCategories, scanned by openPendingApp for a saved app id.
     */
    List<AppCategoryDataBean> appCategories = new ArrayList<>();

    /**
     * Image opened by the template link in the complete-company dialog.
     */
    private final String bannerImageUrl = "https://img.example/group13/M00/0A/DF/CmGCP10_8_qANCinAABAPhfRlYo430.png";
    private boolean refreshing = false;
    private YsTextView clearButton;
    private TextView cancelButton;
    EditText searchEdit;
    /**
     * True while a next company page is being requested; blocks further paging until
     * showCompanyList or onCompanyListFailed clears it.
     */
    private boolean loadingMore;
    /**
     * True once a search has run. It stops scroll paging, because the adapter then shows search
     * results rather than companies, and is cleared by the reset, clear and title handlers.
     */
    private boolean searching;
    private LinearLayoutManager companyLayoutManager;
    /**
     * Company count from the previous showCompanyList, used to detect newly added companies and
     * read by showInvitations.
     */
    private int lastCompanyCount;
    private int pendingCount = 0;

    private YsBaseFragment hybridFragment;
    private LinearLayout progressBar;
    /**
     * Banner row kept at index 0 of items; showBanners updates its data in place so the same
     * object stays in the list.
     */
    private WbBannerDTO bannerDTO;

    /**
     * Invitations from the last showInvitations; inviteIndex marks the one shown in inviteCardDTO.
     */
    private List<InviteMessageBean> inviteMessages;
    private int inviteIndex;
    private WbCardDTO inviteCardDTO;
    /**
     * Keeps the new-company dot hidden on the first company load, when there is no earlier count
     * to compare with.
     */
    private boolean firstCompanyLoad = true;

    @Override
    public void setPresenter(WorkbenchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the message badge is refreshed.
        if (!hidden) {
            presenter.loadMessageCount();
        }
    }

    /**
     * Reloads the company list from page 1 and refreshes the message count. It is
     * shared by pull-to-refresh, the retry button, company list events and onInviteAccepted.
     */
    final void reloadWorkbench() {
        pageNo = 1;
        // Clearing loadingMore lets scroll paging start again after a reload.
        loadingMore = false;
        presenter.loadCompanyList(pageNo,pageSize,"");
        presenter.loadMessageCount();
    }



    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_fragment_workbench;
    }

    @Override
    protected void initData() {
        // Injection must run before setScoreSkipped reads isLogin; otherwise the flag keeps its
        // default false.
        ARouter.getInstance().inject(this);
        // Both top buttons are always enabled, with fixed icons and in-app URIs.
        setupTopButton(flBtnRight, btnRight, "1", "msg", "ezvizsaas://app/msg");
        setupTopButton(flBtnLeft, btnLeft, "1", "scan", "ezvizsaas://app/scan");
        // The status view must be configured before any load can show an error view; its retry
        // button calls reloadWorkbench.
        setStatusView(R.id.flParent);
        statusView.config(new StatusViewBuilder.Builder().showEmptyRetry(false).setOnErrorRetryClickListener(new RetryListener()).build());
        // The presenter is not kept from this call; the field is read on the next line and is set
        // only through setPresenter.
        new WorkBenchPresenter(this);
        presenter.setScoreSkipped(isLogin);

        // The banner row exists with no banners yet, so showAppCategories can always place it
        // first.
        bannerDTO = new WbBannerDTO(new WbBannerBean(null));
        adapter.update(items);
        // Starts the chain with page 1 of the company list; the rest of the screen fills in from
        // showCompanyList onward.
        presenter.loadCompanyList(pageNo,pageSize,"");
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        // On API 19 and above the root view gets top padding equal to the height returned by
        // AndroidUtil.getNavigationBarHeight.
        if (Build.VERSION.SDK_INT >= 19) {
            getView().setPadding(0, AndroidUtil.getNavigationBarHeight(getActivity()), 0, 0);
        }
        initRecyclerView();
        initCompanyDialog();
        // The header title gets the member's businessEntity here; showCompanyList and applyCompany
        // may overwrite it later.
        showMemberInfo();
    }

    @Override
    public void showNextInvitation() {
        // Advances to the next invitation when one remains. For example, with 3 invitations and
        // inviteIndex 1, index 2 is shown; with inviteIndex 2, the card is removed instead.
        if (inviteMessages != null && inviteMessages.size() >0 && inviteIndex + 1 < inviteMessages.size()) {
            // The same card object is reused with its message swapped, then rebound in place at
            // position 1.
            inviteCardDTO.getData().setInviteMessage(inviteMessages.get(++inviteIndex));
            items.set(1,inviteCardDTO);
           adapter.notifyItemChanged(1);
        } else if (companies != null && companies.size() > 0) {
            // With no invitations left, the invite card at index 1 is dropped, but only when the
            // user has companies.
            items.remove(1);
            adapter.notifyItemRemoved(1);
            adapter.notifyItemChanged(1,items.size()-1);
        }
    }

    private void showMemberInfo() {
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {
            @Override
            public void onNext(BaseResponse<UserBean> response) {
                // Failed responses leave the title unchanged.
                if (response.succeed()) {
                    tvOrganizationName.setText(response.data.businessEntity);
                }
            }
        });
    }

    private void switchContentView() {
        try {
            // In hybrid mode the native list and the pull-to-refresh view are hidden, and a web
            // fragment fills flWebViewContainer above a banner view.
            if (!isNativeEdition()) {
                showContentView();
                pullToRefreshRecyclerView.setVisibility(View.GONE);
                flWebViewContainer.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
                // The hybrid fragment is created once and reused on later company switches, so its
                // URL is fixed at first creation.
                if (hybridFragment == null) {
                    hybridFragment = ARouterServiceProvider.provide(HybridNavigator.HybridService.class, "/hybrid/service").getHybridFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", buildHybridUrl());
                    // 去掉bar
                    bundle.putBoolean("HIDE_TITLE", true);
                    hybridFragment.setArguments(bundle);
                }
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // Adding it only when not yet added avoids adding the same fragment instance twice
                // on repeated switches.
                if (!hybridFragment.isAdded()) {
                    ft.add(R.id.flWebViewContainer, hybridFragment);
                }
                ft.show(hybridFragment);
                // commitAllowingStateLoss lets the transaction go through even when it runs after
                // the fragment's state has been saved.
                ft.commitAllowingStateLoss();
                loadBannerList();
            } else {
                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                flWebViewContainer.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                // In native mode banners come from the presenter, and showBanners or
                // onBannersFailed carry the chain on to app categories.
                presenter.loadBanners();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppDataRefreshEvent(AppDataRefreshEvent event) {
        // Finds the first tile whose appId matches the event, marks it confirmed and redraws the
        // list; later matches are not visited.
        for (YsBaseDto dto : items) {
            if (dto instanceof WbItemsDTO) {
                for (WbItemsBean itemsBean : ((WbItemsDTO) dto).getData()) {
                    if (itemsBean.getAppData().appId == event.appId) {
                        itemsBean.getAppData().confirm = 1;
                        adapter.update(items);
                        return;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeAppRefreshEvent(HomeAppRefreshEvent event) {
        presenter.loadAppCategories();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyRefreshEvent(CompanyListRefreshEvent event) {
        reloadWorkbench();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCompanySuccessEvent(SwitchCompanySuccessEvent event) {
        // Every company with a matching id is applied, not only the first.
        for (CompanyBean bean : companies) {
            if (bean.companyId == event.companyId) {
                applyCompany(bean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkbenchMessageEvent(WorkbenchMessageEvent event) {
        // Type 1 accepts the invitation; any other type marks it read.
        if (event.type == 1) {
            presenter.acceptInvite(event.inviteMessageBean.id);
        } else {
            presenter.markInviteRead(event.inviteMessageBean.companyId, event.inviteMessageBean.id);
        }
    }

    @Override
    public boolean canGoBack() {
        boolean canGoBack = false;
        // Back navigation is handled inside the screen only in hybrid mode, and only once the web
        // fragment exists.
        if (!isNativeEdition()) {
            if (hybridFragment != null) {
                canGoBack = hybridFragment.canGoBack();
            }
        }
        return canGoBack;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Banner auto-play stops while paused; onResume restarts it.
        stopBannerPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment kept hidden behind another tab neither refreshes its badge nor restarts
        // auto-play when resumed.
        if (!isHidden()) {
            presenter.loadMessageCount();
            try {
                restartBannerPlay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (getUserVisibleHint()) {
            // The complete-company dialog appears once after a company is created: the create flag
            // must be set and the shown flag unset, and both flags are then flipped so later
            // resumes skip it.
            if (SPUtil.getBoolean("create_company", false)
                    && !SPUtil.getBoolean("comapny_workbench", false)) {
                showCompleteCompanyDialog();
                SPUtil.putBoolean("comapny_workbench", true);
                SPUtil.putBoolean("create_company", false);
            }
            TextUtils.equals("1", "1");
        }
    }

    @Override
    public void showAppraiseDialog() {
        // 拉起评分框之前，保存拉起评分框的时间
        SPUtil.putBoolean("is_score", true);
        SPUtil.putLong("score_start_time", System.currentTimeMillis());
        appraiseDialog = new AppraiseDialog(getActivity());
        appraiseDialog.setOnComfirmListener(new AppraiseDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                // Confirm opens the app market page for this package; feedback opens the account
                // activity with EXTRA_FEEDBACK set to 1.
                ScoreUtils.openAppMarket(getActivity().getPackageName(), "");
                appraiseDialog.dismiss();
            }

            @Override
            public void onCancel() {
                appraiseDialog.dismiss();
            }

            @Override
            public void onFeedback() {
            	ARouter.getInstance().build("/workbench/DeleteAccountActivity").withInt("EXTRA_FEEDBACK", 1).navigation();
                appraiseDialog.dismiss();
            }
        });
        appraiseDialog.show();
    }

    AppraiseDialog appraiseDialog;

    private void animateArrow(boolean show) {
        Animation animation = null;
        if (show) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.ys_animated_show);
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.ys_animated_hide);
        }
        // setFillAfter keeps the arrow in its end pose after the animation, so it stays up while
        // the sheet is open and down after it closes.
        animation.setFillAfter(true);
        ivTypeArrow.startAnimation(animation);
    }

    private void initCompanyDialog() {
        // The sheet's views come from one inflated layout; the create card, search box and buttons
        // are wired below before the dialog is built.
        View bottomSheetView = View.inflate(getActivity(), R.layout.ys_workbench_dialog_workbench_bottomsheet, null);
        companyRecyclerView = bottomSheetView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        progressBar = bottomSheetView.findViewById(R.id.llProgressBar);
        createCompanyCard = bottomSheetView.findViewById(R.id.cardCreateCom);
        searchEdit = bottomSheetView.findViewById(R.id.etSearch);
        clearButton = bottomSheetView.findViewById(R.id.ivClear);
        cancelButton = bottomSheetView.findViewById(R.id.tvCancel);
        TextView textView = bottomSheetView.findViewById(R.id.tvTitle);
        textView.setText("选择" + CustomUtil.getEditionLabel());
        final View ivClose = bottomSheetView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new CloseSheetListener());

        // The adapter starts on displayCompanies, but the title click and the reset handlers later
        // give it the companies list.
        companyListAdapter = new WorkBenchCompanyListAdapter(getActivity(), displayCompanies);
        companyRecyclerView.setHasFixedSize(true);
        companyLayoutManager = new LinearLayoutManager(getActivity());
        companyRecyclerView.setLayoutManager(companyLayoutManager);
        companyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        companyRecyclerView.setAdapter(companyListAdapter);
        companyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These three counts are read but not used; the paging decision comes from
                // isScrolledToBottom and the item count.
                int visibleItemCount = companyLayoutManager.getChildCount();
                int totalItemCount = companyLayoutManager.getItemCount();
                int firstVisibleItemPosition = companyLayoutManager.findFirstVisibleItemPosition();
                if (!loadingMore && !searching) {
                    // The next page loads only at the bottom of a list holding more than 10
                    // entries and with no load or search in progress. For example, with 200
                    // companies on page 1, reaching the end requests page 2.
                    if (isScrolledToBottom(companyRecyclerView) && companyRecyclerView.getLayoutManager().getItemCount() > 10) {
                        pageNo++;
                        loadingMore = true;
                        showWaitingDialog();
                        presenter.loadCompanyList(pageNo, pageSize, "");
                    }
                }
            }
        });


        cancelButton.setOnClickListener(new ResetSearchListener());

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action triggers a search, and empty text is ignored
                // while still consuming the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        ViewUtil.hideKeyboard(searchEdit);
                        searchCompany(text);
                    }
                    return true;
                }
                return false;
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds text.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        clearButton.setOnClickListener(new ClearSearchListener());

        createCompanyCard.setOnClickListener(new CreateCompanyListener());

        companyListAdapter.setOnItemClickListener(new WorkBenchCompanyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CompanyBean bean) {
                // Taps are ignored while no current company is stored, and tapping the current
                // company does nothing.
                if (CompanyData.get()==null){
                    return;
                }
                if (bean.companyId != CompanyData.get().companyId){
                    presenter.switchCompany(bean);
                }
            }
        });

        companyDialog = new BottomSheetDialog(getActivity(), R.style.dialog);
        companyDialog.setContentView(bottomSheetView);
        sheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        // A peek height of the full screen height makes the sheet open fully expanded rather than
        // partly peeking.
        sheetBehavior.setPeekHeight(getScreenHeight());
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When dragged away, the dialog is dismissed and the sheet reset to collapsed, so
                // the next show does not open in the hidden state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    companyDialog.dismiss();
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        companyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Every dismissal, by drag, close button or title tap, turns the arrow back down.
                animateArrow(false);
            }
        });
    }

    private boolean isNativeEdition() {
        // Edition code "0" selects the native list; any other code, including null, selects the
        // hybrid page.
        return TextUtils.equals(CustomUtil.getEditionCode(), "0");
    }


    private void loadBannerList() {
        // Used only in hybrid mode; the result feeds the banner view above the web container.
        CompanyApi.getBannerList(new YsCallback<BannerListResponse>() {
            @Override
            public void onNext(BannerListResponse response) {
                setupBanner(response);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    private String buildHybridUrl() {
        String url = CustomUtil.getGyAppUrl();
        try {
            if (!TextUtils.isEmpty(url)) {
                // The part after the first ".com/" is kept and appended after a slash to the saved
                // server config. When the URL lacks ".com/", the split has one element, index 1
                // throws, the exception is caught, and the URL is returned unchanged, as it also
                // is when no server config is saved.
                String[] urlParts = url.split(".com/");
                if (!TextUtils.isEmpty(urlParts[1])) {
                    String saasServer = SPUtil.getString("KEY_SERVER_CONFIG", "");
                    if (!TextUtils.isEmpty(saasServer)) {
                        url = saasServer + "/" + urlParts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Retry from the error view runs the same full reload as pull-to-refresh.
     */
    final class RetryListener implements View.OnClickListener {

        @Override
        @SingleClick
        public void onClick(View v) {
            reloadWorkbench();
        }
    }

    final class MessageClickListener implements View.OnClickListener {

        /**
         * Both the raw string and its parsed Uri are kept: the string decides web versus native,
         * and the Uri is the intent data.
         */
        private String url;
        private Uri uri;

        @SingleClick
        @Override
        public void onClick(View v) {
            //判断是跳转到原生还是H5
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", url).navigation();
            } else {
                Intent intent = new Intent();
                // The intent is limited to this app's package, and it is started only when an
                // activity resolves, which avoids ActivityNotFoundException for unknown URIs.
                intent.setPackage(getActivity().getPackageName());
                intent.setData(uri);
                // EXTRA_FROM set to 2 tells the target screen where the launch came from.
                intent.putExtra("EXTRA_FROM", 2);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        }

        public MessageClickListener(String url, Uri uri) {
            this.url = url;
            this.uri = uri;
        }
    }

    private void setupTopButton(FrameLayout frameLayout, YsTextView ysTextView, String useMark, String iconType, String url) {
        // Only useMark "1" shows the button. Any other value makes it INVISIBLE, so it keeps its
        // layout space.
        if ("1".equals(useMark)) {
            frameLayout.setVisibility(View.VISIBLE);
            //设置文字或者icon
            switch (iconType) {
                case "msg":
                    ysTextView.setText(R.string.ys_icon_workbench_message);
                    break;
                case "scan":
                    ysTextView.setText(R.string.ys_icon_workbench_qr_code);
                    break;
                case "mine":
                    ysTextView.setText(R.string.ys_icon_title_mine);
                    break;
                default:
                    // Unknown icon types are taken as HTML text and rendered as the label.
                    ysTextView.setText(Html.fromHtml(iconType));
                    break;
            }
            //设置监听跳转
            Uri uri = Uri.parse(url);
            if (uri != null) {
                frameLayout.setOnClickListener(new MessageClickListener(url, uri));
            }
        } else {
            frameLayout.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R2.id.llTitle)
    public void onClick(View v) {
        if (v.getId() == R.id.llTitle) {
            // The title toggles the picker: it closes an open dialog, or opens it with the full
            // company list and a cleared search when companies exist.
            if (companyDialog.isShowing()) {
                companyDialog.dismiss();

            } else {
                if (companies != null && companies.size() > 0) {
                    // Opening the picker counts as seeing any new company, so the dot is hidden.
                    viewOrgDot.setVisibility(View.INVISIBLE);
                    animateArrow(true);
                    companyListAdapter.update(companies);
                    searching = false;
                    companyDialog.show();
                    searchEdit.setText("");
                }
            }
        }
    }

    private int getScreenHeight() {
        // Height in pixels of the current display, used as the sheet's peek height.
        return getActivity().getResources().getDisplayMetrics().heightPixels;
    }

    private BottomSheetBehavior sheetBehavior;
    private CardView createCompanyCard;
    private RecyclerView companyRecyclerView;

    @Override
    public void onCompanyListFailed() {
        // A failed page is undone so the next scroll asks for it again. For example, page 3
        // failing sets pageNo back to 2; page 1 stays at 1.
        loadingMore = false;
        if (pageNo <= 1) {
            return;
        } else {
            pageNo--;
        }
    }

    @Override
    public void showLoadError() {
        showErrorView();
    }

    /**
     * 判断recyclerview是否滑动到底部
     */
    public boolean isScrolledToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        int verticalOffset = recyclerView.computeVerticalScrollOffset();
        int verticalExtent = recyclerView.computeVerticalScrollExtent();
        int verticalRange = recyclerView.computeVerticalScrollRange();

        // True once the visible window reaches the end of the content. For example, offset 2000
        // plus extent 1000 against a range of 3000 counts as the bottom.
        return verticalOffset + verticalExtent >= verticalRange;
    }

    private void openPendingApp() {
        // A saved app id of 0 means nothing is pending. Without loaded categories the id is kept
        // for a later call.
        long appId = SPUtil.getLong("APP_DATA_ID", 0L);
        if (appId != 0L && appCategories.size() > 0) {
            for (AppCategoryDataBean appDataBean : appCategories) {
                List<AppDataBean> dataBeans = appDataBean.appDataList;
                if (dataBeans != null) {
                    for (AppDataBean dataBean : dataBeans) {
                        if (dataBean.appId == appId) {
                            // The first matching app is launched and the id cleared, so it opens
                            // only once.
                            new AppHelper().handleAppClick(dataBean, getActivity());
                            SPUtil.putLong("APP_DATA_ID", 0L);
                            return;
                        }
                    }
                }
            }

            // When no category holds the id, it is cleared anyway so it is not retried on every
            // rebuild.
            SPUtil.putLong("APP_DATA_ID", 0L);
        }
    }

    /**
     * 同意隐私协议
     */
    @Override
    public void showTerms(String noticePath) {
        // The dialog cannot be cancelled: agreeing tells the presenter, and declining ends the
        // process through System.exit(0).
        new EZDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.ys_agreement_suggests_update))
                .setMessage(buildAgreementSpannable())
                .setPositiveButton(R.string.ys_agreement, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.agreeTerms();
                    }
                })
                .setNegativeButton(R.string.ys_not_to_use, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        System.exit(0);
                    }
                })
                .setCancelable(false).create().show();
    }

    /**
     * 构建协议文案
     */
    private SpannableString buildAgreementSpannable() {
        String introduction = getResources().getString(R.string.ys_agreement_suggests);
        introduction = getResources().getString(R.string.ys_agreement_suggests2);
        // The same introduction string is passed for both text arguments, alongside the service
        // protocol, privacy policy and statement URLs from PackageConfigUtil.
        return PrivateServiceUtil.makeSpannableString(getContext(), false
                , introduction, introduction, PackageConfigUtil.getServiceProtocol(),
                PackageConfigUtil.getPrivatePolicy(), PackageConfigUtil.getAppShengmingUrl());
    }

    @Override
    public void dismissTermDialog() {

    }

    @Override
    public void finish() {
    }

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void onRefreshComplete() {
        // Ends the pull-to-refresh spinner started by onRefresh.
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void updateMessageCount(int count) {
        //不为零 是显示小红点
        setMessageDotVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void setMessageDotVisibility(int visibility) {
        //判断MSG的位置
        Uri leftUri = Uri.parse("ezvizsaas://app/scan");
        // Each side's dot follows the badge only when that button's fixed URI has the same path as
        // ButtonUri.MSG.
        if (leftUri != null && TextUtils.equals(leftUri.getPath(), ButtonUri.MSG.getPath())) {
            viewDotLeft.setVisibility(visibility);
        }
        Uri rightUri = Uri.parse("ezvizsaas://app/msg");
        if (rightUri != null && TextUtils.equals(rightUri.getPath(), ButtonUri.MSG.getPath())) {
            viewDotRight.setVisibility(visibility);
        }
    }

    @Override
    public void onInviteAccepted() {
        // Accepting an invitation can add a company, so the whole workbench reloads from page 1.
        reloadWorkbench();
    }

    @Override
    public void onInvitationsFailed() {
        // The invitation load failed: the error view's retry button reloads.
        pullToRefreshRecyclerView.onRefreshComplete();
        // Shows the error view, whose retry button reloads.
        showErrorView();
    }

    @Override
    public void showUnreadCount(int unreadCount) {
        // Unread invitations feed the same badge as the message count.
        updateMessageCount(unreadCount);
    }

    @Override
    public void showAppCategories(List<AppCategoryDataBean> dataBeans) {
        pullToRefreshRecyclerView.onRefreshComplete();

        // The categories are kept for openPendingApp and also saved as JSON under APP_DATA_BEAN.
        appCategories = dataBeans;
        SPUtil.putString("APP_DATA_BEAN", new Gson().toJson(dataBeans));
        // The list is emptied and pushed to the adapter before the rebuild, so no stale invite or
        // intelligence card survives into the new layout.
        if (items.size() > 0) {
            items.clear();
            adapter.update(items);
        }

        // The banner row always comes first, even when no categories arrived.
        items.add(bannerDTO);

        if (dataBeans != null && dataBeans.size() > 0) {
            showContentView();
            for (AppCategoryDataBean bean : dataBeans) {
                // Each category becomes three dividers, a subtitle, one more divider, then rows of
                // tiles.
                items.add(new WbDividerDTO(null));
                items.add(new WbDividerDTO(null));
                items.add(new WbDividerDTO(null));
                items.add(new WbSubTitleDTO(new WbSubTitleBean(bean.categoryName)));
                items.add(new WbDividerDTO(null));

                List<AppDataBean> appDataList = bean.appDataList;
                if (appDataList != null) {
                    List<WbItemsBean> itemsBeans = new ArrayList<>();
                    // Apps of category 1 are also saved as JSON under appDataList.
                    if (bean.categoryId == 1) {
                        List<AppDataBean> appLists = new ArrayList<>();
                        appLists.addAll(bean.appDataList);
                        String json = new Gson().toJson(appLists);
                        SPUtil.putString("appDataList", json);
                    }
                    for (AppDataBean dataBean : appDataList) {
                        // The app with id 1 is kept in VideoMainAppDataHolder for use elsewhere.
                        if (dataBean.appId == 1) {
                            VideoMainAppDataHolder.appData = dataBean;
                        }
                        itemsBeans.add(new WbItemsBean(dataBean));
                        // Tiles are grouped four per row with the remainder in a last row. For
                        // example, 10 apps give rows of 4, 4 and 2, and with one such category the
                        // list is banner, 3 dividers, subtitle, divider, 3 rows and the market
                        // row: 10 items.
                        if (itemsBeans.size() == 4) {
                            WbItemsDTO dto = new WbItemsDTO(itemsBeans);
                            items.add(dto);
                            itemsBeans = new ArrayList<>();
                        }
                    }
                    if (itemsBeans.size() > 0) {
                        WbItemsDTO dto = new WbItemsDTO(itemsBeans);
                        items.add(dto);
                    }
                }

            }
        }
        // The market row always closes the list.
        items.add(new WbMarketDTO(null));
        adapter.update(items);

        // The invitations arrive after this rebuild, through showInvitations.
        presenter.loadInvitations();

        //打开待更新的应用
        openPendingApp();
    }

    @Override
    public void showCompanyList(List<CompanyBean> dataBeans) {
        // Cleared even when the data is null, so paging is never left blocked.
        loadingMore = false;
        if (dataBeans == null) {
            return;
        }
        // Page 1 replaces the loaded companies; later pages append. For example, 200 from page 1
        // plus 15 from page 2 gives 215.
        if (pageNo <= 1) {
            companies.clear();
            companies.addAll(dataBeans);
        } else {
            companies.addAll(dataBeans);
        }
        companyListAdapter.update(companies);
        // The merged list is also published through CompanyListData.
        CompanyListData.put(companies);
        displayCompanies.clear();
        // The dot marks companies added since the last load, shown only with more than one company
        // and never on the first load. For example, going from 3 to 4 companies shows it; going
        // from 4 to 4 hides it.
        if (companies.size() > 1 && companies.size() > lastCompanyCount && !firstCompanyLoad) {
            viewOrgDot.setVisibility(View.VISIBLE);
        } else {
            viewOrgDot.setVisibility(View.INVISIBLE);
        }
        lastCompanyCount = companies.size();
        firstCompanyLoad = false;
        if (companies.size() > 0) {
            ivTypeArrow.setVisibility(View.VISIBLE);
            // With one company, that company is selected. When it is not yet the server's default
            // environment, the presenter switches to it, the display list gets a synthetic
            // "create" entry, and the method returns; the banner chain and the tab event then wait
            // for the switch to complete.
            if (companies.size() == 1) {
                tvOrganizationName.setText(dataBeans.get(0).businessEntity);
                companies.get(0).isLast = false;
                companies.get(0).isSelect = true;
                displayCompanies.add(companies.get(0));
                if (companies.get(0).isDefaultEnv == 1) {
                    CompanyData.put(companies.get(0));
                } else {
                    presenter.switchCompany(companies.get(0));
                    //最后一项显示创建
                    CompanyBean bean = new CompanyBean();
                    if (TextUtils.isEmpty(CustomUtil.getEditionLabel())) {
                        // The entry's label uses the edition label when one is set and falls back
                        // to a fixed text.
                        bean.businessEntity = "创建企业";
                    } else {
                        bean.businessEntity = "创建" + CustomUtil.getEditionLabel();
                    }
                    bean.isLast = true;
                    bean.isSelect = false;
                    displayCompanies.add(bean);
                    return;
                }
            } else {
                // With several companies, the one whose isDefaultEnv is 1 becomes current and
                // titles the header; the rest are listed unselected.
                for (int i = 0; i < companies.size(); i++) {
                    if (companies.get(i).isDefaultEnv == 1) {
                        CompanyData.put(companies.get(i));
                        tvOrganizationName.setText(companies.get(i).businessEntity);
                        companies.get(i).isLast = false;
                        companies.get(i).isSelect = true;
                        displayCompanies.add(companies.get(i));
                    } else {
                        companies.get(i).isLast = false;
                        companies.get(i).isSelect = false;
                        displayCompanies.add(companies.get(i));
                    }
                }
            }

            // Just after a company is created, and before its dialog has been shown, the new
            // company from CompanyCreateData is switched to first.
            if (SPUtil.getBoolean("create_company", false)
                    && !SPUtil.getBoolean("comapny_workbench", false)) {
                presenter.switchCompany(CompanyCreateData.get());
                return;
            }
            for (CompanyBean bean : companies) {
                //判断当前选中的企业id和数据里默认选中的不一样时去切换接口
                if (bean.isDefaultEnv == 1 && HttpCache.getInstance().getData().companyId != bean.companyId) {
                    presenter.switchCompany(bean);
                    return;
                }
            }
            // Only when no switch is needed does the content load begin here.
            switchContentView();
        } else {
            // With no companies, the current company is cleared, the header shows the generic
            // workbench title, and invitations are requested, which showInvitations turns into a
            // join or create card.
            CompanyData.clear();
            ivTypeArrow.setVisibility(View.INVISIBLE);
            if (YsCoreSDK.getInstance().getContext() != null)
                tvOrganizationName.setText(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.ys_workbench));
            presenter.loadInvitations();
        }

        // userType 2 always gets false in the tab event. Other users get true only when they have
        // companies.
        if (CompanyData.get().userType != 2) {
            if (companies == null || companies.size() == 0) {
                EventBus.getDefault().post(new ChangeMainTabEvent(false));
                return;
            }
            EventBus.getDefault().post(new ChangeMainTabEvent(true));
        } else {
            EventBus.getDefault().post(new ChangeMainTabEvent(false));
        }
    }

    @Override
    public void onBannersFailed() {
        // A banner failure is not fatal: the banner row keeps its old data and app categories
        // still load.
        presenter.loadAppCategories();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // Controls the progress view inside the company sheet.
        progressBar.setVisibility(visibility);
    }

    @Override
    public void showBanners(List<BannerBean> dataBeans) {
        // A null list keeps whatever banners the row already held.
        if (dataBeans != null) {
            if (bannerDTO != null) {
                if (bannerDTO.getData() != null) {
                    bannerDTO.getData().setBanners(dataBeans);
                } else {
                    bannerDTO.setData(new WbBannerBean(dataBeans));
                }
            } else {
                bannerDTO = new WbBannerDTO(new WbBannerBean(dataBeans));
            }
        }
        // App categories load whether or not banners arrived.
        presenter.loadAppCategories();
    }

    @Override
    public void showIntelligence(List<IntelligenceBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            boolean hasInviteCard = false;
            // Intelligence goes right after the invite card when one exists (index 2), otherwise
            // right after the banner (index 1).
            for (YsBaseDto dto : items) {
                if (dto instanceof WbCardDTO) {
                    hasInviteCard = true;
                    break;
                }
            }
            WbIntelligenceDTO dto = new WbIntelligenceDTO(new WbIntelligenceBean(dataBeans));
            if (hasInviteCard) {
                items.add(2, dto);
                adapter.notifyItemInserted(2);
            } else {
                items.add(1, dto);
                adapter.notifyItemInserted(1);
            }

        }
    }

    @Override
    public void showInvitations(List<InviteMessageBean> dataBeans) {
        // Invite cards appear only in native mode for a user who had companies at the last load.
        // Every other case replaces the whole list with a single join or create card.
        if (isNativeEdition() && lastCompanyCount > 0) {
            if (dataBeans != null && dataBeans.size() > 0) {
                inviteMessages = dataBeans;
                inviteIndex = 0;
                // The first invitation is shown; showNextInvitation walks through the rest.
                inviteCardDTO = new WbCardDTO(new WbCardBean(dataBeans.get(inviteIndex)));
                items.add(1, inviteCardDTO);
                adapter.notifyItemInserted(1);
            } else if (companies != null && companies.size() == 0) {
                inviteCardDTO = new WbCardDTO(new WbCardBean(null));
                items.add(1, inviteCardDTO);
                adapter.notifyItemInserted(1);
            }

        } else {//没有公司列表或者非标准版显示加入或者创建企业
            // In the replacement branch the spinner is stopped here, because no category rebuild
            // will follow.
            pullToRefreshRecyclerView.onRefreshComplete();
            items.clear();
            if (dataBeans != null && dataBeans.size() > 0) {
                // When invitations exist, the join card shows only the first one.
                items.add(new WbJoinDTO(dataBeans.get(0)));
            } else {
                items.add(new WbCreateDTO(null));
            }
            adapter.update(items);
        }
    }

    @Override
    public void updateUserInfo(CompanyBean info, LoginResponse response) {
        // The switch toast and the local default flags update only with more than one company and
        // outside the just-created flow.
        if (companies.size() > 1) {
            if (!SPUtil.getBoolean("create_company", false)) {
                Activity activity = getActivity();
                if (null == activity) {
                    return;
                }
                for (CompanyBean bean : companies) {
                    // Exactly the chosen company gets isDefaultEnv 1, which keeps the later
                    // default-company check in showCompanyList from switching again.
                    if (bean.companyId == info.companyId) {
                        bean.isDefaultEnv = 1;
                    } else {
                        bean.isDefaultEnv = 0;
                    }
                }
                View view = LayoutInflater.from(activity).inflate(R.layout.ys_workbench_toast_layout, null);
                TextView tvContent = view.findViewById(R.id.tvContent);

                tvContent.setText("已切换至\n" + info.businessEntity);
                Toast toast = new Toast(activity);
                toast.setView(view);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                // The custom centred toast is skipped when the activity is finishing.
                if (!activity.isFinishing()) {
                    toast.show();
                }
            }
        }

        companyDialog.dismiss();
        // The switch response carries new tokens; they are stored and the SDK re-initialised
        // before the company is applied, so later requests use the new company's session.
        HttpCache.getInstance().setUserTokens(response);
        YsCoreSDK.getInstance().initEZOpenSDK();
        LoginInfo loginInfo = response.data;
        if (loginInfo != null) {
            // The response's org info replaces the company's only when present.
            if (loginInfo.userOrgInfo != null) {
                info.userOrgInfo = loginInfo.userOrgInfo;
            }
        }
        applyCompany(info);
    }

    private void applyCompany(CompanyBean info) {
        if (info != null) {
            // Makes info the current company for the whole app and titles the header with it.
            CompanyData.clear();
            CompanyData.put(info);
            tvOrganizationName.setText(info.businessEntity);
            //保存当前企业组织id
            MemberOrgInfo memberOrgInfo = info.userOrgInfo;
            // The org id is saved as -1 when the company has no org info.
            SPUtil.putLong("DeviceCache.ORGANIZATION_ID", memberOrgInfo == null ? -1L : memberOrgInfo.orgId);
        }
        // Only the chosen company stays selected in the picker's list.
        for (CompanyBean bean : displayCompanies) {
            bean.isSelect = bean.companyId == info.companyId;
        }

        // Calls perClear on the video service, which is looked up by route.
        ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class,
                "/ysAppVideo/service").perClear();
        if (CompanyData.get().userType == 2) {
            EventBus.getDefault().post(new ChangeMainTabEvent(false));
        } else {
            EventBus.getDefault().post(new ChangeMainTabEvent(true));
        }
        // Other screens learn of the new company through this event; then content, banners and the
        // badge reload for it.
        EventBus.getDefault().post(new CurrentCompanyRefreshEvent());
        switchContentView();
        presenter.loadMessageCount();

    }

    final class CloseSheetListener implements View.OnClickListener {

        @SingleClick
        @Override
        public void onClick(View v) {
            // Close only dismisses; the dismiss listener turns the arrow back.
            if (companyDialog != null) {
                companyDialog.dismiss();
            }
        }
    }

    class DismissDialogListener implements View.OnClickListener {
        EZDialog dialog;

        public DismissDialogListener(EZDialog dialog) {
            this.dialog = dialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


    private void showCompleteCompanyDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ys_workbench_dialog_complete_company_auth, null);
        TextView tvInvoice = view.findViewById(R.id.ysEmptyTip);
        TextView noCertification = view.findViewById(R.id.ysCancel);
        TextView toCertification = view.findViewById(R.id.ysConfirm);
        EZDialog.Builder builder = new EZDialog.Builder(getActivity());
        builder.setView(view);
        final EZDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        String clauseTemplate = YsCoreSDK.getInstance().getContext().getResources().getString(R.string.ys_workbench_dialog_complete_company_auth);
        // The template is filled with a leading-space link text of 6 characters: two spaces and
        // four characters.
        String publicClause = String.format(clauseTemplate, "  查看模板");
        SpannableString spannableString = new SpannableString(publicClause);
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Tapping the link opens a full-size view of bannerImageUrl.
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/workbench/LargeVersionActivity")
                    .withString("EXTRA_IMAGE_URL", bannerImageUrl).navigation();

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn blue with no underline or shadow.
                ds.setColor(getResources().getColor(R.color.ys_blue));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // 链接位置按模板中占位符的位置计算
        int length = clauseTemplate.length() + 6 - 2;
        int end = clauseTemplate.length() - 2;
        spannableString.setSpan(clickableSpan, end, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvInvoice.setText(spannableString);
        // A transparent highlight hides the tap flash, and LinkMovementMethod makes the span
        // clickable.
        tvInvoice.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvInvoice.setMovementMethod(LinkMovementMethod.getInstance());
        noCertification.setOnClickListener(new DismissDialogListener(dialog));
        toCertification.setOnClickListener(new CompanyAuthListener(dialog));

    }

    class CompanyAuthListener implements View.OnClickListener {
        EZDialog dialog;

        public CompanyAuthListener(EZDialog dialog) {
            this.dialog = dialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            UserBean userBean = ARouterServiceProvider.provide(AccountNavigator.UserService.class,
                    "/UserService/GetUser").getUser();
            // userCertStatus 0 leads to the auth status screen; any other status, or no user,
            // leads to the auth edit screen. Both receive the newly created company.
            if (userBean != null && userBean.userCertStatus == 0) {
                ARouter.getInstance().build("/workbench/CompanyAuthStatusActivity").withParcelable("EXTRA_COMPANY_BEAN", CompanyCreateData.get()).navigation();
            } else {
                ARouter.getInstance().build("/workbench/CompanyAuthEditActivity").withParcelable("EXTRA_COMPANY_BEAN", CompanyCreateData.get()).navigation();
            }
            dialog.dismiss();
        }
    }


    final class ResetSearchListener implements View.OnClickListener {

        @SingleClick
        @Override
        public void onClick(View v) {
            // Clearing the box and the flag restores the full loaded list and lets scroll paging
            // work again.
            searchEdit.setText("");
            searching = false;
            companyListAdapter.update(companies);
        }
    }

    final class ClearSearchListener implements View.OnClickListener {

        @SingleClick
        @Override
        public void onClick(View v) {
            // Works the same as the cancel button.
            searchEdit.setText("");
            searching = false;
            companyListAdapter.update(companies);
        }
    }


    final class CreateCompanyListener implements View.OnClickListener {

        @SingleClick
        @Override
        public void onClick(View v) {
            if (companyDialog != null) {
                // The sheet is closed before opening the create-company screen.
                companyDialog.dismiss();
            }
            ARouter.getInstance().build("/workbench/CreateCompanyActivity").navigation();
        }
    }

    private void searchCompany(String searchText) {
        GetCompanyListRequest request = new GetCompanyListRequest();
        // Setting searching blocks scroll paging for as long as search results are shown.
        searching = true;
        // Search asks for page 0 with up to 200 matches filtered by fuzzy, independent of pageNo.
        request.setPageNo(0);
        request.setPageSize(200);
        request.fuzzy = searchText;
        request.setClientVersion(AndroidUtil.getVersionCode(YsCoreSDK.getInstance().getContext()));
        OrganizationApi.getCompanyList(request, new YsCallback<BaseResponse<List<CompanyBean>>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failed search keeps the current list and only shows the error message.
                ToastUtils.toast(throwable.getMessage());
            }

            @Override
            public void onNext(BaseResponse<List<CompanyBean>> listBaseResponse) {
                if (listBaseResponse.succeed()) {
                    if (listBaseResponse.data != null && listBaseResponse.data.size() > 0) {
                        // Results go straight to the adapter and leave companies untouched, so
                        // resetting the search restores the full list.
                        companyListAdapter.update(listBaseResponse.data);
                    } else {
                        // No matches empties the picker and tells the user.
                        companyListAdapter.update(null);
                        showToast("没有搜索到对应企业");
                    }

                }
            }
        });
    }

    private void setupBanner(com.ys7.enterprise.http.response.workbench.BannerListResponse response) {
        final List<BannerBean> banners = response.data;
        OkHttpClient httpClient = new OkHttpClient();
        // The banner auto-plays every 2500 ms with centred circle indicators, and GlideImageLoader
        // loads the images.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(banners);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Each newly selected page sends a GET to that banner's logoUrl. The result is
                    // only logged, and closing the response releases its connection.
                    Request request = new Request.Builder().url(banners.get(position).logoUrl).get().build();
                    httpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NotNull Call call, @NotNull IOException e) {
                            Log.e("Banner游客", "onFailure");
                        }

                        @Override
                        public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                            Log.e("Banner游客", "onSuccess");
                            response.close();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRecyclerView() {
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // true builds the header view and false the footer view.
                return headerOrFooter ? new PullToRefreshHeader(getActivity())
                        : new PullToRefreshFooter(getActivity());
            }
        });
        // Only pulling from the top is enabled here; setLoadMoreEnable can turn on the footer.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean headerOrFooter) {
                // Only a header pull reloads the workbench.
                if (headerOrFooter) {
                    refreshing = true;
                    reloadWorkbench();
                }
            }
        });

        RecyclerView mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // Each DTO class maps to its layout and holder, so every DTO type added to items must be
        // listed here or the adapter cannot show it.
        adapter = new YsBaseAdapter(getActivity(),new ArrayList<YsDtoStyle>() {
            {
                add(new YsDtoStyle(WbBannerDTO.class, R.layout.ys_workbench_wb_item_banner, WbBannerHolder.class));
                add(new YsDtoStyle(WbCardDTO.class, R.layout.ys_workbench_wb_item_invite, WbCardHolder.class));
                add(new YsDtoStyle(WbDividerDTO.class, R.layout.ys_workbench_wb_item_divider, WbDividerHolder.class));
                add(new YsDtoStyle(WbImageDTO.class, R.layout.ys_workbench_wb_item_image, WbImageHolder.class));
                add(new YsDtoStyle(WbItemsDTO.class, R.layout.ys_workbench_wb_item_items, WbItemsHolder.class));
                add(new YsDtoStyle(WbSubTitleDTO.class, R.layout.ys_workbench_wb_item_sub_title, WbSubTitleHolder.class));
                add(new YsDtoStyle(WbTitleDTO.class, R.layout.ys_workbench_wb_item_title, WbTitleHolder.class));
                add(new YsDtoStyle(WbDividerLineDTO.class, R.layout.ys_workbench_wb_item_divider_line, WbDividerLineHolder.class));
                add(new YsDtoStyle(WbMarketDTO.class, R.layout.ys_workbench_wb_item_go_to_market, WbMarketHolder.class));
                add(new YsDtoStyle(WbCreateDTO.class, R.layout.ys_workbench_wb_item_create, WbCreateHolder.class));
                add(new YsDtoStyle(WbJoinDTO.class, R.layout.ys_workbench_wb_item_join, WbJoinHolder.class));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void restartBannerPlay() {
        Log.e("WorkbenchFragment", "restartBannerPlay");
        // Only the first non-null row is touched: a create card is enabled, or the banner's
        // auto-play is turned on. Other row types at that position are left alone.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                if (items.get(i) instanceof WbCreateDTO) {
                    ((WbCreateDTO) items.get(i)).setEnabled(true);
                    // The payload 1 asks for a partial rebind of that row rather than a full
                    // redraw.
                    adapter.notifyItemChanged(i, 1);
                } else if (items.get(i) instanceof WbBannerDTO) {
                    ((WbBannerDTO) items.get(i)).getData().setAutoPlay(true);
                    adapter.notifyItemChanged(i, 1);
                }
                // 只处理第一个非空项
                break;
            }

        }
    }

    public void stopBannerPlay() {
        Log.e("WorkbenchFragment", "stopBannerPlay");
        // Mirrors restartBannerPlay: it disables the create card or stops banner auto-play on the
        // first non-null row only.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                if (items.get(i) instanceof WbCreateDTO) {
                    ((WbCreateDTO) items.get(i)).setEnabled(false);
                    adapter.notifyItemChanged(i, 1);
                } else if (items.get(i) instanceof WbBannerDTO) {
                    ((WbBannerDTO) items.get(i)).getData().setAutoPlay(false);
                    adapter.notifyItemChanged(i, 1);
                }
                // 只处理第一个非空项
                break;
            }

        }
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // Turns the footer's load-more pull on or off.
        pullToRefreshRecyclerView.setFooterRefreshEnabled(enable);
    }
}
