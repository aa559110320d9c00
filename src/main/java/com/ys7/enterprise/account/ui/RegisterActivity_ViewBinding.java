/*
 * Connects RegisterActivity's view fields and its single onClick handler to the views of a layout
 * tree, and undoes this again in unbind. The constructor looks up each view by id, stores it on
 * the activity and attaches a click listener that calls target.onClick. Views that only need a
 * click (go to login, service, privacy and business) are kept only in local fields so unbind can
 * detach their listeners. unbind clears every field on the activity, removes every listener and
 * can run only once.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.ui.widget.YsTextView;

/**
 * ButterKnife.bind(this) in RegisterActivity finds this class by its name and constructs it. The
 * object holds the activity and the clickable views until unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ibVisibilityView;
  private View checkBoxView;
  private View ibClearPhoneView;
  private View ibClearPasswordView;
  private View ibClearCodeView;
  private View btnRegisterView;
  private View ibClearUserNameView;
  private View tvGetCodeView;
  private View tvGoToLoginView;
  private View tvServiceView;
  private View tvPrivateView;
  private View tvBusinessView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id below must exist in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type, so a layout change shows up at bind time rather than later as
    // a null field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // Views that have both a field and a click handler are looked up once, then cast into the
    // field. The view is also kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ibVisibility, "field 'ibVisibility' and method 'onClick'");
    target.ibVisibility = Utils.castView(view, R.id.ibVisibility, "field 'ibVisibility'", YsTextView.class);
    ibVisibilityView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
    // rapid double tap on register or get-code calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onClick'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", YsTextView.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPhone, "field 'ibClearPhone' and method 'onClick'");
    target.ibClearPhone = Utils.castView(view, R.id.ibClearPhone, "field 'ibClearPhone'", YsTextView.class);
    ibClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearPassword, "field 'ibClearPassword' and method 'onClick'");
    target.ibClearPassword = Utils.castView(view, R.id.ibClearPassword, "field 'ibClearPassword'", YsTextView.class);
    ibClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibClearCode, "field 'ibClearCode' and method 'onClick'");
    target.ibClearCode = Utils.castView(view, R.id.ibClearCode, "field 'ibClearCode'", YsTextView.class);
    ibClearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTip and tvAgreement get fields but no click listener; the agreement links are handled by
    // their spans instead.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Read as plain View because the activity only changes their visibility.
    target.llAccountExist = Utils.findRequiredView(source, R.id.llAccountExist, "field 'llAccountExist'");
    target.tvCodeWrong = Utils.findRequiredView(source, R.id.tvCodeWrong, "field 'tvCodeWrong'");
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibClearUserName, "field 'ibClearUserName' and method 'onClick'");
    target.ibClearUserName = Utils.castView(view, R.id.ibClearUserName, "field 'ibClearUserName'", YsTextView.class);
    ibClearUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the activity; only the local reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tvGoToLogin, "method 'onClick'");
    tvGoToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "method 'onClick'");
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reaching unbind requires an activity that is still bound; a second call throws instead of
   * acting on cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above catches any repeated call even if the rest
    // of this method fails partway.
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.etCode = null;
    target.ibVisibility = null;
    target.checkBox = null;
    target.ibClearPhone = null;
    target.ibClearPassword = null;
    target.ibClearCode = null;
    target.tvTip = null;
    target.tvAgreement = null;
    target.btnRegister = null;
    target.llAccountExist = null;
    target.tvCodeWrong = null;
    target.etUserName = null;
    target.ibClearUserName = null;
    target.tvGetCode = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that call into the activity.
    ibVisibilityView.setOnClickListener(null);
    ibVisibilityView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    ibClearPhoneView.setOnClickListener(null);
    ibClearPhoneView = null;
    ibClearPasswordView.setOnClickListener(null);
    ibClearPasswordView = null;
    ibClearCodeView.setOnClickListener(null);
    ibClearCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ibClearUserNameView.setOnClickListener(null);
    ibClearUserNameView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvGoToLoginView.setOnClickListener(null);
    tvGoToLoginView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
  }
}
