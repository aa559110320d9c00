/*
 * Lists messages from other companies and lets the user switch to the company a message belongs
 * to. loadMessages fetches the list, turns each CompanyMessage into an OtherCompanyMsgItemDTO and
 * feeds it to the adapter, while the status view moves between waiting, content and error states.
 * A click on an item arrives through onChildClick, which either asks for confirmation in a dialog
 * or switches right away. The choice depends on a stored "KEY_SWITCH_COMPANY_REMIND" flag that the
 * dialog's checkbox can set. A switch always finishes this screen and posts a SwitchCompanyEvent.
 */
package com.ys7.enterprise.workbench.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.event.SwitchCompanyEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.workbench.CompanyMessage;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.message.OtherCompanyMsgItemDTO;
import com.ys7.enterprise.workbench.ui.adapter.message.OtherCompanyMsgItemHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.OnCompanyMsgChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：其他企业的消息入口列表
 */
@Route(path = "/workbench/OtherMessageEntryActivity")
public class OtherMessageEntryActivity extends YsBaseActivity implements OnCompanyMsgChildClickListener {
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @Autowired(name = "EXTRA_USER_TYPE")
    int userType;
    /**
     * Created once in initView with a single DTO-to-holder style; loadMessages replaces its whole
     * contents with the fetched list.
     */
    private YsBaseAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_message_entry;
    }

    @Override
    protected void initData() {
        // Fills the @Autowired fields such as userType from the route's extras.
        ARouter.getInstance().inject(this);
        setStatusView(R.id.recyclerView);
        // The retry button shows only on the error view, and it reruns the same request; the empty
        // view offers no retry.
        statusView.config(new StatusViewBuilder.Builder()
                .setEmptyip("还没有收到任何消息哦")
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    @SingleClick
                    public void onClick(View view) {
                        loadMessages();
                    }
                })
                .build()
        );
        loadMessages();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only OtherCompanyMsgItemDTO items can be shown, each with the entry layout and
        // OtherCompanyMsgItemHolder.
        recyclerView.setAdapter(adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {
            {
                add(new YsDtoStyle(OtherCompanyMsgItemDTO.class, R.layout.ys_workbench_item_app_msg_entry, OtherCompanyMsgItemHolder.class));
            }
        }));

        // An empty edition label falls back to the fixed company wording; a label such as "X"
        // gives the title "其他X的消息".
        if (TextUtils.isEmpty(CustomUtil.getEditionLabel())) {
            titleBar.setTitle("其他企业的消息");
        } else {
            titleBar.setTitle("其他" + CustomUtil.getEditionLabel() + "的消息");
        }
    }

    @Override
    public void onChildClick(CompanyMessage companyMsg) {
        // The flag is unset until the user ticks the dialog's checkbox and confirms. After that,
        // every later item click skips the dialog.
        if (!SPUtil.getBoolean("KEY_SWITCH_COMPANY_REMIND", false)) {
            showSwitchDialog(companyMsg);
        } else {
            finish();
            EventBus.getDefault().post(new SwitchCompanyEvent(companyMsg));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showSwitchDialog(CompanyMessage message) {
        // The view is inflated without a parent because EZDialog becomes its container through
        // setView.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ys_workbench_dialog_switch_company, null);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvComfirm = dialogView.findViewById(R.id.tvComfirm);
        TextView tvDetailTip = dialogView.findViewById(R.id.tvDetail_tip);
        YsTextView checkBox = dialogView.findViewById(R.id.checkBox);
        // The checkbox is a font icon, so its checked state is the font-selected flag; each click
        // swaps the icon and flips that flag together.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (checkBox.isFontSelected()) {
                    checkBox.setFontRes(getResources().getString(R.string.ys_icon_cbx_nor), false);
                } else {
                    checkBox.setFontRes(getResources().getString(R.string.ys_icon_cbx_sel), true);
                }
            }
        });
        tvDetailTip.setText("即将切换到\"" + message.businessEntity + "\"并查看消息");
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setView(dialogView);
        final EZDialog dialog = builder.create();
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through the
        // cancel or confirm buttons.
        dialog.setCancelable(false);
        dialog.show();

        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Ticking the box alone stores nothing; the flag is written only when the user
                // also confirms.
                if (checkBox.isFontSelected()) {
                    SPUtil.put("KEY_SWITCH_COMPANY_REMIND", true);
                }
                finish();
                EventBus.getDefault().post(new SwitchCompanyEvent(message));
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Cancel only closes the dialog, so the user stays on the list without switching.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    final void loadMessages() {
        // Every path in the callback dismisses this dialog, on success, on failure and on error.
        showWaitingDialog(null);
        CompanyApi.getCompanyMsgList(new YsCallback<BaseResponse<List<CompanyMessage>>>() {
            @Override
            public void onError(Throwable tr) {
                super.onError(tr);
                ErrorDealer.toastError(tr);
                dismissWaitingDialog();
                // Showing the error view brings up the retry button configured in initData.
                showErrorView();
            }

            @Override
            public void onNext(BaseResponse<List<CompanyMessage>> response) {
                dismissWaitingDialog();
                // The content view is shown even when the response reports failure, so a failed
                // call leaves the earlier list on screen with a toast.
                showContentView();
                if (response.succeed()) {
                    List<YsBaseDto> list = new ArrayList<>();
                    for (CompanyMessage company : response.data) {
                        list.add(new OtherCompanyMsgItemDTO(company));
                    }
                    // The list is replaced rather than appended to, so a retry or reload does not
                    // duplicate entries.
                    adapter.update(list);
                } else {
                    showToast(response.msg);
                }
            }
        });
    }
}
