/*
 * Looks up the activity's title bar, plan list, empty-state layout and add button in a root view
 * and assigns them to its fields. It routes add-button clicks to onViewClicked through a
 * debouncing listener. The one-argument constructor uses the window's decor view as the root.
 * unbind clears those fields and the click listener.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.widget.EzListView;

public class DeviceSoundPlanSettingActivity_ViewBinding implements Unbinder {
  private DeviceSoundPlanSettingActivity target;

  private View addPlanView;

  @UiThread
  public DeviceSoundPlanSettingActivity_ViewBinding(DeviceSoundPlanSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSoundPlanSettingActivity_ViewBinding(final DeviceSoundPlanSettingActivity target,
      View source) {
    this.target = target;

    View view;
   target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
   target.recySoundPlan = Utils.findRequiredViewAsType(source, R.id.ezListView, "field 'recySoundPlan'", EzListView.class);
   target.linNoPlan = Utils.findRequiredViewAsType(source, R.id.lin_no_plan, "field 'linNoPlan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_plan, "field 'btnAddPlan' and method 'onViewClicked'");
    target.btnAddPlan = Utils.castView(view, R.id.btn_add_plan, "field 'btnAddPlan'", Button.class);
    // Kept so unbind can detach the click listener from the button.
    addPlanView = view;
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
     DeviceSoundPlanSettingActivity target = this.target;
    // Because target is set to null below, a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recySoundPlan = null;
    target.linNoPlan = null;
    target.btnAddPlan = null;

    addPlanView.setOnClickListener(null);
    addPlanView = null;
  }
}
