/*
 * Lays out a horizontal row of equally weighted tabs, each tied to one Fragment, and keeps their
 * selected look and icons in sync. Callers queue tabs with addItem and then call buildTabs, which
 * inflates them, records each fragment-to-view pair in tabViews, selects the first tab and empties
 * the queue. insertItem splices a single tab into an existing row. Clicks and selectFirstTab both
 * go through selectTab, which restyles every recorded tab and then notifies the
 * OnItemSelectedListener. The remaining methods look tabs up by fragment to toggle visibility,
 * badges or click handling.
 */
package com.ys7.enterprise.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.widget.YsTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabGroupView extends LinearLayout {

    /**
     * Filled by addItem and emptied at the end of buildTabs; while it holds items, selectFirstTab
     * chooses from it.
     */
    private List<ItemDTO> items;
    /**
     * Keyed by fragment instance; selectTab restyles only the views recorded here, and the
     * per-fragment setters look tabs up here.
     */
    private Map<Fragment, View> tabViews = new HashMap<>();
    private OnItemSelectedListener itemSelectedListener;
    /**
     * Shared by every tab unless setTabClickListener replaces it for one tab.
     */
    private OnClickListener clickListener;

    public TabGroupView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TabGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context){
        items = new ArrayList<>();


        clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the already selected tab does nothing, so the listener is not told
                // again; the fragment comes from the view's default tag.
                if (!v.isSelected()) {
                    selectTab((Fragment) v.getTag());
                }
            }
        };

        setOrientation(HORIZONTAL);
        tabViews.clear();
        items.clear();
    }

    /**
     * 加入Item项
     */
    public TabGroupView addItem(String title, int selectedIconRes, int unselectedIconRes,
                                boolean selected, Fragment fragment, String iconStr) {
        // A null fragment is dropped because the fragment is both the tab's key and its tag.
        if (fragment == null) {
            return this;
        }

        // 创建Item实体
        ItemDTO item = new ItemDTO(title, selectedIconRes, unselectedIconRes,
                selected, fragment, iconStr);

        // 加入数组
        items.add(item);

        return this;
    }

    /**
     * Adds one tab at index by rebuilding the row. It only acts when index is below the child
     * count: with three tabs, indexes 0 to 2 insert and 3 or above leave the row unchanged. Unlike
     * buildTabs, it does not reselect or notify the listener, so the given selected flag stays as
     * set.
     */
    public void insertItem(int index, String title, int selectedIconRes, int unselectedIconRes,
                                boolean selected, Fragment fragment, String iconStr) {
        List<View> views = new ArrayList<>();
        //收集现有所有tab
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        if (views.size() > index) {
            ItemDTO item = new ItemDTO(title, selectedIconRes, unselectedIconRes, selected, fragment, iconStr);

            //初始化新的Tab
            View tabItem = View.inflate(getContext(), R.layout.item_main_tab, null);

            TextView tvItem = (TextView) tabItem.findViewById(R.id.tvItem);
            YsTextView tvIcon = (YsTextView) tabItem.findViewById(R.id.tvIcon);
            // The icon rule: a string starting with &#x is rendered as an HTML entity and stays
            // fixed, otherwise the string resource for the current state goes to setFontRes along
            // with the selected flag.
            tvItem.setText(item.title);

            //图标优先级：配置了iconStr > 使用selectedIcon/unSelectedIcon进行动态切换
            if (!TextUtils.isEmpty(item.iconString) && item.iconString.startsWith("&#x")) {
                tvIcon.setText(Html.fromHtml(item.iconString));
            } else {
                tvIcon.setFontRes(getResources().getString(item.selected ? item.selectedIconRes : item.unselectedIconRes), item.selected);
            }

            tabItem.setSelected(item.selected);
            // The default tag holds the fragment, read by the click listener and selectFirstTab;
            // the keyed tags hold what selectTab needs to redraw the icon.
            tabItem.setTag(item.fragment);
            tabItem.setTag(R.id.font_selected, item.selectedIconRes);
            tabItem.setTag(R.id.font_unselected, item.unselectedIconRes);
            tabItem.setTag(R.id.font_icon_string, item.iconString);
            tabItem.setOnClickListener(clickListener);

            //将新的tab添加进去，并更新原有tabViews
            views.add(index, tabItem);
            tabViews.put(item.fragment, tabItem);
            // Removing and re-adding every view places the new tab between the existing ones, and
            // tabViews still points at the same view objects.
            removeAllViews();
            for (View view : views) {
                addView(view);
                // The params are read after addView because the inflated view has none until
                // LinearLayout assigns its defaults; MATCH_PARENT height and weight 1 let the tabs
                // share the row's spare width.
                LayoutParams mainTabLayoutParams = (LayoutParams) view.getLayoutParams();
                mainTabLayoutParams.height = LayoutParams.MATCH_PARENT;
                mainTabLayoutParams.weight = 1f;
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * 建立按钮
     */
    public void buildTabs() {
        // With no queued items, selectFirstTab falls back to the first existing tab, if any.
        for (ItemDTO item : items) {
            // 初始化项视图
            View tabItem = View.inflate(getContext(), R.layout.item_main_tab, null);

            // 初始化视图
            TextView tvItem = (TextView) tabItem.findViewById(R.id.tvItem);
            YsTextView tvIcon = (YsTextView) tabItem.findViewById(R.id.tvIcon);
            tvItem.setText(item.title);

            //图标优先级：配置了iconStr > 使用selectedIcon/unSelectedIcon进行动态切换
            if (!TextUtils.isEmpty(item.iconString) && item.iconString.startsWith("&#x")) {
                tvIcon.setText(Html.fromHtml(item.iconString));
            } else {
                tvIcon.setFontRes(getResources().getString(item.selected ? item.selectedIconRes : item.unselectedIconRes), item.selected);
            }

            // Initial state only: after the loop, selectFirstTab runs while items still holds the
            // queue, selects the first queued fragment and restyles every tab, which also fires
            // the listener.
            tabItem.setSelected(item.selected);

            tabItem.setTag(item.fragment);
            tabItem.setTag(R.id.font_selected, item.selectedIconRes);
            tabItem.setTag(R.id.font_unselected, item.unselectedIconRes);
            tabItem.setTag(R.id.font_icon_string, item.iconString);

            tabItem.setOnClickListener(clickListener);

            addView(tabItem);

            // Same layout rule as in insertItem: params exist only after addView.
            LayoutParams mainTabLayoutParams = (LayoutParams) tabItem.getLayoutParams();
            mainTabLayoutParams.height = LayoutParams.MATCH_PARENT;
            mainTabLayoutParams.weight = 1f;

            // 放入
            tabViews.put(item.fragment, tabItem);
        }

        // 默认选中第一项的视图
        selectFirstTab();

        // 清空项数据
        items.clear();
    }

    /**
     * 设置显示隐藏
     */
    public void setTabVisible(Fragment fragment, boolean visible){
        // A GONE tab takes no space, so the remaining weighted tabs share the row.
        if (fragment == null){
            return;
        }
        View tabView = tabViews.get(fragment);
        if (tabView != null){
            tabView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 显示Beta标签
     */
    public void showBetaTag(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        View tabView = tabViews.get(fragment);
        if (tabView != null) {
            // Making the stub visible inflates its layout into the tab.
            ViewStub vs = (ViewStub) tabView.findViewById(R.id.vsBeta);
            vs.setVisibility(VISIBLE);
        }
    }

    /**
     * 选中第一个项
     */
    public void selectFirstTab() {
        // Queued items come before existing children, and buildTabs relies on this by selecting
        // before it clears the queue: after addItem(A), addItem(B) and buildTabs, A is selected.
        if (!items.isEmpty()) {
            selectTab(items.get(0).fragment);
        } else if (getChildCount() > 0) {
            // With nothing queued, the first child's default tag supplies the fragment.
            selectTab((Fragment) getChildAt(0).getTag());
        }
    }

    /**
     * 选中某项
     */
    public void selectTab(Fragment fragment) {
        // A null fragment is ignored and no listener call is made.
        if (fragment == null) {
            return;
        }
        for (Map.Entry<Fragment, View> entry : tabViews.entrySet()) {

            // Compares by identity, so only this fragment's tab ends up selected; if the fragment
            // has no tab, every tab is deselected but the listener is still called.
            boolean selected = entry.getKey() == fragment;
            View tabItem = entry.getValue();
            tabItem.setSelected(selected);

            YsTextView tvIcon = tabItem.findViewById(R.id.tvIcon);
            String iconStr = (String) tabItem.getTag(R.id.font_icon_string);
            // Entity icon strings are re-rendered unchanged, so only font-resource icons switch
            // between their two strings; the int casts need the keyed tags set by buildTabs or
            // insertItem.
            if (!TextUtils.isEmpty(iconStr) && iconStr.startsWith("&#")) {    // &#x&#xe69f;
                tvIcon.setText(Html.fromHtml(iconStr));
            } else {
                tvIcon.setFontRes(getResources().getString(selected ? (int) tabItem.getTag(R.id.font_selected) : (int) tabItem.getTag(R.id.font_unselected)), selected);
            }
        }
        // Runs on every selectTab call, including the one buildTabs triggers.
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(fragment);
        }
    }

    public void setNoticeVisible(Fragment fragment, boolean visible) {
        if (fragment == null) {
            return;
        }
        View tabView = tabViews.get(fragment);
        if (tabView != null) {
            // Toggles the notice marker inside the tab's layout.
            tabView.findViewById(R.id.viewNotice).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 设置项单击监听器
     */
    public void setTabClickListener(Fragment fragment, OnClickListener clickListener) {
        if (fragment == null) {
            return;
        }
        View tabView = tabViews.get(fragment);
        if (tabView != null) {
            // Replaces the shared listener for this tab only, so clicking it no longer selects it
            // unless the new listener calls selectTab.
            tabView.setOnClickListener(clickListener);
        }
    }

    /**
     * 项数据
     */
    private static class ItemDTO {
        String title;                       // 标题
        int selectedIconRes;                // 选中时的图标
        int unselectedIconRes;              // 未选中时的图标
        boolean selected;               // 是否选中
        Fragment fragment;                // 对应的页面
        String iconString;                  // Icon font string.

        public ItemDTO(String title, int selectedIconRes, int unselectedIconRes,
                       boolean selected, Fragment fragment, String iconString) {
            this.title = title;
            this.selectedIconRes = selectedIconRes;
            this.unselectedIconRes = unselectedIconRes;
            this.selected = selected;
            this.fragment = fragment;
            this.iconString = iconString;
        }
    }

    /**
     * Item selected listener.
     */
    public interface OnItemSelectedListener {
        /**
         * Receives the same fragment that was passed to selectTab.
         */
        void onItemSelected(Fragment fragment);
    }
}
