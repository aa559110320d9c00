package com.ys7.sdk.devops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

/**
 * Page of on/off switches (e.g. the server switch). Each item reads its state in isChecked and
 * applies a change in setChecked.
 */
public class SwitchActivity extends Activity {

    /**
     * The page's items; held here because an anonymous SwitchInfo cannot travel in an Intent.
     */
    private static SwitchInfo switchInfo;

    public interface SwitchInfo {

        List<SwitchInfoItem> getItems();

        interface SwitchInfoItem {

            boolean isChecked();

            /**
             * Called when the user flips the switch; by default hands over to onCheckedChanged.
             */
            default void setChecked(boolean checked) {
                onCheckedChanged(checked);
            }

            default void onCheckedChanged(boolean isChecked) {
            }

            String name();
        }
    }

    public static void openSwitchActivity(Context context, SwitchInfo info) {
        switchInfo = info;
        Intent intent = new Intent(context, SwitchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_switch);
        container = findViewById(R.id.switchContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindItems();
    }

    private void bindItems() {
        container.removeAllViews();
        if (switchInfo == null || switchInfo.getItems() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final SwitchInfo.SwitchInfoItem item : switchInfo.getItems()) {
            View row = inflater.inflate(R.layout.mdp_item_switch, container, false);
            ((TextView) row.findViewById(R.id.tvName)).setText(item.name());
            final Switch switchView = row.findViewById(R.id.swItem);
            switchView.setChecked(item.isChecked());
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                    // The item may refuse or flip the change: show what it reports now.
                    boolean now = item.isChecked();
                    if (now != isChecked) {
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(now);
                        buttonView.setOnCheckedChangeListener(this);
                    }
                }
            });
            container.addView(row);
        }
    }
}
