/*
 * Lists the device-reported access points as rows showing the SSID, a three-level signal icon and
 * a lock for secured networks. The owner sets the list with setAccessPoints, calls
 * notifyDataSetChanged and registers an OnInputPwdListener. Each bound row gets an
 * IRACCWifiItemClickListener that forwards its SSID to that listener. Rows are inflated with the
 * context from YsCoreSDK, not the parent's context.
 */
package com.ys7.enterprise.wificonfig.ui.iracc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceWifiListResponse;

import java.util.List;

public class IRACCWifiListAdapter extends RecyclerView.Adapter<IRACCWifiListAdapter.IRACCWifiVH> {

    /**
     * Holds the caller's list itself, not a copy; null means there are no rows.
     */
    private List<IRACCDeviceWifiListResponse.AccessPointListBean> accessPoints;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return this.accessPoints == null ? 0 : this.accessPoints.size();
    }

    public void setAccessPoints(List<IRACCDeviceWifiListResponse.AccessPointListBean> accessPoints) {
        this.accessPoints = accessPoints;
    }

    @NonNull
    @Override
    public IRACCWifiVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YsCoreSDK.getInstance().getContext())
                .inflate(R.layout.item_iracc_wifi, null, false);
        return new IRACCWifiVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IRACCWifiVH holder, int position) {
        // With a null or empty list nothing is bound. A null entry returns early and leaves the
        // recycled row's old text, icon and click listener in place.
        if (accessPoints != null && accessPoints.size() > 0) {
            final IRACCDeviceWifiListResponse.AccessPointListBean accessPoint = accessPoints.get(position);
            if (accessPoint == null) {
                return;
            }
            if (!TextUtils.isEmpty(accessPoint.ssid)) {
                holder.nameView.setText(accessPoint.ssid);
            } else {
                // Rows without an SSID show the literal text SSID.
                holder.nameView.setText("SSID");
            }

            // The thresholds are strict: above -30 is full, above -60 is middle, and anything else
            // is low. For example, -45 gives middle, and exactly -30 also gives middle.
            if (accessPoint.signal_strength > -30) {// 信号是满格
                holder.signalView.setImageDrawable(YsCoreSDK.getInstance()
                        .getContext()
                        .getResources()
                        .getDrawable(R.drawable.ys_iracc_common_wifi_full));
            } else if (accessPoint.signal_strength > -60) {// 信号是中格
                holder.signalView.setImageDrawable(YsCoreSDK.getInstance()
                        .getContext()
                        .getResources()
                        .getDrawable(R.drawable.ys_iracc_common_wifi_middle));
            } else {// 信号是低格
                holder.signalView.setImageDrawable(YsCoreSDK.getInstance()
                        .getContext()
                        .getResources()
                        .getDrawable(R.drawable.ys_iracc_common_wifi_low));
            }

            // Any security_mode containing "open" hides the lock, and any other non-empty value
            // shows it. An empty or null value leaves the lock as the recycled row last had it.
            if (!TextUtils.isEmpty(accessPoint.security_mode)) {
                if (accessPoint.security_mode.contains("open")) {
                    holder.lockView.setVisibility(View.GONE);
                } else {
                    holder.lockView.setVisibility(View.VISIBLE);
                }
            }

            // A fresh listener on each bind ties the tap to the access point at this position.
            holder.itemView.setOnClickListener(new IRACCWifiItemClickListener(this, accessPoint));
        }
    }

    static class IRACCWifiVH extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView signalView;
        public ImageView lockView;

        /**
         * Looks up the three child views once, so binding does not search the row each time.
         */
        public IRACCWifiVH(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvWifiName);
            signalView = itemView.findViewById(R.id.imgWifiPower);
            lockView = itemView.findViewById(R.id.imgWifiLock);
        }
    }

    /**
     * Receives the SSID of the tapped row.
     */
    public interface OnInputPwdListener {
        void onPasswordInput(String name);
    }

    /**
     * Package-visible so IRACCWifiItemClickListener can read it. It stays null until
     * setInputPwdListener is called.
     */
    OnInputPwdListener inputPwdListener;
    public void setInputPwdListener(OnInputPwdListener listener){
        inputPwdListener = listener;
    }
}
