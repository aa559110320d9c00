/*
 * Bottom-anchored dialog with a close view, a toggleable checkbox row, and cancel and confirm
 * buttons. The constructor inflates the layout at full screen width, looks up the views, then
 * attaches the listener classes SuperEcoDialog$1 to $4. Those classes read checkBox and
 * clickListener directly, which is why both fields have package access. Cancel and confirm report
 * (checkbox selected, isConfirm) to clickListener; close only dismisses.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.monitor.R;

public class SuperEcoDialog extends Dialog {

    private TextView closeView;
    private LinearLayout noNoticeLayout;
    YsTextView checkBox;
    private Button cancelButton;
    private Button confirmButton;
    OnSuperEcoClickListener clickListener;

    public SuperEcoDialog( Context context) {
        super(context, R.style.ysBottomDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        View inflate = LayoutInflater.from(context).inflate(R.layout.ys_dialog_super_eco_work_mode, null);
        // The width is the display width in pixels, so the content spans the screen; the height
        // wraps the content.
        setContentView(inflate, new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        // findViews must run before bindListeners, because bindListeners dereferences every view
        // that findViews looks up.
        findViews();
        bindListeners();
    }

    private void bindListeners(){
        closeView.setOnClickListener(new SuperEcoDialog$1(this));
        noNoticeLayout.setOnClickListener(new SuperEcoDialog$2(this));
        cancelButton.setOnClickListener(new SuperEcoDialog$3(this));
        confirmButton.setOnClickListener(new SuperEcoDialog$4(this));
    }

    private void findViews() {
        closeView = findViewById(R.id.tvClose);
        noNoticeLayout = findViewById(R.id.llNoNotice);
        checkBox = findViewById(R.id.tvCheckBox);
        cancelButton = findViewById(R.id.btnCancel);
        confirmButton = findViewById(R.id.btnConfirm);
    }



    public void setClickListener(OnSuperEcoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnSuperEcoClickListener {
        void onModeConfirmed(boolean isSelected, boolean isConfirm);
    }
}
