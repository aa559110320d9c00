/*
 * Shows work-mode plans as swipeable rows, each with its time range, repeat days and mode name.
 * getView reuses rows through a ViewHolder kept in the view tag and fills them with bindItem. It
 * attaches new click listeners on every call so the delete button and schedule area report the
 * current position. Clicks go through WorkModePlanAdapter$1 and $2 to the onItemClickLister set
 * with setOnItemClickListener, and a delete click also closes the row's swipe menu.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ys7.enterprise.http.response.WorkModePlanResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.workmode.WorkModeUtils;

import java.util.List;

public class WorkModePlanAdapter extends BaseAdapter {
    private Context context;
    private List<WorkModePlanResponse.WorkModePlanModel> plans;
    /**
     * Package-private so the click listeners can read it when a click arrives; while it is null,
     * clicks do nothing.
     */
    onItemClickLister itemClickListener;

    public WorkModePlanAdapter(Context context) {
        this.context = context;
    }

    public WorkModePlanAdapter(Context context, List<WorkModePlanResponse.WorkModePlanModel> plans) {
        this.context = context;
        this.plans = plans;
    }

    public void setPlans(List<WorkModePlanResponse.WorkModePlanModel> plans) {
        this.plans = plans;
        // Redraws the rows; passing null empties the list because getCount then returns 0.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return plans == null ? 0 : plans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ys_item_work_mode_plan, parent, false);
            holder.scheduleTime = convertView.findViewById(R.id.tvScheduleTime);
            holder.swipeLayout = convertView.findViewById(R.id.smlSound);
            holder.deleteButton = convertView.findViewById(R.id.btnDelete);
            holder.weekdayText =  convertView.findViewById(R.id.tvWeekday);
            holder.workModeText = convertView.findViewById(R.id.tvWorkMode);
            holder.defenceScheduleLayout = convertView.findViewById(R.id.rlDefenceSchedule);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // ListView asks only for positions below getCount, so plans is non-null whenever this
        // runs.
        bindItem(plans.get(position), holder);
        // Listeners are replaced on each bind so a recycled row never reports its earlier
        // position.
        holder.deleteButton.setOnClickListener(new WorkModePlanAdapter$1(this, position, holder));
        holder.defenceScheduleLayout.setOnClickListener(new WorkModePlanAdapter$2(this, position));
        return convertView;
    }

    private void bindItem(WorkModePlanResponse.WorkModePlanModel model, ViewHolder holder) {
        // A null plan returns without setting any text.
        if (model == null) {
            return;
        }
        try {
            StringBuilder scheduleTimeText = new StringBuilder();
            scheduleTimeText.append(model.startTime).append(" - ");
            // An end time starting with "n" falls on the next day: "n02:00" is cut to "02:00", and
            // the next-day string is added in parentheses, giving "22:00 - 02:00(…)".
            if (model.endTime != null && model.endTime.startsWith("n")) {
                scheduleTimeText.append(model.endTime.substring(1))
                        .append("(")
                        .append(context.getString(R.string.ys_schedule_next_day))
                        .append(")");
            } else {
                scheduleTimeText.append(model.endTime);
            }
            holder.scheduleTime.setText(scheduleTimeText.toString());

            //重复天数
            if (model.week != null && model.week.size() > 0) {
                // Days are coded "0" for Sunday through "6" for Saturday and are listed Monday
                // first.
                StringBuilder defenceDate = new StringBuilder();
                List<String> week = model.week;
                // Any list of seven or more entries shows as every day.
                if (week != null && week.size() >= 7) {
                    defenceDate.append(context.getResources().getString(R.string.ys_everyday));
                } else {
                    // Each day found adds its name and a "、"; for ["0","1"] the result is the
                    // Monday name, "、", then the Sunday name.
                    if (week.contains("1")) {
                        defenceDate.append(context.getResources().getString(R.string.ys_monday)).append("、");
                    }
                    if (week.contains("2")) {
                        defenceDate.append(context.getResources().getString(R.string.ys_tuesday)).append("、");
                    }
                    if (week.contains("3")) {
                        defenceDate.append(context.getResources().getString(R.string.ys_wednesday)).append("、");
                    }
                    if (week.contains("4")) {
                        defenceDate.append(context.getResources().getString(R.string.ys_thursday)).append("、");
                    }
                    if (week.contains("5")) {
                        defenceDate.append(context.getResources().getString(R.string.ys_friday)).append("、");
                    }
                    if (week.contains("6")) {
                        defenceDate.append(context.getResources().getString(R.string.ys_saturday)).append("、");
                    }
                    if (week.contains("0")) {
                        defenceDate.append(context.getResources().getString(R.string.ys_sunday)).append("、");
                    }
                    // Removes the last "、"; the length check covers lists whose codes all fall
                    // outside 0 to 6.
                    if (defenceDate.length() > 0) {
                        defenceDate.deleteCharAt(defenceDate.length() - 1);
                    }
                }
                holder.weekdayText.setText(defenceDate.toString());
            } else {
                // Clears text that a recycled row may still show.
                holder.weekdayText.setText("");
            }

            //工作模式
            holder.workModeText.setText(WorkModeUtils.getModeName(model.eventArg));

        } catch (Resources.NotFoundException e) {
            // Either caught exception is only logged; fields after the failing step keep their old
            // text.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(onItemClickLister listener) {
        itemClickListener = listener;
    }

    /**
     * Both callbacks get the row's index into the current plans list.
     */
    public interface onItemClickLister {
        public void onItemClick(int position);

        public void onDeleteClick(int position);
    }

    /**
     * Caches a row's views in its tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView scheduleTime;
        SwipeMenuLayout swipeLayout;
        Button deleteButton;
        TextView weekdayText;
        TextView workModeText;
        RelativeLayout defenceScheduleLayout;
    }
}
