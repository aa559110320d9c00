/*
 * Holds shared, static work-mode data and helpers. The class builds a fixed list of five mode
 * entries from string resources when it first loads, and setPlanList replaces a plan list as a
 * whole. selectMode and findModeIndex both scan modeList by type, and selection is stored on the
 * shared model objects, so every caller sees the same choice. Other helpers join, compare and
 * renumber lists of day-code strings.
 */
package com.ys7.enterprise.setting.ui.workmode;

import androidx.annotation.StringRes;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.http.response.WorkModePlanResponse;
import com.ys7.enterprise.model.WorkModeModel;

import java.util.ArrayList;
import java.util.List;

public class WorkModeUtils {

    /**
     * Order is constant, performance, eco, super eco, plan, which differs from the type values;
     * MODE_ECO (0), for example, sits at index 2.
     */
    public static List<WorkModeModel> modeList = new ArrayList<>();

    public static List<WorkModePlanResponse.WorkModePlanModel> planList = new ArrayList<>();
    /**
     * Refills the same list object so references held elsewhere stay current; a null argument
     * throws from addAll after the old contents are already cleared.
     */
    public static void setPlanList(List<WorkModePlanResponse.WorkModePlanModel> list){
        planList.clear();
        planList.addAll(list);
    }

    /**
     * Runs on first use of the class and reads resources through YsCoreSDK's context, so that
     * context must exist before anything touches this class.
     */
    static
    {
        WorkModeModel modeModel1 = new WorkModeModel(
                WorkModeType.MODE_CONSTANT,
                getResString(R.string.ys_work_mode_constant_title),
                getResString(R.string.ys_work_mode_constant_title_desc),
                false);

        WorkModeModel modeModel2 = new WorkModeModel(
                WorkModeType.MODE_PERFORMANCE,
                getResString(R.string.ys_work_mode_performance_title),
                getResString(R.string.ys_work_mode_performance_title_desc),
                false);

        WorkModeModel modeModel3 = new WorkModeModel(
                WorkModeType.MODE_ECO,
                getResString(R.string.ys_work_mode_eco_title),
                getResString(R.string.ys_work_mode_eco_title_desc),
                false);

        WorkModeModel modeModel4 = new WorkModeModel(
                WorkModeType.MODE_SUPER_ECO,
                getResString(R.string.ys_work_mode_super_eco_title),
                getResString(R.string.ys_work_mode_super_eco_title_desc),
                false);

        // The plan entry alone takes a fifth argument, an icon string.
        WorkModeModel modeModel5 = new WorkModeModel(
                WorkModeType.MODE_PLAN,
                getResString(R.string.ys_work_mode_plan_title),
                getResString(R.string.ys_work_mode_plan_title_desc),
                false,
                getResString(R.string.ys_icon_workbench_home_setting));

        modeList.add(modeModel1);
        modeList.add(modeModel2);
        modeList.add(modeModel3);
        modeList.add(modeModel4);
        modeList.add(modeModel5);
    }

    /**
     * Every element is followed by a comma, including the last: ["1","3"] gives "1,3,". A null or
     * empty list gives "".
     */
    public static String joinWithComma(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Keeps the last matching position. An unknown type returns 0, the position of the
     * constant-mode entry, so a miss looks the same as that hit.
     */
    public static int findModeIndex(int type){
        int index = 0;
        for (int i = 0; i < modeList.size();i++){
            if (modeList.get(i).type == type){
                index = i;
            }
        }
        return index;

    }
    /**
     * Sets selected on every entry whose type matches and clears it on all others; an unknown type
     * leaves nothing selected.
     */
    public static void selectMode(int type) {
        for (int i = 0; i < modeList.size(); i++) {
            WorkModeModel model = modeList.get(i);
            if (model.type == type){
                model.selected = true;
            }else {
                model.selected = false;
            }
        }
    }

    private static String getResString(@StringRes int id){
        // Resolves through the core SDK's application context, so the text follows that context's
        // configuration at class-load time.
        return YsCoreSDK.getInstance().getContext().getResources().getString(id);
    }

    public static boolean isSameElements(List<String> list1, List<String> list2) {//判断两个数组内的元素是否相同
        // Same size plus containment both ways. Duplicates are not counted, so ["a","a","b"] and
        // ["a","b","b"] compare equal. A null list throws.
        return (list1.size() == list2.size()) && list1.containsAll(list2) && list2.containsAll(list1);
    }

    /*
    "天"由日-一-二-三-四-五-六的编号转为一-二-三-四-五-六-日的编号。
    */
    public static String convertPlanCodes(List<String> list) {
        // Input order is kept, not sorted: ["0","1","6"] becomes "6,0,5,". Codes outside "0" to
        // "6" are dropped, and a null or empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            // Join then split also breaks any element that itself contains commas into separate
            // codes; split drops the trailing empty piece left by the final comma.
            String str = joinWithComma(list);
            String[] strings = str.split(",");
            for (String num : strings) {
                switch (num) {
                    case "0"://原来是星期日，现在改成星期日排到末尾
                        builder.append("6");
                        builder.append(",");
                        break;
                    case "1"://原来是星期1，现在排到首位
                        builder.append("0");
                        builder.append(",");
                        break;
                    case "2":
                        builder.append("1");
                        builder.append(",");
                        break;
                    case "3":
                        builder.append("2");
                        builder.append(",");
                        break;
                    case "4":
                        builder.append("3");
                        builder.append(",");
                        break;
                    case "5":
                        builder.append("4");
                        builder.append(",");
                        break;
                    case "6":
                        builder.append("5");
                        builder.append(",");
                        break;
                    default:
                        break;
                }
            }
        }
        return builder.toString();
    }


    public static final String KEY_DEVICE_SERIAL = "device_serial";
    public static final String KEY_CHANNEL_NUM = "channel_num";
    public static final String KEY_WORK_MODE_TYPE = "work_mode_type";
    public static final String KEY_TIME_PERIOD_TYPE = "time_period_type";
    public static final String KEY_POSITION_IN_PLANS = "position_in_plans";


    /**
     * Names come from fixed literals rather than the string resources used for modeList titles, so
     * they stay the same in every app language; an unknown type gives "".
     */
    public static String getModeName(int type) {
        String typeName = "";
        switch (type){
            case WorkModeType.MODE_ECO:
                typeName = "省电模式";
                break;
            case WorkModeType.MODE_PERFORMANCE:
                typeName = "性能模式";
                break;
            case WorkModeType.MODE_CONSTANT:
                typeName = "常电模式";
                break;
            case WorkModeType.MODE_SUPER_ECO:
                typeName = "超级省电模式";
                break;
            case WorkModeType.MODE_PLAN:
                typeName = "工作模式计划";
                break;
            default:
        }

        return typeName;
    }
}
