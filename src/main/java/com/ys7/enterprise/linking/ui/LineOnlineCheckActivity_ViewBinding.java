/*
 * Butterknife binding that looks up six views in LineOnlineCheckActivity's layout, stores them in
 * the activity's package-visible fields and clears them again on unbind. One constructor binds
 * against the activity window's decor view. The other accepts any root view, so the lookup can be
 * limited to another hierarchy. Because the target reference is cleared before the fields, each
 * binding can be unbound only once.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.linking.R;

public class LineOnlineCheckActivity_ViewBinding implements Unbinder {
  private LineOnlineCheckActivity target;

  @UiThread
  public LineOnlineCheckActivity_ViewBinding(LineOnlineCheckActivity target) {
    // The decor view is the window's root, so every view id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineOnlineCheckActivity_ViewBinding(LineOnlineCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // change fails here at bind time with the field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", YsTitleBar.class);
    target.llConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'llConfig'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineOnlineCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any second unbind call stops at the check above and
    // throws.
    this.target = null;

    target.titleBar = null;
    target.llConfig = null;
    target.tvTimer = null;
    target.llNotice = null;
    target.ivAnimation = null;
    target.btnOk = null;
  }
}
