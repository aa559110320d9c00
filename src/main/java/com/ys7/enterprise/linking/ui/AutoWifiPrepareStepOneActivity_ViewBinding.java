/*
 * Fills the activity's view fields with views looked up by id and sends clicks on btnNext,
 * btnIntroduce and llCheck to its onClick. The constructor needs the layout already in place,
 * since every lookup is required. unbind later clears each field and listener and may be called
 * only once.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.linking.R;

public class AutoWifiPrepareStepOneActivity_ViewBinding implements Unbinder {
  private AutoWifiPrepareStepOneActivity target;

  /**
   * Kept only so unbind can detach the click listener; the matching target field is cleared
   * separately.
   */
  private View btnNextView;

  private View btnIntroduceView;

  private View llCheckView;

  @UiThread
  public AutoWifiPrepareStepOneActivity_ViewBinding(AutoWifiPrepareStepOneActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoWifiPrepareStepOneActivity_ViewBinding(final AutoWifiPrepareStepOneActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw if an id is missing or has the wrong view type.
    // The quoted field description is used in the error message.
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tvTopTip, "field 'tvTopTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which keeps a
    // double tap from navigating twice in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIntroduce, "field 'btnIntroduce' and method 'onClick'");
    target.btnIntroduce = Utils.castView(view, R.id.btnIntroduce, "field 'btnIntroduce'", TextView.class);
    btnIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivInitPic = Utils.findRequiredViewAsType(source, R.id.ivInitPic, "field 'ivInitPic'", ImageView.class);
    target.flAddDeviceBg = Utils.findRequiredViewAsType(source, R.id.flAddDeviceBg, "field 'flAddDeviceBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.llCheck, "field 'llCheck' and method 'onClick'");
    target.llCheck = Utils.castView(view, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ckbCheck = Utils.findRequiredViewAsType(source, R.id.ckbCheck, "field 'ckbCheck'", CheckBox.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoWifiPrepareStepOneActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTip = null;
    target.btnNext = null;
    target.btnIntroduce = null;
    target.ivInitPic = null;
    target.flAddDeviceBg = null;
    target.llCheck = null;
    target.ckbCheck = null;
    target.tvCheck = null;

    // Clearing listeners drops the anonymous classes' references to target, so these views no
    // longer keep the activity reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnIntroduceView.setOnClickListener(null);
    btnIntroduceView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
  }
}
