/*
 * Binds views from the YsHybridFragment layout into the fragment's fields and wires eleven views'
 * clicks to the fragment's onClick. unbind undoes all of this. The constructor looks up every view
 * by ID in source. Each lookup is required, so a layout that lacks any of these IDs fails in Utils
 * before the fragment can use it. Each view that gets a listener is also kept in a field of this
 * object. unbind uses those fields to clear the listeners, including on views the fragment holds
 * no reference to. unbind may run only once.
 */
package com.ys7.enterprise.hybird.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.hybird.R;
import com.ys7.enterprise.hybird.dsbridge.DWebView;

public class YsHybridFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null once unbind has run, and that null is how a second unbind
   * is detected.
   */
  private YsHybridFragment target;
  
  /**
   * Views that carry a click listener, kept here so unbind can detach them. The views from
   * tvRetryView on are never stored in the fragment.
   */
  private View ivRefreshView;
  
  private View ysHybirdShareView;
  
  private View ysBackView;
  
  private View tvRetryView;
  
  private View ysHybirdAppMoreView;
  
  private View llShadeView;
  
  private View ysHybirdAppCloseView;
  
  private View llAppDetailView;
  
  private View llAppBuyView;
  
  private View llShortCutView;
  
  private View serviceAuthorityClickView;
  
  @UiThread
  public YsHybridFragment_ViewBinding(final YsHybridFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType finds the view and checks its class in one call. The quoted text only
    // labels the error raised when the view is missing or has the wrong type.
    target.titleBar = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.webView = Utils.<DWebView>findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
    target.progressBar = Utils.<ProgressBar>findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // ivRefresh is held by the fragment as a plain View, so no cast follows, unlike ysHybirdShare
    // and ysBack below.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = view;
    this.ivRefreshView = view;
    // After a click it accepts, DebouncingOnClickListener ignores further clicks until the
    // re-enable it posts to the main thread has run. Every listener here forwards to the same
    // target.onClick, which has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    target.llErrorPage = Utils.findRequiredView(source, R.id.llErrorPage, "field 'llErrorPage'");
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.layoutMoreFunc = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.layoutMoreFunc, "field 'layoutMoreFunc'", LinearLayout.class);
    target.titleText = Utils.<TextView>findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.prevTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.prevTitle, "field 'prevTitle'", TextView.class);
    target.llRightButton = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.llRightButton, "field 'llRightButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ysHybirdShare, "field 'ysHybirdShare' and method 'onClick'");
    // castView checks that the view found above is a YsTextView before the fragment gets it. The
    // listener is set on the uncast reference.
    target.ysHybirdShare = Utils.castView(view, R.id.ysHybirdShare, "field 'ysHybirdShare'", YsTextView.class);
    this.ysHybirdShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.ysBack, "field 'ysBack' and method 'onClick'");
    target.ysBack = Utils.castView(view, R.id.ysBack, "field 'ysBack'", YsTextView.class);
    this.ysBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    target.llShortCutMain = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.llShortCutMain, "field 'llShortCutMain'", LinearLayout.class);
    target.llAppBuyMain = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.llAppBuyMain, "field 'llAppBuyMain'", LinearLayout.class);
    target.llAppDetailMain = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.llAppDetailMain, "field 'llAppDetailMain'", LinearLayout.class);
    target.llServiceAuthority = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.llServiceAuthority, "field 'llServiceAuthority'", LinearLayout.class);
    // From here on the views are only wired for clicks and are not assigned into the fragment.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'onClick'");
    this.tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.ysHybirdAppMore, "method 'onClick'");
    this.ysHybirdAppMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.llShade, "method 'onClick'");
    this.llShadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.ysHybirdAppClose, "method 'onClick'");
    this.ysHybirdAppCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.llAppDetail, "method 'onClick'");
    this.llAppDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.llAppBuy, "method 'onClick'");
    this.llAppBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.llShortCut, "method 'onClick'");
    this.llShortCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // This view is looked up by llServiceAuthorityClickView and kept only here. The fragment's
    // llServiceAuthority above is a separate view.
    view = Utils.findRequiredView(source, R.id.llServiceAuthorityClickView, "method 'onClick'");
    this.serviceAuthorityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first, so the fragment's fields can still be cleared after
    // this.target is nulled.
    YsHybridFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // The field is cleared before the steps below, so any later unbind throws even if one of those
    // steps fails.
    this.target = null;
    // Each view reference the fragment was given is dropped, so the fragment no longer holds views
    // from this layout.
    target.titleBar = null;
    target.webView = null;
    target.progressBar = null;
    target.ivRefresh = null;
    target.llErrorPage = null;
    target.viewStatusBar = null;
    target.layoutMoreFunc = null;
    target.titleText = null;
    target.prevTitle = null;
    target.llRightButton = null;
    target.ysHybirdShare = null;
    target.ysBack = null;
    target.llShortCutMain = null;
    target.llAppBuyMain = null;
    target.llAppDetailMain = null;
    target.llServiceAuthority = null;
    // Each listener is removed before its field is cleared, because afterwards this object cannot
    // reach the view. The anonymous listeners capture the fragment, and removing them cuts that
    // link from the views.
    this.ivRefreshView.setOnClickListener(null);
    this.ivRefreshView = null;
    this.ysHybirdShareView.setOnClickListener(null);
    this.ysHybirdShareView = null;
    this.ysBackView.setOnClickListener(null);
    this.ysBackView = null;
    this.tvRetryView.setOnClickListener(null);
    this.tvRetryView = null;
    this.ysHybirdAppMoreView.setOnClickListener(null);
    this.ysHybirdAppMoreView = null;
    this.llShadeView.setOnClickListener(null);
    this.llShadeView = null;
    this.ysHybirdAppCloseView.setOnClickListener(null);
    this.ysHybirdAppCloseView = null;
    this.llAppDetailView.setOnClickListener(null);
    this.llAppDetailView = null;
    this.llAppBuyView.setOnClickListener(null);
    this.llAppBuyView = null;
    this.llShortCutView.setOnClickListener(null);
    this.llShortCutView = null;
    this.serviceAuthorityClickView.setOnClickListener(null);
    this.serviceAuthorityClickView = null;
  }
}
