package com.ys7.enterprise.workbench.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ys7.enterprise.workbench.R;

/**
 * 请输入退出原因: one text input for the reason of leaving the company with cancel and confirm; empty input is not confirmed.
 */
public class DissolveCompanyDialog extends Dialog {
    private final InputListener listener;

    public interface InputListener {
        void onInput(String content);
    }

    public DissolveCompanyDialog(Context context, InputListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_workbench_dialog_input);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText("请输入退出原因");
        final EditText etInput = findViewById(R.id.etDialogInput);
        etInput.setHint("退出原因");

        findViewById(R.id.tvDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        findViewById(R.id.tvDialogConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                dismiss();
                listener.onInput(text);
            }
        });
    }

    public void showDialog() {
        show();
    }
}
