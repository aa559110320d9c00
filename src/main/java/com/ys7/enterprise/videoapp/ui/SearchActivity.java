/*
 * Search screen whose layout depends on a stored monitor type. Type 1 shows device and
 * organization result fragments as two pager tabs; type 2 shows a single device-group fragment in
 * a frame. Pressing the keyboard's search action sends the typed keyword to the fragments for the
 * current type. The result fragments report back through one shared listener, which forwards their
 * results to the presenter and reveals the tab strip. The presenter then calls back into this view
 * to show an empty message, or to refresh tab titles and select a page. Tab titles are read from
 * the presenter whenever tabs are drawn.
 */
package com.ys7.enterprise.videoapp.ui;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.videoapp.ui.contract.SearchContract;
import com.ys7.enterprise.videoapp.ui.fragment.SearchDeviceFragment;
import com.ys7.enterprise.videoapp.ui.fragment.SearchDeviceGroupFragment;
import com.ys7.enterprise.videoapp.ui.fragment.SearchOrganizationFragment;
import com.ys7.enterprise.videoapp.ui.listener.OnSearchCompleteListener;
import com.ys7.enterprise.videoapp.ui.presenter.SearchPresenter;

/**
 * 搜索页面
 */
@Route(path = "/ysAppVideo/SearchActivity")
public class SearchActivity extends YsBaseActivity implements SearchContract.View {
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.ivClose)
    View ivClose;

    @BindView(R2.id.indicator)
    ScrollIndicatorView indicator;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @BindView(R2.id.tvEmptyView)
    TextView tvEmptyView;
    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;

    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    @BindView(R2.id.frame_group)
    FrameLayout mFrameGroup;

    /**
     * Assigned only through setPresenter; initData builds a SearchPresenter without keeping a
     * reference to it.
     */
    private SearchContract.Presenter presenter;
    private SearchDeviceFragment deviceFragment; //设备Fragment
    private SearchOrganizationFragment organizationFragment;  //组织Fragment
    private SearchDeviceGroupFragment deviceGroupFragment;// 设备分组fragment
    private IndicatorViewPager.IndicatorFragmentPagerAdapter pagerAdapter;//Adapter

    /**
     * Shared by the device and organization fragments; every callback hands its result to the
     * presenter and then makes the tab strip visible.
     */
    private OnSearchCompleteListener searchCompleteListener = new OnSearchCompleteListener() {

        @Override
        public void onSearchComplete(int indicatorIndex, String keyword) {
            presenter.onSearchComplete(indicatorIndex,keyword);
            indicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDeviceSearchComplete(int count, String keyword) {
            presenter.onDeviceSearchComplete(count,keyword);
            indicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onOrganizationSearchComplete(int count, String keyword) {
            presenter.onOrganizationSearchComplete(count,keyword);
            indicator.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_activity_search;
    }

    @Override
    protected void initData() {
        new SearchPresenter(this);
        // Type 1 is the default when nothing is stored; any value other than 1 or 2 builds no
        // fragment, and searches then do nothing.
        int type = SPUtil.getInt("key_video_monitor_type", 1);
        if (type == 1) {
            deviceFragment = new SearchDeviceFragment();
            organizationFragment = new SearchOrganizationFragment();
            deviceFragment.setOnSearchCompleteListener(searchCompleteListener);
            organizationFragment.setOnSearchCompleteListener(searchCompleteListener);

            // Both fragments are created above, before the adapter that returns them is attached.
            initIndicator();

            llContent.setVisibility(View.VISIBLE);
            mFrameGroup.setVisibility(View.GONE);
            etSearch.setHint(getResources().getString(R.string.ys_search_hint));
            tvEmptyView.setText(getResources().getString(R.string.ys_search_hint));
        } else if (type == 2) {
            deviceGroupFragment = new SearchDeviceGroupFragment();
            llContent.setVisibility(View.GONE);
            mFrameGroup.setVisibility(View.VISIBLE);

            etSearch.setHint(getResources().getString(R.string.ys_search_group_hint));
            tvEmptyView.setText(getResources().getString(R.string.ys_search_group_hint));
            // Type 2 has no pager: its fragment goes straight into the frame, and pagerAdapter
            // stays null.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_group, deviceGroupFragment)
                    .commit();
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; an empty keyword still returns true but
                // starts nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String keyword = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        ViewUtil.hideKeyboard(etSearch);
                        // The type is read again at search time rather than kept from initData.
                        int type = SPUtil.getInt("key_video_monitor_type", 1);
                        if (type == 1) {
                            //搜索之前执行
                            showWaitingDialog(null);
                            // The presenter is reset before either fragment starts, so their
                            // completion callbacks arrive after the reset.
                            presenter.reset();
                            deviceFragment.search(true, keyword);
                            organizationFragment.search(true, keyword);
                        } else if (type == 2) {
                            // The empty view is hidden before the group search; no waiting dialog
                            // is shown for type 2.
                            llEmpty.setVisibility(View.GONE);
                            deviceGroupFragment.search(true, keyword);
                        }
                    }

                    return true;
                }

                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text.
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard is opened half a second later, as a runnable posted on the field.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtil.showKeyboard(etSearch);
            }
        }, 500);
    }

    @OnClick({R2.id.tvCancel, R2.id.ivClose})
    public void onViewClicked(View view) {
        int id = view.getId();
        // ButterKnife annotations take R2 ids, but getId returns the runtime R ids, so the
        // comparison uses R.
        if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.ivClose) {
            etSearch.setText("");
        }
    }

    /**
     * true shows the empty view and false hides it; the other views are left as they are.
     */
    public void showEmpty(boolean isCanJump) {
        if (isCanJump) {
            if (llEmpty.getVisibility() == View.GONE || llEmpty.getVisibility() == View.INVISIBLE) {
                llEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (llEmpty.getVisibility() == View.VISIBLE) {
                llEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateEmptyView(String text) {
        // The empty view replaces the result tabs.
        llEmpty.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        String sub = getResources().getString(R.string.ys_search_empty_view);
        // The keyword is formatted into the empty-view string. The span then colors from index 6
        // up to five characters before the end: for a 20-character result it covers indices 6 to
        // 14.
        String str = String.format(sub, text);
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.ys_c1));
        spannableString.setSpan(colorSpan, 6, spannableString.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEmptyView.setText(spannableString);
    }

    @Override
    public void updateIndicator(final int currentItem) {
        try {
            llEmpty.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            // notifyDataSetChanged rebuilds the tab views through getViewForTab, so the titles are
            // reread from the presenter before the page is selected.
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateIndicator() {
        // Refreshes the tab titles only; the visible page and the empty view are not touched.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    //设置Indicator
    private void initIndicator() {
        //设置滚动监听
        OnTransitionTextListener transitionTextListener = new OnTransitionTextListener();
        // Tab text shifts between ys_c1 and ys_c2 as the pager moves.
        transitionTextListener.setColorId(this, R.color.ys_c1, R.color.ys_c2);
        indicator.setOnTransitionListener(transitionTextListener);

        // A 3 dp bar in ys_c1, 80 dp wide, marks the selected tab.
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.ys_c1), ViewUtil.dp2px(this, 3));
        colorBar.setWidth(ViewUtil.dp2px(this, 80));
        indicator.setScrollBar(colorBar);

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        indicatorViewPager.setAdapter(pagerAdapter = new IndicatorViewPager.IndicatorFragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getFragmentForPage(int position) {
                // Page 0 holds the device results; every other position, which here can only be 1,
                // holds the organization results.
                if (position == 0) {
                    return deviceFragment;
                } else {
                    return organizationFragment;
                }
            }

            @Override
            public int getCount() {
                // Fixed at two tabs, matching the two fragments built for type 1.
                return 2;
            }

            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.ys_appvideo_item_search_title, container, false);
                }
                // The cast needs the tab layout's root view to be a TextView; the inflated view is
                // reused when convertView is given.
                TextView mItemView = (TextView) convertView;
                if (position == 0) {
                    LG.e(presenter.getDeviceTabTitle());
                    mItemView.setText(presenter.getDeviceTabTitle());
                } else {
                    LG.e(presenter.getOrganizationTabTitle());
                    mItemView.setText(presenter.getOrganizationTabTitle());
                }
                return mItemView;
            }
        });
    }


}
