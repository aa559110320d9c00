/*
 * Binds CameraSettingActivity's annotated view fields and click handler to views looked up by id,
 * and undoes it in unbind. Each lookup throws if the id is absent from the source view or, for
 * typed lookups, if the view has the wrong class, naming the field in the message. Four views
 * route clicks through debouncing listeners to onViewClicked and are kept in fields so that unbind
 * can detach them.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.GroupLayout;
import com.ys7.enterprise.monitor.R;

public class CameraSettingActivity_ViewBinding implements Unbinder {
  private CameraSettingActivity target;

  private View btnSwitchView;

  private View llParamsView;

  private View llDeviceInfoView;

  private View llActiveStatusView;

  @UiThread
  public CameraSettingActivity_ViewBinding(CameraSettingActivity target) {
    // The single-argument form searches the activity's whole window through its decor view, so
    // binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraSettingActivity_ViewBinding(final CameraSettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivDeviceCover = Utils.findRequiredViewAsType(source, R.id.ivDeviceCover, "field 'ivDeviceCover'", ImageView.class);
    target.tvCameraName = Utils.findRequiredViewAsType(source, R.id.tvCameraName, "field 'tvCameraName'", TextView.class);
    target.tvNvrTypeSerial = Utils.findRequiredViewAsType(source, R.id.tvNvrTypeSerial, "field 'tvNvrTypeSerial'", TextView.class);
    target.tvCloudStatus = Utils.findRequiredViewAsType(source, R.id.tvCloudStatus, "field 'tvCloudStatus'", TextView.class);
    // btnSwitch is both a field and a click target, so it is found untyped, then cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.btnSwitch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btnSwitch, "field 'btnSwitch'", Button.class);
    btnSwitchView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOfflineView = Utils.findRequiredViewAsType(source, R.id.tvOfflineView, "field 'tvOfflineView'", TextView.class);
    target.llCloud = Utils.findRequiredViewAsType(source, R.id.llCloud, "field 'llCloud'", LinearLayout.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.llSwitch, "field 'llSwitch'", LinearLayout.class);
    target.tvActiveStatus = Utils.findRequiredViewAsType(source, R.id.tvActiveStatus, "field 'tvActiveStatus'", TextView.class);
    target.ivActiveArrow = Utils.findRequiredViewAsType(source, R.id.ivActiveArrow, "field 'ivActiveArrow'", ImageView.class);
    // The activity names this field mLlParams while the id is llParams; the description string
    // carries the field name for error messages.
    view = Utils.findRequiredView(source, R.id.llParams, "field 'mLlParams' and method 'onViewClicked'");
    target.mLlParams = Utils.castView(view, R.id.llParams, "field 'mLlParams'", LinearLayout.class);
    llParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.groupMonitor = Utils.findRequiredViewAsType(source, R.id.groupMonitor, "field 'groupMonitor'", GroupLayout.class);
    // llDeviceInfo and llActiveStatus are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.llDeviceInfo, "method 'onViewClicked'");
    llDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llActiveStatus, "method 'onViewClicked'");
    llActiveStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraSettingActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.ivDeviceCover = null;
    target.tvCameraName = null;
    target.tvNvrTypeSerial = null;
    target.tvCloudStatus = null;
    target.btnSwitch = null;
    target.tvOfflineView = null;
    target.llCloud = null;
    target.llSwitch = null;
    target.tvActiveStatus = null;
    target.ivActiveArrow = null;
    target.mLlParams = null;
    target.groupMonitor = null;

    // Each listener holds the activity through target, so it is removed before the stored view
    // reference is dropped.
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
    llParamsView.setOnClickListener(null);
    llParamsView = null;
    llDeviceInfoView.setOnClickListener(null);
    llDeviceInfoView = null;
    llActiveStatusView.setOnClickListener(null);
    llActiveStatusView = null;
  }
}
