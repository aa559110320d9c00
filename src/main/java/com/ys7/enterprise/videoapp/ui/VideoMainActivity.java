package com.ys7.enterprise.videoapp.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.event.MessagePushEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.response.app.MessageBean;
import com.ys7.enterprise.http.response.app.ServiceRemind;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.message.ui.fragment.YsMessageFragment;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.videoapp.ui.contract.MainTabContract;
import com.ys7.enterprise.videoapp.ui.fragment.IndexFragment;
import com.ys7.enterprise.videoapp.ui.fragment.MineFragment;
import com.ys7.enterprise.videoapp.ui.presenter.MainTabPresenter;
import com.ys7.enterprise.videoapp.ui.widget.ServiceExpiredDialog;
import com.ys7.enterprise.videoapp.ui.widget.TabGroupView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through ARouter; the extras below are filled by ARouter.getInstance().inject(this) in
 * initData.
 */
@Route(path = "/ysAppVideo/VideoMainActivity")
public class VideoMainActivity extends YsBaseActivity implements MainTabContract.View {
    @BindView(R.id.flContainer)
    FrameLayout flContainer;
    @Autowired(name = "DEVICE_SERIAL")
    String mSerialNoStr;
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String mSerialVeryCodeStr;
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;
    @Autowired(name = "APP_DATA_BEAN")
    AppDataBean appDataBean;
    @BindView(R.id.tabGroupView)
    TabGroupView tabGroupView;

    private Fragment currentFragment;

    private IndexFragment indexFragment;
    /**
     * Not private because VideoMainActivity$3 reads it when the message tab is clicked.
     */
    YsMessageFragment messageFragment;
    private MineFragment mineFragment;

    private MainTabContract.Presenter presenter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_activity_main_tab;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Must run before the fragment arguments are built, or the serial, verify code, type and
        // appDataBean would still be null.
        ARouter.getInstance().inject(this);
        // A presenter is created only for userType 0 or 1. For other users the presenter field
        // stays null unless setPresenter is called elsewhere.
        if (CompanyData.get().userType==1 || CompanyData.get().userType==0){
            new MainTabPresenter(this);
        }
        indexFragment = new IndexFragment();
        messageFragment = new YsMessageFragment();
        mineFragment = new MineFragment();
        Bundle mineArguments = new Bundle();
        // appDataBean may be null here. MineFragment then gets a null parcelable under
        // "APP_DATA_BEAN".
        mineArguments.putParcelable("APP_DATA_BEAN", appDataBean);
        mineFragment.setArguments(mineArguments);
        Bundle arguments = new Bundle();
        arguments.putString("DEVICE_SERIAL", mSerialNoStr);
        arguments.putString("DEVICE_VERIFY_CODE", mSerialVeryCodeStr);
        arguments.putString("DEVICE_TYPE", deviceType);
        // APP_ID is left out entirely when no AppDataBean was passed, so IndexFragment sees no
        // such key.
        if (appDataBean != null) {
            arguments.putLong("APP_ID", appDataBean.appId);
        }
        indexFragment.setArguments(arguments);

        tabGroupView.addTab(R.string.ys_main_tab_device, R.string.ys_tab_camera_nor, indexFragment != null ,indexFragment)
                .addTab(R.string.ys_main_tab_message,R.string.ys_tab_message_nor, indexFragment != null ? false:true ,messageFragment)
                .addTab(R.string.ys_main_tab_mine, R.string.ys_tab_mine, false, mineFragment)
                .build();

        if (indexFragment != null) {
            switchFragment(indexFragment);
        } else {
            switchFragment(messageFragment);
        }

        // message tab click, guarded by the message permission
        tabGroupView.setOnTabClickListener(messageFragment, new VideoMainActivity$3(this));
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this).navigationBarColor(R.color.ys_white)
                .statusBarColor(R.color.ys_white).statusBarDarkFont(true, 0.2f).init();

        tabGroupView.setOnItemSelectedListener(new TabGroupView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Fragment selectFragment) {
                // Switching happens before the bar styling, so the styling always matches the
                // newly shown fragment.
                switchFragment(selectFragment);
                if (selectFragment == mineFragment) {
                    ImmersionBar.with(VideoMainActivity.this).reset().navigationBarColor(R.color.ys_white).init();
                } else{
                    ImmersionBar.with(VideoMainActivity.this).navigationBarColor(R.color.ys_white)
                            .statusBarColor(R.color.ys_white).statusBarDarkFont(true, 0.2f).init();
                }

                // Opening the message tab clears its unread dot.
                if (selectFragment == messageFragment){
                    showUnreadMessageView(false);
                }

            }
        });
        showActiveNoticeDialog();

    }

    @Override
    public void onBackPressed() {
        // When LifecycleList reports only this screen, back opens /mclient/MainTabActivity instead
        // of closing it.
        if (LifecycleList.getSize() == 1) {
            ARouter.getInstance().build("/mclient/MainTabActivity").navigation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessagePushEvent event) {
        // Push events without a message bean always light the dot. Events with one light it only
        // when their companyId matches the current company.
        boolean isClewVisible = false; //小绿点
        if (event.messageDateBean != null && event.messageDateBean.messageBean != null) {
            MessageBean messageBean = event.messageDateBean.messageBean;
            if (messageBean.getCompanyId() == CompanyData.get().companyId) {
                isClewVisible = true;
            }
        }else{
            isClewVisible = true;
        }

        if (isClewVisible){
            // The dot is never set while the message tab is already on screen.
            showUnreadMessageView(currentFragment == messageFragment ?false :true);
        }

    }

    /**
     * 展示服务过期的dialog
     *
     * @param list
     */
    @Override
    public void showServiceRemindListDialog(List<ServiceRemind> list) {
        new ServiceExpiredDialog(this).show(list);
    }

    @Override
    public void showUnreadMessageView(boolean isVisible) {
        tabGroupView.setUnreadVisible(messageFragment, isVisible);
    }

    @Override
    public void setPresenter(MainTabContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 展示活动通知弹窗
     */
    private void showActiveNoticeDialog() {
        long timeLong = DateTimeUtil.parseMillis("2022-10-01 00:00:00");
        long sysTime = System.currentTimeMillis();//获取系统时间
        // The notice is offered only before the cutoff time parsed above.
        if (sysTime < timeLong) {
            // A one-element array, so the lambda below can update the count.
            int noticeCount[] = {SPUtil.getInt("key_active_notice_count", 0)};
            // Shown while the stored count is below 1, which normally means at most once per
            // install.
            if (noticeCount[0] < 1) {
                new EZDialog.Builder(this).setTitle(getResources().getString(R.string.ys_video_active_notice_title))
                        .setMessage(getResources().getString(R.string.ys_video_active_notice_msg))
                        .setPositiveButton(getResources().getString(com.ys7.enterprise.hybird.R.string.ys_confirm1), (dialog, which) -> {
                            noticeCount[0] += 1;
                            // The count is saved only when the user confirms. Because the dialog
                            // is not cancelable, confirming is the only way to close it.
                            SPUtil.putInt("key_active_notice_count", noticeCount[0]);
                            dialog.dismiss();
                        }).setCancelable(false).show();
            }
        }
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Other fragments are hidden, not removed, so each one keeps its state across tab
        // switches.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Adding an already-added fragment again would throw, so an added fragment is only shown.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flContainer, fragment);
        }
        // Allows a switch after onSaveInstanceState without throwing. In that case the switch may
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }


}
