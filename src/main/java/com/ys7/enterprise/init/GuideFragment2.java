/*
 * Fragment whose rows open other screens through listener classes, and which can check for a newer
 * app version and drive its download. The version check saves versionInfo and shows a prompt; the
 * prompt's positive handler starts the download and fills in updateDialog and progressBar.
 * EventBus progress events then move the bar and close the dialog. EventBus registration in
 * onCreate is paired with unregistration in onDestroy, where the version subscription is also
 * disposed.
 */
package com.ys7.enterprise.init;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ys7.enterprise.R;
import com.ys7.enterprise.core.event.UploadAppEvent;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.response.app.VersionInfo;
import com.ys7.enterprise.http.upgrade.VersionApi;
import com.ys7.enterprise.tools.HardwareUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings page fragment. Each row's click handling lives in a numbered listener class
 * (GuideFragment2$1 to $9) that holds this fragment as its fragment field.
 */
public class GuideFragment2 extends Fragment {
    /**
     * Kept across view recreation, so onCreateView inflates the layout only once per fragment
     * instance.
     */
    View rootView;
    /**
     * Package-private so the download listener can read packageUrl and isForceUpdate; set only
     * when the server reports a newer version.
     */
    VersionInfo versionInfo;
    /**
     * Set in onSubscribe and disposed in onDestroy, so a late version result cannot act on a
     * destroyed fragment.
     */
    private Disposable versionDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before a download can start so that no progress event is
        // missed; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (versionDisposable != null) {
            versionDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // With a null parent the layout root's XML layout params are not applied on inflation.
            rootView = inflater.inflate(R.layout.guide_fragment2, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout llCustomSetting = view.findViewById(R.id.llSelectCustom);
        LinearLayout llSetting = view.findViewById(R.id.llSetting);
        //第三方分享
        LinearLayout thirdShareLayout = view.findViewById(R.id.ll_third_share);

        // Each listener keeps a reference to this fragment and reaches its context or fields from
        // there.
        llCustomSetting.setOnClickListener(new GuideFragment2$1(this));
        llSetting.setOnClickListener(new GuideFragment2$2(this));
        view.findViewById(R.id.llSystemSetting).setOnClickListener(new GuideFragment2$3(this));
        thirdShareLayout.setOnClickListener(new GuideFragment2$4(this));
        // rootView is the same view passed in here, because onCreateView returns it.
        setLoginClickListener(rootView.findViewById(R.id.ivUserHead));
        setLoginClickListener(rootView.findViewById(R.id.tvTip));
        view.findViewById(R.id.ll_app_update).setOnClickListener(new GuideFragment2$5(this));
    }

    private void setLoginClickListener(View view) {
        view.setOnClickListener(new GuideFragment2$9(this));
    }

    /**
     * 检测软件版本
     */
    private void checkAppVersion() {
        // Sends the installed app version; the result arrives through the observer below.
        VersionApi.subscribeLastVersion(HardwareUtil.getAppVersion(), new Observer<VersionInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                versionDisposable = d;
            }

            @Override
            public void onNext(VersionInfo versionInfo) {
                // Only a newer version is acted on; versionInfo must be saved before
                // showUpdateDialog, which reads it.
                if (versionInfo.hasNewVersion){
                    GuideFragment2.this.versionInfo = versionInfo;
                    showUpdateDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failed check is only logged and reported with a toast; nothing else changes.
                UIUtil.toast("查询失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shared with the download listener, which creates it, and with its confirm button and the
     * progress handler, which dismiss it.
     */
    Dialog updateDialog;

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_update, null);
        TextView tvVersion = view.findViewById(R.id.tvVersion);
        TextView tvDetail = view.findViewById(R.id.tvDetail);
        tvVersion.setText("版本号：V" + versionInfo.ver);
        tvDetail.setText(versionInfo.updateContent);
        EZDialog.Builder builder = new EZDialog.Builder(getContext());
        // isForceUpdate equal to 1 leaves the negative button with empty text and no listener, so
        // the user can only confirm.
        if (versionInfo.isForceUpdate == 1) {
            builder.setNegativeButton("", null);
        } else {
            builder
                    .setNegativeButton(
                            getString(R.string.ys_mine_version_update_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
        }
        // The prompt is not cancelable, so it closes only through one of its buttons.
        builder
                .setView(view)
                .setPositiveButton(
                        getString(R.string.ys_mine_version_update_confirm),
                        new GuideFragment2$8(this))
                .setCancelable(false)
                .create()
                .show();
    }
    /**
     * Null until the download dialog is built; until then progress events are ignored.
     */
    ProgressBar progressBar;


    /**
     * Delivered on the main thread because it touches views. Example: an event with progress 100
     * sets the bar to 100, which closes the update dialog if one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadAppEvent(UploadAppEvent appEvent) {
        if (progressBar != null) {
            progressBar.setProgress(appEvent.progress);


            // The value is read back from the bar, so it must be exactly 100 after setProgress for
            // the dialog to close.
            if (progressBar.getProgress() == 100 && updateDialog != null) {
                updateDialog.dismiss();
            }
        }
    }
}
