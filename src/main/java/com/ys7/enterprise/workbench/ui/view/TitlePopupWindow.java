/*
 * Shows a drop-down list of companies under a title view. Callers fill the shared companies list
 * with addCompany or clearCompanies and then call showAtAnchor. That method rebuilds the adapter
 * through setupList, measures the content and centers the popup horizontally on the anchor.
 * Picking a normal entry moves the selection flag to it, passes it to the listener set through
 * setOnItemClickListener and refreshes the list. Picking the entry flagged isLast opens the
 * create-company screen instead. The dirty flag records changes to the list since the last
 * setupList.
 */
package com.ys7.enterprise.workbench.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.WorkBenchCompanyBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.ui.adapter.PopupCompanyListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitlePopupWindow extends PopupWindow {
    public Context context;
    private View contentView;
    public Rect anchorRect;
    public final int margin = 10;
    /**
     * Reused buffer for the anchor's on-screen x and y, filled on each showAtAnchor call.
     */
    public final int[] location;
    public PopupCompanyListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Must be set before a non-last entry is clicked, since setupList's click handler calls it
     * directly.
     */
    public PopupCompanyListAdapter.OnItemOnClickListener onItemOnClickListener;

    public int mode = 1;

    /**
     * Set to true by addCompany and by clearCompanies when the list was non-empty; reset to false
     * when setupList rebuilds the adapter.
     */
    public boolean dirty;

    /**
     * The same list instance is handed to every new adapter, and the click handler changes
     * selection flags on these same objects.
     */
    public ArrayList<CompanyBean> companies = new ArrayList<CompanyBean>();
    public int screenWidth;
    public int screenHeight;

    public TitlePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Reads the pixel height of the default display through WindowManager; the constructor caches
     * the result in screenHeight.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int height = dm.heightPixels;     //Height of the screen
        return height;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    @SuppressLint("InflateParams")
    public TitlePopupWindow(Context context, int width, int height) {
        anchorRect = new Rect();
        location = new int[2];
        this.context = context;
        // Focusable and outside-touchable, together with the non-null background drawable set
        // below, let a tap outside the popup or a back press dismiss it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        screenWidth = getScreenWidth(this.context);
        screenHeight = getScreenHeight(this.context);
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new BitmapDrawable());
        initContentView(this.context);
        // The RecyclerView is looked up once here, which requires initContentView to have inflated
        // contentView first.
        recyclerView = contentView.findViewById(R.id.rvPopup);
        setAnimationStyle(R.style.PopupWindowAnimation);   //设置mPopWindow进入和退出动画
    }

    @SuppressLint("InflateParams")
    public void initContentView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.ys_workbench_title_popup, null);
        setContentView(contentView);
    }

    public void refreshAdapter() {
        adapter.update(companies);
    }

    public void showAtAnchor(View anchor) {
        anchor.getLocationOnScreen(location);
        // The rect spans twice the anchor height; an anchor at (100, 50) sized 200×40 gives the
        // rect (100, 50)–(300, 130).
        anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight() * 2);
        setupList();
        // Measuring with unspecified specs gives the content's natural size before it is shown,
        // which is needed to center it.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int contentViewWidth = contentView.getMeasuredWidth();
        final int contentViewHeight = contentView.getMeasuredHeight();
        final int pivotY = anchor.getHeight() - ViewUtil.dp2px(context, 20);
        // Worked example: anchor x 100, width 200 and content width 160 give x = 100 + 100 − 80 =
        // 120; y is the anchor top plus its height minus 20 dp, so the popup overlaps the anchor's
        // lower 20 dp.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - contentViewWidth / 2, location[1] + pivotY);
    }

    public List<CompanyBean> getCompanies() {
        return companies;
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so the shown list
     * reflects the current companies.
     */
    public void setupList() {
        dirty = false;
        this.adapter = new PopupCompanyListAdapter(context, companies);
        // 设置LayoutManager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PopupCompanyListAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(CompanyBean company) {
                // Entries flagged isLast take no part in selection; for any other entry all
                // entries are cleared first, so only the clicked one stays selected.
                if (!company.isLast) {
                    for (CompanyBean bean : companies) {
                        bean.isSelect = false;
                    }
                    company.isSelect = true;
                }
                if (!company.isLast) {
                    onItemOnClickListener.onItemClick(company);
                    refreshAdapter();
                } else {
                    // The isLast entry acts as a create-company action; the popup is dismissed in
                    // both branches.
                    ARouter.getInstance().build("/workbench/CreateCompanyActivity").navigation();
                }
                dismiss();
            }
        });
    }

    public void showAtGravity(View anchor, int[] location, int gravity) {
        showAtLocation(anchor, gravity, 0, 0);
    }

    public void showAtGravityBelow(View anchor, Rect rect, int gravity) {
        showAtLocation(anchor, gravity, 0, anchor.getHeight());
    }

    /**
     * 绑定数据
     */
    public void bindText(TextView value, ActionItem anActionItem) {
        value.setText(anActionItem.title);
    }

    public void addCompany(CompanyBean company) {
        // Null companies are ignored and leave dirty unchanged.
        if (company != null) {
            companies.add(company);
            dirty = true;
        }
    }

    public void clearCompanies() {
        // Clearing a list that is already empty leaves dirty unchanged.
        if (!companies.isEmpty()) {
            companies.clear();
            dirty = true;
        }
    }

    public CompanyBean getCompany(int position) {
        // Positions outside the list return null instead of throwing.
        if (position >= 0 && position < companies.size()) {
            return companies.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(PopupCompanyListAdapter.OnItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        void onItemClick(WorkBenchCompanyBean companyBean);
    }
}
