/*
 * Offers a fixed choice of four work modes, types 2, 1, 0 and 3 in that order, and hands the
 * tapped type back to the calling activity. No request is sent here. The tapped type goes into the
 * result intent under "work_mode_type" with RESULT_OK, and the screen finishes. The list is built
 * and preselected in preOnCreate, then shown through a WorkModeAdapter created in initView. Type 4
 * is never offered.
 */
package com.ys7.enterprise.setting.ui.workmode;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.model.WorkModeModel;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.adapter.WorkModeAdapter;
import com.ys7.enterprise.setting.ui.widget.SuperEcoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工作模式页面
 */
public class WorkModePlanEditActivity extends YsBaseActivity {
    private YsTitleBar titleBar;
    private RecyclerView recyclerView;
    private WorkModeAdapter adapter;
    private SuperEcoDialog superEcoDialog;
    /**
     * Filled in preOnCreate and handed unchanged to the adapter, so the order rows are added in is
     * the order they are shown in.
     */
    public List<WorkModeModel> mList = new ArrayList<>();
    /**
     * Stays -1 when no type is passed, which leaves every row unselected.
     */
    private int workModeType = -1;

    private void bindAdapterListener() {
        adapter.setListener(new WorkModeAdapter.OnWorkModeClickListener() {
            @Override
            public void onModeSelected(int type, List<WorkModeModel> models, int position) {
                // Returns the model's type, not the row position; e.g. tapping the third row
                // returns 0.
                Intent data = new Intent();
                data.putExtra("work_mode_type", type);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onPlanSettingClick(WorkModeModel model) {

            }
        });
    }

    private void setupRecyclerView() {
        adapter = new WorkModeAdapter();
        adapter.setItems(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The key "work_mode_type" is read back in preOnCreate. Started for a result, so the tapped
     * mode reaches the caller's onActivityResult under requestCode.
     */
    public static void newInstance(Activity activity, int workModeType, int requestCode) {
        Intent intent = new Intent(activity, WorkModePlanEditActivity.class);
        intent.putExtra("work_mode_type", workModeType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar = (YsTitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        superEcoDialog = new SuperEcoDialog(this);

        // setupRecyclerView creates the adapter that bindAdapterListener needs, so this order must
        // be kept.
        setupRecyclerView();
        bindAdapterListener();
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            workModeType = getIntent().getIntExtra("work_mode_type", -1);
            // Rows are added only inside the intent check; without an intent the list stays empty.
            mList.add(new WorkModeModel(2,
                    getStringRes(com.ys7.enterprise.core.R.string.ys_work_mode_constant_title),
                    getStringRes(com.ys7.enterprise.core.R.string.ys_work_mode_constant_title_desc), false));
            mList.add(new WorkModeModel(1,
                    getStringRes(com.ys7.enterprise.core.R.string.ys_work_mode_performance_title),
                    getStringRes(com.ys7.enterprise.core.R.string.ys_work_mode_performance_title_desc), false));
            mList.add(new WorkModeModel(0,
                    getStringRes(com.ys7.enterprise.core.R.string.ys_work_mode_eco_title),
                    getStringRes(com.ys7.enterprise.core.R.string.ys_work_mode_eco_title_desc), false));
            mList.add(new WorkModeModel(3,
                    getStringRes(com.ys7.enterprise.core.R.string.ys_work_mode_super_eco_title),
                    getStringRes(com.ys7.enterprise.core.R.string.ys_work_mode_super_eco_title_desc), false));
            // Marks only rows whose type equals the passed one; e.g. type 1 selects the second
            // row, while -1 or 4 selects none.
            for (int i = 0; i < mList.size(); i++) {
                WorkModeModel model = mList.get(i);
                if (model.type == workModeType) {
                    model.selected = true;
                } else {
                    model.selected = false;
                }
            }
        }
    }

    @Override
    protected int provideLayoutId() {
        // Shares the layout of the mode-switch screen, which is why the same titleBar and
        // recyclerView ids are looked up.
        return R.layout.activity_switch_work_mode;
    }

    private void selectMode(int position, List<WorkModeModel> models) {
        for (int i = 0; i < models.size(); i++) {
            models.get(i).selected = false;
        }
        models.get(position).selected = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Text is resolved through YsCoreSDK's context instead of this activity's own resources.
     */
    private String getStringRes(int resId) {
        return YsCoreSDK.getInstance().getContext().getResources().getString(resId);
    }

}
