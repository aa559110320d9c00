/*
 * Activity opened through ARouter at /hybrid/YsWebActivity that shows a YsHybridFragment in
 * flContainer. initData fills the fields from the route's extras. It may then replace the URL with
 * a url query parameter from the launch data. It passes the values to the fragment as arguments
 * under the same keys the fragment reads back. Back presses and the back key go to the fragment
 * first, and the activity closes only when the fragment cannot go back.
 */
package com.ys7.enterprise.hybird.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.hybird.R;
import com.ys7.enterprise.hybird.R2;

@Route(path = "/hybrid/YsWebActivity")
public class YsWebActivity extends YsBaseActivity {
  @Autowired(name = "URL")
  String mUrl;

  @Autowired(name = "HIDE_TITLE")
  boolean hideTitle;

  @Autowired(name = "TITLE")
  String titleContent;

  @Autowired(name = "APP_DATA_BEAN")
  AppDataBean appDataBean;

  @Autowired(name = "CAN_SHARE")
  boolean canShare;

  @Autowired(name = "IS_APPLICATION")
  boolean isApplication;

  @Autowired(name = "IS_YS_PAGE")
  boolean isYsPage;

  @BindView(R2.id.flContainer)
  FrameLayout flContainer;

  private YsHybridFragment fragment;

  @Override
  protected int provideLayoutId() { return R.layout.ys_hybird_activity; }

  @Override
  protected void initView() {}

  @Override
  protected void initData() {
    // Must run before mUrl and the other fields are read below, because they stay at their
    // defaults until inject fills them from the intent extras.
    ARouter.getInstance().inject(this);
    if (getIntent() != null) {
      if (getIntent().getData() != null && getIntent().getData().getQueryParameter("url") != null) {
        String url = getIntent().getData().getQueryParameter("url");
        if (url != null && !url.startsWith("http")) {
          url = HttpCache.getInstance().getHost() + url;
        }
        // The query URL replaces mUrl only when isServerUrl accepts it. Otherwise the routed URL
        // is kept.
        if (isServerUrl(url)) {
          mUrl = url;
        }
      }
    }
    // Only seven keys are set here. Any boolean key the fragment reads that is absent comes back
    // false.
    fragment = new YsHybridFragment();
    Bundle bundle = new Bundle();
    bundle.putString("URL", mUrl);
    bundle.putBoolean("HIDE_TITLE", hideTitle);
    bundle.putString("TITLE", titleContent);
    bundle.putParcelable("APP_DATA_BEAN", appDataBean);
    bundle.putBoolean("CAN_SHARE", canShare);
    bundle.putBoolean("IS_APPLICATION", isApplication);
    bundle.putBoolean("IS_YS_PAGE", isYsPage);
    fragment.setArguments(bundle);
    showFragment(R.id.flContainer, fragment);
  }

  private static boolean isServerUrl(String url) {
    if (url == null) {
      return false;
    }
    Uri uri = Uri.parse(url);
    String scheme = uri.getScheme();
    if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
      return false;
    }
    // String.valueOf turns a null host into the text null. That parses with no host, so the method
    // then returns false.
    String serverHost = Uri.parse(String.valueOf(HttpCache.getInstance().getHost())).getHost();
    return serverHost != null && serverHost.equalsIgnoreCase(uri.getHost());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // The activity finishes only when the fragment reports that it cannot go back.
    if (!fragment.canGoBack()) {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The key is consumed whenever the fragment can go back.
    if (keyCode == KeyEvent.KEYCODE_BACK && fragment.canGoBack()) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void preOnCreate() { super.preOnCreate(); }
}
