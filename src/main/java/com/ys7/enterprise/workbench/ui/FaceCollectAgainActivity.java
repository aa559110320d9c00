/*
 * Shows the user's registered face photo and offers two actions: collect it again through
 * CameraActivity, or withdraw it after a confirmation dialog that calls UserApi.unbindPersonFace.
 * The photo first comes from the "personUrl" intent extra. It is replaced whenever a
 * FaceRefreshEvent arrives on the main thread, which works because registerEventBus returns true.
 * Both image loads use the default avatar as placeholder and error image. A successful withdrawal
 * finishes the activity, and a failed one keeps it open with a toast.
 */
package com.ys7.enterprise.workbench.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.event.FaceRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/workbench/FaceCollectAgainActivity")
public class FaceCollectAgainActivity extends YsBaseActivity {


    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.ivFace)
    ImageView ivFace;
    @BindView(R2.id.tvComfirm)
    Button tvComfirm;


    /**
     * Read once from the "personUrl" extra in initView; when it is null or empty Glide is not
     * called, so ivFace keeps the image the layout gives it.
     */
    private String personUrl;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        personUrl = getIntent().getStringExtra("personUrl");
        if (!TextUtils.isEmpty(personUrl)) {
            Glide.with(this).load(personUrl)
                    .apply(new RequestOptions()
                            .error(R.drawable.ys_workbench_face_default_avatar)
                            .placeholder(R.drawable.ys_workbench_face_default_avatar))
                    .into(ivFace);
        }

    }

    @Override
    protected boolean registerEventBus() {
        // Returning true is what lets onFaceRefreshEvent receive events; with false, the shown
        // face would stay the one loaded from the extra.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceRefreshEvent(FaceRefreshEvent event) {
        // An empty URL is ignored, so the previous image stays instead of falling back to the
        // default avatar.
        if (!TextUtils.isEmpty(event.faceUrl)) {
            Glide.with(this).load(event.faceUrl)
                    .apply(new RequestOptions()
                            .error(R.drawable.ys_workbench_face_default_avatar)
                            .placeholder(R.drawable.ys_workbench_face_default_avatar))
                    .into(ivFace);
        }
    }


    @OnClick({R2.id.tvComfirm, R2.id.tvCancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvComfirm) {
            // Opens CameraActivity without finishing this screen, so this screen stays underneath
            // it.
            ARouter.getInstance().build("/workbench/CameraActivity")
                    .navigation();
        }else if(view.getId() == R.id.tvCancel){
            showUnbindDialog();
        }
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_face_collect_again;
    }


    /**
     * The positive button "撤回" runs unbindFace, and the negative button only dismisses, so
     * cancelling sends no request; the message is aligned to the start.
     */
    private void showUnbindDialog() {
        String dialogMsg = getResources().getString(R.string.ys_unbind_personal_face_dialog_msg);
        new EZDialog.Builder(this)
                .setTitle(R.string.ys_unbind_personal_face_txt)
                .setMessage(dialogMsg)
                .setMessageGravity(Gravity.START)
                .setPositiveButton("撤回",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                unbindFace();
                            }
                        }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Shows no waiting dialog, and the result appears only as a toast. Only a response whose
     * succeed() is true closes the screen; a network error goes through the base onError and then
     * a generic toast.
     */
    private void unbindFace() {
        UserApi.unbindPersonFace(new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if(response.succeed()){
                    showToast("撤销成功");
                    finish();
                }else{
                    showToast("撤销失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                showToast("接口调用失败");
            }
        });
    }
}
