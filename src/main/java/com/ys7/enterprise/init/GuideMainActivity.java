/*
 * Shows a bottom-tab guide screen in which each tab holds one of four guide fragments inside a
 * single container. onCreate clears any guide fragments restored from saved state and creates
 * fresh ones. It registers them as tabs with the tab view and routes every tab selection to
 * switchFragment, which hides the previous fragment and shows or adds the chosen one.
 * currentFragment is the only record of what is visible. The first fragment's banner stops when
 * that tab is left and restarts when it is chosen again. Pressing back before the user has agreed
 * to the suggestions policy ends the whole process.
 */
package com.ys7.enterprise.init;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.commonsdk.UMConfigure;
import com.ys7.enterprise.R;
import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.ui.widget.TabGroupView;

@Route(path = "/LoginGuide/GuideMainActivity")
public class GuideMainActivity extends AppCompatActivity {

    TabGroupView tabGroupView;

    FrameLayout fragmentContainer;
    CardView bottomCard;

    GuideFragment1 guideFragment1;
    GuideFragment2 guideFragment2;

    GuideFragment3 guideFragment3;
    GuideFragment4 guideFragment4;
    boolean tabInitialized = false;

    /**
     * Null until the first switch; after that it holds the fragment now shown, so the next switch
     * knows what to hide.
     */
    private Fragment currentFragment;

    /**
     * Maps a tab id to its unselected-state string resource; an id outside the five cases yields
     * 0, which is not a valid resource id.
     */
    private int getTabNormalRes(String tabId) {
        switch (tabId) {
            case "tab_home":
                return R.string.ys_tab_platform_nor;
            case "tab_intel":
                return R.string.ys_tab_intelligence_nor;
            case "tab_device":
                return R.string.ys_tab_device_manage_nor;
            case "tab_org":
                return R.string.ys_tab_org_nor;
            case "tab_mine":
                return R.string.ys_tab_mine_nor;
        }
        return 0;
    }

    /**
     * Same lookup as getTabNormalRes but for the tab's title resource; unknown ids also give 0.
     */
    private int getTabTitleRes(String tabId) {
        switch (tabId) {
            case "tab_home":
                return R.string.ys_tab_platform;
            case "tab_intel":
                return R.string.ys_tab_intelligence;
            case "tab_device":
                return R.string.ys_tab_device_manage;
            case "tab_org":
                return R.string.ys_tab_org;
            case "tab_mine":
                return R.string.ys_tab_mine;
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Without agreement, the analytics SDK is told that the policy grant was refused, then the
        // application's exit() runs and the process is killed, so back never returns to an earlier
        // screen. With agreement, normal back handling applies.
        if (!MMKVUtil.isAgreeSuggests()) {
            UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
            SophixStubApplication.app.exit();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_main);
        tabGroupView = findViewById(R.id.tabGroupView);
        fragmentContainer = findViewById(R.id.flContainer);
        bottomCard = findViewById(R.id.cvBottom);

        // After recreation the FragmentManager brings back the old guide fragments. They are
        // removed because new instances are created below, and keeping them would stack duplicates
        // in flContainer. commitNow makes the removal finish before any new fragment is added.
        if (savedInstanceState != null) {
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof GuideFragment1 || restored instanceof GuideFragment2
                        || restored instanceof GuideFragment3 || restored instanceof GuideFragment4) {
                    removeTransaction.remove(restored);
                }
            }
            removeTransaction.commitNow();
        }

        guideFragment1 = new GuideFragment1();
        guideFragment2 = new GuideFragment2();
        guideFragment3 = new GuideFragment3();
        guideFragment4 = new GuideFragment4();

        // Tabs are registered as workbench, device, contacts, mine. Fragment 3 backs the device
        // tab and fragment 2 backs the last tab.
        tabGroupView.addItem("工作台", getTabTitleRes("tab_home"), getTabNormalRes("tab_home"), true, guideFragment1, "tab_home");

        if (TextUtils.equals("com.ys7.enterprise", "com.ys7.enterprise")) {
            tabGroupView.addItem("设备管理", getTabTitleRes("tab_device"), getTabNormalRes("tab_device"),true, guideFragment3,"tab_device");

        }

        tabGroupView.addItem("通讯录", getTabTitleRes("tab_org"), getTabNormalRes("tab_org"),true, guideFragment4, "tab_org");
        tabGroupView.addItem("我的", getTabTitleRes("tab_mine"), getTabNormalRes("tab_mine"),false, guideFragment2, "tab_mine");


        // Registered before buildTabs and setTabVisible, so any selection those calls raise
        // already reaches switchFragment.
        tabGroupView.setOnItemSelectedListener(new TabGroupView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Fragment fragment) {
                switchFragment(fragment);
            }
        });
        tabGroupView.buildTabs();
        tabGroupView.setTabVisible(guideFragment1, true);
        // Posted to the view's queue, so the other activities are closed only after this activity
        // has finished onCreate.
        tabGroupView.post(new Runnable() {
            @Override
            public void run() {
                //关闭其余Activity
                LifecycleList.killOther(GuideMainActivity.this);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hides the fragment shown now and shows the requested one, adding it to flContainer only on
     * first use, so each fragment is created once and keeps its state while hidden. Example: going
     * from workbench to contacts hides fragment 1, stopping its banner, and adds fragment 4.
     * Returning hides 4, shows 1 and restarts the banner. Picking the current tab again hides and
     * shows the same fragment in one transaction.
     */
    private void switchFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            //滑出时，停止banner播放
            if(currentFragment == guideFragment1){
                guideFragment1.stopBannerPlay();
            }
            fragmentTransaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.flContainer, fragment);
        }
        // commitAllowingStateLoss lets a switch made after onSaveInstanceState go through instead
        // of throwing, but that change may then not be saved.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = fragment;
        //切换到工作台，开始banner轮播
        if(currentFragment == guideFragment1){
            guideFragment1.restartBannerPlay();
        }
    }


}
