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
 * 请确认成员姓名: one text input with cancel and confirm; empty input is not confirmed.
 */
public class NameInputDialog extends Dialog {
    private final InputListener listener;
    private final String name;

    public interface InputListener {
        void onNameInput(String name);
    }

    public NameInputDialog(Context context, String name, InputListener listener) {
        super(context, R.style.dialog);
        this.name = name;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_workbench_dialog_input);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText("请确认成员姓名");
        final EditText etInput = findViewById(R.id.etDialogInput);
        etInput.setHint("成员姓名");
        etInput.setText(name);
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
                listener.onNameInput(text);
            }
        });
    }

    public void showDialog() {
        show();
    }
}
