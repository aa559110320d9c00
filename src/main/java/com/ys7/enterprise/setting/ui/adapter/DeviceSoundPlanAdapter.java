/*
 * Lists timed sound plans, showing each plan as a name, a time range and a weekday summary.
 * getView reuses row views through a ViewHolder stored in the view's tag and fills them with
 * bindPlan. It also attaches two fresh click listeners per row, which forward delete and item
 * clicks, by position, to the single registered onItemClickLister. bindPlan also rewrites each
 * plan's week field into a comma-separated form, so displaying a row changes the shared list.
 */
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
import com.ys7.enterprise.http.response.VoicePlanResponse;
import com.ys7.enterprise.monitor.R;

import java.util.List;

public class DeviceSoundPlanAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as given, not copied; it may be null, which getCount reports as zero rows, so getView
     * is never asked for a row.
     */
    private List<VoicePlanResponse.TimingPlansDTO> timingPlans;
    /**
     * Package-private so the two click-listener classes can read it when a click happens; while it
     * is null, clicks do nothing.
     */
    onItemClickLister itemClickListener;

    public DeviceSoundPlanAdapter(Context c, List<VoicePlanResponse.TimingPlansDTO> timingPlans) {
        context = c;
        this.timingPlans = timingPlans;
    }

    @Override
    public int getCount() {
        return timingPlans != null ? timingPlans.size() : 0;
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
        // Only a new row inflates its layout and looks up its child views; a reused row gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ys_device_setting_devicce_sound_plan_item, parent, false);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvScheduleTime);
            holder.swipeLayout=(SwipeMenuLayout) convertView.findViewById(R.id.smlSound);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btnDelete);
            holder.weekdayText = (TextView) convertView.findViewById(R.id.tvWeekday);
            holder.scheduleLayout = (RelativeLayout) convertView.findViewById(R.id.rlDefenceSchedule);
            holder.nameText = (TextView) convertView.findViewById(R.id.tet_sound_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VoicePlanResponse.TimingPlansDTO timingPlansDTO = timingPlans.get(position);
        bindPlan(timingPlansDTO, holder);
        // Listeners are replaced on every bind, so a recycled row never reports the position it
        // showed before.
        holder.deleteButton.setOnClickListener(new DeviceSoundPlanAdapter$1(this, position, holder));
        holder.scheduleLayout.setOnClickListener(new DeviceSoundPlanAdapter$2(this, position));
        return convertView;
    }

    public List<VoicePlanResponse.TimingPlansDTO> getTimingPlans() {
        return timingPlans;
    }

    public void setTimingPlans(List<VoicePlanResponse.TimingPlansDTO> timingPlans) {
        this.timingPlans = timingPlans;
        notifyDataSetChanged();
    }

    /**
     * Builds the time text, for example start "08:00" and end "n06:00" give "08:00 - 06:00"
     * followed by the bracketed next-day string. A null plan leaves the row's previous text in
     * place.
     */
    private void bindPlan(VoicePlanResponse.TimingPlansDTO plan, ViewHolder holder) {
        if(plan!=null){
            StringBuilder time = new StringBuilder();
            time.append(plan.startTime).append(" - ");
            // an end time prefixed with "n" lies on the next day
            if (plan.endTime != null && plan.endTime.startsWith("n")) {
                time.append(plan.endTime.substring(1)).append("("+context.getString(R.string.ys_schedule_next_day)+")");
            }else {
                time.append(plan.endTime);
            }
            holder.nameText.setText(""+plan.content);
            holder.timeText.setText(time.toString());
            // An empty or null week clears weekdayText, so a reused row does not keep its old
            // days.
            if (!TextUtils.isEmpty(plan.week)) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                String termDays[] = plan.week.split(",");
                // keep only single-character day entries, or the whole week if it has no commas
                for ( String str : termDays ) {
                    if ( str.length() == 1 || termDays.length == 1){
                        sb.append(str).append(",");
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                // Writes the filtered days back into the plan, for example "1,2,10" becomes "1,2";
                // a week with no commas, such as "135", survives because it is the only entry.
                plan.week = sb.toString();
                if (plan.week.length() > 1 && plan.week.contains(",")){
                    termDays = plan.week.split(",");
                }else if (plan.week.length() > 1 && !plan.week.contains(",")) {
                    StringBuilder days = new StringBuilder();
                    for (int i = 0; i < plan.week.length(); i++) {
                        days.append(plan.week.charAt(i)).append(",");
                    }
                    plan.week = days.deleteCharAt(days.length() - 1).toString();
                    termDays = plan.week.split(",");
                }
                // Seven or more entries show the every-day string. Fewer entries list each digit 1
                // to 7 that appears, joined by 、. For example, "1,3,5" gives the ys_monday,
                // ys_wednesday and ys_friday strings. A one-character week such as "3" keeps its
                // original split of length 1.
                if (termDays == null || termDays.length < 7) {
                    if (plan.week.contains("1")) {
                        sb2.append(context.getResources().getString(R.string.ys_monday)).append("、");
                    }
                    if (plan.week.contains("2")) {
                        sb2.append(context.getResources().getString(R.string.ys_tuesday)).append("、");
                    }
                    if (plan.week.contains("3")) {
                        sb2.append(context.getResources().getString(R.string.ys_wednesday)).append("、");
                    }
                    if (plan.week.contains("4")) {
                        sb2.append(context.getResources().getString(R.string.ys_thursday)).append("、");
                    }
                    if (plan.week.contains("5")) {
                        sb2.append(context.getResources().getString(R.string.ys_friday)).append("、");
                    }
                    if (plan.week.contains("6")) {
                        sb2.append(context.getResources().getString(R.string.ys_saturday)).append("、");
                    }
                    if (plan.week.contains("7")) {
                        sb2.append(context.getResources().getString(R.string.ys_sunday)).append("、");
                    }
                    // Drops the trailing separator; the text stays empty when no digit from 1 to 7
                    // appears.
                    if (sb2.length() > 0) {
                        sb2.deleteCharAt(sb2.length() - 1);
                    }
                } else {
                    sb2.append(context.getResources().getString(R.string.ys_everyday));
                }
                holder.weekdayText.setText(sb2.toString());
            } else {
                holder.weekdayText.setText("");
            }
        }
    }

    class ViewHolder {
        TextView timeText;
        TextView weekdayText;
        TextView nameText;
        SwipeMenuLayout swipeLayout;
        Button deleteButton;
        RelativeLayout scheduleLayout;


    }
    /**
     * The listener is read when a click happens, so setting it after rows are bound still takes
     * effect.
     */
    public void setItemClickListener(onItemClickLister itemClickListener ){
        this.itemClickListener=itemClickListener;
    }

    public interface onItemClickLister{
        void onItemClick(int postion);
        void onDeleteClick(int postion);
    }
}
