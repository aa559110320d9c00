/*
 * Connects a DeviceListLargerAdapter.ViewHolder to its row layout. The constructor looks up each
 * view by resource id, stores it in the holder's field, and routes clicks on the content area and
 * on the settings icon to the holder's onClick. unbind reverses this by clearing the holder fields
 * and detaching both listeners, and it may run only once per binding.
 */
package com.ys7.enterprise.videoapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.monitor.R;

public class DeviceListLargerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private DeviceListLargerAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewDeviceContentView;

  /**
   * The settings icon has no holder field, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View ivDeviceSettingsView;

  @UiThread
  public DeviceListLargerAdapter$ViewHolder_ViewBinding(final DeviceListLargerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.ivCameraBg = Utils.findRequiredViewAsType(source, R.id.ivCameraBg, "field 'ivCameraBg'", ImageView.class);
    target.llStatusView = Utils.findRequiredViewAsType(source, R.id.llStatusView, "field 'llStatusView'", LinearLayout.class);
    target.tvOfflineTime = Utils.findRequiredViewAsType(source, R.id.tvOfflineTime, "field 'tvOfflineTime'", TextView.class);
    // The content view is both stored on the holder and given a click listener, hence the plain
    // lookup followed by the two assignments.
    view = Utils.findRequiredView(source, R.id.viewDeviceContent, "field 'viewDeviceContent' and method 'onClick'");
    target.viewDeviceContent = view;
    viewDeviceContentView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick; the holder's
    // onClick then tells the content view and the settings icon apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.ivStatusIcon, "field 'ivStatusIcon'", YsTextView.class);
    target.ivCloudBg = Utils.findRequiredViewAsType(source, R.id.ivCloudBg, "field 'ivCloudBg'", YsTextView.class);
    target.tvActiveStatus = Utils.findRequiredViewAsType(source, R.id.tvActiveStatus, "field 'tvActiveStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCloudStatus = Utils.findRequiredViewAsType(source, R.id.tvCloudStatus, "field 'tvCloudStatus'", TextView.class);
    target.tvDepositFlag = Utils.findRequiredViewAsType(source, R.id.tvDepositFlag, "field 'tvDepositFlag'", TextView.class);
    target.cvActive = Utils.findRequiredViewAsType(source, R.id.cvActive, "field 'cvActive'", CardView.class);
    target.cvCloud = Utils.findRequiredViewAsType(source, R.id.cvCloud, "field 'cvCloud'", CardView.class);
    target.cvDefence = Utils.findRequiredViewAsType(source, R.id.cvDefence, "field 'cvDefence'", CardView.class);
    target.imgSD = Utils.findRequiredViewAsType(source, R.id.img_sd, "field 'imgSD'", ImageView.class);
    target.imgBa = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'imgBa'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivDeviceSettings, "method 'onClick'");
    ivDeviceSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListLargerAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tvDeviceName = null;
    target.ivCameraBg = null;
    target.llStatusView = null;
    target.tvOfflineTime = null;
    target.viewDeviceContent = null;
    target.ivStatusIcon = null;
    target.ivCloudBg = null;
    target.tvActiveStatus = null;
    target.tvStatus = null;
    target.tvCloudStatus = null;
    target.tvDepositFlag = null;
    target.cvActive = null;
    target.cvCloud = null;
    target.cvDefence = null;
    target.imgSD = null;
    target.imgBa = null;

    // Removing the listeners also drops the anonymous listeners, which hold the target captured in
    // the constructor.
    viewDeviceContentView.setOnClickListener(null);
    viewDeviceContentView = null;
    ivDeviceSettingsView.setOnClickListener(null);
    ivDeviceSettingsView = null;
  }
}
