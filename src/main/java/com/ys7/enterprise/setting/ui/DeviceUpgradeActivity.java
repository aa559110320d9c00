/*
 * Shows a device's current and newest firmware version, starts an upgrade on request and follows
 * it by polling the upgrade status. initData reads the serial, name and a DeviceVersion from the
 * intent and makes one status query; if an upgrade is already running or has succeeded, the screen
 * switches to the progress view and starts queryUpgradeStatus. A tap on the upgrade or retry
 * button sends deviceUpgradeV2 and, on success, starts polling after a delay. Each poll
 * reschedules itself through pollRunnable, posted on tvUpgradeStatus, while the status allows it.
 * The shared polling flag, cleared in onDestroy along with the pending runnable, stops further
 * rounds once the screen is gone.
 */
package com.ys7.enterprise.setting.ui;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.util.LocalInfo;
import com.ys7.enterprise.core.event.DeviceUpgradeSucceedEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.BaseResponseV2;
import com.ys7.enterprise.http.response.opensdk.DeviceVersion;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceUpgradeStatusResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备升级界面
 *
 */
@Route(path = "/setting/DeviceUpgradeActivity")
public class DeviceUpgradeActivity extends YsBaseActivity {

	@BindView(R2.id.tvDeviceName)
	TextView tvDeviceName;
	@BindView(R2.id.tvCurrentVersion)
	TextView tvCurrentVersion;
	@BindView(R2.id.tvNewestVersion)
	TextView tvNewestVersion;
	@BindView(R2.id.llUpgradeFailed)
	LinearLayout llUpgradeFailed;
	@BindView(R2.id.llUpgradeStatus)
	LinearLayout llUpgradeStatus;
	@BindView(R2.id.tvUpgrade)
	TextView tvUpgrade;
	@BindView(R2.id.tvUpgradeStatus)
	TextView tvUpgradeStatus;
	@BindView(R2.id.progressBar)
	ProgressBar progressBar;
	@BindView(R2.id.rlUpgradeButton)
	RelativeLayout rlUpgradeButton;
	private String deviceSerial;
	/**
	 * Checked at the top of queryUpgradeStatus and before each reschedule. onDestroy clears it, so
	 * a status reply that arrives after the screen is destroyed does not queue another poll.
	 */
	private boolean polling = true;
	private String deviceName;

    @Override
    protected void initData() {
		deviceSerial = getIntent().getStringExtra("DEVICE_SERIAL");
		// May be null when the extra is absent; the version labels then keep their layout text.
		DeviceVersion info = (DeviceVersion) getIntent().getSerializableExtra("DEVICE_VERSION");
		deviceName = getIntent().getStringExtra("DEVICE_NAME");
		tvDeviceName.setText(deviceName);
		if (info != null) {
			tvCurrentVersion.setText(info.currentVersion);
			tvNewestVersion.setText(info.latestVersion);
		}
		// The waiting dialog covers only this first status request; both onNext and onError
		// dismiss it.
		showWaitingDialog(null, false);
		OpenSdkApi.getDeviceUpgradeStatus(deviceSerial, new YsCallback<OpenSdkDeviceUpgradeStatusResponse>() {
			@Override
			public void onNext(OpenSdkDeviceUpgradeStatusResponse response) {
				dismissWaitingDialog();
				OpenSdkDeviceUpgradeStatusResponse.Data data = response.data;
				if (data != null) {
					// Only status 0 and 1 change the screen here. Any other status, or a null
					// data, leaves the upgrade button as laid out so the user can start a new
					// upgrade.
					switch (data.status) {
						case 0://进度中
							showProgress(response.data.progress);
							queryUpgradeStatus();
							break;
						case 1://成功
							showUpgradeSucceed();
							// Polling continues even after success, because queryUpgradeStatus
							// treats status 1 as a state that keeps polling until status 2
							// arrives.
							queryUpgradeStatus();
							break;
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				dismissWaitingDialog();
			}
		});
    }

    @Override
    protected void initView() {
		ButterKnife.bind(this);
    }

	@Override
	protected void onDestroy() {
		polling = false;
		// This cancels a poll that is queued but has not run. The polling flag covers a request
		// already in flight, which removeCallbacks cannot reach.
		tvUpgradeStatus.removeCallbacks(pollRunnable);
		super.onDestroy();
	}

	@OnClick({R2.id.rlUpgradeButton, R2.id.ibRetry})
	public void onViewClicked(View view) {
		// Moves to the progress view at 0 before the request returns. This hides rlUpgradeButton,
		// so it cannot be tapped again meanwhile.
		showProgress(0);
		OpenSdkApi.deviceUpgradeV2(deviceSerial, "13",
				LocalInfo.getInstance().getHardwareCode(),
				Build.VERSION.RELEASE,
				"演示应用",
				"WIFI",
				"com.ys7.enterprise",
				HttpCache.getInstance().getEzAppKey(),
				"v5.18.20241210",
				HttpCache.getInstance().getEzAccessToken(),
				new YsCallback<BaseResponseV2>() {
			@Override
			public void onNext(BaseResponseV2 t) {
				if (t.success()) {
					tvUpgradeStatus.setText(R.string.ys_device_upgrade_ing);
					// Waits 5000 ms, after which scheduleStatusPoll adds 2000 ms, so the first
					// status query goes out about 7 seconds after the upgrade request succeeds.
					// This Handler post is not pollRunnable, so onDestroy does not remove it; the
					// polling flag in queryUpgradeStatus is what ends that path.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							scheduleStatusPoll();
						}
					}, 5000);
				} else {
					// Shows the server message followed by its result code, separated by a space.
					showToast(t.result.msg + " " + t.result.code);
					showUpgradeFailed();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				showUpgradeFailed();
			}
		});
	}

