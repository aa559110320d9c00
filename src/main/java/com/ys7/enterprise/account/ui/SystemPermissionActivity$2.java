/*
 * RecyclerView adapter that shows the activity's permissions list, one row per model. For each row
 * it asks the system whether this app holds the named permission and shows an allowed or go-enable
 * label in one of two colors. It then fills the title pattern with the app name and sets the
 * description. Each bound row gets a fresh click listener that opens the app's settings page.
 */
package com.ys7.enterprise.account.ui;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.model.SystemPermissionModel;

class SystemPermissionActivity$2 extends RecyclerView.Adapter {
    SystemPermissionActivity$2(SystemPermissionActivity systemPermissionActivity) {
        this.activity = systemPermissionActivity;
    }
    
    final SystemPermissionActivity activity;
    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return activity.permissions == null ? 0 : activity.permissions.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (this.activity.permissions == null) {
                return;
            }
            SystemPermissionModel permission = this.activity.permissions.get(position);
            SystemPermissionActivity.SystemPermissionVH vh = (SystemPermissionActivity.SystemPermissionVH) holder;
            // A row with a null model or an empty permission name is not filled in.
            if (permission != null && !TextUtils.isEmpty(permission.name)) {
                // The check runs at bind time, so a label reflects the permission state when the
                // row was last bound.
                if (PackageManager.PERMISSION_GRANTED == this.activity.checkCallingOrSelfPermission(permission.name)) {
                    vh.statusView.setText("已允许");
                    vh.statusView.setTextColor(this.activity.getResources().getColor(R.color.ys_c3));
                } else {
                    vh.statusView.setText("去开启");
                    vh.statusView.setTextColor(this.activity.getResources().getColor(R.color.ys_c1));
                }
                vh.itemView.setOnClickListener(new SystemPermissionActivity$2$1(this));
                // title is a format pattern, so a title of "Allow %s to use the camera" becomes
                // "Allow 示例应用 to use the camera".
                vh.titleView.setText(String.format(permission.title, "示例应用"));
                vh.descView.setText(permission.desc);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity)
                .inflate(R.layout.item_system_permission, parent, false);
        return new SystemPermissionActivity.SystemPermissionVH(view);
    }
}
