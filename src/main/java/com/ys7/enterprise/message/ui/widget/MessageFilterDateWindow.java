/*
 * Shows a full-width popup where the user picks either all dates or one of the last seven days,
 * today first. The constructor binds the views and then fills two parallel arrays, a display label
 * and a yyyy-MM-dd string for each day, both computed once from the moment of construction. A
 * click dismisses the popup, reports the chosen day's pair to the listener and moves the
 * highlight, so one option stays selected at a time.
 */
package com.ys7.enterprise.message.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.DateTimeUtil;

import java.util.Calendar;

public class MessageFilterDateWindow extends PopupWindow {
    /**
     * Views assigned by ButterKnife.bind in the constructor; they are null before that call.
     */
    @BindView(R2.id.tvAll)
    TextView tvAll;
    @BindView(R2.id.tvToday)
    TextView tvToday;
    @BindView(R2.id.tvBefore1)
    TextView tvBefore1;
    @BindView(R2.id.tvBefore2)
    TextView tvBefore2;
    @BindView(R2.id.tvBefore3)
    TextView tvBefore3;
    @BindView(R2.id.tvBefore4)
    TextView tvBefore4;
    @BindView(R2.id.tvBefore5)
    TextView tvBefore5;
    @BindView(R2.id.tvBefore6)
    TextView tvBefore6;

    /**
     * Receives the yyyy-MM-dd string or null, the text to display, and whether a specific day was
     * picked.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String date, String showDate, boolean hasDate);
    }

    private OnDateSelectedListener listener;

    /**
     * Index 0 is today and index i is i days back; labels and dates at the same index describe the
     * same day.
     */
    private String[] labels = new String[7];
    private String[] dates = new String[7];

    public MessageFilterDateWindow(@NonNull Context context, @NonNull OnDateSelectedListener listener) {
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.ys_dialog_message_filter_date, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the screen height less 104dp.
        setHeight(ViewUtil.getScreenHeight(context) - ViewUtil.dp2px(context,104.0F));
        // Binding must come before initLabelsAndDates, which writes to the bound TextViews.
        ButterKnife.bind(this, contentView);
        // A BitmapDrawable with no bitmap draws nothing but gives the popup a non-null background.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        setOutsideTouchable(true);
        setFocusable(true);

        initLabelsAndDates();
    }

    private void initLabelsAndDates() {
        Calendar calendar = Calendar.getInstance();
        // Today's label keeps its fixed word and adds only the weekday; the other labels show
        // month and day plus the weekday.
        labels[0] = "今天" + "(" + DateTimeUtil.getWeekDayName(calendar) + ")";
        // Each earlier day is the same time of day, one to six calendar days back.
        long yesterdayMillis = daysBefore(calendar, 1);
        labels[1] = DateTimeUtil.formatMillis(yesterdayMillis, "MM月dd日") + "(" + DateTimeUtil.getWeekDayName(yesterdayMillis) + ")";
        long dayBeforeYesterdayMillis = daysBefore(calendar, 2);
        labels[2] = DateTimeUtil.formatMillis(dayBeforeYesterdayMillis, "MM月dd日") + "(" + DateTimeUtil.getWeekDayName(dayBeforeYesterdayMillis) + ")";
        long beforeDayBeforeYesterdayMillis = daysBefore(calendar, 3);
        labels[3] = DateTimeUtil.formatMillis(beforeDayBeforeYesterdayMillis, "MM月dd日") + "(" + DateTimeUtil.getWeekDayName(beforeDayBeforeYesterdayMillis) + ")";
        long beforeBeforeDayBeforeYesterdayMillis = daysBefore(calendar, 4);
        labels[4] = DateTimeUtil.formatMillis(beforeBeforeDayBeforeYesterdayMillis, "MM月dd日") + "(" + DateTimeUtil.getWeekDayName(beforeBeforeDayBeforeYesterdayMillis) + ")";
        long beforeBeforeBeforeDayBeforeYesterdayMillis = daysBefore(calendar, 5);
        labels[5] = DateTimeUtil.formatMillis(beforeBeforeBeforeDayBeforeYesterdayMillis, "MM月dd日") + "(" + DateTimeUtil.getWeekDayName(beforeBeforeBeforeDayBeforeYesterdayMillis) + ")";
        long beforeBeforeBeforeBeforeDayBeforeYesterdayMillis = daysBefore(calendar, 6);
        labels[6] = DateTimeUtil.formatMillis(beforeBeforeBeforeBeforeDayBeforeYesterdayMillis, "MM月dd日") + "(" + DateTimeUtil.getWeekDayName(beforeBeforeBeforeBeforeDayBeforeYesterdayMillis) + ")";

        tvToday.setText(labels[0]);
        tvBefore1.setText(labels[1]);
        tvBefore2.setText(labels[2]);
        tvBefore3.setText(labels[3]);
        tvBefore4.setText(labels[4]);
        tvBefore5.setText(labels[5]);
        tvBefore6.setText(labels[6]);

        // The shared calendar still holds the construction instant because daysBefore works on
        // copies.
        dates[0] = DateTimeUtil.formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
        dates[1] = DateTimeUtil.formatMillis(yesterdayMillis, "yyyy-MM-dd");
        dates[2] = DateTimeUtil.formatMillis(dayBeforeYesterdayMillis, "yyyy-MM-dd");
        dates[3] = DateTimeUtil.formatMillis(beforeDayBeforeYesterdayMillis, "yyyy-MM-dd");
        dates[4] = DateTimeUtil.formatMillis(beforeBeforeDayBeforeYesterdayMillis, "yyyy-MM-dd");
        dates[5] = DateTimeUtil.formatMillis(beforeBeforeBeforeDayBeforeYesterdayMillis, "yyyy-MM-dd");
        dates[6] = DateTimeUtil.formatMillis(beforeBeforeBeforeBeforeDayBeforeYesterdayMillis, "yyyy-MM-dd");

        // The all-dates option starts highlighted, matching a filter with no date.
        tvAll.setSelected(true);
    }

