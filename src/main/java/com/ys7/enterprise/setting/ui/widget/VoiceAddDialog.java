/*
 * Centered dialog for entering a voice name. Delete tells the listener, then clears the field.
 * Save passes a non-empty name to the listener and clears the field; an empty name only shows a
 * toast. ButterKnife binds the views in onCreate, so the fields stay null until the dialog is
 * first shown.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

public class VoiceAddDialog extends Dialog {

    @BindView(R2.id.etVoiceName)
    EditText etVoiceName;
    @BindView(R2.id.tvDelete)
    TextView tvDelete;
    @BindView(R2.id.tvSave)
    TextView tvSave;

    public VoiceAddDialog(@NonNull Context context) {
        super(context, R.style.ysBottomDialog);
        getWindow().setGravity(Gravity.CENTER);
        // Removing the decor padding and using MATCH_PARENT width lets the content reach the
        // window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
    }

    OnComfirmListener listener;

    public void setListener(OnComfirmListener listener) {
        this.listener = listener;
    }

    public interface OnComfirmListener {
        void onDelete();

        void onSave(String name);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ease_add_voice);
        // Must follow setContentView, so the annotated ids resolve to views that are already
        // inflated.
        ButterKnife.bind(this);

    }

    @OnClick({R2.id.tvDelete, R2.id.tvSave})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvDelete) {
            listener.onDelete();
            etVoiceName.setText("");
        } else if (id == R.id.tvSave) {
            String s = etVoiceName.getText().toString();
            // TextUtils.isEmpty treats only null or zero length as empty, so a name made of spaces
            // is saved as typed.
            if (!TextUtils.isEmpty(s)) {
                listener.onSave(s);
                etVoiceName.setText("");
            } else {
                UIUtil.toast("请输入名称");
            }
        }
    }
}
