package com.ys7.enterprise.videoapp.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-line rows (title, subtitle) for the search tabs; a tap reports the row's item.
 */
class SearchResultAdapter<T> extends RecyclerView.Adapter<SearchResultAdapter.Holder> {

    interface Binder<T> {
        String title(T item);

        String subtitle(T item);

        void onClick(T item);
    }

    private final List<T> items = new ArrayList<>();
    private final Binder<T> binder;

    SearchResultAdapter(Binder<T> binder) {
        this.binder = binder;
    }

    void setItems(List<T> list, boolean refresh) {
        if (refresh) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final T item = items.get(position);
        holder.title.setText(binder.title(item));
        holder.subtitle.setText(binder.subtitle(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binder.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
        }
    }
}
