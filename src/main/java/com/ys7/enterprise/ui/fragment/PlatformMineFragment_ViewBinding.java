/*
 * Binds PlatformMineFragment's views from a source hierarchy and routes their clicks to the
 * fragment. The constructor looks up each required id, assigns typed fields on the fragment and
 * keeps its own reference to every clickable view. Those references let unbind detach the
 * listeners later. Eight views share the one onViewClicked handler, so the handler must tell them
 * apart by the clicked view. unbind may run only once; it nulls the fragment's fields and the
 * stored references so that no views are held after the layout is gone.
 */
package com.ys7.enterprise.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.widget.TextCircleImageView;

public class PlatformMineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind sees null and throws.
   */
  private PlatformMineFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the fragment's own field is cleared
   * separately.
   */
  private View viewIvUserHead;

  private View viewTvUserName;

  private View viewTvTip;

  private View viewChangePlatform;

  private View viewLlPhoto;

  private View viewLlSetting;

  private View viewDebugLayout;

  private View viewTvLogout;

  @UiThread
  public PlatformMineFragment_ViewBinding(final PlatformMineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.ivUserHead, "field 'ivUserHead'", TextCircleImageView.class);
    viewIvUserHead = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before it calls
    // doClick, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'", TextView.class);
    viewTvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no click listener, so unbind only nulls their fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mineBg = Utils.findRequiredViewAsType(source, R.id.mineBg, "field 'mineBg'", ImageView.class);
    target.mTvMyCompany = Utils.findRequiredViewAsType(source, R.id.tv_my_company, "field 'mTvMyCompany'", TextView.class);
    target.mine_menu_layout = Utils.findRequiredViewAsType(source, R.id.mine_menu_layout, "field 'mine_menu_layout'", LinearLayout.class);
    target.viewNotice = Utils.findRequiredView(source, R.id.viewNotice, "field 'viewNotice'");
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.changePlatform, "field 'changePlatform' and method 'onViewClicked'");
    target.changePlatform = Utils.castView(view, R.id.changePlatform, "field 'changePlatform'", LinearLayout.class);
    viewChangePlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the id here: bug_layout is bound to R.id.ll_bug.
    target.bug_layout = Utils.findRequiredViewAsType(source, R.id.ll_bug, "field 'bug_layout'", LinearLayout.class);
    target.ll_ylog = Utils.findRequiredViewAsType(source, R.id.ll_ylog, "field 'll_ylog'", LinearLayout.class);
    target.ll_ylog_upload = Utils.findRequiredViewAsType(source, R.id.ll_ylog_upload, "field 'll_ylog_upload'", LinearLayout.class);
    target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayout.class);
    // llPhoto, tvLogout, ll_setting and debug_layout are click-only: no fragment field is set,
    // only a listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.llPhoto, "method 'onViewClicked'");
    viewLlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_layout, "method 'onViewClicked'");
    viewDebugLayout = view;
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
    // Clearing target first marks this binder as used, so a repeat call throws instead of clearing
    // again.
    PlatformMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it no longer retains views after its view hierarchy
    // is destroyed.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvTip = null;
    target.mRecyclerView = null;
    target.mineBg = null;
    target.mTvMyCompany = null;
    target.mine_menu_layout = null;
    target.viewNotice = null;
    target.ll_video = null;
    target.changePlatform = null;
    target.bug_layout = null;
    target.ll_ylog = null;
    target.ll_ylog_upload = null;
    target.ll_help = null;

    // Each listener captures the fragment, so it is removed before the reference is dropped;
    // otherwise the view would keep the fragment reachable.
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewTvTip.setOnClickListener(null);
    viewTvTip = null;
    viewChangePlatform.setOnClickListener(null);
    viewChangePlatform = null;
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewDebugLayout.setOnClickListener(null);
    viewDebugLayout = null;
  }
}