	@Override
    protected int provideLayoutId() {
        return R.layout.ys_device_upgrade;
    }
	/**
	 * Posting on tvUpgradeStatus ties the delayed poll to that view, and onDestroy removes it from
	 * the same view.
	 */
	private void scheduleStatusPoll() {
		tvUpgradeStatus.postDelayed(pollRunnable, 2000);
	}
	/**
	 * The null check skips all of this when the view is not bound. Otherwise the status view is
	 * tagged 1, the current-version label takes the newest-version text, and
	 * DeviceUpgradeSucceedEvent is posted to other listeners.
	 */
	private void onUpgradeSucceed() {
		if(tvUpgradeStatus != null) {
			tvUpgradeStatus.setTag(1); //升级成功
			tvCurrentVersion.setText(tvNewestVersion.getText().toString());
			EventBus.getDefault().post(new DeviceUpgradeSucceedEvent());
		}
	}

	/**
	 * Shows the failure layout and hides both the upgrade button and the progress row. The only
	 * way out is a click handled by onViewClicked.
	 */
	private void showUpgradeFailed() {
		tvUpgradeStatus.setText(R.string.ys_device_upgrade_waiting);
		llUpgradeFailed.setVisibility(View.VISIBLE);
		rlUpgradeButton.setVisibility(View.GONE);
		llUpgradeStatus.setVisibility(View.GONE);
	}

	private void showUpgradeSucceed() {
		tvUpgradeStatus.setText(R.string.ys_device_upgrade_succeed);
		llUpgradeFailed.setVisibility(View.GONE);
		rlUpgradeButton.setVisibility(View.GONE);
		llUpgradeStatus.setVisibility(View.VISIBLE);
	}

	private void showProgress(int progress) {
		llUpgradeFailed.setVisibility(View.GONE);
		rlUpgradeButton.setVisibility(View.GONE);
		llUpgradeStatus.setVisibility(View.VISIBLE);
		progressBar.setProgress(progress);
	}

	private Runnable pollRunnable = new Runnable() {
		@Override
		public void run() {
			queryUpgradeStatus();
		}
	};

	/**
	 * Does one status request per call. Status 0 reschedules while progress is below 100. Status 1
	 * shows success and keeps polling. Status 2 marks the upgrade done and stops. Status 3 shows
	 * failure and stops. A response that is not succeed() stops polling with no visible change.
	 */
	private void queryUpgradeStatus() {
		if (!polling) {
			return;
		}
		OpenSdkApi.getDeviceUpgradeStatus(deviceSerial, new YsCallback<OpenSdkDeviceUpgradeStatusResponse>() {
			@Override
			public void onNext(OpenSdkDeviceUpgradeStatusResponse response) {
				if(response.succeed()) {
					// Updates the bar on every successful poll before branching; statuses 1 and 2
					// then force it to 100.
					progressBar.setProgress(response.data.progress);
					switch (response.data.status) {
						case 0: //升级进度
							tvUpgradeStatus.setText(R.string.ys_device_upgrade_ing);
							// For example, progress 100 with status 0 schedules nothing more,
							// leaving a full bar and the "upgrading" text.
							if (response.data.progress < 100 && polling) {
								scheduleStatusPoll();
							}
							break;
						case 1: //升级完成
						case 2: //升级成功
							progressBar.setProgress(100);
							// Status 1 keeps polling and waits for 2. Status 2 is the only path
							// that reaches onUpgradeSucceed.
							if (response.data.status == 1) {
								showUpgradeSucceed();
								if (polling) {
									scheduleStatusPoll();
								}
							} else {
								tvUpgradeStatus.setText(R.string.ys_device_upgrade_done);
								onUpgradeSucceed();
							}
							break;
						case 3: //升级失败
							showUpgradeFailed();
							break;
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// A network error ends polling and shows the failure layout; the retry button
				// starts the upgrade again.
				showUpgradeFailed();
			}
		});
	}
}
