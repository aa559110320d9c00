/*
 * Binds DeviceSettingActivity's view fields to the views under a root view and routes clicks on
 * thirteen of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * every required id in one pass, casts each view to its field's declared type, and attaches a
 * debounced click listener to the clickable ones. It also keeps its own references to those
 * clickable views so that unbind() can detach their listeners after the activity's fields are
 * nulled. The activity must call unbind() exactly once, after construction; a second call throws.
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

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a
   * repeated call.
   */
  private DeviceSettingActivity target;

  /**
   * These thirteen fields hold the views that received click listeners. unbind() needs them
   * because it nulls the activity's own fields before it clears the listeners.
   */
  private View deviceInfoView;

  private View defenceView;

  private View versionView;

  private View storageView;

  private View toneView;

  private View lampStatusView;

  private View ptzFlipView;

  private View encryptStatusView;

  private View deleteView;

  private View activeStatusView;

  private View nightVisionView;

  private View paramsView;

  private View workModeView;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. Lookups run in order, and the first missing id or wrong view type
   * aborts construction with an IllegalStateException, leaving earlier fields assigned and later
   * ones unset.
   */
  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent under source, or the view is not an ImageView, ButterKnife throws. The
    // quoted description names the field in that error message.
    target.ivDeviceCover = Utils.findRequiredViewAsType(source, R.id.ivDeviceCover, "field 'ivDeviceCover'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceSerial = Utils.findRequiredViewAsType(source, R.id.tvDeviceSerial, "field 'tvDeviceSerial'", TextView.class);
    // The description names both the field and the handler, so a missing llDeviceInfo is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.llDeviceInfo, "field 'llDeviceInfo' and method 'onViewClicked'");
    target.llDeviceInfo = Utils.castView(view, R.id.llDeviceInfo, "field 'llDeviceInfo'", LinearLayout.class);
    // Kept here, not read back from target.llDeviceInfo, because unbind() nulls that field before
    // it detaches the listener.
    deviceInfoView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables them
    // on its next pass. The enabled flag is shared by all such listeners, so a quick second tap on
    // any bound row is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call this same method with the clicked view, so the activity has
        // to branch on v's id to tell the rows apart.
        target.onViewClicked(v);
      }
    });
    target.tvDefenceState = Utils.findRequiredViewAsType(source, R.id.tvDefenceState, "field 'tvDefenceState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDefence, "field 'llDefence' and method 'onViewClicked'");
    target.llDefence = Utils.castView(view, R.id.llDefence, "field 'llDefence'", LinearLayout.class);
    defenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCloudStatus = Utils.findRequiredViewAsType(source, R.id.tvCloudStatus, "field 'tvCloudStatus'", TextView.class);
    // Found but given no listener, so taps on the cloud row are not routed to onViewClicked.
    target.llCloud = Utils.findRequiredViewAsType(source, R.id.llCloud, "field 'llCloud'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvVersionNewest = Utils.findRequiredViewAsType(source, R.id.tvVersionNewest, "field 'tvVersionNewest'", TextView.class);
    target.ivVersionNotice = Utils.findRequiredViewAsType(source, R.id.ivVersionNotice, "field 'ivVersionNotice'", ImageView.class);
    target.ivVersionArrow = Utils.findRequiredViewAsType(source, R.id.ivVersionArrow, "field 'ivVersionArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llVersion, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.llVersion, "field 'llVersion'", LinearLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStorage, "field 'llStorage' and method 'onViewClicked'");
    target.llStorage = Utils.castView(view, R.id.llStorage, "field 'llStorage'", LinearLayout.class);
    storageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the rows, except the cast target is Button. A layout that declares btnTone
    // as some other view type fails here.
    view = Utils.findRequiredView(source, R.id.btnTone, "field 'btnTone' and method 'onViewClicked'");
    target.btnTone = Utils.castView(view, R.id.btnTone, "field 'btnTone'", Button.class);
    toneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTone = Utils.findRequiredViewAsType(source, R.id.llTone, "field 'llTone'", LinearLayout.class);
    target.tvLampStatus = Utils.findRequiredViewAsType(source, R.id.tvLampStatus, "field 'tvLampStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLampStatus, "field 'btnLampStatus' and method 'onViewClicked'");
    target.btnLampStatus = Utils.castView(view, R.id.btnLampStatus, "field 'btnLampStatus'", Button.class);
    lampStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLampStatus = Utils.findRequiredViewAsType(source, R.id.llLampStatus, "field 'llLampStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPtzFlip, "field 'llPtzFlip' and method 'onViewClicked'");
    target.llPtzFlip = Utils.castView(view, R.id.llPtzFlip, "field 'llPtzFlip'", LinearLayout.class);
    ptzFlipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ptzFlipParentLayout = Utils.findRequiredViewAsType(source, R.id.ptz_flip_parent_layout, "field 'ptzFlipParentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEncryptStatus, "field 'btnEncryptStatus' and method 'onViewClicked'");
    target.btnEncryptStatus = Utils.castView(view, R.id.btnEncryptStatus, "field 'btnEncryptStatus'", Button.class);
    encryptStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Untyped lookup: only the id's presence is checked, with no cast, so any view class satisfies
    // these two fields.
    target.llOfflineView = Utils.findRequiredView(source, R.id.llOfflineView, "field 'llOfflineView'");
    target.llOnlineView = Utils.findRequiredView(source, R.id.llOnlineView, "field 'llOnlineView'");
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onViewClicked'");
    // Assigned directly without castView, so the field accepts whatever view class the layout uses
    // for llDelete.
    target.llDelete = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llActiveStatus, "field 'llActiveStatus' and method 'onViewClicked'");
    target.llActiveStatus = Utils.castView(view, R.id.llActiveStatus, "field 'llActiveStatus'", LinearLayout.class);
    activeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActiveStatus = Utils.findRequiredViewAsType(source, R.id.tvActiveStatus, "field 'tvActiveStatus'", TextView.class);
    target.ivActiveArrow = Utils.findRequiredViewAsType(source, R.id.ivActiveArrow, "field 'ivActiveArrow'", ImageView.class);
    target.tvSetNightVision = Utils.findRequiredViewAsType(source, R.id.tvSetNightVision, "field 'tvSetNightVision'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSetNightVisionContainer, "field 'llSetNightVisionContainer' and method 'onViewClicked'");
    target.llSetNightVisionContainer = Utils.castView(view, R.id.llSetNightVisionContainer, "field 'llSetNightVisionContainer'", LinearLayout.class);
    nightVisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is llParams but the field is mLlParamsSetting. Error messages quote the field name,
    // so a missing view is reported as mLlParamsSetting.
    view = Utils.findRequiredView(source, R.id.llParams, "field 'mLlParamsSetting' and method 'onViewClicked'");
    target.mLlParamsSetting = Utils.castView(view, R.id.llParams, "field 'mLlParamsSetting'", LinearLayout.class);
    paramsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWorkMode, "field 'llWorkMode' and method 'onViewClicked'");
    target.llWorkMode = Utils.castView(view, R.id.llWorkMode, "field 'llWorkMode'", LinearLayout.class);
    workModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkMode = Utils.findRequiredViewAsType(source, R.id.tvWorkMode, "field 'tvWorkMode'", TextView.class);
    target.ll_cloud_market_list = Utils.findRequiredViewAsType(source, R.id.ll_cloud_market_list, "field 'll_cloud_market_list'", LinearLayout.class);
    // Cast to the project's GroupLayout widget. The layout must declare that exact class or a
    // subclass, or binding throws.
    target.cloud_market_items = Utils.findRequiredViewAsType(source, R.id.cloud_market_items, "field 'cloud_market_items'", GroupLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // Guards against double unbinding: the first call leaves target null, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a call that fails partway through is still treated as
    // done.
    this.target = null;

    target.ivDeviceCover = null;
    target.tvDeviceName = null;
    target.tvDeviceSerial = null;
    target.llDeviceInfo = null;
    target.tvDefenceState = null;
    target.llDefence = null;
    target.tvCloudStatus = null;
    target.llCloud = null;
    target.tvVersion = null;
    target.tvVersionNewest = null;
    target.ivVersionNotice = null;
    target.ivVersionArrow = null;
    target.llVersion = null;
    target.llStorage = null;
    target.btnTone = null;
    target.llTone = null;
    target.tvLampStatus = null;
    target.btnLampStatus = null;
    target.llLampStatus = null;
    target.llPtzFlip = null;
    target.ptzFlipParentLayout = null;
    target.btnEncryptStatus = null;
    target.llOfflineView = null;
    target.llOnlineView = null;
    target.llDelete = null;
    target.llActiveStatus = null;
    target.tvActiveStatus = null;
    target.ivActiveArrow = null;
    target.tvSetNightVision = null;
    target.llSetNightVisionContainer = null;
    target.mLlParamsSetting = null;
    target.llWorkMode = null;
    target.tvWorkMode = null;
    target.ll_cloud_market_list = null;
    target.cloud_market_items = null;

    // Removing each listener drops the anonymous class that holds the final target reference, so
    // the views no longer keep the activity reachable. Each view is cleared through the binding's
    // own field because the activity's fields are already null.
    deviceInfoView.setOnClickListener(null);
    deviceInfoView = null;
    defenceView.setOnClickListener(null);
    defenceView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    storageView.setOnClickListener(null);
    storageView = null;
    toneView.setOnClickListener(null);
    toneView = null;
    lampStatusView.setOnClickListener(null);
    lampStatusView = null;
    ptzFlipView.setOnClickListener(null);
    ptzFlipView = null;
    encryptStatusView.setOnClickListener(null);
    encryptStatusView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    activeStatusView.setOnClickListener(null);
    activeStatusView = null;
    nightVisionView.setOnClickListener(null);
    nightVisionView = null;
    paramsView.setOnClickListener(null);
    paramsView = null;
    // Last of the thirteen clickable views. Any clickable view added to the constructor needs a
    // matching pair of lines here, or its listener keeps the activity reachable.
    workModeView.setOnClickListener(null);
    workModeView = null;
  }
}
