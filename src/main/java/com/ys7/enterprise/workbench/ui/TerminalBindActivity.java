/*
 * Screen for the terminal-binding switch and the list of bound terminals. initView builds the list
 * adapter and the password dialog and opens that dialog at once. A submitted password is kept in
 * the password field and sent to the enable query, whose success sets the switch and then loads
 * the terminal list. A switch toggle is reverted at once and instead asks for confirmation, or
 * asks for the password again when none is held; confirming routes to an SMS screen with the MD5
 * of the password. EventBus handlers on the main thread then update the switch and the list after
 * those screens act.
 */
package com.ys7.enterprise.workbench.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.AuthCodeEvent;
import com.ys7.enterprise.core.event.TerminalAlterEvent;
import com.ys7.enterprise.core.event.TerminalDeleteEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.PwdRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.TerminalBean;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.MD5Util;
import com.ys7.enterprise.tools.StringUtils;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.TerminalBindDeviceListAdapter;
import com.ys7.enterprise.workbench.view.TerminalBindDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 终端绑定
 *
 */
@Route(path = "/workbench/TerminalBindActivity")
public class TerminalBindActivity extends YsBaseActivity {

    /**
     * Password prompt; its input callback stores the text in password and starts
     * checkTerminalEnable, while cancel clears password.
     */
    TerminalBindDialog bindDialog;
    @BindView(R2.id.rvTerminal)
    RecyclerView rvTerminal;
    @BindView(R2.id.swTerminal)
    SwitchView swTerminal;
    private EZDialog statusDialog;
    private EZDialog deleteDialog;
    /**
     * Login password entered in bindDialog; empty means none is held, so toggles reopen the
     * prompt. It is cleared on cancel and on a failed enable query, and is sent MD5-hashed to the
     * SMS screens.
     */
    String password = "";
    private TerminalBindDeviceListAdapter adapter;
    /**
     * Latest non-empty list from loadTerminalList; it stays null until one arrives, which the
     * click and confirm handlers check for.
     */
    private List<TerminalBean> terminals;
    @BindView(R2.id.llTerminal)
    LinearLayout llTerminal;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        swTerminal.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                // The switch is put back to off at once; it only turns on later through an event
                // or the enable query, once the confirmation flow has run.
                swTerminal.setOpened(false);
                // Without a password nothing can be confirmed, so the prompt is shown instead;
                // status 1 asks to turn binding on.
                if (StringUtils.isEmpty(password)) {
                    showInputDialog();
                } else {
                    showTerminalDialog(1);
                }
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                // Mirror of toggleToOn: the switch stays on until a later event turns it off, and
                // status 0 asks to turn binding off.
                swTerminal.setOpened(true);
                if (StringUtils.isEmpty(password)) {
                    showInputDialog();
                } else {
                    showTerminalDialog(0);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields; rvTerminal, swTerminal and llTerminal are null until this
        // runs.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTerminal.setLayoutManager(layoutManager);
        // The adapter gets this device's sign, the same value compared with bean.sign in the click
        // check below.
        adapter = new TerminalBindDeviceListAdapter(this, HardwareUtil.getSign());
        rvTerminal.setAdapter(adapter);
        adapter.setOnItemClickListener(new TerminalBindDeviceListAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(TerminalBean bean) {
                // Unbinding is offered only for an item in state "1" that is not this device, and
                // only while more than one terminal is listed; with two bound phones, tapping the
                // other one opens the dialog, while a list of one never does.
                if(TextUtils.equals("1", bean.state) && !TextUtils.equals(HardwareUtil.getSign(), bean.sign) && terminals != null && terminals.size() > 1) {
                    show(bean);
                }
            }
        });

