package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ys7.enterprise.workbench.R;

/**
 * Wires the Cancel and Complete buttons in the custom company-type layout.
 */
class CompanyAuthEditActivity$8 implements CustomListener {
    final CompanyAuthEditActivity this$0;

    CompanyAuthEditActivity$8(CompanyAuthEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void customLayout(View v) {
        v.findViewById(R.id.tvCancel).setOnClickListener(new CompanyAuthEditActivity$8$1(this));
        v.findViewById(R.id.tvCompelete).setOnClickListener(new CompanyAuthEditActivity$8$2(this));
    }
}
