package com.ys7.enterprise.account.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ys7.enterprise.account.R;

/**
 * Developer tool: asks for a server address to add to the switch list.
 */
public class AddPlatformAddressDialog extends Dialog {

    private final OnAddListener listener;

    public AddPlatformAddressDialog(@NonNull Context context, OnAddListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_add_platform_address);
        final EditText etAddress = findViewById(R.id.etAddress);
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = etAddress.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    listener.onAdd(url);
                }
                dismiss();
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnAddListener {
        void onAdd(String url);
    }
}
