/*
 * Shows two tabs, an organization fragment and a group fragment, under a scroll indicator. The
 * stored key_video_monitor_type setting picks the start. With value 2 the page opens on the group
 * tab, shows a waiting dialog, builds the organization fragment with false, and keeps mFrameHolder
 * visible until an OrgRequestCompleteEvent arrives. Any other value opens on the organization tab
 * with the holder hidden. selectCount counts selections, so only the first switch in mode 2
 * refreshes the organization fragment.
 */
package com.ys7.enterprise.linking.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.ys7.enterprise.core.event.OrgRequestCompleteEvent;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.fragment.FlutterGroupFragment;
import com.ys7.enterprise.linking.ui.fragment.OrganizationFragment;
import com.ys7.enterprise.tools.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/linking/OrganizeGroupActivity")
public class OrganizeGroupActivity extends LinkingBaseActivity {

    @BindView(R2.id.mIndicator)
    ScrollIndicatorView mIndicator;

    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Injected in initView before the fragments are built, because
     * OrganizationFragment.newInstance receives it.
     */
    @Autowired(name = "EXTRA_FLAG_ORGID")
    long orgId;

    private IndicatorViewPager.IndicatorFragmentPagerAdapter pagerAdapter;
    private OrganizationFragment orgFragment;
    private FlutterGroupFragment flutterGroupFragment;

    @BindView(R2.id.mFrameHolder)
    FrameLayout mFrameHolder;

    /**
     * Both onPageSelected and onItemSelected increment this. Checks compare it with zero, so only
     * the first selection in mode 2 shows the holder and refreshes orgFragment.
     */
    private int selectCount = 0;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        flutterGroupFragment = new FlutterGroupFragment();
        // 1 is the default when the setting is missing, so only a stored 2 takes this branch.
        if (SPUtil.getInt("key_video_monitor_type", 1) == 2) {
            showWaitingDialog();
            orgFragment = OrganizationFragment.newInstance(orgId, false);
        } else {
            orgFragment = OrganizationFragment.newInstance(orgId, true);
        }

        // setupIndicator hands out both fragments, so it must run after they are created.
        setupIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrgRequestCompleteEvent event) {
        // Waits 500 ms before hiding. The subscriber runs on the main thread, so the Handler posts
        // to the main looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-reads the setting, so outside mode 2 the event leaves the holder and the
                // dialog alone.
                if (SPUtil.getInt("key_video_monitor_type", 1) == 2) {
                    mFrameHolder.setVisibility(View.GONE);
                    dismissWaitingDialog();
                }
            }
        }, 500);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_org_group;
    }

    private void setupIndicator() {
        OnTransitionTextListener mTransitionTextListener =
                new OnTransitionTextListener().setColorId(this,
                        R.color.ys_c1, R.color.ys_c2);
        mIndicator.setOnTransitionListener(mTransitionTextListener);

        ColorBar mColorBar = new ColorBar(this, getResources().getColor(R.color.ys_c1),
                ViewUtil.dp2px(this, 3f));
        int barwidth = ViewUtil.dp2px(this, 20f);
        mColorBar.setWidth(barwidth);
        mIndicator.setScrollBar(mColorBar);
        final IndicatorViewPager mIndicatorViewPager = new IndicatorViewPager(mIndicator, mViewPager);

        pagerAdapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two pages. Position 0 is the organization fragment and any other
                // position is the group fragment.
                return 2;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                // Reuses a recycled tab view when one is given. The root is cast to TextView
                // below, so the tab layout must inflate a TextView.
                if (convertView == null) {
                    convertView = LayoutInflater.from(OrganizeGroupActivity.this)
                            .inflate(R.layout.ys_org_group_tab, container, false);
                }
                TextView tv = (TextView) convertView;
                if (position == 0) {
                    tv.setText("组织");
                } else {
                    tv.setText("分组");
                }
                return convertView;
            }

            @Override
            public Fragment getFragmentForPage(int position) {
                if (position == 0) {
                    return orgFragment;
                }
                return flutterGroupFragment;
            }
        };

        // A limit of 2 keeps both pages alive, so neither fragment is torn down when switching
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter.getPagerAdapter());
        mIndicatorViewPager.setAdapter(pagerAdapter);
        if (SPUtil.getInt("key_video_monitor_type", 1) == 2) {
            // In mode 2 the page jumps to the group tab without animation, and the holder stays
            // visible over the pages.
            mIndicatorViewPager.setCurrentItem(1, false);
        } else {
            mFrameHolder.setVisibility(View.GONE);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During scrolls before the first selection in mode 2 the holder is shown.
                // Afterwards, or in other modes, a scroll reporting position 1 hides it.
                if (SPUtil.getInt("key_video_monitor_type", 1) == 2 && selectCount == 0) {
                    mFrameHolder.setVisibility(View.VISIBLE);
                } else {
                    if (position == 1) {
                        mFrameHolder.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The holder is hidden 500 ms after any page selection, whatever the mode.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFrameHolder.setVisibility(View.GONE);
                    }
                }, 500);
                if (SPUtil.getInt("key_video_monitor_type", 1) == 2 && selectCount == 0) {
                    orgFragment.refreshData();
                }
                selectCount++;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIndicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                if (SPUtil.getInt("key_video_monitor_type", 1) == 2 && selectCount == 0) {
                    mFrameHolder.setVisibility(View.VISIBLE);
                    // Same first-selection refresh as onPageSelected, but the holder is shown at
                    // once instead of waiting for a scroll.
                    orgFragment.refreshData();
                }
                selectCount++;
                // An exception from switching the pager is printed and swallowed, so the tap does
                // not crash the screen.
                try {
                    mViewPager.setCurrentItem(select,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
