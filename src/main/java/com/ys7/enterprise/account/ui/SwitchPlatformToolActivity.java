/*
 * Debug tool screen for choosing which server address the app uses and for toggling debug mode.
 * initView fills urlList with fixed addresses and wires the title-bar button, the hot-reload label
 * and the debug switch. initData adds the stored address, turns each URL into an HttpAddress row
 * with the stored one selected, and setupList shows the rows. Tapping a row stores its URL under
 * KEY_SERVER_CONFIG and from then on blocks the back key; long-pressing a row removes it.
 */
package com.ys7.enterprise.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.R2;
import com.ys7.enterprise.account.ui.adapter.HttpAddress;
import com.ys7.enterprise.account.ui.adapter.SwitchPlatformAdapter;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.tools.SPUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/account/SwitchPlatformToolActivity")
public class SwitchPlatformToolActivity extends YsBaseActivity {

    /**
     * adapter and addressList share one row list; every change to addressList is pushed back
     * through setData and notifyDataSetChanged.
     */
    SwitchPlatformAdapter adapter;
    List<HttpAddress> addressList;
    /**
     * Candidate server URLs; initData converts whatever this holds at that moment into rows, so
     * URLs added afterwards get no row.
     */
    List<String> urlList = new ArrayList<>();
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.message_list)
    ListView messageList;
    @BindView(R2.id.swTerminal)
    SwitchView swTerminal;
    @BindView(R2.id.tv_rn_hotreload)
    TextView tv_rn_hotreload;

    private boolean debugEnabled;
    /**
     * Set by any row tap and never cleared here; from then on the back key only shows a toast.
     */
    private boolean urlChanged = false;
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Created only when still null, so rows are appended to any list already present.
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        String defaultAddress = SPUtil.getString("KEY_SERVER_CONFIG","");
        // The stored address is appended only when it is missing, so it never appears as a
        // duplicate row. Example: if it matches one of nine fixed URLs already listed, the list
        // stays at nine and that row is selected.
        if(!urlList.contains(defaultAddress)){
            urlList.add(defaultAddress);
        }
        for (int i = 0; i < urlList.size(); i++) {
            HttpAddress address = new HttpAddress();
            address.setUrl(urlList.get(i));
            // TextUtils.equals also treats two nulls as equal, so a row is selected exactly when
            // its URL matches the stored one.
            if (TextUtils.equals(defaultAddress, urlList.get(i))) {
                address.setSelected(true);
            } else {
                address.setSelected(false);
            }
            addressList.add(address);
        }
        setupList();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        urlList.add("https://service.example");
        urlList.add("https://test10.service.example");
        urlList.add("https://test11.service.example");
        urlList.add("https://test12.service.example");
        urlList.add("https://test13.service.example");
        urlList.add("https://test10.staging.example");
        urlList.add("https://test11.staging.example");
        urlList.add("https://test12.staging.example");
        urlList.add("https://test13.staging.example");
        // Both listeners route clicks through the single-click aspect before acting.
        titleBar.setRightClickListener(new SwitchPlatformToolActivity$1(this));

        tv_rn_hotreload.setOnClickListener(new SwitchPlatformToolActivity$2(this));


        // The stored KEY_DEBUG flag sets the switch and the SDK debug mode together. Each toggle
        // then updates the view, the preference and the SDK in that same order.
        debugEnabled = SPUtil.getBoolean("KEY_DEBUG", false);
        swTerminal.setOpened(debugEnabled);
        YsCoreSDK.getInstance().setDebug(debugEnabled);
        swTerminal.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                swTerminal.setOpened(true);
                SPUtil.save("KEY_DEBUG", true);
                YsCoreSDK.getInstance().setDebug(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                swTerminal.setOpened(false);
                SPUtil.save("KEY_DEBUG", false);
                YsCoreSDK.getInstance().setDebug(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After a server switch, leaving this screen is refused with a toast telling the user to
        // kill the app.
        if(urlChanged){
            UIUtil.toast("url切换后，请杀死App再操作!!!");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_switch_platform;
    }


    private void setupList() {
        adapter = new SwitchPlatformAdapter(this, addressList);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is saved before the selection flags change. Example: tapping position
                // 2 of four rows clears all four flags, sets row 2 and stores row 2's URL.
                SPUtil.putString("KEY_SERVER_CONFIG", addressList.get(position).getUrl());
                for (HttpAddress address : addressList) {
                    address.setSelected(false);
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
                // Removes only the in-memory row; the stored KEY_SERVER_CONFIG is left unchanged
                // even if the removed row was selected. Returning true consumes the long press, so
                // the item click does not also fire.
                addressList.remove(position);
                adapter.setData(addressList);
                adapter.notifyDataSetChanged();
                return true;
            }
        });

    }
}