    /**
     * Cloning leaves the caller's calendar untouched, so each call counts back from the same
     * instant. Calendar.add carries into earlier months and years, so stepping back past the first
     * of a month lands on the previous month.
     */
    private long daysBefore(Calendar calendar, int days) {
        Calendar day = (Calendar) calendar.clone();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day.getTimeInMillis();
    }

    /**
     * Unhighlights every option so the caller can then highlight just one.
     */
    private void clearSelection() {
        tvAll.setSelected(false);
        tvToday.setSelected(false);
        tvBefore1.setSelected(false);
        tvBefore2.setSelected(false);
        tvBefore3.setSelected(false);
        tvBefore4.setSelected(false);
        tvBefore5.setSelected(false);
        tvBefore6.setSelected(false);
    }

    @OnClick({R2.id.tvAll, R2.id.tvToday, R2.id.tvBefore1, R2.id.tvBefore2, R2.id.tvBefore3, R2.id.tvBefore4, R2.id.tvBefore5, R2.id.tvBefore6, R2.id.viewBlank})
    public void onViewClicked(View view) {
        // The popup closes on every bound click, including the blank area, which does nothing
        // else.
        dismiss();
        int id = view.getId();
        if(id == R.id.tvAll){
            // Picking all passes a null date and hasDate false.
            listener.onDateSelected(null, "全部日期", false);
            clearSelection();
            tvAll.setSelected(true);
        } else if(id == R.id.tvToday){
            // Each day option reports the label and date stored at its own index, then takes the
            // highlight.
            listener.onDateSelected(dates[0], labels[0], true);
            clearSelection();
            tvToday.setSelected(true);
        } else if(id == R.id.tvBefore1){
            listener.onDateSelected(dates[1], labels[1], true);
            clearSelection();
            tvBefore1.setSelected(true);
        } else if(id == R.id.tvBefore2){
            listener.onDateSelected(dates[2], labels[2], true);
            clearSelection();
            tvBefore2.setSelected(true);
        } else if(id == R.id.tvBefore3){
            listener.onDateSelected(dates[3], labels[3], true);
            clearSelection();
            tvBefore3.setSelected(true);
        } else if(id == R.id.tvBefore4){
            listener.onDateSelected(dates[4], labels[4], true);
            clearSelection();
            tvBefore4.setSelected(true);
        } else if(id == R.id.tvBefore5){
            listener.onDateSelected(dates[5], labels[5], true);
            clearSelection();
            tvBefore5.setSelected(true);
        } else if(id == R.id.tvBefore6){
            listener.onDateSelected(dates[6], labels[6], true);
            clearSelection();
            tvBefore6.setSelected(true);
        }
    }

    /**
     * Uses the anchor's on-screen position to put the popup's top-left corner at the screen's left
     * edge and at the anchor's bottom edge.
     */
    public void showBelow(View anchor){
        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);
        int yOffset = xy[1] + anchor.getHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, yOffset);
    }

}
