package com.ys7.enterprise.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of server addresses; the selected one is marked.
 */
public class SwitchPlatformAdapter extends BaseAdapter {
    private final Context context;
    private List<HttpAddress> data;

    public SwitchPlatformAdapter(Context context, List<HttpAddress> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<HttpAddress> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public HttpAddress getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        HttpAddress address = getItem(position);
        textView.setText(address.isSelected() ? "✓ " + address.getUrl() : address.getUrl());
        return textView;
    }
}
