/*
 * Account-unregister screen: initView binds the views, creates an UnregisterDialog and wires the
 * button to a listener that shows it. Choosing option 1 in the dialog just closes it, while option
 * 2 opens UnregisterCodeActivity and finishes this screen. The dialog is dismissed on pause and
 * dropped on destroy, and the listener's null check relies on that.
 */
package com.ys7.enterprise.workbench.ui;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.view.UnregisterDialog;

/**
 *  注销账号
 */
@Route(path = "/workbench/UnregisterAccountActivity")
public class UnregisterAccountActivity extends YsBaseActivity {

    @BindView(R2.id.btnUnregister)
    Button mBtnUnregister;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    /**
     * Read directly by UnregisterAccountActivity$2 when the button is clicked; set to null in
     * onDestroy.
     */
    UnregisterDialog unregisterDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        unregisterDialog = new UnregisterDialog(this, new UnregisterDialog.OnSelectListener() {
            @Override
            public void onSelect(int select) {
                if (select == 1) {
                    if (unregisterDialog!=null){
                        unregisterDialog.dismiss();
                    }
                } else if (select == 2) {
                    startActivity(new Intent(UnregisterAccountActivity.this, UnregisterCodeActivity.class));
                    // Finishing removes this screen, so going back from the code screen does not
                    // return here.
                    finish();
                }
            }
        });

        setupClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unregisterDialog != null) {
            unregisterDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (unregisterDialog != null) {
            // Leaving the screen closes any open dialog, so it does not stay open while this
            // activity is paused.
            unregisterDialog.dismiss();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_del_account;
    }

    private void setupClickListeners() {
        // The listener keeps this activity and reads unregisterDialog at click time, not when it
        // is created.
        mBtnUnregister.setOnClickListener(new UnregisterAccountActivity$2(this));
    }
}
