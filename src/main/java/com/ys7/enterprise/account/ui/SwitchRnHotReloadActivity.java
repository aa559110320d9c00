/*
 * Lets the user choose which address is saved under the preference key KEY_RN_HOT_RELOAD. initView
 * seeds urlList with two preset addresses. initData adds the saved address if it is not one of
 * them, builds one HttpAddress per entry with only the saved one selected, and hands the list to
 * the adapter. A tap saves the tapped address and moves the selection, while a long press drops
 * the row from the shown list only. After any tap, the back key is refused with a toast.
 */
package com.ys7.enterprise.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.account.ui.adapter.HttpAddress;
import com.ys7.enterprise.account.ui.adapter.SwitchPlatformAdapter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.tools.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class SwitchRnHotReloadActivity extends YsBaseActivity {


    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.message_list)
    ListView messageList;

    List<HttpAddress> addressList;
    SwitchPlatformAdapter adapter;
    /**
     * Seeded in initView and read in initData, so initView must run first; otherwise the list
     * holds only the saved address.
     */
    List<String> urlList = new ArrayList<>();

    /**
     * Set by the first tap and never cleared, so back stays blocked for the rest of this screen's
     * life.
     */
    private boolean urlChanged = false;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        String current = SPUtil.getString("KEY_RN_HOT_RELOAD", "https://api.example");
        if (!urlList.contains(current)) {
            urlList.add(current);
        }
        for (int i = 0; i < urlList.size(); i++) {
            HttpAddress httpAddress = new HttpAddress();
            httpAddress.setUrl(urlList.get(i));
            if (TextUtils.equals(current, urlList.get(i))) {
                httpAddress.setSelected(true);
            } else {
                httpAddress.setSelected(false);
            }
            addressList.add(httpAddress);
        }
        // Needs messageList, which is bound by ButterKnife in initView.
        setupListView();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        urlList.add("https://api.example");
        urlList.add("http://test12.example");
    }

    @Override
    public void onBackPressed() {
        // Returning without calling super keeps the screen open; the toast asks the user to kill
        // the app before going on.
        if (urlChanged) {
            UIUtil.toast("url切换后，请杀死App再操作!!!");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_switch_rn_hot_reload;
    }

    private void setupListView() {
        adapter = new SwitchPlatformAdapter(this, addressList);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 切换地址
                SPUtil.putString("KEY_RN_HOT_RELOAD", addressList.get(position).getUrl());
                // Only one row may be selected, so every flag is cleared before the tapped one is
                // set.
                for (HttpAddress httpAddress : addressList) {
                    httpAddress.setSelected(false);
                }
                addressList.get(position).setSelected(true);
                adapter.setData(addressList);
                adapter.notifyDataSetChanged();
                UIUtil.toast("切换成功");
                urlChanged = true;
            }
        });

        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the row from the in-memory list only; the saved preference and urlList
                // are untouched, so a new instance of this screen lists it again.
                addressList.remove(position);
                adapter.setData(addressList);
                adapter.notifyDataSetChanged();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }
}
