/*
 * Connects WorkModePlanListActivity's views and click handler using ButterKnife's Utils helpers.
 * The constructor finds each required view in source, casts it and writes it into the target's
 * package fields; the one-argument form uses the window's decor view as source. llAddPlan also
 * gets a DebouncingOnClickListener that forwards to onViewClicked, and that view is kept so unbind
 * can detach the listener. unbind nulls every bound field, removes the listener and clears target,
 * so a second call throws IllegalStateException.
 */
package com.ys7.enterprise.setting.ui.workmode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.widget.CalendarTableView;
import com.ys7.enterprise.setting.ui.widget.EzListView;

public class WorkModePlanListActivity_ViewBinding implements Unbinder {
  private WorkModePlanListActivity target;

  private View llAddPlanView;

  @UiThread
  public WorkModePlanListActivity_ViewBinding(WorkModePlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkModePlanListActivity_ViewBinding(final WorkModePlanListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.llAddPlan, "field 'llAddPlan' and method 'onViewClicked'");
    target.llAddPlan = Utils.castView(view, R.id.llAddPlan, "field 'llAddPlan'", LinearLayout.class);
    llAddPlanView = view;
    // Debounced, so a second tap in quick succession is ignored instead of opening the setting
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewScheduleTable = Utils.findRequiredViewAsType(source, R.id.viewScheduleTable, "field 'viewScheduleTable'", CalendarTableView.class);
    target.llScheduleTable = Utils.findRequiredViewAsType(source, R.id.llScheduleTable, "field 'llScheduleTable'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.ezListView = Utils.findRequiredViewAsType(source, R.id.ezListView, "field 'ezListView'", EzListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkModePlanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.llAddPlan = null;
    target.viewScheduleTable = null;
    target.llScheduleTable = null;
    target.scrollView = null;
    target.llEmpty = null;
    target.ezListView = null;

    llAddPlanView.setOnClickListener(null);
    llAddPlanView = null;
  }
}
