/*
 * Adds a device by serial number. The screen either shows a manual serial and verification-code
 * form or, when route extras already name a device, starts searching at once. It is the view side
 * of DeviceSearchContract: a presenter drives page switching and calls the device* callbacks. Each
 * callback draws the device picture, status text, result button and the button's integer tag. That
 * tag and the button text later decide what a result-button click asks the presenter to do. Child
 * screens for fixing the verification code and choosing a network mode report back through
 * onActivityResult.
 */
package com.ys7.enterprise.linking.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.HighRiskDeviceDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.core.util.EzvizUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddTypeQueryRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.EquipmentIsolation;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.contract.DeviceSearchContract;
import com.ys7.enterprise.linking.ui.other.HkChooseActivateActivity;
import com.ys7.enterprise.linking.ui.presenter.DeviceSearchPresenter;
import com.ys7.enterprise.linking.util.DeviceAddLimitDialogUtil;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/linking/DeviceSearchActivity")
public class DeviceSearchActivity
		extends LinkingBaseActivity
		implements DeviceSearchContract.View {

	/**
	 * Result of BindFailedActivity, which carries a replacement verification code.
	 */
	public static final int REQUEST_CODE_HK_BIND = 1;
	/**
	 * Result of SelectNetModelActivity, opened by toRS2.
	 */
	public static final int REQUEST_CODE_BS1 = 2;

	@BindView(R2.id.etSeriesNumber)
	EditText etSeriesNumber;
	@BindView(R2.id.etVerificationCode)
	EditText etVerificationCode;
	@BindView(R2.id.rlInputLayout)
	LinearLayout rlInputLayout;
	@BindView(R2.id.llCameraList)
	RelativeLayout llCameraList;
	@BindView(R2.id.llQueryingCamera)
	LinearLayout llQueryingCamera;
	@BindView(R2.id.llErrorPage)
	LinearLayout llErrorPage;
	@BindView(R2.id.tvAlert)
	TextView tvAlert;
	@BindView(R2.id.tvFailedMsg)
	TextView tvFailedMsg;
	@BindView(R2.id.tvComfirm)
	Button tvComfirm;
	@BindView(R2.id.ivDeviceIcon)
	ImageView ivDeviceIcon;
	@BindView(R2.id.tvStatus)
	TextView tvStatus;
	@BindView(R2.id.titleBar)
	YsTitleBar titleBar;
	@BindView(R2.id.btnRetry)
	Button btnRetry;
	@BindView(R2.id.tvDeviceName)
	TextView tvDeviceName;
	@BindView(R2.id.btnResult)
	Button btnResult;
	@BindView(R2.id.tvHcNote)
	TextView tvHcNote;

	/**
	 * Filled by ARouter.inject in initData. The getters below turn null or empty values into "".
	 */
	@Autowired(name = "DEVICE_SERIAL")
	String deviceSerial;

	@Autowired(name = "DEVICE_VERIFY_CODE")
	String deviceVerifyCode;

	@Autowired(name = "DEVICE_TYPE")
	String deviceType;

	/**
	 * True opens the manual input form; false searches at once with the injected serial.
	 */
	@Autowired(name = "FROM_INPUT")
	boolean fromInput;

	@Autowired(name = "APP_ID")
	String appId;

	@Autowired(name = "IS_DETECTOR")
	boolean isDetector;

	@Autowired(name = "IS_RESCAN_HIK_DEVICE")
	boolean isRescanHikDevice;

	/**
	 * Assigned only through setPresenter, so every presenter call assumes that method has already
	 * run.
	 */
	private DeviceSearchContract.Presenter presenter;

	/**
	 * Created in initView. Show and hide use it without a null check, unlike setHighRiskInfo.
	 */
	private HighRiskDeviceDialog highRiskDeviceDialog;

	@OnClick({R2.id.tvComfirm, R2.id.btnRetry, R2.id.btnResult, R2.id.tvHcNote})
	public void onViewClicked(View v) {
		int id = v.getId();
		// Does the same as the keyboard's search action set up in initView.
		if (id == R.id.tvComfirm) {
			searchDevice();

		} else if (id == R.id.btnRetry) {

			presenter.retrySearch();

		} else if (id == R.id.btnResult) {

			// This check runs first, so an RS2 device always goes to the network-mode picker,
			// whatever the button says.
			if (presenter.isRs2Device()) {
				toRS2();
			} else if (TextUtils.equals(btnResult.getText()
					.toString(), getString(R.string.ys_scan_connet_sub))) { //连接子设备的情况
				presenter.notifySubDeviceAdded();
			} else {


				// A null tag means probeDeviceInfoSucceed set the button. Otherwise the tag is one
				// of the Integer codes from the callbacks, for example 20002 from
				// deviceOfflineNotAdded, and the cast unboxes it.
				if (btnResult.getTag() == null) {
					presenter.loadDeviceInfo();
				} else {
					presenter.selectDeviceType((int) btnResult.getTag());
				}
			}
		} else if (id == R.id.tvHcNote) {
			showHcNoticeDialog();
		}
	}

	@Override
	public void hideErrorPage() {
		llErrorPage.setVisibility(View.GONE);
	}

	@Override
	public void hideInputPage() {
		titleBar.setTitle(R.string.ys_add_device);
		rlInputLayout.setVisibility(View.GONE);
	}

	@Override
	public void hideSearchProgressBar() {
		llQueryingCamera.setVisibility(View.GONE);
	}

	@Override
	public void showErrorPage() {
		llErrorPage.setVisibility(View.VISIBLE);
	}

	@Override
	public void showInputPage() {
		titleBar.setTitle(R.string.ys_added_device_from_input);
		rlInputLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showSearchProgressBar() {
		llQueryingCamera.setVisibility(View.VISIBLE);
	}

	/**
	 * Expects initView to have created the dialog.
	 */
	@Override
	public void showHighRiskDeviceDialog() {
		highRiskDeviceDialog.showDialog();
	}

	@Override
	public void hideHighRiskDeviceDialog() {
		highRiskDeviceDialog.dismiss();
	}

	@Override
	public void setHighRiskInfo(String deviceImgUrl, String deviceName, String deviceSerial) {
		// Guarded because the dialog exists only after initView.
		if (highRiskDeviceDialog != null) {
			highRiskDeviceDialog.showInfo(deviceImgUrl, deviceName, deviceSerial);
		}
	}

	@Override
	public void deviceAddedBySelfNvr(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl) {
		showDeviceInfo(deviceName, deviceImgUrl, deviceDefaultImgUrl);
		tvStatus.setText(R.string.ys_device_added);
		tvStatus.setVisibility(View.VISIBLE);
		btnResult.setVisibility(View.VISIBLE);
		// These integer tags travel unchanged to presenter.selectDeviceType when the result button
		// is clicked.
		btnResult.setTag(20020);
		tvAlert.setVisibility(View.GONE);
		showHcButton(false);
	}

	@Override
	public void deviceOfflineAddedByOthers(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl) {
		showDeviceInfo(deviceName, deviceImgUrl, deviceDefaultImgUrl);
		tvStatus.setText(R.string.ys_device_added_by_others);
		tvStatus.setVisibility(View.VISIBLE);
		btnResult.setVisibility(View.GONE);
		// The tag is set even though the button is hidden, so a later tag read sees 20024.
		btnResult.setTag(20024);
		tvAlert.setVisibility(View.GONE);
		showHcButton(false);
	}

	@Override
	public void deviceOfflineAddedBySelf(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl, boolean canConnect, boolean subDeviceModel) {
		showDeviceInfo(deviceName, deviceImgUrl, deviceDefaultImgUrl);
		// When the device cannot connect, the button is hidden and the alert text is shown
		// instead.
		if (canConnect) {
			btnResult.setVisibility(View.VISIBLE);
			btnResult.setTag(20029);
			btnResult.setText(subDeviceModel ? R.string.ys_scan_connet_sub : R.string.ys_scan_connet_network);
			tvAlert.setVisibility(View.GONE);
		} else {
			btnResult.setVisibility(View.GONE);
			tvAlert.setVisibility(View.VISIBLE);
		}

		tvStatus.setText(R.string.ys_device_added);
		tvStatus.setVisibility(View.VISIBLE);

		showHcButton(false);
	}

	@Override
	public void deviceOfflineNotAdded(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl, boolean subDeviceModel) {
		showDeviceInfo(deviceName, deviceImgUrl,deviceDefaultImgUrl);
		tvStatus.setVisibility(View.INVISIBLE);
		btnResult.setVisibility(View.VISIBLE);
		btnResult.setTag(20002);
		btnResult.setText(subDeviceModel ? R.string.ys_scan_connet_sub : R.string.ys_scan_connet_network);
		tvAlert.setVisibility(View.GONE);

		// This callback is the only one that shows the tvHcNote link; every other callback that
		// touches it hides it.
		showHcButton(true);
	}

	@Override
	public void deviceOnlineAddedByOthers(String deviceName, String deviceImgUrl,String deviceDefaultImgUrl) {
		showDeviceInfo(deviceName, deviceImgUrl,deviceDefaultImgUrl);
		tvStatus.setText(R.string.ys_device_added_by_others);
		tvStatus.setVisibility(View.VISIBLE);
		btnResult.setVisibility(View.GONE);
		btnResult.setTag(20022);
		tvAlert.setVisibility(View.GONE);

		showHcButton(false);
	}

	@Override
	public void deviceOnlineAddedBySelf(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl, boolean canConnect, boolean subDeviceModel) {
		showDeviceInfo(deviceName, deviceImgUrl, deviceDefaultImgUrl);

		if (canConnect) {
			// With an appId from the route, the button stays hidden even though connecting is
			// possible, but it still gets its tag and text.
			if (!TextUtils.isEmpty(appId)) {
				btnResult.setVisibility(View.GONE);
			} else {
				btnResult.setVisibility(View.VISIBLE);
			}
			btnResult.setTag(20020);
			btnResult.setText(subDeviceModel ? R.string.ys_scan_connet_sub : R.string.ys_device_check);
			tvAlert.setVisibility(View.GONE);
		} else {
			btnResult.setVisibility(View.GONE);
			tvAlert.setVisibility(View.VISIBLE);
		}
		tvStatus.setText(R.string.ys_device_added);
		tvStatus.setVisibility(View.VISIBLE);
		showHcButton(false);
	}

	@Override
	public void deviceSearchFailed(String deviceName, String failedTip) {
		// Passing null URLs makes showDeviceInfo load the bundled default picture. The button's
		// tag and the tvHcNote link are left as they were.
		showDeviceInfo(deviceName, null, null);
		tvStatus.setText(failedTip);
		tvStatus.setVisibility(View.VISIBLE);
		btnResult.setVisibility(View.GONE);
		tvAlert.setVisibility(View.GONE);
	}

	@Override
	public void probeDeviceInfoSucceed(String deviceName, String deviceImgUrl,String deviceDefaultImgUrl, boolean subDeviceModel) {
		showDeviceInfo(deviceName, deviceImgUrl,deviceDefaultImgUrl);
		tvStatus.setVisibility(View.INVISIBLE);
		btnResult.setVisibility(View.VISIBLE);
		// Clearing the tag makes a later result click call loadDeviceInfo instead of
		// selectDeviceType.
		btnResult.setTag(null);
		btnResult.setText(subDeviceModel ? R.string.ys_scan_connet_sub : R.string.ys_scan_add);

		showHcButton(false);
	}

	@Override
	public String getDeviceSerial() {
		// Normalises a missing extra to "", so callers of these getters never receive null.
		if (TextUtils.isEmpty(deviceSerial)) {
			return "";
		}
		return deviceSerial;
	}

	@Override
	public String getDeviceVerifyCode() {
		if (TextUtils.isEmpty(deviceVerifyCode)) {
			return "";
		}
		return deviceVerifyCode;
	}

	@Override
	public boolean isFromInput() {
		return fromInput;
	}

	@Override
	public String getDeviceType() {
		if (TextUtils.isEmpty(deviceType)) {
			return "";
		}
		return deviceType;
	}

	@Override
	public String getAppId() {
		if (TextUtils.isEmpty(appId)) {
			return "";
		}
		return appId;
	}



	@Override
	public void showCameraPage() {
		llCameraList.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideCameraPage() {
		llCameraList.setVisibility(View.GONE);
	}

	@Override
	public void showRequireCodeDialog(final boolean checkAndAdd) {
		final int title = R.string.ys_add_device_require_code_title;
		final int msg = R.string.ys_add_device_require_code_msg;
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.ys_device_add_require_code, null);
		final SingleEditText codeEdit = view.findViewById(R.id.new_password);
		// 不能输入空格和换行符
		InputFilter spaceFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Compares the whole inserted text, so a single typed space or newline is dropped,
				// but a pasted "a b" still passes.
				return source.toString().equals(" ") || source.toString().contentEquals("\n") ? "" : null;
			}
		};
		// 最大50位
		codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), spaceFilter});
		TextView message1 = view.findViewById(R.id.message1);
		TextView message2 = view.findViewById(R.id.message2);
		message2.setVisibility(View.GONE);
		message1.setText(msg);
		EZDialog.Builder builder = new EZDialog.Builder(this);
		if (title != 0) {
			builder.setTitle(title);
		}
		builder.setView(view);
		builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
				presenter.submitVerifyCode(codeEdit.getText().toString(), checkAndAdd);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
			}
		});
		builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
			}
		});
		final EZDialog dialog = builder.show();
		// Confirm starts disabled and greyed out; the watcher below enables it once the field
		// holds at least one character.
		dialog.getPositiveButton().setEnabled(false);
		dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
		codeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Example: deleting back to an empty field gives length 0, which disables confirm
				// and uses colour ys_c4 again.
				boolean enable = (s.length() > 0);
				dialog.getPositiveButton().setEnabled(enable);
				dialog.getPositiveButton().setTextColor(getResources().getColor(
						enable ? R.color.ys_c1 : R.color.ys_c4));
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void showDeviceAddLimitDialog() {
		DeviceAddLimitDialogUtil.showLimitDialog(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The bind-failure screen returns the corrected code under "deviceVerifyCode". It is
		// always resubmitted with checkAndAdd set to true.
		if (requestCode == REQUEST_CODE_HK_BIND) {
			if (data != null) {
				String verifyCode = data.getStringExtra("deviceVerifyCode");
				presenter.submitVerifyCode(verifyCode, true);
			}
		} else if (requestCode == REQUEST_CODE_BS1) {
			// resultCode is not checked. If the earlier probe succeeded, this repeats the
			// result-button choice; otherwise a returned mode containing "wifi" starts a new
			// probe.
			BaseResponse probeResult = presenter.getProbeResult();
			if (probeResult != null && probeResult.succeed()) {

				if (btnResult.getTag() == null) {
					presenter.loadDeviceInfo();
				} else {
					presenter.selectDeviceType((int) btnResult.getTag());
				}
			} else {
				// Both the data and its extras may be missing, so either one gives a null mode and
				// nothing happens.
				Bundle bundle = data != null ? data.getExtras() : null;
				String extra = bundle != null ? bundle.getString("mode") : null;
				if (extra != null && extra.contains("wifi")) {
					presenter.probeDevice();
				}
			}

		}
	}

	@Override
	public void onBackPressed() {
		// In the manual flow, back from a result or error page returns to the input form instead
		// of leaving the screen.
		if (presenter.isInputSearch() && rlInputLayout.getVisibility() != View.VISIBLE) {
			showInputPage();
			hideCameraPage();
			hideErrorPage();
			hideSearchProgressBar();
		} else {
			super.onBackPressed();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Must run before the fields below are read, or the route values would still be unset.
		ARouter.getInstance().inject(this);
		// Right after construction the code uses the presenter field, so this constructor is
		// expected to call setPresenter.
		DeviceSearchPresenter deviceSearchPresenter = new DeviceSearchPresenter(this);
		LG.d(
				"fromInput===========================" + fromInput);

		// Same object as presenter, reached through the local reference.
		deviceSearchPresenter.setSkipAuth(isRescanHikDevice);

		// Manual input shows the form. Otherwise the progress view is shown and the injected
		// values reach the presenter before retrySearch starts the search.
		if (fromInput) {
			presenter.startActivation();
		} else {
			llQueryingCamera.setVisibility(View.VISIBLE);
			presenter.addDevice(deviceSerial, deviceVerifyCode, deviceType, appId,isDetector);

			presenter.retrySearch();
		}
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);
		// Appends a 9-character limit after any filters already on the field, so filters set in
		// the layout are kept. With none, the new array has a single entry.
		InputFilter lengthFilter = new InputFilter.LengthFilter(9);
		InputFilter[] lastFilter = etSeriesNumber.getFilters();
		int lastLen = lastFilter.length;
		InputFilter[] newFilter = new InputFilter[lastLen + 1];
		if (lastLen > 0) {
			System.arraycopy(lastFilter, 0, newFilter, 0, lastLen);
		}
		newFilter[lastLen] = lengthFilter;
		etSeriesNumber.setFilters(newFilter);

		etSeriesNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any other editor action returns false, so the default handling still applies.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchDevice();
					return true;
				}
				return false;
			}
		});
		titleBar.setNavBackListener(new DeviceSearchActivity$2(this));
		etSeriesNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Keeps confirm enabled only while the trimmed serial is non-empty.
				updateConfirmButton();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		highRiskDeviceDialog = new HighRiskDeviceDialog(this);
		// Negative leaves this screen. Positive opens DeviceOfflineRemindActivity with the same
		// normalised values this screen holds, then closes the dialog.
		highRiskDeviceDialog.setOnButtonClickListener(new HighRiskDeviceDialog.OnButtonClickListener() {
			@Override
			public void onNegativeClick() {
				DeviceSearchActivity.this.finish();
			}

			@Override
			public void onPositiveClick() {
				DeviceOfflineRemindActivity.newInstance(DeviceSearchActivity.this, DeviceSearchActivity.this.getDeviceSerial(), DeviceSearchActivity.this.getDeviceVerifyCode(),
						DeviceSearchActivity.this.getDeviceType(), DeviceSearchActivity.this.isFromInput(),
						DeviceSearchActivity.this.getAppId());
				highRiskDeviceDialog.dismiss();
			}
		});
	}

	@Override
	protected int provideLayoutId() {
		return R.layout.ys_device_search_activity;
	}

	@Override
	public void toHkChooseActivateActivity(DeviceConfigInfo deviceConfigInfo) {
		HkChooseActivateActivity.open(this, deviceConfigInfo);
	}

	@Override
	public void toModifyVerifyCode(DeviceConfigInfo deviceConfigInfo) {
		// The replacement code comes back in onActivityResult under REQUEST_CODE_HK_BIND.
		BindFailedActivity.open(this, REQUEST_CODE_HK_BIND, deviceConfigInfo);
	}

	@Override
	public void toRS2() {
		Intent intent = new Intent(this, SelectNetModelActivity.class);
		intent.putExtra("deviceSerial", getDeviceSerial());
		// SelectNetModelActivity's result is handled in onActivityResult under REQUEST_CODE_BS1.
		startActivityForResult(intent, REQUEST_CODE_BS1);
	}

	@Override
	public void showSmartScreenOfflineDialog(String deviceName, String deviceImgUrl, String deviceDefaultImgUrl) {
		showDeviceInfo(deviceName, deviceImgUrl, deviceDefaultImgUrl);
		btnResult.setVisibility(View.GONE);
		showHcButton(false);
		EZDialog.Builder builder = new EZDialog.Builder(this);
		builder.setMessage(R.string.ys_smart_screen_offline_notice).setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).setCancelable(false).create().show();
	}

	@Override
	public void showSmartScreenOfflineDialog(String deviceName, String deviceImgUrl) {
	}

	private void showDeviceInfo(String deviceName, String deviceImgUrl,String deviceDefaultImgUrl) {
		// Clears the old picture first so a previous device's image is not left showing while the
		// new one loads.
		ivDeviceIcon.setImageDrawable(null);
		try {
			// Skips Glide for a finishing activity, because Glide rejects requests tied to an
			// activity that is going away. The name below is set anyway.
			if (!getThisActivity().isFinishing()) {
				if (!TextUtils.isEmpty(deviceImgUrl)) {
					Glide.with(this)
						.load(deviceImgUrl)
						.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(@Nullable
								GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								// If the main URL fails and a default URL exists, that URL is
								// loaded instead. The load is posted to the view so it starts
								// outside this callback.
								if(!TextUtils.isEmpty(deviceDefaultImgUrl)){
									ivDeviceIcon.post(new Runnable() {
										@Override
										public void run() {
											Glide.with(ivDeviceIcon)
												.load(deviceDefaultImgUrl)
												.apply(RequestOptions.errorOf(R.drawable.results_pic_default)
													.placeholder(R.drawable.results_pic_default))
												.into(ivDeviceIcon);
										}
									});

								}
								// Returning false lets Glide apply the error drawable, which the
								// posted fallback load then replaces.
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								return false;
							}
						})
						.apply(RequestOptions.errorOf(R.drawable.results_pic_default)
							.placeholder(R.drawable.results_pic_default))
						.into(ivDeviceIcon);
				} else {
					Glide.with(this)
						.load(R.drawable.results_pic_default)
						.into(ivDeviceIcon);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		tvDeviceName.setText(deviceName);
	}

	private void searchDevice() {
		// Uppercases the serial, so "abc123456" is sent as "ABC123456". The verification code is
		// kept exactly as typed.
		deviceSerial = etSeriesNumber.getText()
			.toString()
			.toUpperCase();
		deviceVerifyCode = etVerificationCode.getText()
			.toString();
		if (!TextUtils.isEmpty(deviceSerial)) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(etSeriesNumber.getWindowToken(), 0);

			// Hands the typed values to the presenter before addDevice starts the search.
			presenter.addDevice(deviceSerial, deviceVerifyCode, deviceType, appId, isDetector);
			addDevice(deviceSerial);
		} else {
			showToast(R.string.ys_device_search_wrong_serial);
		}
	}

	public void addDevice(String deviceSerial) {
		// Posts a QrLoginEvent on the default EventBus before each search started here.
		EventBus.getDefault()
			.post(new QrLoginEvent());
		if (TextUtils.equals("1", "2")) {
			AddTypeQueryRequest request = new AddTypeQueryRequest();
			request.setDeviceSerial(deviceSerial);
			showWaitingDialog(null);
			DeviceApi.equipmentIsolationQuery(request, new YsCallback<BaseResponse<EquipmentIsolation>>() {
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					dismissWaitingDialog();
					ErrorDealer.toastError(e);
				}

				@Override
				public void onNext(BaseResponse<EquipmentIsolation> response) {
					dismissWaitingDialog();
					if (response.succeed()) {
						if (response.data.addType == 0) {
							showToast("无法添加该设备，请向您的供应商进行确认");
						} else {
							presenter.retrySearch();
						}
					} else {
						showToast(response.msg);
					}
				}
			});

		} else {
			presenter.retrySearch();
		}
	}

	@Override
	public void setPresenter(DeviceSearchContract.Presenter presenter) {
		this.presenter = presenter;
	}



	private void updateConfirmButton() {
		String deviceSerial = etSeriesNumber.getText()
			.toString()
			.trim();
		// Mirrors the watcher rule: only whitespace in the field counts as empty.
		if (!TextUtils.isEmpty(deviceSerial)) {
			tvComfirm.setEnabled(true);
		} else {
			tvComfirm.setEnabled(false);
		}
	}

	private String getDeviceName(ProbDeviceInfoResponse probeResult) {
		// Falls back from the probed display name, to model plus serial, to the serial alone.
		// Example: type "CS-C6N" gives "C6N(" + serial + ")".
		if (probeResult != null && probeResult.data != null && !TextUtils.isEmpty(probeResult.data.displayName)) {
			return probeResult.data.displayName;
		} else {
			String deviceModel = getDeviceModel();
			if (TextUtils.isEmpty(deviceModel)) {
				return "序列号:" + presenter.getDeviceConfig()
					.getDeviceSerial();

			} else {
				return deviceModel + "(" + presenter.getDeviceConfig()
					.getDeviceSerial() + ")";
			}
		}
	}

	private String getDefaultPicPath(ProbDeviceInfoResponse probeResult) {
		// Returns null when the probe data exists but has no defaultPicPath; "" only when the data
		// is missing.
		if(probeResult != null && probeResult.data != null){
			return probeResult.data.defaultPicPath;
		}else{
			return "";
		}
	}

	private String getDeviceImage(ProbDeviceInfoResponse probeResult) {
		// The configured device type wins over the probed model; null is returned when neither is
		// present.
		if (!TextUtils.isEmpty(presenter.getDeviceConfig()
			.getDeviceType())) {
			return EzvizUtil.getDeviceLargeImage(presenter.getDeviceConfig()
				.getDeviceType());
		} else {
			if (probeResult != null && probeResult.data != null && !TextUtils.isEmpty(probeResult.data.model)) {
				return EzvizUtil.getDeviceLargeImage(probeResult.data.model);
			} else {
				return null;
			}

		}
	}

	private String getDeviceModel() {
		if (!TextUtils.isEmpty(presenter.getDeviceConfig()
			.getDeviceType())) {
			String configDeviceType = presenter.getDeviceConfig()
				.getDeviceType();
			// Takes the second dash-separated part. "CS-C6N-1" gives "C6N", and a type with no
			// dash gives "".
			String[] deviceTypeArray = configDeviceType.split("-");
			if (deviceTypeArray != null && deviceTypeArray.length > 1) {
				return deviceTypeArray[1];
			}
		}
		return "";
	}

	private boolean isSubDeviceNeeded(ProbDeviceInfoResponse probeResult) {
		// Checks in order: the probe's subDevice flag, but never for RS2 models; then a positive
		// supportSmartChildDev; then the injected detector flag.
		if (probeResult != null && probeResult.data != null && probeResult.data.subDevice) {
			//RS2设备虽然是子设备，但不按子设备处理
			return !EzDeviceUtils.isRs2(probeResult.data.model);
		}

		if (presenter.getDeviceConfig()
			.getSupportSmartChildDev() > 0) {
			return true;
		}

		return isDetector;
	}

	public void showHcButton(boolean show) {
		tvHcNote.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Builds an unpadded, wrap-content dialog that closes through its OK button or the back key,
	 * but not by touching outside it.
	 */
	private void showHcNoticeDialog() {
		final Dialog dialog = new Dialog(this, R.style.ysCommonDialog);
		dialog.setContentView(R.layout.ys_dialog_hc_notice);
		dialog.getWindow()
			.getDecorView()
			.setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams layoutParams = dialog.getWindow()
			.getAttributes();
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.getWindow()
			.setAttributes(layoutParams);
		View btnOk = dialog.findViewById(R.id.btnOk);
		// The OK click goes through DeviceSearchActivity$13, which dismisses this dialog by way of
		// the single-click hook.
		btnOk.setOnClickListener(new DeviceSearchActivity$13(this, dialog));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Gives the presenter this activity as its context.
	 */
	@Override
	public Activity getActivity() {
		return this;
	}
}
