package com.ys7.enterprise.workbench.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.workbench.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text rows with up to two actions, for the plain list screens (audits, app messages,
 * app scope, industries).
 */
public class PlainListAdapter<T> extends RecyclerView.Adapter<PlainListAdapter.Holder> {

    public interface Binder<T> {
        String text(T item);

        /** null hides the action */
        String action(T item);

        String action2(T item);

        void onAction(T item, int which);
    }

    private final List<T> items = new ArrayList<>();
    private final Binder<T> binder;

    public PlainListAdapter(Binder<T> binder) {
        this.binder = binder;
    }

    public void update(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ys_workbench_item_plain, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final T item = items.get(position);
        holder.tvItemText.setText(binder.text(item));
        bindAction(holder.tvItemAction, binder.action(item), item, 0);
        bindAction(holder.tvItemAction2, binder.action2(item), item, 1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binder.onAction(item, -1);
            }
        });
    }

    private void bindAction(TextView view, String text, final T item, final int which) {
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binder.onAction(item, which);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvItemText;
        final TextView tvItemAction;
        final TextView tvItemAction2;

        Holder(View itemView) {
            super(itemView);
            tvItemText = itemView.findViewById(R.id.tvItemText);
            tvItemAction = itemView.findViewById(R.id.tvItemAction);
            tvItemAction2 = itemView.findViewById(R.id.tvItemAction2);
        }
    }
}
