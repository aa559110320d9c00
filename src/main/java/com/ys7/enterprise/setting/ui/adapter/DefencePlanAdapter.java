package com.ys7.enterprise.setting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;
import com.ys7.enterprise.monitor.R;

import java.util.List;

/**
 * The arming plan's time slots: the time range (an end starting with "n" is on the next day) and
 * the days of the week, with a swipe-out delete.
 */
public class DefencePlanAdapter extends BaseAdapter {

    private final Context context;
    private final List<DefencePlanBean> plans;
    private onItemClickLister listener;

    public DefencePlanAdapter(Context context, List<DefencePlanBean> plans) {
        this.context = context;
        this.plans = plans;
    }

    public void setOnItemClickListener(onItemClickLister listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return plans == null ? 0 : plans.size();
    }

    @Override
    public Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ys_device_setting_devicce_sound_plan_item, parent, false);
            holder = new ViewHolder();
            holder.timeText = convertView.findViewById(R.id.tvScheduleTime);
            holder.weekdayText = convertView.findViewById(R.id.tvWeekday);
            holder.swipeLayout = convertView.findViewById(R.id.smlSound);
            holder.deleteButton = convertView.findViewById(R.id.btnDelete);
            holder.scheduleLayout = convertView.findViewById(R.id.rlDefenceSchedule);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DefencePlanBean plan = plans.get(position);
        String stop = plan.stopTime == null ? "" : plan.stopTime;
        if (stop.startsWith("n")) {
            stop = stop.substring(1) + "(" + context.getString(R.string.ys_schedule_next_day) + ")";
        }
        holder.timeText.setText(plan.startTime + " - " + stop);
        holder.weekdayText.setText(weekText(plan.period));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDelete(position);
                    holder.swipeLayout.quickClose();
                }
            }
        });
        holder.scheduleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    /** "0,1,2" or "012" (0 = Monday) as weekday names, or "every day" for all seven. */
    private String weekText(String period) {
        if (TextUtils.isEmpty(period)) {
            return "";
        }
        int[] names = {R.string.ys_monday, R.string.ys_tuesday, R.string.ys_wednesday, R.string.ys_thursday,
                R.string.ys_friday, R.string.ys_saturday, R.string.ys_sunday};
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (int day = 0; day < 7; day++) {
            if (period.contains(String.valueOf(day))) {
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(context.getString(names[day]));
                count++;
            }
        }
        return count == 7 ? context.getString(R.string.ys_everyday) : sb.toString();
    }

    static class ViewHolder {
        TextView timeText;
        TextView weekdayText;
        SwipeMenuLayout swipeLayout;
        Button deleteButton;
        RelativeLayout scheduleLayout;
    }

    public interface onItemClickLister {
        void onItemClick(int position);

        void onItemDelete(int position);
    }
}
