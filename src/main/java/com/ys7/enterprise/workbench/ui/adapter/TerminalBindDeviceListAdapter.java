/*
 * Lists terminals, each row showing its name, last modified time and a status label. update stores
 * the list and its size and redraws all rows. The phoneSign given at construction picks out the
 * row for this phone. Long-pressing a row hands its bean to the listener set through
 * setOnItemClickListener.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.app.TerminalBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import java.util.List;

public class TerminalBindDeviceListAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set only by update from the list's size, so a null list shows no rows.
     */
    private int itemCount=0;
    private List<TerminalBean> terminals;
    /**
     * Compared with each terminal's sign to pick out this phone's row; when null, no row gets that
     * label.
     */
    private String phoneSign;
    public TerminalBindDeviceListAdapter(Context context,String phoneSign) {
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.phoneSign = phoneSign;
    }
    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void update(List<TerminalBean> terminals) {
        this.terminals = terminals;
        itemCount = terminals == null ? 0 : terminals.size();
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, final int position) {
        holder.setData(terminals.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TerminalItemHolder(inflater.inflate(R.layout.ys_workbench_item_trust_device,parent, false), context);
    }



    class TerminalItemHolder extends YsRvBaseHolder<TerminalBean> {

        @BindView(R2.id.tvDeviceName)
        TextView tvDeviceName;
        @BindView(R2.id.tvDeviceVersion)
        TextView tvDeviceVersion;
        @BindView(R2.id.tvDeviceNameLoginTime)
        TextView tvDeviceNameLoginTime;
        @BindView(R2.id.llTerminalRoot)
        LinearLayout llTerminalRoot;
        @BindView(R2.id.state_tv)
        TextView state_tv;


        public TerminalItemHolder(View itemView, Context context) {
            super(itemView, context);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TerminalBean terminal) {
            if (terminal!=null){
                // A null or empty cname sets empty text, so a recycled row never keeps the
                // previous terminal's name.
                if (!TextUtils.isEmpty(terminal.cname))
                    tvDeviceName.setText(terminal.cname);
                else
                    tvDeviceName.setText("");
                tvDeviceVersion.setText("");
                tvDeviceNameLoginTime.setText(terminal.lastModifytime);
                // The sign match is checked first, so this phone's row shows "你的手机" even when its
                // state is "1". For example, with phoneSign "abc", a terminal with sign "abc" and
                // state "1" gets "你的手机". A terminal with sign "xyz" and state "1" gets "已绑定". Any
                // other state gets empty text.
                if (phoneSign != null && phoneSign.equals(terminal.sign)) {
                    state_tv.setText("你的手机");
                } else if ("1".equals(terminal.state)) {
                    state_tv.setText("已绑定");
                } else {
                    state_tv.setText("");
                }
                // Returning false marks the long press as not handled, so a click can still follow
                // when the finger lifts.
                llTerminalRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemClickListener.onItemClick(terminal);
                        return false;
                    }
                });
            }
        }


    }

    /**
     * Read only on a long press, so it must be set before a row is long-pressed.
     */
    public OnItemOnClickListener itemClickListener;


    public void setOnItemClickListener(OnItemOnClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemOnClickListener {
        /**
         * item长按事件
         */
        void onItemClick(TerminalBean item);
    }



}
