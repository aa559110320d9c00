package com.ys7.enterprise.linking.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.linking.R;

/**
 * The notice shown when the account may add no more devices; its message ends in the service phone number,
 * which opens the dialer.
 */
public class DeviceAddLimitDialogUtil {

    public static void show(Context context) {
        showLimitDialog(context);
    }

    public static void showLimitDialog(Context context) {
        String content = context.getResources().getString(R.string.ys_add_device_limit_content);
        String tel = context.getResources().getString(R.string.ys_personal_tel_number);
        SpannableString cs = new SpannableString(content);
        int start = content.lastIndexOf(tel);
        if (start >= 0) {
            cs.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.ys_c1));
                    ds.setUnderlineText(false);
                }
            }, start, start + tel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        new EZDialog.Builder(context)
                .setTitle(R.string.ys_add_device_limit_title)
                .setMessage(cs)
                .setPositiveButton(context.getResources().getString(R.string.ys_known), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
