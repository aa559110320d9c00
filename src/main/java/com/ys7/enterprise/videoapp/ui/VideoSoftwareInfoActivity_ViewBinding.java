package com.ys7.enterprise.videoapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.monitor.R;

public class VideoSoftwareInfoActivity_ViewBinding implements Unbinder {
  private VideoSoftwareInfoActivity target;

  @UiThread
  public VideoSoftwareInfoActivity_ViewBinding(VideoSoftwareInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSoftwareInfoActivity_ViewBinding(VideoSoftwareInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type. The quoted field
    // name appears in that error.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSoftwareInfoActivity target = this.target;
    // A second unbind call fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a repeated call is caught by the check above.
    this.target = null;

    target.tvVersion = null;
    target.tvAppName = null;
    target.ivLogo = null;
  }
}
