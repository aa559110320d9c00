package com.ys7.enterprise.iot_linking.adapter;

import android.widget.TextView;

import com.ezviz.http.model.EzWifiInfo;
import com.ys7.enterprise.iot_linking.R;

/** The networks the device sees, by name. */
public class WifiListAdapter extends AbsRecyclerViewAdapter<EzWifiInfo> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.ys_iot_item_wifi;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, EzWifiInfo item, int position) {
        TextView tvWifiName = holder.getView(R.id.tvWifiName);
        tvWifiName.setText(item.ssid);
    }
}
