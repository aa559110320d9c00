package com.ys7.enterprise.videoapp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.videoapp.util.DeviceListStatusKeeper;

/**
 * The device list's filter panel: list or grid, detail labels, online devices only. Applying it
 * stores the choices and tells the callback what changed.
 */
public class FilterViewHolder {

    private final Dialog dialog;
    private final CheckBox cbLinear;
    private final CheckBox cbDetail;
    private final CheckBox cbOnline;

    public FilterViewHolder(Activity activity, final Callback callback) {
        dialog = new Dialog(activity, R.style.ysCommonDialog);
        dialog.setContentView(R.layout.ys_appvideo_filter_view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        cbLinear = dialog.findViewById(R.id.cbLinear);
        cbDetail = dialog.findViewById(R.id.cbDetail);
        cbOnline = dialog.findViewById(R.id.cbOnline);
        dialog.findViewById(R.id.btnFilterConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceListStatusKeeper keeper = DeviceListStatusKeeper.getInstance();
                boolean linear = cbLinear.isChecked();
                boolean online = cbOnline.isChecked();
                Boolean linearChanged = linear != keeper.isLinearMode() ? linear : null;
                boolean onlineChanged = online != keeper.isOnlineOnly();
                keeper.setLinearMode(linear);
                keeper.setShowDetail(cbDetail.isChecked());
                keeper.setOnlineOnly(online);
                dialog.dismiss();
                callback.onFilterChanged(linearChanged, onlineChanged);
            }
        });
    }

    public void show() {
        DeviceListStatusKeeper keeper = DeviceListStatusKeeper.getInstance();
        cbLinear.setChecked(keeper.isLinearMode());
        cbDetail.setChecked(keeper.isShowDetail());
        cbOnline.setChecked(keeper.isOnlineOnly());
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface Callback {
        /**
         * @param linear the new layout choice, or null when it did not change
         * @param online whether the online-only choice changed (the list must be loaded again)
         */
        void onFilterChanged(Boolean linear, boolean online);
    }
}
