/*
 * Binds the work-mode schedule screen's views to fields on the activity and sends clicks on its
 * row containers to the activity's single onViewClicked handler. The constructor finds each view
 * under a root view by resource id and stores it in the activity's field. For the eleven clickable
 * rows it also keeps the view here and attaches a listener. unbind reverses all of this: it clears
 * the activity's fields, removes every listener and drops the activity reference, so it works once
 * per instance.
 */
package com.ys7.enterprise.setting.ui.workmode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.monitor.R;

public class WorkModeScheduleSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind; a null here is how unbind
   * detects a second call.
   */
  private WorkModeScheduleSettingActivity activity;

  /**
   * This field and the ten below hold each clickable row so unbind can still reach it to remove
   * the listener after the activity's own fields are nulled.
   */
  private View timeBeginView;

  private View timeEndView;

  private View momView;

  private View tueView;

  private View wedView;

  private View thuView;

  private View friView;

  private View satView;

  private View sunView;

  private View deleteView;

  private View workModeView;

  @UiThread
  public WorkModeScheduleSettingActivity_ViewBinding(WorkModeScheduleSettingActivity activity) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content is
    // reachable; the content view must already be set or the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WorkModeScheduleSettingActivity_ViewBinding(final WorkModeScheduleSettingActivity target,
      View source) {
    // Stored first so unbind has the target even though the rest of this constructor only writes
    // through the local parameter.
    this.activity = target;

    // Reused scratch variable: each clickable row is looked up once untyped, so the same reference
    // serves for the cast, the kept field and the listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.tvTimeBegin = Utils.findRequiredViewAsType(source, R.id.tvTimeBegin, "field 'tvTimeBegin'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent, and castView throws if
    // the view is not a LinearLayout; the quoted text names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.llTimeBegin, "field 'llTimeBegin' and method 'onViewClicked'");
    target.llTimeBegin = Utils.castView(view, R.id.llTimeBegin, "field 'llTimeBegin'", LinearLayout.class);
    timeBeginView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread, which stops double taps from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row shares this one handler, so the activity must tell rows apart by the clicked
        // view's id, here R.id.llTimeBegin.
        target.onViewClicked(v);
      }
    });
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvTimeEnd, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTimeEnd, "field 'llTimeEnd' and method 'onViewClicked'");
    target.llTimeEnd = Utils.castView(view, R.id.llTimeEnd, "field 'llTimeEnd'", LinearLayout.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMom = Utils.findRequiredViewAsType(source, R.id.tvMom, "field 'tvMom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMom, "field 'llMom' and method 'onViewClicked'");
    target.llMom = Utils.castView(view, R.id.llMom, "field 'llMom'", LinearLayout.class);
    momView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTue = Utils.findRequiredViewAsType(source, R.id.tvTue, "field 'tvTue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTue, "field 'llTue' and method 'onViewClicked'");
    target.llTue = Utils.castView(view, R.id.llTue, "field 'llTue'", LinearLayout.class);
    tueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWed = Utils.findRequiredViewAsType(source, R.id.tvWed, "field 'tvWed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWed, "field 'llWed' and method 'onViewClicked'");
    target.llWed = Utils.castView(view, R.id.llWed, "field 'llWed'", LinearLayout.class);
    wedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvThu = Utils.findRequiredViewAsType(source, R.id.tvThu, "field 'tvThu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llThu, "field 'llThu' and method 'onViewClicked'");
    target.llThu = Utils.castView(view, R.id.llThu, "field 'llThu'", LinearLayout.class);
    thuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFri = Utils.findRequiredViewAsType(source, R.id.tvFri, "field 'tvFri'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFri, "field 'llFri' and method 'onViewClicked'");
    target.llFri = Utils.castView(view, R.id.llFri, "field 'llFri'", LinearLayout.class);
    friView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSat = Utils.findRequiredViewAsType(source, R.id.tvSat, "field 'tvSat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSat, "field 'llSat' and method 'onViewClicked'");
    target.llSat = Utils.castView(view, R.id.llSat, "field 'llSat'", LinearLayout.class);
    satView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSun = Utils.findRequiredViewAsType(source, R.id.tvSun, "field 'tvSun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSun, "field 'llSun' and method 'onViewClicked'");
    target.llSun = Utils.castView(view, R.id.llSun, "field 'llSun'", LinearLayout.class);
    sunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete row is bound only as a container and listener, with no matching text field.
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text fields need no listener, so they are found and typed in one call and nothing is
    // kept for unbind.
    target.tvTimeEndTxt = Utils.findRequiredViewAsType(source, R.id.tvTimeEndTxt, "field 'tvTimeEndTxt'", TextView.class);
    target.tvTimeBeginTxt = Utils.findRequiredViewAsType(source, R.id.tvTimeBeginTxt, "field 'tvTimeBeginTxt'", TextView.class);
    target.tvWorkMode = Utils.findRequiredViewAsType(source, R.id.tvWorkMode, "field 'tvWorkMode'", TextView.class);
    // Last clickable row; its view goes into workModeView, which unbind clears at the end.
    view = Utils.findRequiredView(source, R.id.llWorkMode, "field 'llWorkMode' and method 'onViewClicked'");
    target.llWorkMode = Utils.castView(view, R.id.llWorkMode, "field 'llWorkMode'", LinearLayout.class);
    workModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkModeScheduleSettingActivity target = this.activity;
    // A second unbind fails loudly instead of hitting the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step threw, this binding would not be
    // reused.
    this.activity = null;

    // Nulling each field stops the activity from keeping references to views of a torn-down
    // layout.
    target.titleBar = null;
    target.tvTimeBegin = null;
    target.llTimeBegin = null;
    target.tvTimeEnd = null;
    target.llTimeEnd = null;
    target.tvMom = null;
    target.llMom = null;
    target.tvTue = null;
    target.llTue = null;
    target.tvWed = null;
    target.llWed = null;
    target.tvThu = null;
    target.llThu = null;
    target.tvFri = null;
    target.llFri = null;
    target.tvSat = null;
    target.llSat = null;
    target.tvSun = null;
    target.llSun = null;
    target.llDelete = null;
    target.tvTimeEndTxt = null;
    target.tvTimeBeginTxt = null;
    target.tvWorkMode = null;
    target.llWorkMode = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity through target.
    timeBeginView.setOnClickListener(null);
    timeBeginView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
    momView.setOnClickListener(null);
    momView = null;
    tueView.setOnClickListener(null);
    tueView = null;
    wedView.setOnClickListener(null);
    wedView = null;
    thuView.setOnClickListener(null);
    thuView = null;
    friView.setOnClickListener(null);
    friView = null;
    satView.setOnClickListener(null);
    satView = null;
    sunView.setOnClickListener(null);
    sunView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    workModeView.setOnClickListener(null);
    workModeView = null;
  }
}
