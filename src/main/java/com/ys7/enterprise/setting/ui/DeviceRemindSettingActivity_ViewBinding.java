/*
 * Binds DeviceRemindSettingActivity's layout: seventeen views are looked up under a root and
 * stored on the activity's fields, and six clickable views are wired to the activity's single
 * onViewClicked handler. The detection default, detection human and mute rows have no activity
 * field and are kept only here. unbind reverses all of this: it nulls every activity field,
 * detaches the six listeners and refuses a second call.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.monitor.R;

public class DeviceRemindSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks this binding as already released.
   */
  private DeviceRemindSettingActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View llSetDeviceRemindContainerView;
  private View btnDefenceView;
  private View llDefenceCustomPlanView;
  private View llDefenceDetectionDefaultView;
  private View llDefenceDetectionHumanView;
  private View llMuteView;

  @UiThread
  public DeviceRemindSettingActivity_ViewBinding(DeviceRemindSettingActivity target) {
    // Searches from the decor view, so setContentView must have run. Every lookup below is
    // required and throws if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceRemindSettingActivity_ViewBinding(final DeviceRemindSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivSelectedDefault = Utils.findRequiredViewAsType(source, R.id.ivSelectedDefault, "field 'ivSelectedDefault'", ImageView.class);
    target.ivSelectedHuman = Utils.findRequiredViewAsType(source, R.id.ivSelectedHuman, "field 'ivSelectedHuman'", ImageView.class);
    target.ivMute = Utils.findRequiredViewAsType(source, R.id.ivMute, "field 'ivMute'", ImageView.class);
    // Cast to YsTitleBar, so the layout element with this id must be that widget or a subclass of
    // it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.ivSetDeviceRemind = Utils.findRequiredViewAsType(source, R.id.ivSetDeviceRemind, "field 'ivSetDeviceRemind'", ImageView.class);
    target.tvSetDeviceRemind = Utils.findRequiredViewAsType(source, R.id.tvSetDeviceRemind, "field 'tvSetDeviceRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSetDeviceRemindContainer, "field 'llSetDeviceRemindContainer' and method 'onViewClicked'");
    target.llSetDeviceRemindContainer = Utils.castView(view, R.id.llSetDeviceRemindContainer, "field 'llSetDeviceRemindContainer'", LinearLayout.class);
    llSetDeviceRemindContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDefence, "field 'btnDefence' and method 'onViewClicked'");
    // In this screen btnDefence must be a SwitchView, not a Button as in the defence settings
    // binding. Clicks on it still go through onViewClicked.
    target.btnDefence = Utils.castView(view, R.id.btnDefence, "field 'btnDefence'", SwitchView.class);
    btnDefenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDefenceLight = Utils.findRequiredViewAsType(source, R.id.llDefenceLight, "field 'llDefenceLight'", LinearLayout.class);
    target.llDefenceDetection = Utils.findRequiredViewAsType(source, R.id.llDefenceDetection, "field 'llDefenceDetection'", LinearLayout.class);
    // The ids in this group (img_unvoice, seek_bar, tet_volume, and lin_set_volumn below) differ
    // from the field names, so searching the layout by field name will not find them.
    target.imgUnvoice = Utils.findRequiredViewAsType(source, R.id.img_unvoice, "field 'imgUnvoice'", ImageView.class);
    target.mSeekBarVoice = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBarVoice'", SeekBar.class);
    target.mTetvolume = Utils.findRequiredViewAsType(source, R.id.tet_volume, "field 'mTetvolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDefenceCustomPlan, "field 'llDefenceCustomPlan' and method 'onViewClicked'");
    target.llDefenceCustomPlan = Utils.castView(view, R.id.llDefenceCustomPlan, "field 'llDefenceCustomPlan'", LinearLayout.class);
    llDefenceCustomPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSetVolumn = Utils.findRequiredViewAsType(source, R.id.lin_set_volumn, "field 'llSetVolumn'", LinearLayout.class);
    target.mTetSoundPlan = Utils.findRequiredViewAsType(source, R.id.tet_sound_plan, "field 'mTetSoundPlan'", TextView.class);
    target.imgCustomPlanSelect = Utils.findRequiredViewAsType(source, R.id.imgCustomPlanSelect, "field 'imgCustomPlanSelect'", ImageView.class);
    // No activity field is assigned for this row or the two after it, so the handler can
    // distinguish them only by clickedView.getId().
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
    view = Utils.findRequiredView(source, R.id.llMute, "method 'onViewClicked'");
    llMuteView = view;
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
    // Keeps a local reference while the fields are cleared, and nulling this.target first makes a
    // second call throw.
    DeviceRemindSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectedDefault = null;
    target.ivSelectedHuman = null;
    target.ivMute = null;
    target.titleBar = null;
    target.ivSetDeviceRemind = null;
    target.tvSetDeviceRemind = null;
    target.llSetDeviceRemindContainer = null;
    target.btnDefence = null;
    target.llDefenceLight = null;
    target.llDefenceDetection = null;
    target.imgUnvoice = null;
    target.mSeekBarVoice = null;
    target.mTetvolume = null;
    target.llDefenceCustomPlan = null;
    target.llSetVolumn = null;
    target.mTetSoundPlan = null;
    target.imgCustomPlanSelect = null;

    // Each anonymous listener captures the activity, so removing it releases that reference from
    // the view.
    llSetDeviceRemindContainerView.setOnClickListener(null);
    llSetDeviceRemindContainerView = null;
    btnDefenceView.setOnClickListener(null);
    btnDefenceView = null;
    llDefenceCustomPlanView.setOnClickListener(null);
    llDefenceCustomPlanView = null;
    llDefenceDetectionDefaultView.setOnClickListener(null);
    llDefenceDetectionDefaultView = null;
    llDefenceDetectionHumanView.setOnClickListener(null);
    llDefenceDetectionHumanView = null;
    llMuteView.setOnClickListener(null);
    llMuteView = null;
  }
}
