package com.ys7.enterprise.core.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.ys7.enterprise.core.R;

/**
 * A banner shown at the top of the screen, e.g. telling why a permission is asked while the system asks
 * for it. It does not take focus away from the screen under it.
 */
public class TopDialog extends Dialog {

    private TopDialog(Activity activity, String title, String content) {
        super(activity, R.style.ysCommonDialog);
        setContentView(R.layout.ys_dialog_top);
        ((TextView) findViewById(R.id.tvTopDialogTitle)).setText(title);
        ((TextView) findViewById(R.id.tvTopDialogContent)).setText(content);
        getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0f;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
    }

    public static TopDialog show(Activity activity, String title, String content) {
        TopDialog dialog = new TopDialog(activity, title, content);
        dialog.show();
        return dialog;
    }
}
