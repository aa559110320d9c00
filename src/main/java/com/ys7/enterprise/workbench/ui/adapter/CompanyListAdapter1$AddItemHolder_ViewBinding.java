/*
 * ButterKnife binding for AddItemHolder. The constructor looks up the three required views in the
 * inflated item and assigns them to the holder's fields. unbind clears them again and may run only
 * once per binding.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.workbench.R;

public class CompanyListAdapter1$AddItemHolder_ViewBinding implements Unbinder {
   private CompanyListAdapter1.AddItemHolder target;

   @UiThread
   public CompanyListAdapter1$AddItemHolder_ViewBinding(CompanyListAdapter1.AddItemHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
      // the layout and these field types must stay in step.
      target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", LinearLayout.class);
      target.cvImage = Utils.findRequiredViewAsType(source, R.id.cvImage, "field 'cvImage'", CardView.class);
      target.ys_create_company_text = Utils.findRequiredViewAsType(source, R.id.ys_create_company_text, "field 'ys_create_company_text'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      CompanyListAdapter1.AddItemHolder target = this.target;
      if (target != null) {
         // target is cleared first, so a second unbind reaches the else branch and throws.
         this.target = null;
         target.ivAdd = null;
         target.cvImage = null;
         target.ys_create_company_text = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
