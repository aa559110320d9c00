/*
 * Receives the text typed into the dissolve dialog and passes it, together with the card's bean,
 * to the adapter's OnItemClickListener.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import com.ys7.enterprise.workbench.view.DissolveCompanyDialog;

class CompanyListAdapter1$CompanyItemHolder$4$1 implements DissolveCompanyDialog.InputListener {
   final CompanyListAdapter1$CompanyItemHolder$4 parent;

   CompanyListAdapter1$CompanyItemHolder$4$1(CompanyListAdapter1$CompanyItemHolder$4 parent) {
      this.parent = parent;
   }

   @Override
   public void onInput(String message) {
      CompanyListAdapter1$CompanyItemHolder$4 listener = this.parent;
      // This needs setOnItemClickListener to have been called on the adapter before the dialog's
      // input arrives.
      listener.holder.getAdapter().itemClickListener.onItemClick(listener.bean, message);
   }
}
