package com.ys7.enterprise.setting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ys7.enterprise.http.response.VoiceInfo;
import com.ys7.enterprise.monitor.R;

import java.util.List;

/**
 * The alarm voices of a device: the name, a mark on the selected one, and a swipe menu with rename
 * (primary) and delete (secondary). Taps go to the listener; the row clicks are built in
 * EaseMessageAdapter$1..$3.
 */
public class EaseMessageAdapter extends BaseAdapter {

    private final Context context;
    private final List<VoiceInfo> voices;
    onItemClickLister listener;

    public EaseMessageAdapter(Context context, List<VoiceInfo> voices) {
        this.context = context;
        this.voices = voices;
    }

    public void setOnItemClickLister(onItemClickLister listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return voices == null ? 0 : voices.size();
    }

    @Override
    public VoiceInfo getItem(int position) {
        return voices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ys_item_ease_voice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VoiceInfo voice = voices.get(position);
        holder.tvName.setText(voice.voiceName);
        holder.ivSelected.setVisibility(voice.isSelect ? View.VISIBLE : View.INVISIBLE);
        holder.content.setOnClickListener(new EaseMessageAdapter$1(this, position));
        holder.btnRename.setOnClickListener(new EaseMessageAdapter$2(this, position, holder));
        holder.btnDelete.setOnClickListener(new EaseMessageAdapter$3(this, position, holder));
        return convertView;
    }

    static class ViewHolder {
        final View content;
        final TextView tvName;
        final ImageView ivSelected;
        final View btnRename;
        final View btnDelete;
        final MenuLayout menuLayout;

        ViewHolder(View itemView) {
            content = itemView.findViewById(R.id.llVoiceContent);
            tvName = itemView.findViewById(R.id.tvVoiceName);
            ivSelected = itemView.findViewById(R.id.ivVoiceSelected);
            btnRename = itemView.findViewById(R.id.btnVoiceRename);
            btnDelete = itemView.findViewById(R.id.btnVoiceDelete);
            menuLayout = new MenuLayout((SwipeMenuLayout) itemView.findViewById(R.id.smlVoice));
        }
    }

    /**
     * The row's swipe menu.
     */
    static class MenuLayout {
        private final SwipeMenuLayout swipeMenuLayout;

        MenuLayout(SwipeMenuLayout swipeMenuLayout) {
            this.swipeMenuLayout = swipeMenuLayout;
        }

        void closeMenu() {
            swipeMenuLayout.quickClose();
        }
    }

    /**
     * Told of a tap on a row and on its menu items: the primary item renames, the secondary one
     * deletes.
     */
    public interface onItemClickLister {
        void onItemClick(int position);

        void onItemRename(int position);

        void onItemDelete(int position);
    }
}
