/*
 * Shows companies in a popup list, with a name on each row and an add view shown only on the row
 * flagged isLast. Selected rows draw the name in one colour and others in another. A row click
 * hands that company to the listener given through setOnItemClickListener. The list comes from the
 * constructor or update and is read directly, so it must not be null.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import java.util.List;

public class PopupCompanyListAdapter extends RecyclerView.Adapter<PopupCompanyListAdapter.CompanyItemHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference and replaced whole by update; getItemCount calls size on it with no null
     * check.
     */
    List<CompanyBean> companies;

    public PopupCompanyListAdapter(Context context, List<CompanyBean> companies) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public void update(List<CompanyBean> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyItemHolder holder, final int position) {
        // Both flags are read from each bean rather than worked out from position, so the caller
        // decides which row shows the add view and which name uses ys_c2 instead of ys_c3.
        if (companies.get(position).isLast){
            holder.ysTvAdd.setVisibility(View.VISIBLE);
        }else {
            holder.ysTvAdd.setVisibility(View.GONE);
        }
        if (companies.get(position).isSelect){
            holder.tvCompanyName.setTextColor(context.getResources().getColor(R.color.ys_c2));
        }else {
            holder.tvCompanyName.setTextColor(context.getResources().getColor(R.color.ys_c3));
        }
        holder.tvCompanyName.setText(companies.get(position).businessEntity);
        // A new listener is set on every bind. It captures the bind-time position and looks up the
        // bean only when clicked.
        holder.llPopupItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(companies.get(position));
            }
        });
    }

    @NonNull
    @Override
    public CompanyItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompanyItemHolder(inflater.inflate(R.layout.ys_workbench_item_title_popup, parent, false));
    }

    class CompanyItemHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvCompanyName)
        TextView tvCompanyName;
        @BindView(R2.id.ysTvAdd)
        YsTextView ysTvAdd;
        @BindView(R2.id.llPopupItem)
        LinearLayout llPopupItem;

        public CompanyItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Read only when a row is clicked, so it can be set after the adapter is attached but must be
     * set before any click.
     */
    public OnItemOnClickListener itemClickListener;


    public void setOnItemClickListener(OnItemOnClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemOnClickListener {
        /**
         * item点击事件
         */
        void onItemClick(CompanyBean item);
    }

}
