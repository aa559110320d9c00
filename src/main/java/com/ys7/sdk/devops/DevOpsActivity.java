package com.ys7.sdk.devops;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ys7.sdk.devops.plugin.Plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tools panel: the active plugins by group; a tap opens the plugin.
 */
public class DevOpsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_devops);
        ViewGroup container = findViewById(R.id.pluginContainer);
        Map<String, List<Plugin>> groups = new LinkedHashMap<>();
        for (Plugin plugin : DevOps.getPlugins()) {
            List<Plugin> list = groups.get(plugin.group());
            if (list == null) {
                list = new ArrayList<>();
                groups.put(plugin.group(), list);
            }
            list.add(plugin);
        }
        if (groups.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("调试工具未开启");
            container.addView(empty);
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Map.Entry<String, List<Plugin>> group : groups.entrySet()) {
            TextView title = (TextView) inflater.inflate(R.layout.mdp_item_plugin_group, container, false);
            title.setText(group.getKey());
            container.addView(title);
            for (final Plugin plugin : group.getValue()) {
                View row = inflater.inflate(R.layout.mdp_item_plugin, container, false);
                ((ImageView) row.findViewById(R.id.ivIcon)).setImageResource(plugin.getIconRes());
                ((TextView) row.findViewById(R.id.tvName)).setText(plugin.name());
                ((TextView) row.findViewById(R.id.tvDescription)).setText(plugin.getDescription());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onOpen(getApplication());
                    }
                });
                container.addView(row);
            }
        }
    }
}
