/*
 * Custom-layout callback for the card-type picker. When the picker supplies its layout view, the
 * callback wires tvCancel to CompanyAuthEditActivity$11$1 and tvCompelete to
 * CompanyAuthEditActivity$11$2. Both listeners reach the activity through this object.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ys7.enterprise.workbench.R;

class CompanyAuthEditActivity$11 implements CustomListener {
    final CompanyAuthEditActivity activity;

    CompanyAuthEditActivity$11(CompanyAuthEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        v.findViewById(R.id.tvCancel).setOnClickListener(new CompanyAuthEditActivity$11$1(this));
        v.findViewById(R.id.tvCompelete).setOnClickListener(new CompanyAuthEditActivity$11$2(this));
    }
}
