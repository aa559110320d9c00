/*
 * Shows the add-device limit dialog: a non-cancelable EZDialog whose message contains a tappable
 * span that opens the phone dialer with a number taken from resources, and whose single button
 * just dismisses it.
 */
package com.ys7.enterprise.wificonfig.util;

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
import com.ys7.enterprise.wificonfig.R;

public class DeviceAddLimitDialogUtil {
    public static void showAddDeviceLimitDialog(Context context) {
        String content = context.getResources().getString(R.string.ys_add_device_limit_content);
        SpannableString cs = new SpannableString(content);
        // The span covers the 13 characters before the final one; for a 40-character message that
        // is indices 26 to 38. The string must be at least 14 characters long or setSpan throws.
        cs.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getResources().getString(R.string.ys_personal_tel_number)));
                // Needed when the context is not an Activity, since starting an activity from such
                // a context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the span in the ys_c1 color without the default link underline.
                ds.setColor(context.getResources().getColor(R.color.ys_c1));
                ds.setUnderlineText(false);
            }
        }, content.length() - 14, content.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
