/*
 * Handles an app shortcut launch. initView reads APP_DATA_ID from the intent and saves it with
 * SPUtil, then sends a logged-out user to the login guide, or a logged-in one to the matching
 * workbench app or to the main tab, and finishes at once in every case. launchAppById finds the
 * app in the category list cached as JSON under APP_DATA_BEAN, and clears the saved id only when
 * it handles the click itself.
 */
package com.ys7.enterprise.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.event.HomeAppRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.response.workbench.AppCategoryDataBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.workbench.utils.AppHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 快捷跳转界面
 */
public class ShortCutActivity extends YsBaseActivity {
    /**
     * Replaced by launchAppById with whatever it parses from the cache, which may be null.
     */
    List<AppCategoryDataBean> categories = new ArrayList<>();
    private long appDataId ;

    @Override
    protected void initView() {
        try{
            // The default 0 is kept when the intent has no id, and 0 selects the main tab below.
            appDataId =getIntent().getLongExtra("APP_DATA_ID",0L);
            SPUtil.put("APP_DATA_ID",appDataId);
        }catch (Exception e){
        }
        LG.i("ShortCutActivity appId===="+appDataId);
        if (!AppManager.isLogin()) {
            ARouter.getInstance().build("/LoginGuide/GuideMainActivity").navigation();
        } else {
            // A nonzero id triggers the lookup; 0 simply opens the main tab.
            if(appDataId!=0){
                launchAppById(appDataId);
            }else {
                openMainTab();
            }
        }
        // Finished in every branch, so this screen never stays on the stack and has no layout of
        // its own (provideLayoutId returns 0).
        finish();
    }

    @Override
    protected int provideLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    private void launchAppById(long appId) {
        Gson gson = new Gson();
        String json = SPUtil.getString("APP_DATA_BEAN", "");
        Type type = new TypeToken<List<AppCategoryDataBean>>() {
        }.getType();
        categories = gson.fromJson(json, type);
        if(appId==0){
            return;
        }
        // If the cache holds nothing usable, the main tab is opened instead of searching.
        if (categories == null || categories.size() <= 0) {
            ARouter.getInstance().build("/mclient/MainTabActivity").withBoolean("EXTRA_IS_LOGIN", true).navigation();
            return;
        }
        boolean flag=false;
        if (categories != null) {
            for (AppCategoryDataBean categoryDataBean : categories) {
                if (categoryDataBean.appDataList == null) {
                    continue;
                }
                for (AppDataBean bean : categoryDataBean.appDataList) {
                    // The loop stops at the first hit, so an app listed in several
                    // categories is handled only once. If the main tab is not running, it
                    // is started and the stored id is left in place.
                    if (bean.appId == appId) {
                        if (!isActivityRunning(MainTabActivity.class)) {
                            ARouter.getInstance().build("/mclient/MainTabActivity")
                                    .withBoolean("EXTRA_IS_LOGIN", true)
                                    .navigation();
                        } else {
                            new AppHelper().handleAppClick(bean,this);
                            SPUtil.put("APP_DATA_ID",0L);
                        }
                        flag=true;
                        return;
                    }
                }
            }
        }
        // No matching app id: a HomeAppRefreshEvent is posted on EventBus so that listeners can
        // reload the workbench apps.
        if(!flag){
            // 未找到对应应用时刷新工作台页面
            EventBus.getDefault().post(new HomeAppRefreshEvent());
        }
    }

    /**
     * Resolves the class to a component and checks whether it is the base activity of any of up to
     * 10 running tasks returned through PrivacyMethod; a class that cannot be resolved counts as
     * not running.
     */
    private boolean isActivityRunning(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName != null) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = PrivacyMethod.getRunningTasks(activityManager, 10);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
                if (runningTaskInfo.baseActivity.equals(componentName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openMainTab() {
        ARouter.getInstance().build("/mclient/MainTabActivity").withBoolean("EXTRA_IS_LOGIN", true).navigation();
    }

}
