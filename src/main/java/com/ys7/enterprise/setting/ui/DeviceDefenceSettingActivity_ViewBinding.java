/*
 * Connects the views of DeviceDefenceSettingActivity's layout to its fields and sends clicks on
 * eight views to the activity's one onViewClicked method, which has to tell them apart by view id.
 * The constructor looks up each view under the given root, stores the typed ones on the activity
 * and keeps its own reference to every clickable one. unbind later nulls the activity's fields and
 * detaches those listeners. Binding must happen after the layout is inflated, because every lookup
 * here is required, and unbind may run only once per instance.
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

import com.ys7.enterprise.monitor.R;

public class DeviceDefenceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private DeviceDefenceSettingActivity target;

  /**
   * Clickable views are kept here as well as on the activity so unbind can remove their listeners
   * after the activity's fields are cleared. The detection default and human rows exist only here.
   */
  private View btnDefenceView;
  private View llDefencePlanView;
  private View btnPushNotificationView;
  private View llSetDeviceRemindContainerView;
  private View btnFellDownView;
  private View llSensibilityView;
  private View llDefenceDetectionDefaultView;
  private View llDefenceDetectionHumanView;

  @UiThread
  public DeviceDefenceSettingActivity_ViewBinding(DeviceDefenceSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDefenceSettingActivity_ViewBinding(final DeviceDefenceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the message names the field
    // and method. castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnDefence, "field 'btnDefence' and method 'onViewClicked'");
    target.btnDefence = Utils.castView(view, R.id.btnDefence, "field 'btnDefence'", Button.class);
    btnDefenceView = view;
    // Every clickable view gets this same handler, which forwards the clicked view. ButterKnife's
    // debouncing listener drops further clicks until the current one has been handled on the main
    // thread, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDefence = Utils.findRequiredViewAsType(source, R.id.llDefence, "field 'llDefence'", LinearLayout.class);
    target.tvDefenceState = Utils.findRequiredViewAsType(source, R.id.tvDefenceState, "field 'tvDefenceState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDefencePlan, "field 'llDefencePlan' and method 'onViewClicked'");
    target.llDefencePlan = Utils.castView(view, R.id.llDefencePlan, "field 'llDefencePlan'", LinearLayout.class);
    llDefencePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDefencePlanContainer = Utils.findRequiredViewAsType(source, R.id.llDefencePlanContainer, "field 'llDefencePlanContainer'", LinearLayout.class);
    // Bound as a plain View with no type check, unlike its neighbours, so any widget with this id
    // is accepted.
    target.llDefenceDetection = Utils.findRequiredView(source, R.id.llDefenceDetection, "field 'llDefenceDetection'");
    target.ivSelectedDefault = Utils.findRequiredViewAsType(source, R.id.ivSelectedDefault, "field 'ivSelectedDefault'", ImageView.class);
    target.ivSelectedHuman = Utils.findRequiredViewAsType(source, R.id.ivSelectedHuman, "field 'ivSelectedHuman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnPushNotification, "field 'btnPushNotification' and method 'onViewClicked'");
    target.btnPushNotification = Utils.castView(view, R.id.btnPushNotification, "field 'btnPushNotification'", Button.class);
    btnPushNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetDeviceRemindContainer, "field 'llSetDeviceRemindContainer' and method 'onViewClicked'");
    target.llSetDeviceRemindContainer = Utils.castView(view, R.id.llSetDeviceRemindContainer, "field 'llSetDeviceRemindContainer'", LinearLayout.class);
    llSetDeviceRemindContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSetDeviceRemind = Utils.findRequiredViewAsType(source, R.id.tvSetDeviceRemind, "field 'tvSetDeviceRemind'", TextView.class);
    target.llFellDownRoot = Utils.findRequiredViewAsType(source, R.id.llFellDownRoot, "field 'llFellDownRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFellDown, "field 'btnFellDown' and method 'onViewClicked'");
    target.btnFellDown = Utils.castView(view, R.id.btnFellDown, "field 'btnFellDown'", Button.class);
    btnFellDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Despite the prefix, this field is looked up and cast as a TextView, so the layout element
    // with this id must be a TextView.
    target.llDefencePlanNotice =Utils.findRequiredViewAsType(source,R.id.llDefencePlanNotice, "field 'llDefencePlanNotice'",TextView.class);
    
    view = Utils.findRequiredView(source, R.id.llSensibility, "field 'llSensibility' and method 'onViewClicked'");
    target.llSensibility = Utils.castView(view, R.id.llSensibility, "field 'llSensibility'", LinearLayout.class);
    llSensibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // These two rows are bound for clicks only and the activity gets no field for them. The shared
    // handler can tell them apart only by clickedView.getId().
    view = Utils.findRequiredView(source, R.id.llDefenceDetectionDefault, "method 'onViewClicked'");
    llDefenceDetectionDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.llDefenceDetectionHuman, "method 'onViewClicked'");
    llDefenceDetectionHumanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and clearing target first makes a repeated unbind throw instead of nulling the
    // fields twice.
    DeviceDefenceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these fields from inside the activity sees null.
    target.btnDefence = null;
    target.llDefence = null;
    target.tvDefenceState = null;
    target.llDefencePlan = null;
    target.llDefencePlanContainer = null;
    target.llDefenceDetection = null;
    target.ivSelectedDefault = null;
    target.ivSelectedHuman = null;
    target.btnPushNotification = null;
    target.llSetDeviceRemindContainer = null;
    target.tvSetDeviceRemind = null;
    target.llFellDownRoot = null;
    target.btnFellDown = null;
    target.llDefencePlanNotice = null;
    target.llSensibility = null;

    // Each anonymous listener holds the activity, so it is detached before the view reference is
    // dropped. The order of the pairs does not matter.
    btnDefenceView.setOnClickListener(null);
    btnDefenceView = null;
    llDefencePlanView.setOnClickListener(null);
    llDefencePlanView = null;
    btnPushNotificationView.setOnClickListener(null);
    btnPushNotificationView = null;
    llSetDeviceRemindContainerView.setOnClickListener(null);
    llSetDeviceRemindContainerView = null;
    btnFellDownView.setOnClickListener(null);
    btnFellDownView = null;
    llSensibilityView.setOnClickListener(null);
    llSensibilityView = null;
    llDefenceDetectionDefaultView.setOnClickListener(null);
    llDefenceDetectionDefaultView = null;
    llDefenceDetectionHumanView.setOnClickListener(null);
    llDefenceDetectionHumanView = null;
  }
}
