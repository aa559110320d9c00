package com.ys7.enterprise.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ys7.enterprise.http.response.WorkModePlanResponse;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;
import com.ys7.enterprise.setting.ui.workmode.WorkModeUtils;
import com.ys7.enterprise.setting.util.CalculateDefencePlan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The plan rules of the work-mode and arming screens: overlapping slots on a shared day conflict,
 * and an overnight arming slot is split over two days of the week table.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkModePlanRulesTest {

    @After
    public void tearDown() {
        WorkModeUtils.planList.clear();
    }

    @Test
    public void overlappingSlotsOnASharedDayConflict() {
        WorkModeUtils.planList.add(new WorkModePlanResponse.WorkModePlanModel("08:00", "12:00", 1, Arrays.asList("1", "2")));
        assertTrue(CalculateDefencePlan.hasConflict(new WorkModePlanResponse.WorkModePlanModel("11:00", "13:00", 1, Arrays.asList("2"))));
        assertFalse(CalculateDefencePlan.hasConflict(new WorkModePlanResponse.WorkModePlanModel("11:00", "13:00", 1, Arrays.asList("3"))));
        assertFalse(CalculateDefencePlan.hasConflict(new WorkModePlanResponse.WorkModePlanModel("12:30", "13:00", 1, Arrays.asList("1"))));
    }

    @Test
    public void overnightArmingSlotSpansTwoDays() {
        DefencePlanBean plan = new DefencePlanBean();
        plan.startTime = "22:00";
        plan.stopTime = "n06:00";
        plan.period = "1";
        List<int[]>[] ranges = CalculateDefencePlan.toRanges(plan);
        assertEquals(7, ranges.length);
        int withRanges = 0;
        for (List<int[]> day : ranges) {
            withRanges += day.isEmpty() ? 0 : 1;
        }
        assertEquals(2, withRanges);
    }
}
