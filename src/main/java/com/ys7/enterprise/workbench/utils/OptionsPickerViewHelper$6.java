package com.ys7.enterprise.workbench.utils;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.view.YsInputLayout;

/**
 * Wires the cancel and confirm buttons of the company type picker layout.
 */
class OptionsPickerViewHelper$6 implements CustomListener {
    final OptionsPickerViewHelper this$0;
    final YsInputLayout val$itemView;

    OptionsPickerViewHelper$6(OptionsPickerViewHelper helper, YsInputLayout itemView) {
        this.this$0 = helper;
        this.val$itemView = itemView;
    }

    @Override
    public void customLayout(View v) {
        v.findViewById(R.id.tvCancel).setOnClickListener(new OptionsPickerViewHelper$6$1(this));
        v.findViewById(R.id.tvCompelete).setOnClickListener(new OptionsPickerViewHelper$6$2(this));
    }
}
