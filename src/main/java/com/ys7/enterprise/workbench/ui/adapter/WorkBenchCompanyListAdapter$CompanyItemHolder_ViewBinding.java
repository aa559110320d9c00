/*
 * Binds the seven widgets of a company list row to the fields of its holder and clears them again.
 * The constructor looks up each view by id in the inflated row and stores it in the matching
 * holder field, keeping the holder so that unbind can null every field later. Unbind may run only
 * once per binding.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.YLCircleImageView;
import com.ys7.enterprise.workbench.R;

public class WorkBenchCompanyListAdapter$CompanyItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private WorkBenchCompanyListAdapter.CompanyItemHolder target;

  @UiThread
  public WorkBenchCompanyListAdapter$CompanyItemHolder_ViewBinding(
      WorkBenchCompanyListAdapter.CompanyItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so layout ids and field types must stay in step; the string names the field in
    // that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", YLCircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.rlCompanyItem = Utils.findRequiredViewAsType(source, R.id.rlCompanyItem, "field 'rlCompanyItem'", RelativeLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
    target.llCreateCompany = Utils.findRequiredViewAsType(source, R.id.llCreateCompany, "field 'llCreateCompany'", LinearLayout.class);
    target.cvCompanyItem = Utils.findRequiredViewAsType(source, R.id.cvCompanyItem, "field 'cvCompanyItem'", CardView.class);
    target.ys_create_company_text = Utils.findRequiredViewAsType(source, R.id.ys_create_company_text, "field 'ys_create_company_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchCompanyListAdapter.CompanyItemHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvCompanyName = null;
    target.rlCompanyItem = null;
    target.llCompany = null;
    target.llCreateCompany = null;
    target.cvCompanyItem = null;
    target.ys_create_company_text = null;
  }
}