        bindDialog = new TerminalBindDialog(this, new TerminalBindDialog.InputListener() {
            @Override
            public void onInput(String input) {
                password = input;
                checkTerminalEnable();
            }

            @Override
            public void onCancel() {
                password = "";
            }
        });
        // The prompt opens as soon as the screen is built, since both the enable query and the
        // list request need the password.
        showInputDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRefreshEvent(TerminalDeleteEvent event) {
        // Removes terminals whose sign equals the event's sign, refreshing the adapter after each
        // removal; a null list is left untouched.
        if (terminals != null ) {
            for (int i =0;i<terminals.size();i++){
                if(terminals.get(i).sign.equals( event.sign)){
                    terminals.remove(i);
                    adapter.update(terminals);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthCodeEvent message) {
        // An auth-code event marks binding as on and reloads the list with the held password.
        swTerminal.setOpened(true);
        loadTerminalList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchRefreshEvent(TerminalAlterEvent event) {
        // State 0 turns the switch off; any other value turns it on.
        if (event.state == 0) {
            swTerminal.setOpened(false);
        } else {
            swTerminal.setOpened(true);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_terminal_bind;
    }

    //显示取消绑定终端
    public void show(TerminalBean bean) {
        // Unbind confirmation for another device; confirming routes to the SMS delete screen with
        // that device's name, the hashed password and its sign.
        EZDialog.Builder builder = new EZDialog.Builder(this);

        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ARouter.getInstance().build("/account/TerminalDeleteSmsActivity").withString("EXTRA_CNAME", bean.cname)
                        .withString("EXTRA_PASSWORD_MD5", MD5Util.md5(password)).withString("EXTRA_SIGN",bean.sign)
                        .navigation();
            }
        });
        builder.setNegativeButton(R.string.ys_cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // deleteDialog is the instance assigned from builder.show below.
                deleteDialog.dismiss();
            }
        });
        builder.setMessage(R.string.ys_workbench_delete_trust_device);
        builder.setTitle(getString(R.string.ys_scan_warm_hint));
        deleteDialog = builder.show();
        // Back presses and outside taps cannot close it, so only the two buttons end it.
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);
    }

    //显示开启或关闭弹框
    public void showTerminalDialog(final int status) {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton(R.string.ys_confirm, (dialog, which) -> {
            // Turning on: if a terminal in state "1" carries this device's sign, the alter screen
            // is used; otherwise, including a null or empty list, this device is added first
            // through openAddTerminal.
            if (status == 1) {
                if (terminals != null) {
                    if (terminals.size() > 0) {
                        boolean isBind = false;
                        for (TerminalBean terminal : terminals) {
                            if("1".equals(terminal.state)&&HardwareUtil.getSign().equals(terminal.sign)) {
                                isBind = true;
                                break;
                            }
                        }
                        if(isBind){
                            ARouter.getInstance().build("/account/TerminalAlterSmsActivity")
                                    .withString("EXTRA_PASSWORD_MD5", MD5Util.md5(password))
                                    .withInt("EXTRA_STATUS", status)
                                    .navigation();
                        }else{
                            openAddTerminal(password);
                        }
                    } else {
                        openAddTerminal(password);
                    }
                } else {
                    openAddTerminal(password);
                }
            } else {
                // Turning off always goes to the alter screen, with status 0.
                ARouter.getInstance().build("/account/TerminalAlterSmsActivity")
                        .withString("EXTRA_PASSWORD_MD5", MD5Util.md5(password))
                        .withInt("EXTRA_STATUS", status)
                        .navigation();
            }

        });
        // statusDialog is the instance assigned from builder.show below.
        builder.setNegativeButton(R.string.ys_cancle, (dialog, which) -> statusDialog.dismiss());
        // The turn-on warning is inline text, while the turn-off warning comes from a string
        // resource.
        if (status == 1) {
            builder.setMessage("开启终端绑定功能后，只允许绑定后的终端才能登录，是否继续？");
        }else {
            builder.setMessage(R.string.ys_workbench_terminal_bind_tip);
        }

        statusDialog = builder.show();
        statusDialog.setCancelable(false);
        statusDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 获取已授权设备列表
     */
    private void loadTerminalList() {
        // Built from the held password in the same way as in checkTerminalEnable.
        PwdRequest request = new PwdRequest(password,true);
        UserApi.terminalList(request, new YsCallback<BaseResponse<List<TerminalBean>>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Closes the waiting dialog opened by checkTerminalEnable; when the call comes
                // from onMessageEvent, none was opened for it.
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(BaseResponse<List<TerminalBean>> baseResponse) {
                dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    // A null or empty list hides llTerminal but leaves terminals and the adapter
                    // with their previous contents; INVISIBLE keeps the layout space.
                    if (baseResponse.data != null&& baseResponse.data.size()>0) {
                        terminals = baseResponse.data;
                       adapter.update(terminals);
                        llTerminal.setVisibility(View.VISIBLE);
                    }else{
                       llTerminal.setVisibility(View.INVISIBLE);
                    }
                } else {
                    showToast(baseResponse.msg);
                }
            }
        });
    }

    /**
     * 查询终端绑定是否开启 true:开启 false:关闭
     */
    private void checkTerminalEnable() {
        // On success the waiting dialog stays up until loadTerminalList dismisses it; both failure
        // paths dismiss it here.
        showWaitingDialog(null);
        PwdRequest request = new PwdRequest(password,true);
        UserApi.terminalQueryEnable(request, new YsCallback<BaseResponse<Boolean>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
                // A failed query clears password, so the next toggle asks for it again.
                password = "";
            }

            @Override
            public void onNext(BaseResponse<Boolean> baseResponse) {
                if (baseResponse.succeed()) {
                    // A null result is treated as off.
                    if (baseResponse.data != null && baseResponse.data) {
                        swTerminal.setOpened(true);
                    }else{
                        swTerminal.setOpened(false);
                    }
                    loadTerminalList();
                } else {
                    password = "";
                    dismissWaitingDialog();
                    showToast(baseResponse.msg);
                }
            }
        });
    }

    private void showInputDialog() {
        bindDialog.showInput();
    }

    private void openAddTerminal(String password) {
        // Fetches the current user through the router service, which supplies the phone number for
        // the SMS add screen.
        AccountNavigator.UserService service = ARouterServiceProvider.provide(AccountNavigator.UserService.class,"/UserService/GetUser");
        UserBean userBean = service.getUser();
        ARouter.getInstance().build("/account/TerminalAddSmsActivity")
                .withString("EXTRA_PHONE_NUMBER", userBean.mobile)
                .withString("EXTRA_PASSWORD_MD5", MD5Util.md5(password))
                .navigation();
    }
}
