/*
 * Settings screen with one push switch, kept in step with the server. The current state is fetched
 * when the screen opens, behind a waiting dialog that either callback dismisses. Turning the
 * switch on sends the change right away, while turning it off first asks for confirmation in a
 * dialog. A failed update flips the value back and redraws the switch, and a successful one is
 * posted on the EventBus.
 */
package com.ys7.enterprise.videoapp.ui;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.ModifyPushEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.MessageApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.SetUserPushStatusRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.PushStatusResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.videoapp.ui.widget.ClosePushDialog;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ysAppVideo/SettingActivity")
public class SettingActivity extends YsBaseActivity {
    @BindView(R2.id.swTerminal)
    SwitchView swTerminal;
    /**
     * Mirrors the switch; the server field isFree is its inverse, with 0 meaning enabled.
     */
    private boolean pushEnabled=true;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        showWaitingDialog(null);
        queryPushStatus();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        swTerminal.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
               pushEnabled=true;
               updatePushStatus();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // The value changes before the dialog opens, so cancelling flips it back to true
                // and redraws the switch.
                pushEnabled=false;
                //弹出弹框
                new ClosePushDialog(SettingActivity.this, new ClosePushDialog.OnSelectListener() {
                    @Override
                    public void onCancel() {
                        pushEnabled=!pushEnabled;
                        refreshSwitch();
                    }

                    @Override
                    public void onConfirm() {
                        updatePushStatus();
                    }
                }).show();
            }
        });
    }

    private void updatePushStatus(){
        showWaitingDialog(null);
        SetUserPushStatusRequest statusRequest=new SetUserPushStatusRequest();
        // Disabled sends isFree 1 and enabled sends 0: switching off gives pushEnabled false and
        // so isFree 1.
        statusRequest.setIsFree(!pushEnabled?1:0);
        MessageApi.setUserPushStatus(statusRequest, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                dismissWaitingDialog();
                if(result.succeed()){
                    // The event carries the value just saved and is posted only on success.
                    EventBus.getDefault().post(new ModifyPushEvent(pushEnabled));
                    refreshSwitch();
                }else{
                    showToast(result.msg);
                    // A rejected or failed request restores the previous value, since the toggle
                    // has already changed pushEnabled.
                    pushEnabled=!pushEnabled;
                    refreshSwitch();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
                pushEnabled=!pushEnabled;
                refreshSwitch();
            }
        });

    }


    private void refreshSwitch() {
        swTerminal.setOpened(pushEnabled);
    }

    private void queryPushStatus() {
        MessageApi.queryUserPushStatus(new YsCallback<PushStatusResponse>() {
            @Override
            public void onNext(PushStatusResponse result) {
                dismissWaitingDialog();
                if(result.succeed()){
                    if(result.data!=null){
                        // isFree 0 turns the switch on and any other value turns it off; a failed
                        // response or missing data leaves the switch as it was.
                        pushEnabled=result.data.isFree==0;
                        refreshSwitch();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }
}
