/*
 * Binds BsDeviceSearchActivity's view fields to views found by id under a root view, and routes
 * clicks on four of them (btnResult, btnRetry, tvHcNote, tvComfirm) to the activity's single
 * onViewClicked. The constructor fills every field in one pass. For the four clickable views it
 * also keeps the raw View in a field of this class, so unbind can detach their listeners after it
 * has cleared the activity's fields. unbind must run after the constructor and only once, because
 * a second call throws.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.linking.R;

public class BsDeviceSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it back to null is what marks the bindings as
   * cleared.
   */
  private BsDeviceSearchActivity activity;

  /**
   * This and the next three View fields keep the clickable views here. unbind nulls the activity's
   * fields first, so these are the only references left for removing the listeners.
   */
  private View btnResultView;

  private View btnRetryView;

  private View tvHcNoteView;

  private View tvComfirmView;

  @UiThread
  public BsDeviceSearchActivity_ViewBinding(BsDeviceSearchActivity activity) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The layout must already be set on the activity, or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BsDeviceSearchActivity_ViewBinding(final BsDeviceSearchActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", YsTitleBar.class);
    activity.etSeriesNumber = Utils.findRequiredViewAsType(source, R.id.etSeriesNumber, "field 'etSeriesNumber'", EditText.class);
    activity.rlInputLayout = Utils.findRequiredViewAsType(source, R.id.rlInputLayout, "field 'rlInputLayout'", LinearLayout.class);
    activity.llQueryingCamera = Utils.findRequiredViewAsType(source, R.id.llQueryingCamera, "field 'llQueryingCamera'", LinearLayout.class);
    activity.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    activity.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    activity.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    activity.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", TextView.class);
    // Clickable views are found and cast in two steps, because the uncast View is also stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btnResult, "field 'btnResult' and method 'onViewClicked'");
    activity.btnResult = Utils.castView(view, R.id.btnResult, "field 'btnResult'", Button.class);
    btnResultView = view;
    // DebouncingOnClickListener filters out clicks that arrive in rapid succession, so a double
    // tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method, so the activity has to tell them apart
        // by the id of the view it receives.
        activity.onViewClicked(p0);
      }
    });
    activity.llCameraList = Utils.findRequiredViewAsType(source, R.id.llCameraList, "field 'llCameraList'", RelativeLayout.class);
    activity.tvFailedMsg = Utils.findRequiredViewAsType(source, R.id.tvFailedMsg, "field 'tvFailedMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onViewClicked'");
    activity.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llErrorPage = Utils.findRequiredViewAsType(source, R.id.llErrorPage, "field 'llErrorPage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHcNote, "field 'tvHcNote' and method 'onViewClicked'");
    activity.tvHcNote = Utils.castView(view, R.id.tvHcNote, "field 'tvHcNote'", TextView.class);
    tvHcNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvComfirm, "field 'tvComfirm' and method 'onViewClicked'");
    // Despite its tv prefix this field is cast to Button, so the view with this id in the layout
    // must be a Button or binding fails.
    activity.tvComfirm = Utils.castView(view, R.id.tvComfirm, "field 'tvComfirm'", Button.class);
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BsDeviceSearchActivity activity = this.activity;
    // A second unbind finds activity already null and throws rather than clearing anything twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even though the rest of this
    // method keeps using the local copy.
    this.activity = null;

    activity.titleBar = null;
    activity.etSeriesNumber = null;
    activity.rlInputLayout = null;
    activity.llQueryingCamera = null;
    activity.ivDeviceIcon = null;
    activity.tvDeviceName = null;
    activity.tvStatus = null;
    activity.tvAlert = null;
    activity.btnResult = null;
    activity.llCameraList = null;
    activity.tvFailedMsg = null;
    activity.btnRetry = null;
    activity.llErrorPage = null;
    activity.tvHcNote = null;
    activity.etVerificationCode = null;
    activity.tvComfirm = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity, from
    // the view before the stored reference is released.
    btnResultView.setOnClickListener(null);
    btnResultView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    tvHcNoteView.setOnClickListener(null);
    tvHcNoteView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
  }
}
