/*
 * Handles the title bar's right-button click on the schedule screen. onClick packs itself, the
 * view and a join point into a closure and hands it to SingleClickAspect.singleClickHook; running
 * that closure calls handleClick. handleClick copies the ticked weekdays into the activity's plan,
 * stops on a failed time check or an empty week, and otherwise calls savePlan.
 */
package com.ys7.enterprise.setting.ui.workmode;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.util.CalculateDefencePlan;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WorkModeScheduleSettingActivity$1 implements View.OnClickListener {
    /**
     * Describes the onClick execution point; the static initializer sets it once and every click
     * reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final WorkModeScheduleSettingActivity activity;

    WorkModeScheduleSettingActivity$1(WorkModeScheduleSettingActivity activity) {
        this.activity = activity;
    }
    
    private static /* synthetic */ void ajc$preClinit() {
        final Factory factory = new Factory("WorkModeScheduleSettingActivity.java", (Class)WorkModeScheduleSettingActivity$1.class);
        WorkModeScheduleSettingActivity$1.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.workmode.WorkModeScheduleSettingActivity$1", "android.view.View", "v", "", "void"), 209);
    }
    
    @Override
    public void onClick(final View view) {
        final JoinPoint.StaticPart staticPart = WorkModeScheduleSettingActivity$1.ajc$tjp_0;
        final WorkModeScheduleSettingActivity$1 listener = this;
        final View clickedView = view;
        try {
            // Each click gets a new join point that carries this listener and the clicked view.
            final JoinPoint joinPoint = Factory.makeJP(staticPart, (Object)this, (Object)this, (Object)clickedView);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure's run reads index 0 as the listener, 1 as the view and 2 as the join
            // point, so this order must not change.
            final Object[] array = { listener, clickedView, joinPoint };
            aspect.singleClickHook(new WorkModeScheduleSettingActivity$1$AjcClosure1(array).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable t) {
            // Passes any throwable from the hook on unchanged, checked ones included, since
            // onClick cannot declare them.
            throw rethrow(t);
        }
    }
    
    static final void handleClick(final WorkModeScheduleSettingActivity$1 listener, final View view, final JoinPoint joinPoint) {
        // Must run before the checks: it rebuilds plan.week from the weekday views, so hasWeekDays
        // sees the current ticks.
        listener.activity.collectWeekDays();
        // The end time is passed first and the start time second; if the check fails, an alert
        // with a single confirm button appears and nothing is saved.
        if (!CalculateDefencePlan.isAfterTime(listener.activity.plan.endTime, listener.activity.plan.startTime)) {
            new EZDialog.Builder(listener.activity).setMessage(R.string.ys_alarm_time_alert).setPositiveButton(R.string.ys_confirm, null).show();
            return;
        }
        if (!CalculateDefencePlan.hasWeekDays(listener.activity.plan)) {
            listener.activity.showToast("请选择日期");
            return;
        }
        // Both checks passed, but savePlan can still refuse a conflicting slot.
        listener.activity.savePlan();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked throwable escape; the return type only lets
        // callers write throw rethrow(t).
        throw (T) thrown;
    }
    
    static {
        // Sets ajc$tjp_0 when the class loads, before any click can read it.
        ajc$preClinit();
    }
}
