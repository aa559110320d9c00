/*
 * Lists the system permissions described in a bundled JSON asset and shows whether each one is
 * granted. initData reads the asset into a string and parses it with Gson into the permissions
 * list, which the adapter reads directly. initView finds the list and sets the page title. Each
 * onResume installs a new adapter, so the statuses are checked again when the user returns from
 * the settings page.
 */
package com.ys7.enterprise.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.model.SystemPermissionModel;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemPermissionActivity extends YsBaseActivity {
    /**
     * Stays null if neither branch applies, and setupRecyclerView then installs no adapter.
     */
    private String permissionJson;
    /**
     * Final and package-visible so the adapter can read it; it is cleared and refilled rather than
     * replaced.
     */
    final List<SystemPermissionModel> permissions = new ArrayList<>();

    private RecyclerView recyclerView;

    @Override
    protected void initData() {
        permissions.clear();
        if (TextUtils.equals("com.ys7.enterprise", "com.ys7.yzjapt")) {
            permissionJson = GetJsonDataUtil.getJson(this, "yjz_system_permissions.json");
        } else if (TextUtils.equals("com.ys7.enterprise", "com.ys7.enterprise")) {
            permissionJson = GetJsonDataUtil.getJson(this, "system_permissions.json");
        }
        // Gson returns null for a null or empty string, and the null check below covers that case.
        List<SystemPermissionModel> permissionList = new Gson().fromJson(permissionJson, new TypeToken<ArrayList<SystemPermissionModel>>() {
        }.getType());
        if (permissionList != null && permissionList.size() > 0) {
            permissions.addAll(permissionList);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_system_permission;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler);
        ((TextView) findViewById(R.id.title_content_tv)).setText(getString(R.string.account_system_top_title, "示例应用"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so a permission granted in settings shows as
        // allowed on return.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // No asset text means no adapter and an empty list.
        if (!TextUtils.isEmpty(permissionJson)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new SystemPermissionActivity$2(this));
        }
    }

    /**
     * Holds the three text views of a row, looked up once at creation so binding does not search
     * the view tree.
     */
    public static class SystemPermissionVH extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public TextView statusView;

        public SystemPermissionVH(@NonNull View it) {
            super(it);
            titleView = it.findViewById(R.id.title);
            descView = it.findViewById(R.id.desc);
            statusView = it.findViewById(R.id.status);
        }
    }
}
