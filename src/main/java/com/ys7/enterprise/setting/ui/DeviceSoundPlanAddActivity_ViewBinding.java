/*
 * Binds DeviceSoundPlanAddActivity's view fields to the views under a root view and sends clicks
 * from eleven rows to the activity's onViewClicked(View). Those rows are the begin time, the end
 * time, the seven rows from llMom to llSun, delete, and prompt sound. The constructor fetches each
 * required id, casts it to the field's type, and attaches a debounced listener to each clickable
 * row, keeping its own reference to that row. unbind() nulls the activity's fields, then detaches
 * the listeners through those kept references, and it may be called only once.
 */
package com.ys7.enterprise.setting.ui;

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

public class DeviceSoundPlanAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), which sets it to null to mark the bindings as cleared.
   */
  private DeviceSoundPlanAddActivity target;

  /**
   * These eleven fields mirror the clickable rows. They let unbind() remove the listeners after
   * the matching activity fields have been nulled.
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

  private View timePromptSoundView;

  @UiThread
  public DeviceSoundPlanAddActivity_ViewBinding(DeviceSoundPlanAddActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main thread only. A missing id or a mismatched view class stops construction at that view with
   * an IllegalStateException, so fields bound earlier stay set and later ones stay unset.
   */
  @UiThread
  public DeviceSoundPlanAddActivity_ViewBinding(final DeviceSoundPlanAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Display-only views such as the title bar and the tv text fields get no click handler; only
    // the ll rows do.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    target.tvTimeBegin = Utils.findRequiredViewAsType(source, R.id.tvTimeBegin, "field 'tvTimeBegin'", TextView.class);
    // The description names both the field and the handler, so an error message identifies each
    // binding that the missing id breaks.
    view = Utils.findRequiredView(source, R.id.llTimeBegin, "field 'llTimeBegin' and method 'onViewClicked'");
    target.llTimeBegin = Utils.castView(view, R.id.llTimeBegin, "field 'llTimeBegin'", LinearLayout.class);
    // Stored so that unbind() can still reach the row after target.llTimeBegin has been cleared.
    timeBeginView = view;
    // The debouncing listener shares one enabled flag with every other such listener. A second tap
    // before the main thread runs again is dropped, on this row or any other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call this one method, so the activity must use v's id to tell which
        // row was tapped.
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
    // Each of the seven rows pairs a TextView with a clickable LinearLayout, and only the layout
    // gets a listener.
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
    // These two labels are bound without listeners; the order of lookups does not affect the
    // result.
    target.tvTimeEndTxt = Utils.findRequiredViewAsType(source, R.id.tvTimeEndTxt, "field 'tvTimeEndTxt'", TextView.class);
    target.tvTimeBeginTxt = Utils.findRequiredViewAsType(source, R.id.tvTimeBeginTxt, "field 'tvTimeBeginTxt'", TextView.class);
    // Unlike some bindings, llDelete here is cast to LinearLayout, so the layout must use that
    // class or a subclass.
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTimePromptSound, "field 'llTimePromptSound' and method 'onViewClicked'");
    target.llTimePromptSound = Utils.castView(view, R.id.llTimePromptSound, "field 'llTimePromptSound'", LinearLayout.class);
    timePromptSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; only its presence and TextView type are checked before the constructor returns.
    target.tvTimePromptSoundType = Utils.findRequiredViewAsType(source, R.id.tvTimePromptSoundType, "field 'tvTimePromptSoundType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the copy is used to null the
    // activity's fields.
    DeviceSoundPlanAddActivity target = this.target;
    // A repeated call finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvTimeEndTxt = null;
    target.tvTimeBeginTxt = null;
    target.llDelete = null;
    target.llTimePromptSound = null;
    target.tvTimePromptSoundType = null;

    // Detaches each of the eleven listeners, which releases their captured activity reference,
    // then drops the view. This goes through the kept fields because the activity's fields were
    // nulled above.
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
    timePromptSoundView.setOnClickListener(null);
    timePromptSoundView = null;
  }
}
