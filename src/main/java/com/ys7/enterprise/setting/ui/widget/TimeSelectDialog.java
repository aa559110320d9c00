/*
 * Bottom dialog with an hour wheel and an optional minute wheel, configured through Builder.
 * Builder fills one DialogParam, and create passes that same object to the constructor. The
 * constructor's initViews applies labels, item lists, title, start indexes and cyclic flags to the
 * wheels. Button clicks are wrapped in a TimeSelectDialog$AjcClosure1 and given to
 * SingleClickAspect's singleClickHook. handleClick holds the button logic: cancel dismisses, and
 * confirm reports both wheels' current indexes to params.listener.
 */
package com.ys7.enterprise.setting.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.widget.wheel.ArrayWheelAdapter;
import com.ys7.enterprise.setting.ui.widget.wheel.WheelView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 用于选时间等各种对话框显示
 */
public class TimeSelectDialog extends Dialog implements View.OnClickListener {
    private WheelView hourWheel = null;
    private WheelView minsWheel = null;
    /**
     * This is the same object the Builder filled, and setSelection writes into it. A reused
     * Builder hands this object to every dialog it creates.
     */
    private DialogParam params;

    static {
        // Builds staticPart when the class loads, before any click can reach onClick.
        initJoinPoint();
    }

    @Override
    public void onClick(final View arg0) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, arg0);
            SingleClickAspect.aspectOf().singleClickHook(new TimeSelectDialog$AjcClosure1(new Object[]{this, arg0, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the hook throws unchanged, since onClick cannot declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(TimeSelectDialog dialog, View arg0, JoinPoint joinPoint){
        // Only the two buttons register this listener in initViews; any other id matches neither
        // branch and does nothing.
        int id = arg0.getId();
        if (id == R.id.cancel_btn) {
            dialog.dismiss();
        } else if (id == R.id.confirm_btn) {
            // The listener gets positions in the hours and minutes lists, not their values. For
            // example, with hours "00" to "23" and the wheel on "08", it gets 8. The minute index
            // is passed even in mode 1, when its wheel is hidden. The dialog stays showing after
            // confirm.
            dialog.params.listener.onTimeSelected(dialog.hourWheel.getCurrentItem(), dialog.minsWheel.getCurrentItem());
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Plain holder for every Builder setting. Unset fields keep Java defaults: null lists and
     * strings, zero indexes and false cyclic flags.
     */
    static class DialogParam{
        public Context context;
        public List<String> hours;
        public List<String> minutes;
        public OnCheckListener listener;
        public int hourIndex;
        public int minuteIndex;
        public String hourLabel;
        public String minuteLabel;
        public String title;
        public boolean hourCyclic;
        public boolean minuteCyclic;

        /**
         * 1：只显示小时滚轮（默认值）
         * 其他值：同时显示两个滚轮
         */
        public int mode = 1;
    }
    
    public static class Builder  {
        private  DialogParam params;

        /**
         * Only the context is required. initViews skips a null label, item list or title.
         */
        public Builder(Context context) {
            params = new DialogParam();
            params.context = context;
        }
        
        public Builder setMode(int mode){
            this.params.mode = mode;
            return this;
        }

        public Builder setMinutes(List<String> minutes) {
            this.params.minutes = minutes;
            return this;
        }
        
        public Builder setTitle(String title) {
            this.params.title = title;
            return this;
        }
        
        public Builder setHours(List<String> hours) {
            this.params.hours = hours;
            return this;
        }

        public Builder setMinuteLabel(String label) {
            this.params.minuteLabel = label;
            return this;
        }

        public Builder setHourLabel(String label) {
            this.params.hourLabel = label;
            return this;
        }
        
        /**
         * Creates and shows in one step; call create instead to show the dialog later.
         */
        public TimeSelectDialog showDialog(){
            TimeSelectDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Builder setListener(OnCheckListener listener) {
            this.params.listener = listener;
            return this;
        }

        /**
         * Values map by position to hour, then minute. setIndexes(3) sets only hourIndex to 3, and
         * setIndexes(3, 15) also sets minuteIndex to 15. Any other count, including none, changes
         * nothing.
         */
        public Builder setIndexes(int... indexes){
            int length = indexes.length;
            //只选择一个
            if (length == 1) {
                this.params.hourIndex = indexes[0];
            } else if (length == 2) {
                this.params.hourIndex = indexes[0];
                this.params.minuteIndex = indexes[1];
            }
            return this;
        }

        /**
         * Follows the same positional rule as setIndexes: one flag sets the hour wheel, two set
         * hour then minute, and other counts are ignored.
         */
        public Builder setCyclic(boolean... cyclic){
            int length = cyclic.length;
            //只选择一个
            if (length == 1) {
                this.params.hourCyclic = cyclic[0];
            } else if (length == 2) {
                this.params.hourCyclic = cyclic[0];
                this.params.minuteCyclic = cyclic[1];
            }
            return this;
        }

        /**
         * Each call builds a new dialog around this Builder's single DialogParam. handleClick
         * reads params.listener at click time, so a later setListener changes which listener an
         * already created dialog calls on confirm.
         */
        public TimeSelectDialog create(){
            return new TimeSelectDialog(params);
        }
    }

    private Button cancelButton;
    private Button confirmButton;
    private TextView titleView;
    /**
     * The params object is kept as passed, and initViews reads it right away, so every setting
     * must be in place before create.
     */
    public TimeSelectDialog(DialogParam params) {
        super(params.context, R.style.ysBottomDialog);
        this.params = params;
        getWindow().setGravity(Gravity.BOTTOM);
        View inflate = LayoutInflater.from(params.context)
                .inflate(R.layout.ys_time_select_dialog, null);
        // The width is the display width in pixels, so the sheet spans the screen; the height
        // wraps the content.
        setContentView(inflate, new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        initViews();
    }
    private static JoinPoint.StaticPart staticPart;
    private static void initJoinPoint() {
        Factory factory = new Factory("TimeSelectDialog.java", TimeSelectDialog.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.widget.TimeSelectDialog", "android.view.View", "arg0", "", "void"), 91);
    }

    private void initViews(){
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        hourWheel = (WheelView) findViewById(R.id.hour_wv);
        minsWheel = (WheelView) findViewById(R.id.mins_wv);
        // The minute wheel is still given its label, adapter, index and cyclic flag below, even
        // when hidden.
        if (params.mode == 1) {
            minsWheel.setVisibility(View.GONE);
        }
        if (params.hourLabel != null) {
            hourWheel.setLabel(params.hourLabel);
        }
        if (params.minuteLabel != null) {
            minsWheel.setLabel(params.minuteLabel);
        }
        
        if (params.hours != null) {
            // The list becomes an array for ArrayWheelAdapter; a null list means this method sets
            // no adapter.
            hourWheel.setAdapter(new ArrayWheelAdapter(params.hours.toArray()));
        }

        if (params.minutes != null) {
            minsWheel.setAdapter(new ArrayWheelAdapter(params.minutes.toArray()));
        }
        
        if (params.title != null) titleView.setText(params.title);
        
        // Indexes and cyclic flags are applied after the adapters and unconditionally, so unset
        // values pass 0 and false to both wheels.
        hourWheel.setCurrentItem(params.hourIndex);
        minsWheel.setCurrentItem(params.minuteIndex);
        hourWheel.setCyclic(params.hourCyclic);
        minsWheel.setCyclic(params.minuteCyclic);
    }

    /**
     * Stores the indexes in the shared params as well as moving the wheels, keeping DialogParam in
     * step with what is shown.
     */
    public void setSelection(int hourIdx, int minuteIdx) {
        this.params.hourIndex = hourIdx;
        this.params.minuteIndex = minuteIdx;
        hourWheel.setCurrentItem(hourIdx);
        minsWheel.setCurrentItem(minuteIdx);
    }

    public interface OnCheckListener {
        /**
         * Receives list positions, not item strings; callers map them back through their hours and
         * minutes lists.
         */
        void onTimeSelected(int hourIdx, int minuteIdx);
    }
}
