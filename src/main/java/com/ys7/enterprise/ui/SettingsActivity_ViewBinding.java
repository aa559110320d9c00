/*
 * Connects SettingsActivity's @BindView fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each view by ID under a root view, assigns the typed views to
 * the activity's fields, and gives every clickable view a debouncing listener that forwards to
 * onViewClicked. It also keeps its own reference to each clickable view, including rows that have
 * no field in the activity, so that unbind can remove their listeners. unbind may run only once
 * per binding: it clears the target first and throws if called again.
 */
package com.ys7.enterprise.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SettingsActivity target;

  private View viewSmartServer;

  private View viewSmartPrivate;

  private View viewAppPermissionMenu;

  private View viewHistoryPolicy;

  private View viewPassll;

  private View viewAccountSecurity;

  private View viewUserFeedback;

  private View viewEquipment;

  private View viewAccountInfo;

  private View viewShengmingLayout;

  private View viewPrivateSettings;

  private View viewPersonInfoMap;

  private View viewThirdShare;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Convenience form that searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each lookup of a view that is both bound and clickable, or only clickable.
    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tv_feed_back = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tv_feed_back'", TextView.class);
    target.viewNotice = Utils.findRequiredView(source, R.id.viewNotice, "field 'viewNotice'");
    // A view that is both a field and a click target is looked up once, then cast and stored as
    // the field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_smart_server, "field 'rl_smart_server' and method 'onViewClicked'");
    target.rl_smart_server = Utils.castView(view, R.id.rl_smart_server, "field 'rl_smart_server'", RelativeLayout.class);
    viewSmartServer = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap does not open the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title_server = Utils.findRequiredViewAsType(source, R.id.title_server, "field 'title_server'", TextView.class);
    target.viewNoticeSmartServer = Utils.findRequiredView(source, R.id.viewNoticeSmartServer, "field 'viewNoticeSmartServer'");
    view = Utils.findRequiredView(source, R.id.rl_smart_private, "field 'rl_smart_private' and method 'onViewClicked'");
    target.rl_smart_private = Utils.castView(view, R.id.rl_smart_private, "field 'rl_smart_private'", RelativeLayout.class);
    viewSmartPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title_private = Utils.findRequiredViewAsType(source, R.id.title_private, "field 'title_private'", TextView.class);
    target.viewNoticeSmartPrivate = Utils.findRequiredView(source, R.id.viewNoticeSmartPrivate, "field 'viewNoticeSmartPrivate'");
    view = Utils.findRequiredView(source, R.id.rl_app_permission_menu, "field 'rl_app_permission_menu' and method 'onViewClicked'");
    target.rl_app_permission_menu = Utils.castView(view, R.id.rl_app_permission_menu, "field 'rl_app_permission_menu'", RelativeLayout.class);
    viewAppPermissionMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title_app_permission_menu = Utils.findRequiredViewAsType(source, R.id.title_app_permission_menu, "field 'title_app_permission_menu'", TextView.class);
    // Same three steps for the history-policy row.
    view = Utils.findRequiredView(source, R.id.rl_history_policy, "field 'rl_history_policy' and method 'onViewClicked'");
    target.rl_history_policy = Utils.castView(view, R.id.rl_history_policy, "field 'rl_history_policy'", RelativeLayout.class);
    viewHistoryPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title_history_policy = Utils.findRequiredViewAsType(source, R.id.title_history_policy, "field 'title_history_policy'", TextView.class);
    target.shengming_tv = Utils.findRequiredViewAsType(source, R.id.shengming_tv, "field 'shengming_tv'", TextView.class);
    // passll is the only clickable field typed LinearLayout; castView throws if the layout uses
    // another type.
    view = Utils.findRequiredView(source, R.id.passll, "field 'passll' and method 'onViewClicked'");
    target.passll = Utils.castView(view, R.id.passll, "field 'passll'", LinearLayout.class);
    viewPassll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views from here on are click targets only: the activity has no field for them, and this
    // class keeps the sole reference so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.llAccountSecurity, "method 'onViewClicked'");
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUserFeedback, "method 'onViewClicked'");
    viewUserFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEquipment, "method 'onViewClicked'");
    viewEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The account-info row goes to the same handler, which chooses between the profile page and
    // login.
    view = Utils.findRequiredView(source, R.id.ll_account_info, "method 'onViewClicked'");
    viewAccountInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengming_layout, "method 'onViewClicked'");
    viewShengmingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_settings, "method 'onViewClicked'");
    viewPrivateSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_info_map, "method 'onViewClicked'");
    viewPersonInfoMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third_share, "method 'onViewClicked'");
    viewThirdShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind would otherwise find fields already nulled, so it fails loudly instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that this binding no longer refers to the
    // activity.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.tv_feed_back = null;
    target.viewNotice = null;
    target.rl_smart_server = null;
    target.title_server = null;
    target.viewNoticeSmartServer = null;
    target.rl_smart_private = null;
    target.title_private = null;
    target.viewNoticeSmartPrivate = null;
    target.rl_app_permission_menu = null;
    target.title_app_permission_menu = null;
    target.rl_history_policy = null;
    target.title_history_policy = null;
    target.shengming_tv = null;
    target.passll = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    viewSmartServer.setOnClickListener(null);
    viewSmartServer = null;
    viewSmartPrivate.setOnClickListener(null);
    viewSmartPrivate = null;
    viewAppPermissionMenu.setOnClickListener(null);
    viewAppPermissionMenu = null;
    viewHistoryPolicy.setOnClickListener(null);
    viewHistoryPolicy = null;
    viewPassll.setOnClickListener(null);
    viewPassll = null;
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewUserFeedback.setOnClickListener(null);
    viewUserFeedback = null;
    viewEquipment.setOnClickListener(null);
    viewEquipment = null;
    viewAccountInfo.setOnClickListener(null);
    viewAccountInfo = null;
    viewShengmingLayout.setOnClickListener(null);
    viewShengmingLayout = null;
    viewPrivateSettings.setOnClickListener(null);
    viewPrivateSettings = null;
    viewPersonInfoMap.setOnClickListener(null);
    viewPersonInfoMap = null;
    viewThirdShare.setOnClickListener(null);
    viewThirdShare = null;
  }
}
