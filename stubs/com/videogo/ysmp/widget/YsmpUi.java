// Stand-in for the mini-program SDK's com.videogo.ysmp.widget.YsmpUi: the common toast ({"text": ...}) and a
// picker dialog ({"data": [..]}) that calls back with the chosen index and value.
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class YsmpUi {

    public static void showToast(Context context, ReadableMap props) {
        if (props == null || !props.hasKey("text")) {
            return;
        }
        Toast.makeText(context, props.getString("text"), Toast.LENGTH_SHORT).show();
    }

    public static void showPicker(Activity activity, ReadableMap props, final Callback callback) {
        if (activity == null || props == null || !props.hasKey("data")) {
            return;
        }
        ReadableArray data = props.getArray("data");
        final String[] items = new String[data.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = data.getString(i);
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> callback.invoke(which, items[which]))
                .show();
    }
}
