/*
 * Edits or views an organization's profile: name, type, industry, office area, address, website,
 * phone, introduction and logo. initView resolves the company from intent extras and configures
 * the rows. initData wires the listeners, and loadCompanyInfo then fetches the server copy, which
 * bindCompanyInfo writes into the rows in editable or read-only mode. Pickers, child screens and
 * camera or gallery results feed values back, and checkAndSubmit validates them before
 * submitCompanyInfo sends them. companyBean is the shared baseline: onBackPressed compares the
 * rows against it, and the quit and certification calls take their ids from it.
 */
package com.ys7.enterprise.workbench.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.CompanyInfoRefreshEvent;
import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.ImageViewCircle;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.BitmapUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.GetJsonDataUtil;
import com.ys7.enterprise.core.util.ImageUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.PhotoUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.event.TokenOutOfDateEvent;
import com.ys7.enterprise.http.request.app.CreateCompanyRequest;
import com.ys7.enterprise.http.request.app.DissolveCompanyRequest;
import com.ys7.enterprise.http.request.app.SwithCompanyRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.app.UploadImageResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;
import com.ys7.enterprise.tools.SoftKeyboardUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.entity.AddressEntity;
import com.ys7.enterprise.workbench.entity.ProvinceEntity;
import com.ys7.enterprise.workbench.utils.OptionsPickerViewHelper;
import com.ys7.enterprise.workbench.view.CompanyAuthDialog;
import com.ys7.enterprise.workbench.view.DissolveCompanyDialog;
import com.ys7.enterprise.workbench.view.YsInputLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/workbench/AlertCompanyInfoActivity")
public class AlertCompanyInfoActivity extends YsBaseActivity {
    /**
     * Request codes for child screens; onActivityResult dispatches on these and on the image codes
     * further down, so all of them must stay distinct.
     */
    private static final int REQUEST_CODE_CITY = 1;
    private static final int REQUEST_CODE_INTRODUCE = 2;
    private static final int REQUEST_CODE_DISSOLVE = 3;
    /**
     * Three-level region picker, built on the first showAreaPicker call and reused afterwards, so
     * it keeps its data and wheel state.
     */
    OptionsPickerView optionsPickerView;
    /**
     * Created on the first logo tap in showChoosePhotoTypeDialog and reused for later taps.
     */
    private ChoosePhotoTypeDialog photoTypeDialog;

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.ivLogo)
    ImageViewCircle ivLogo;
    @BindView(R2.id.ylCompanyName)
    YsInputLayout ylCompanyName;
    @BindView(R2.id.ylCompanyType)
    YsInputLayout ylCompanyType;
    @BindView(R2.id.ylCompanyOfficeArea)
    YsInputLayout ylCompanyOfficeArea;
    @BindView(R2.id.ylCompanyAddress)
    YsInputLayout ylCompanyAddress;
    @BindView(R2.id.ylCompanyIntroduction)
    YsInputLayout ylCompanyIntroduction;
    @BindView(R2.id.ylCompanyWebsite)
    YsInputLayout ylCompanyWebsite;
    @BindView(R2.id.ylCompanyIndustry)
    YsInputLayout ylCompanyIndustry;
    @BindView(R2.id.ylCompanyPhone)
    YsInputLayout ylCompanyPhone;
    @BindView(R2.id.tvSave)
    Button tvSave;
    @BindView(R2.id.tvExit)
    Button tvExit;
    @BindView(R2.id.llContainer)
    LinearLayout llContainer;
    @BindView(R2.id.rlRootLogo)
    RelativeLayout rlRootLogo;
    @BindView(R2.id.tvLogoTip)
    TextView tvLogoTip;
    @BindView(R2.id.ivAuthentication)
    ImageView ivAuthentication;
    @BindView(R2.id.tvAuthStatus)
    TextView tvAuthStatus;
    @BindView(R2.id.llAuthStatus)
    LinearLayout llAuthStatus;
    @BindView(R2.id.tvCheckReason)
    TextView tvCheckReason;
    /**
     * Owns the company type and industry pickers. It is created in initView, and initData and
     * bindCompanyInfo both call it, so they need initView to have run first.
     */
    OptionsPickerViewHelper optionsHelper;
    /**
     * Taken from the intent bean or the "companyId" extra. A value of 0 means there is no company
     * to fetch, and loadCompanyInfo then does nothing.
     */
    private long companyId;
    /**
     * Role code from the intent. A value of 2 makes the screen read-only: no fetch, no save, no
     * logo change. Values 1 and 0 only change the exit button's label.
     */
    private int userType;
    /**
     * Baseline for the unsaved-changes check in onBackPressed and the source of ids for the quit,
     * dissolve and certification paths. It is replaced by the server copy when loadCompanyInfo
     * succeeds.
     */
    private CompanyBean companyBean;
    /**
     * Logo URL that submitCompanyInfo sends. It starts from the intent bean's logoUrl and is
     * replaced after each successful upload, which onBackPressed then sees as a change.
     */
    private String logoUrl;
    /**
     * Both dialogs are kept in fields so their own button listeners can dismiss them after
     * builder.show() has returned.
     */
    private EZDialog confirmDialog;
    private EZDialog unsavedChangesDialog;
    /**
     * Rebuilt on every take-photo tap. onRequestPermissionsResult forwards the system result to
     * whichever instance is current.
     */
    private PermissionHelper cameraPermissionHelper;
    private PermissionHelper pendingPermissionHelper;
    /**
     * Banner explaining the camera permission while the system request is pending. Every
     * permission outcome dismisses it if it is still showing.
     */
    public TopDialog topDialog;
    /**
     * Codes for the camera, gallery and crop results, handled in onActivityResult next to the
     * codes above.
     */
    private static final int REQUEST_CODE_CAMERA = 1001;
    private static final int REQUEST_CODE_PICK_PHOTO = 1002;
    private static final int REQUEST_CODE_CROP = 1003;
    /**
     * Passed to PhotoUtil.gotoPhotograph and reused by onCameraCaptured and clearTempImages to
     * locate the captured image by name.
     */
    private final String avatarFileName = "company_avatar.jpg";
    /**
     * File where uploadLogo saves the cropped logo before uploading it; the path is computed once,
     * when the activity object is constructed.
     */
    private String tempImagePath = FileUtil.getAppRootDir() + "/temp.jpg";

    /**
     * Lets the user pick a logo source. The gallery path starts a picker with
     * REQUEST_CODE_PICK_PHOTO. The camera path first requests the CAMERA permission and only
     * starts capture once it is granted. Both results come back through onActivityResult.
     */
    private void showChoosePhotoTypeDialog() {
        if (photoTypeDialog == null) {
            photoTypeDialog = new ChoosePhotoTypeDialog(this, new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener() {
                @Override
                public void onSelectPhoto() {
                    PhotoUtil.gotoPhoneFile(AlertCompanyInfoActivity.this, REQUEST_CODE_PICK_PHOTO);
                }

                @Override
                public void onTakePhoto() {
                    // Request code 2 is the only code onRequestPermissionsResult forwards to this
                    // helper, so the two values must stay equal for the callbacks below to fire.
                    cameraPermissionHelper = new PermissionHelper(AlertCompanyInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                    // The explanatory banner appears only when the permission is not yet held, and
                    // it stays up until one of the callbacks below dismisses it.
                    if (!cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                        topDialog = TopDialog.show(AlertCompanyInfoActivity.this, getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera_desc));
                    }
                    cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onPermissionDeniedBySystem() {
                            // Non-cancelable dialog that offers this app's page in system
                            // settings, where the permission can be enabled by hand. Both of its
                            // buttons also clear the banner.
                            new EZDialog.Builder(AlertCompanyInfoActivity.this)
                                    .setTitle("权限申请")
                                    .setMessage(getResources().getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (topDialog != null && topDialog.isShowing()) {
                                                topDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent localIntent = new Intent();
                                            // The NEW_TASK flag, together with the
                                            // APPLICATION_DETAILS_SETTINGS action and a "package"
                                            // URI built from getPackageName(), opens this app's
                                            // own details page in Settings.
                                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivity(localIntent);
                                        }
                                    })
                                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (topDialog != null && topDialog.isShowing()) {
                                                topDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false).create().show();
                        }

                        @Override
                        public void onPermissionDenied() {
                            // Same settings dialog as in the system-denied case, so both denial
                            // paths behave the same way.
                            new EZDialog.Builder(AlertCompanyInfoActivity.this)
                                    .setTitle("权限申请")
                                    .setMessage(getResources().getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (topDialog != null && topDialog.isShowing()) {
                                                topDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent localIntent = new Intent();
                                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivity(localIntent);
                                        }
                                    })
                                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (topDialog != null && topDialog.isShowing()) {
                                                topDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false).create().show();
                        }

                        @Override
                        public void onPermissionGranted() {
                            if (topDialog != null && topDialog.isShowing()) {
                                topDialog.dismiss();
                            }
                            // The capture result returns as REQUEST_CODE_CAMERA, which
                            // onActivityResult passes to onCameraCaptured.
                            PhotoUtil.gotoPhotograph(AlertCompanyInfoActivity.this, REQUEST_CODE_CAMERA, avatarFileName);
                        }

                        @Override
                        public void onIndividualPermissionGranted(String[] filterGrantedPermissions) {

                        }
                    });
                }
            });
        }
        // Shown on every call, whether the dialog was just built or is being reused.
        photoTypeDialog.show();
    }

    /**
     * Wires change listeners so the save button tracks the name, type and industry rows. It then
     * binds any company taken from the intent and routes the title bar's back arrow. Finally it
     * starts the server fetch and removes leftover image files.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        optionsHelper.setTypeLayout(ylCompanyType);
        optionsHelper.setIndustryLayout(ylCompanyIndustry);
        // Choosing a type or industry in the helper's pickers re-evaluates the save button, the
        // same way a text edit does.
        optionsHelper.setSelectListener(new OptionsPickerViewHelper.SelectListener() {
            @Override
            public void onSelected() {
                updateSaveButtonState();
            }
        });
        // Binds the intent bean at once so the rows are filled before the network returns. When
        // there is no bean this does nothing.
        bindCompanyInfo();
        ylCompanyName.setTextChangedListener(new YsInputLayout.TextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                updateSaveButtonState();
            }
        });
        ylCompanyAddress.setTextChangedListener(new YsInputLayout.TextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                updateSaveButtonState();
            }
        });
        // The back arrow goes through AlertCompanyInfoActivity$4 and SingleClickAspect, and ends
        // in the same onBackPressed unsaved-changes check as the hardware back key.
        titleBar.setNavBackListener(new AlertCompanyInfoActivity$4(this));
        // Runs after the first bind, so a successful response overwrites the values that came from
        // the intent.
        loadCompanyInfo();
        // Deletes image files left from an earlier session, so a stale capture or crop is not
        // picked up again.
        clearTempImages();
    }

    /**
     * Binds the views, creates optionsHelper and resolves which company to show. A CompanyBean
     * extra supplies the id, role, type and logo. Without it, only the "companyId" and "userType"
     * extras are read, both defaulting to 0. The method then labels each input row and sets row
     * visibility.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        optionsHelper = new OptionsPickerViewHelper(this, ylCompanyIndustry);
        companyBean = getIntent().getParcelableExtra("EXTRA_COMPANY_BEAN");
        if (companyBean != null) {
            companyId = companyBean.companyId;
            userType = companyBean.userType;
            // Must come after the helper is created. It seeds the helper's type so that
            // getCompanyType matches the bean before the user picks anything.
            optionsHelper.setCompanyType(companyBean.companyType);
            logoUrl = companyBean.logoUrl;
        } else {
            // Without a bean, companyBean stays null until loadCompanyInfo succeeds, so the bind
            // in initData has nothing to show.
            companyId = getIntent().getLongExtra("companyId", 0);
            userType = getIntent().getIntExtra("userType", 0);
        }

        // The first setup argument is the row's type. checkAndSubmit treats type 1 as required,
        // which makes the name the only mandatory row here.
        ylCompanyName.setup(1, getString(R.string.ys_company_name), getString(R.string.ys_company_name_tip));
        // The name is capped at 32 characters, while checkAndSubmit separately requires at least
        // 2.
        ylCompanyName.getEidtText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        ylCompanyType.setup(2, getString(R.string.ys_company_type), getString(R.string.ys_company_type_tip));
        ylCompanyOfficeArea.setup(4, getString(R.string.ys_company_office_area), getString(R.string.ys_company_office_area_tip));
        ylCompanyAddress.setup(3, getString(R.string.ys_company_detailed_address), getString(R.string.ys_company_detailed_address_tip));
        ylCompanyIndustry.setup(2, getString(R.string.ys_company_industry), getString(R.string.ys_company_industry_tip));
        ylCompanyWebsite.setup(3, getString(R.string.ys_company_website), getString(R.string.ys_company_website_tip));
        // Website input is capped at 100 characters.
        ylCompanyWebsite.getEidtText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        ylCompanyPhone.setup(3, getString(R.string.ys_company_phone), getString(R.string.ys_company_phone_tip));
        ylCompanyIntroduction.setup(4, getString(R.string.ys_company_introduction), getString(R.string.ys_company_introduction_tip));
        if (!TextUtils.equals("0", "1")) {
            ylCompanyType.setVisibility(View.VISIBLE);
            ylCompanyIndustry.setVisibility(View.VISIBLE);
            ylCompanyAddress.setVisibility(View.VISIBLE);
            rlRootLogo.setVisibility(View.VISIBLE);
        } else {
            ylCompanyType.setVisibility(View.GONE);
            ylCompanyIndustry.setVisibility(View.GONE);
            ylCompanyAddress.setVisibility(View.GONE);
            rlRootLogo.setVisibility(View.GONE);
        }

        if (TextUtils.equals("1", "2")) {
            ylCompanyOfficeArea.setVisibility(View.GONE);
        } else {
            ylCompanyOfficeArea.setVisibility(View.VISIBLE);
        }

        // Runs after the visibility settings above, so it has the final say on the office area and
        // address rows: both are hidden for a custom app and shown otherwise.
        if (YsCoreSDK.getInstance().isCustomApp()) {
            ylCompanyOfficeArea.setVisibility(View.GONE);
            ylCompanyAddress.setVisibility(View.GONE);
        } else {
            ylCompanyOfficeArea.setVisibility(View.VISIBLE);
            ylCompanyAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches results from child screens and image sources. Results for the city, introduction
     * and dissolve codes are read whatever the resultCode is. Camera, gallery and crop results are
     * handled only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CITY:
                AddressEntity addressEntity = null;
                // Null data or a missing city extra leaves the rows untouched, but the save button
                // is still re-evaluated.
                if (data != null) {
                    addressEntity = (AddressEntity) data.getSerializableExtra("EXTRA_CITY_INFO");
                }
                if (addressEntity != null) {
                    ylCompanyOfficeArea.setTvText(addressEntity.cityName);
                    ylCompanyAddress.setEtText(addressEntity.address);
                }
                updateSaveButtonState();
                break;
            case REQUEST_CODE_INTRODUCE:
                String introduce = null;
                if (data != null) {
                    introduce = data.getStringExtra("EXTRA_INTRODUCE");
                }
                // Only a non-null introduction replaces the row, so an empty string still clears
                // it.
                if (introduce != null) {
                    ylCompanyIntroduction.setTvText(introduce);
                }
                break;
            case REQUEST_CODE_DISSOLVE:
                // A "disslution" extra of true means the company is gone. If it was the currently
                // active company, the token is refreshed; otherwise only the company list is told
                // to refresh. The screen closes in both cases.
                if (data != null) {
                    boolean result = data.getBooleanExtra("disslution", false);
                    if (result) {
                        if (companyBean.companyId == CompanyData.get().companyId) {
                            refreshUserToken();
                        } else {
                            EventBus.getDefault().post(new CompanyListRefreshEvent());
                        }
                        finish();
                    }
                }
                break;
            case REQUEST_CODE_CAMERA:
                // A cancelled capture skips processing, so an older file of the same name is not
                // uploaded.
                if (resultCode == RESULT_OK) {
                    onCameraCaptured(data);
                }
                break;
            case REQUEST_CODE_PICK_PHOTO:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        onPhotoPicked(data);
                    }
                }
                break;
            // Crop results reuse onCameraCaptured, which ignores the intent and rereads the avatar
            // file by name.
            case REQUEST_CODE_CROP:
                if (resultCode == RESULT_OK) {
                    onCameraCaptured(data);
                }
                break;
        }
    }

    /**
     * Prompts before leaving when the rows differ from companyBean. The check is skipped, and back
     * behaves normally, when there is no bean, when userType is 2, or when lastAuditStatus is 3,
     * the status loadCompanyInfo shows as auditing.
     */
    @Override
    public void onBackPressed() {
        if (companyBean != null && userType != 2 && companyBean.lastAuditStatus != 3) {
            // Only the logo, name, introduction, type, industry, website and phone are compared,
            // and the chain stops at the first difference. Edits limited to the office area or
            // address leave without a prompt.
            boolean isSame = true;
            if (!TextUtils.equals(companyBean.logoUrl, logoUrl)) {
                isSame = false;
            } else if (!TextUtils.equals(companyBean.businessEntity, ylCompanyName.getContent())) {
                isSame = false;
            } else if (!TextUtils.equals(companyBean.companyBrief, ylCompanyIntroduction.getContent())) {
                isSame = false;
            } else if (companyBean.companyType != optionsHelper.getCompanyType()) {
                isSame = false;
            } else if (!TextUtils.equals(companyBean.industry, ylCompanyIndustry.getContent())) {
                isSame = false;
            } else if (!TextUtils.equals(companyBean.officialWebsite, ylCompanyWebsite.getContent())) {
                isSame = false;
            } else if (!TextUtils.equals(companyBean.phone, ylCompanyPhone.getContent())) {
                isSame = false;
            } else {
                isSame = true;
            }
            if (isSame) {
                // When LifecycleList reports a single entry, the main tab screen is opened through
                // ARouter instead of passing back to the system.
                if (LifecycleList.getSize() == 1) {
                    ARouter.getInstance().build("/mclient/MainTabActivity").navigation();
                } else {
                    super.onBackPressed();
                }
            } else {
                showDialog();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reloads from the server whenever a CompanyInfoRefreshEvent is posted. Delivery happens on
     * the main thread, so loadCompanyInfo can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyRefreshEvent(CompanyInfoRefreshEvent companyInfoRefreshEvent) {
        loadCompanyInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards only request code 2, the code the camera helper is created with, and only once
        // such a helper exists.
        if (null != cameraPermissionHelper && 2 == requestCode) {
            cameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Single handler for all bound row and button taps. It hides the keyboard first so the pickers
     * and dialogs that follow are not covered by it.
     */
    @OnClick({R2.id.ylCompanyType, R2.id.ylCompanyIndustry, R2.id.ylCompanyOfficeArea, R2.id.ylCompanyIntroduction
            , R2.id.tvSave, R2.id.tvExit, R2.id.rlRootLogo, R2.id.tvCheckReason})
    public void onViewClicked(View view) {
        SoftKeyboardUtil.hideSoftKeyboard(AlertCompanyInfoActivity.this);
        int id = view.getId();
        if (id == R.id.ylCompanyType) {
            // When the company is certified (certStatus 1), or uncertified with lastAuditStatus 3,
            // the certification dialog opens instead of the type picker, so the type cannot be
            // changed here.
            if (ylCompanyType.isYsInputEnable()) {
                if (companyBean.certStatus == 1
                        || (companyBean.certStatus == 0 && companyBean.lastAuditStatus == 3)) {
                    showCompanyAuthDialog();
                } else {
                    optionsHelper.getTypePicker().show();
                }
            }
        } else if (id == R.id.ylCompanyIndustry) {
            // The industry picker can be null, so it is checked before being shown.
            if (ylCompanyIndustry.isYsInputEnable() && optionsHelper.getIndustryPicker() != null) {
                optionsHelper.getIndustryPicker().show();
            }
        } else if (id == R.id.ylCompanyOfficeArea) {
            // The office area row ignores the enable flag. loadAreaData parses the region data on
            // the first tap and then opens the picker.
            loadAreaData();
        } else if (id == R.id.ylCompanyIntroduction) {
            if (ylCompanyIntroduction.isYsInputEnable()) {
                // The destination class is resolved with LogisticsCenter.completion so a plain
                // Intent can be started for a result. The current text travels as EXTRA_INTRODUCE,
                // and the edited text comes back in onActivityResult.
                Postcard postcard = ARouter.getInstance().build("/workbench/CompanyIntroductionActivity");
                LogisticsCenter.completion(postcard);
                Intent customerIntent = new Intent(this, postcard.getDestination());
                customerIntent.putExtra("EXTRA_INTRODUCE", ylCompanyIntroduction.getContent());
                startActivityForResult(customerIntent, REQUEST_CODE_INTRODUCE);
            }
        } else if (id == R.id.tvSave) {
            checkAndSubmit();
        } else if (id == R.id.tvExit) {
            // Leaving first asks for a reason. The dialog passes the entered text to
            // showComfirmDialog, which asks for one more confirmation before quitCompany runs.
            DissolveCompanyDialog exitDialog = new DissolveCompanyDialog(AlertCompanyInfoActivity.this, new DissolveCompanyDialog.InputListener() {
                @Override
                public void onInput(String content) {
                    showComfirmDialog(content);
                }


            });
            exitDialog.showDialog();
        } else if (id == R.id.rlRootLogo) {
            // Changing the logo is blocked in read-only mode (userType 2).
            if (userType != 2) {
                showChoosePhotoTypeDialog();
            }
        } else if (id == R.id.tvCheckReason) {
            // The reason link is visible only for lastAuditStatus 2, as set in loadCompanyInfo.
            loadCertificationInfo();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_alert_company_info;
    }

    /**
     * Final confirmation before leaving the organization; the positive button calls quitCompany
     * with the reason collected earlier. The dialog is kept in confirmDialog so both listeners can
     * dismiss it, and neither back nor an outside tap cancels it.
     */
    public void showComfirmDialog(String quitReason) {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                quitCompany(quitReason);
                confirmDialog.dismiss();
            }
        });
        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDialog.dismiss();
            }
        });
        builder.setMessage(getResources().getString(R.string.ys_workbench_notice_exit_org));
        builder.setTitle("提示");
        confirmDialog = builder.show();
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
    }

    CompanyAuthDialog companyAuthDialog;

    /**
     * Reuses one CompanyAuthDialog but installs a new confirm listener on every call, replacing
     * the previous one.
     */
    public void showCompanyAuthDialog() {
        if (companyAuthDialog == null) {
            companyAuthDialog = new CompanyAuthDialog(this);
        }
        companyAuthDialog.setOnComfirmListener(new CompanyAuthDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                // Routing on confirm: a user whose own userCertStatus is 0 goes to the status
                // page. Otherwise a company auditStatus of 0 also goes to the status page, and any
                // other case opens the pass-detail page. Each route carries companyBean as
                // EXTRA_COMPANY_BEAN.
                AccountNavigator.UserService userService = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser");
                UserBean userBean = userService.getUser();
                if (userBean != null && userBean.userCertStatus == 0) {
                    ARouter.getInstance().build("/workbench/CompanyAuthStatusActivity")
                            .withParcelable("EXTRA_COMPANY_BEAN", companyBean)
                            .navigation();
                } else if (companyBean.auditStatus == 0) {
                    ARouter.getInstance().build("/workbench/CompanyAuthStatusActivity")
                            .withParcelable("EXTRA_COMPANY_BEAN", companyBean)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/workbench/CompanyAuthPassDetailActivity")
                            .withParcelable("EXTRA_COMPANY_BEAN", companyBean)
                            .navigation();
                }
                companyAuthDialog.dismiss();
            }
        });
        companyAuthDialog.show();
    }

    /**
     * Unsaved-changes prompt raised by onBackPressed. Confirm finishes the screen without saving,
     * and cancel only closes the dialog. Neither back nor an outside tap dismisses it.
     */
    public void showDialog() {
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.ys_cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unsavedChangesDialog.dismiss();
            }
        });
        builder.setMessage("信息未保存，确定要离开吗？");
        builder.setTitle(getString(R.string.ys_scan_warm_hint));
        unsavedChangesDialog = builder.show();
        unsavedChangesDialog.setCancelable(false);
        unsavedChangesDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Fetches the latest certification record by company id and lastAuditId and shows its audit
     * remarks. A failed response or missing remarks shows nothing, while transport errors are
     * toasted. The waiting dialog closes on both paths.
     */
    private void loadCertificationInfo() {
        showWaitingDialog(null);
        SwithCompanyRequest request = new SwithCompanyRequest();
        request.setCompanyId(companyBean.companyId);
        request.setId(companyBean.lastAuditId);
        CompanyApi.getCertificationInfo(request, new YsCallback<BaseResponse<CompanyAuthBean>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<CompanyAuthBean> response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    CompanyAuthBean companyAuthBean = response.data;
                    if (companyAuthBean != null) {
                        if (companyAuthBean.auditRemarks != null) {
                            showAuthReasonDialog(companyAuthBean.auditRemarks);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the server copy of the company. It is skipped for companyId 0 or userType 2, so a
     * read-only screen only ever shows the intent bean.
     */
    private void loadCompanyInfo() {
        if (companyId == 0 || userType == 2) {
            return;
        }
        showWaitingDialog(null);
        DissolveCompanyRequest request = new DissolveCompanyRequest();
        request.setCompanyId(companyId);
        CompanyApi.getCompanyInfo(request, new YsCallback<BaseResponse<CompanyBean>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(BaseResponse<CompanyBean> response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // Replaces the intent bean outright. A null data field leaves companyBean null
                    // and the rows unchanged.
                    companyBean = response.data;
                    if (companyBean != null) {
                        // Writes the requested id onto the response, because the dissolve, quit
                        // and certification paths later read companyBean.companyId.
                        companyBean.companyId = companyId;
                        bindCompanyInfo();
                        // Audit banner: 3 shows the auditing text without the reason link, and 2
                        // shows the not-passed text with a reason link that leads to
                        // loadCertificationInfo. Any other value hides the banner.
                        if (companyBean.lastAuditStatus == 3) {
                            llAuthStatus.setVisibility(View.VISIBLE);
                            tvAuthStatus.setText(getString(R.string.ys_workbench_auditing));
                            tvCheckReason.setVisibility(View.GONE);
                        } else if (companyBean.lastAuditStatus == 2) {
                            llAuthStatus.setVisibility(View.VISIBLE);
                            tvAuthStatus.setText(getString(R.string.ys_workbench_auth_no_pass));
                            tvCheckReason.setVisibility(View.VISIBLE);
                        } else if (companyBean.lastAuditStatus == 1) {
                            llAuthStatus.setVisibility(View.GONE);
                        } else {
                            llAuthStatus.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies companyBean into the rows and sets edit mode. Most text rows are written only when
     * the bean's value is non-null or non-empty, so a missing value keeps whatever the row already
     * shows. Does nothing without a bean.
     */
    private void bindCompanyInfo() {
        if (companyBean != null) {
            if (companyBean.certStatus == 1) {
                ivAuthentication.setVisibility(View.VISIBLE);
            } else {
                ivAuthentication.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(companyBean.logoUrl)) {
                // The default avatar serves as both the placeholder and the error image. The logo
                // tip text is cleared once a logo URL exists.
                Glide.with(this).load(companyBean.logoUrl).apply(new RequestOptions().error(R.drawable.ys_org_img_company_avatar).placeholder(R.drawable.ys_org_img_company_avatar)).into(ivLogo);
                tvLogoTip.setText("");
            }
            if (companyBean.businessEntity != null) {
                ylCompanyName.setEtText(companyBean.businessEntity);
            }
            if (companyBean.industry != null) {
                ylCompanyIndustry.setTvText(companyBean.industry);
            }
            String type = null;
            // companyType is a 1-based index into the helper's type list. With 5 types, a value of
            // 3 shows entry index 2 and selects it in the picker. A value of 0, or one above the
            // list size, shows the first entry without setting the picker selection.
            if (companyBean.companyType > 0 && optionsHelper.getCompanyTypes().size() + 1 > companyBean.companyType) {
                type = (String) optionsHelper.getCompanyTypes().get(companyBean.companyType - 1);
                ylCompanyType.setTvText(type);
                optionsHelper.setTypeSelection(companyBean.companyType - 1);
            } else {
                ylCompanyType.setTvText((String) optionsHelper.getCompanyTypes().get(0));
            }
            if (companyBean.addr != null) {
                ylCompanyAddress.setEtText(companyBean.addr);
            }
            if (!TextUtils.isEmpty(companyBean.officialWebsite)) {
                ylCompanyWebsite.setEtText(companyBean.officialWebsite);
            }
            if (!TextUtils.isEmpty(companyBean.phone)) {
                ylCompanyPhone.setEtText(companyBean.phone);
            }
            if (!TextUtils.isEmpty(companyBean.companyBrief)) {
                ylCompanyIntroduction.setEtText(companyBean.companyBrief);
            }
            if (companyBean.cityName != null) {
                ylCompanyOfficeArea.setTvText(companyBean.cityName);
            }
            // Read-only mode disables every row and hides save. Website, phone and introduction
            // show "-" in place of an empty value.
            if (userType == 2) {
                titleBar.setTitle(getString(R.string.ys_workbench_check_enterprise));
                tvSave.setVisibility(View.GONE);
                ylCompanyIntroduction.setYsInputEnable(false);
                ylCompanyPhone.setYsInputEnable(false);
                ylCompanyOfficeArea.setYsInputEnable(false);
                ylCompanyAddress.setYsInputEnable(false);
                ylCompanyType.setYsInputEnable(false);
                ylCompanyIndustry.setYsInputEnable(false);
                ylCompanyName.setYsInputEnable(false);
                ylCompanyWebsite.setYsInputEnable(false);
                if (!TextUtils.isEmpty(companyBean.officialWebsite)) {
                    ylCompanyWebsite.setEtText(companyBean.officialWebsite);
                } else {
                    ylCompanyWebsite.setEtText("-");
                }
                if (!TextUtils.isEmpty(companyBean.phone)) {
                    ylCompanyPhone.setEtText(companyBean.phone);
                } else {
                    ylCompanyPhone.setEtText("-");
                }
                if (!TextUtils.isEmpty(companyBean.companyBrief)) {
                    ylCompanyIntroduction.setTvText(companyBean.companyBrief);
                } else {
                    ylCompanyIntroduction.setTvText("-");
                }
            } else {
                // Editable mode re-enables every row, so a reload that changes the role also
                // restores editing.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                titleBar.setTitle(getString(R.string.ys_alert_enterprise));
                tvSave.setVisibility(View.VISIBLE);
                ylCompanyIntroduction.setYsInputEnable(true);
                ylCompanyPhone.setYsInputEnable(true);
                ylCompanyOfficeArea.setYsInputEnable(true);
                ylCompanyAddress.setYsInputEnable(true);
                ylCompanyType.setYsInputEnable(true);
                ylCompanyIndustry.setYsInputEnable(true);
                ylCompanyName.setYsInputEnable(true);
                ylCompanyWebsite.setYsInputEnable(true);
            }
            // Exit label by role: 1 means dissolve and 0 means exit. Any other value also reads
            // exit and hides save. Right after this, the button is set GONE in every case.
            if (userType == 1) {
                tvExit.setText(getString(R.string.ys_dissolution_enterprise));
            } else if (userType == 0) {
                tvExit.setText(getString(R.string.ys_exit_enterprise));
            } else {
                tvSave.setVisibility(View.GONE);
                tvExit.setText(getString(R.string.ys_exit_enterprise));
            }
            tvExit.setVisibility(View.GONE);
        }
    }

    /**
     * 退出当前企业后，刷新token
     */
    private void refreshUserToken() {
        // Runs after leaving or dissolving the currently active company; without a stored refresh
        // token it does nothing. A successful refresh stores the new tokens and asks the company
        // list to refresh. A failed response or a transport error posts TokenOutOfDateEvent
        // instead.
        if (!TextUtils.isEmpty(HttpCache.getInstance().getRefreshToken())) {
            LG.d("AlertCompanyInfo====刷新TOKEN BEGIN====");
            UserApi.refreshToken(HttpCache.getInstance().getRefreshToken(),
                    new YsCallback<LoginResponse>() {
                        @Override
                        public void onNext(LoginResponse loginResponse) {
                            if (loginResponse.succeed()) {
                                HttpCache.getInstance().setUserTokens(loginResponse);
                                EventBus.getDefault().post(new CompanyListRefreshEvent());
                                LG.d("AlertCompanyInfo====刷新TOKEN SUCCEED====");
                            } else {
                                EventBus.getDefault().post(new TokenOutOfDateEvent());
                                LG.d("AlertCompanyInfo====刷新TOKEN FAILED2====");
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            EventBus.getDefault().post(new TokenOutOfDateEvent());
                            LG.d("AlertCompanyInfo====刷新TOKEN FAILED====");
                        }
                    });
        }
    }

    /**
     * Data for the three-level picker, parallel to provinceList: cityNames[p][c] is city c of
     * province p, and areaNames[p][c][a] is area a of that city.
     */
    private final List<ProvinceEntity> provinceList = new ArrayList<ProvinceEntity>();//三级联动实体类
    private final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Last chosen wheel positions, all starting at 0. showAreaPicker restores them so the picker
     * reopens at the previous choice.
     */
    private int selectedProvinceIndex = 0;
    private int selectedCityIndex = 0;
    private int selectedAreaIndex = 0;

    // 加载地址数据
    private void loadAreaData() {
        // A non-empty provinceList marks the data as loaded, so province.json is parsed only on
        // the first tap.
        if (!provinceList.isEmpty()) {
            showAreaPicker();
        } else {
            showWaitingDialog(null);
            // Parsing runs on the io scheduler, and the picker opens on the main thread. A parse
            // failure shows a toast and closes the waiting dialog.
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    String jsonData = GetJsonDataUtil.getJson(AlertCompanyInfoActivity.this, "province.json");
                    List<ProvinceEntity> jsonBean;
                    jsonBean = new Gson().fromJson(jsonData, new TypeToken<ArrayList<ProvinceEntity>>() {
                    }.getType());
                    for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                        ArrayList<String> cityNameLists = new ArrayList<>();//该省的城市列表（第二级）
                        ArrayList<ArrayList<String>> provinceAreaNames = new ArrayList<>();//该省的所有地区列表（第三级）

                        for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                            String cityName = jsonBean.get(i).getCityList().get(c).getName();
                            cityNameLists.add(cityName);//添加城市
                            ArrayList<String> cityAreaNames = new ArrayList<>();//该城市的所有地区列表
                            //无地区数据时添加空字符串
                            if (jsonBean.get(i).getCityList().get(c).getAreaList() == null || jsonBean.get(i).getCityList().get(c).getAreaList().size() == 0) {
                                cityAreaNames.add("");
                            } else {
                                for (ProvinceEntity.CityBean.AreaBean areaBean : jsonBean.get(i).getCityList().get(c).getAreaList()) {
                                    String areaName = areaBean.getName();
                                    cityAreaNames.add(areaName);//添加该城市所有地区数据
                                }
                            }
                            provinceAreaNames.add(cityAreaNames);//添加该省所有地区数据
                        }
                        cityNames.add(cityNameLists);//添加城市数据
                        areaNames.add(provinceAreaNames);//添加地区数据
                    }
                    // Filled only after both name lists are built, so the check in loadAreaData
                    // finds data only once parsing has finished.
                    provinceList.clear();
                    provinceList.addAll(jsonBean);
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YsCallback<Boolean>() {
                        @Override
                        public void onNext(Boolean response) {
                            dismissWaitingDialog();
                            showAreaPicker();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            showToast("解析异常");
                            dismissWaitingDialog();
                        }
                    });
        }
    }

    /**
     * Save is enabled only when the name, type and industry rows all have content; no other row
     * affects it.
     */
    private void updateSaveButtonState() {
        if (ylCompanyName.hasContent() && ylCompanyType.hasContent() && ylCompanyIndustry.hasContent()) {
            tvSave.setEnabled(true);
        } else {
            tvSave.setEnabled(false);
        }
    }

    /**
     * Builds the picker on the first call and gives it the three parallel lists. Every call then
     * restores the last selection and shows the picker. The data must already be loaded, which
     * loadAreaData ensures before calling.
     */
    private void showAreaPicker() {
        if (optionsPickerView == null) {
            optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Each level falls back to an empty string when its list is empty. Province P,
                    // city C and area A give "P|C|A", while a city with no area data gives "P|C|"
                    // because its area list holds a single empty string.
                    String province = provinceList.size() > 0 ?
                            provinceList.get(options1).getPickerViewText() : "";
                    String city = (cityNames.size() > 0
                            && cityNames.get(options1).size() > 0) ?
                            cityNames.get(options1).get(options2) : "";
                    String area = (cityNames.size() > 0
                            && areaNames.get(options1).size() > 0
                            && areaNames.get(options1).get(options2).size() > 0) ?
                            areaNames.get(options1).get(options2).get(options3) : "";

                    String province_city_area = province + "|" + city + "|" + area;
                    ylCompanyOfficeArea.setTvText(province_city_area);
                    updateSaveButtonState();
                    selectedProvinceIndex = options1;
                    selectedCityIndex = options2;
                    selectedAreaIndex = options3;
                }
            })
                    .setTitleText("城市选择")
                    .setDividerColor(0xFF000000)
                    .setTextColorCenter(0xFF000000)
                    .setContentTextSize(20)
                    .build();
            // The lists are handed over once, when the picker is built.
            optionsPickerView.setPicker(provinceList, cityNames, areaNames);
        }

        // 设置上次选中的位置
        optionsPickerView.setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedAreaIndex);
        optionsPickerView.show();
    }

    /**
     * 自定义认证原因弹窗
     *
     * @param msg 提示内容
     */
    private void showAuthReasonDialog(String msg) {
        // Inflates a custom layout so the remarks go into its tvReason view. Unlike the other
        // dialogs here, this one can be cancelled.
        View tipsView = LayoutInflater.from(this).inflate(R.layout.ys_workbench_dialog_auth_reason, null);
        EZDialog.Builder builder = new EZDialog.Builder(this);
        TextView tvReason = tipsView.findViewById(R.id.tvReason);
        tvReason.setText(msg);
        builder.setPositiveButton(getResources().getString(R.string.ys_known), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setView(tipsView)
                .setCancelable(true)
                .create().show();
    }

    /**
     * 清除临时图片
     */
    private void clearTempImages() {
        // Each file is checked and deleted in its own try block, so a failure on the first does
        // not skip the second. Exceptions are only printed.
        File avatarFile = new File(ImageUtil.getPicturePath(avatarFileName));
        try {
            if (avatarFile.exists()) {
                avatarFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        File tempFile = new File(tempImagePath);
        try {
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the leave request with the entered reason. On success it toasts the server message,
     * then refreshes the token if this was the active company or refreshes the company list
     * otherwise, and closes the screen. On failure it toasts the message and the screen stays
     * open.
     */
    private void quitCompany(String quitReason) {
        showWaitingDialog(null);
        DissolveCompanyRequest request = new DissolveCompanyRequest();
        request.setCompanyId(companyBean.companyId);
        request.setQuitReason(quitReason);
        CompanyApi.memberQuit(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ErrorDealer.toastError(throwable);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    showToast(response.msg);
                    if (companyBean.companyId == CompanyData.get().companyId) {
                        refreshUserToken();
                    } else {
                        EventBus.getDefault().post(new CompanyListRefreshEvent());
                    }
                    finish();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Validates only direct children of llContainer that are YsInputLayout rows, in layout order,
     * and stops at the first failure. An empty type-1 row toasts its tip. The name needs at least
     * 2 characters, so "A" (length 1) is rejected. When every row passes, submitCompanyInfo runs.
     */
    protected void checkAndSubmit() {
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            View v = llContainer.getChildAt(i);
            if (v instanceof YsInputLayout) {
                YsInputLayout inputLayout = (YsInputLayout) v;
                if (!inputLayout.hasContent() && inputLayout.getType() == 1) {
                    showToast(inputLayout.getTip());
                    return;
                }
                if (v == ylCompanyName) {
                    if (ylCompanyName.getEidtText().getText().length() < 2) {
                        showToast("名称不能少于2位字符");
                        return;
                    }
                }
            }
        }
        submitCompanyInfo();
    }

    /**
     * 提交企业信息
     */
    private void submitCompanyInfo() {
        // Sends each row's current content, plus logoUrl and the helper's type, as one modify
        // request for companyId. Success toasts, asks the company list to refresh and closes the
        // screen. A failed response keeps the screen open with the server message.
        showWaitingDialog(null);
        CreateCompanyRequest request = new CreateCompanyRequest();
        request.setLogoUrl(logoUrl);
        request.setAddr(ylCompanyAddress.getContent());
        request.setBusinessEntity(ylCompanyName.getContent());
        request.setCityName(ylCompanyOfficeArea.getContent());
        request.setCompanyBrief(ylCompanyIntroduction.getContent());
        request.setCompanyType(optionsHelper.getCompanyType());
        request.setIndustry(ylCompanyIndustry.getContent());
        request.setOfficialWebsite(ylCompanyWebsite.getContent());
        request.setPhone(ylCompanyPhone.getContent());
        request.setCompanyId(companyId);
        CompanyApi.modifyCompany(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ErrorDealer.toastError(throwable);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    showToast(response.msg);
                    EventBus.getDefault().post(new CompanyListRefreshEvent());
                    finish();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Ignores the intent and decodes the file named avatarFileName in FileUtil.getImageFileDir().
     * A missing or undecodable file is printed and skipped, so no upload starts.
     */
    private void onCameraCaptured(Intent data) {
        Uri uri = Uri.fromFile(new File(FileUtil.getImageFileDir(), avatarFileName));
        if (uri != null) {
            try {
                Bitmap bitmap = ImageUtil.getBitmapFromUri(getContentResolver(), uri);
                if (bitmap != null) {
                    uploadLogo(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Crops the bitmap with a 180 by 180 target, saves it to tempImagePath and uploads that file.
     * Only a success with a non-empty imgUrl updates the preview and logoUrl, which
     * submitCompanyInfo sends and onBackPressed compares. Any other result toasts and keeps the
     * old logo.
     */
    private void uploadLogo(Bitmap bitmap) {
        showWaitingDialog(null);
        Bitmap tempBitmap = BitmapUtil.cropBitmap(bitmap, 180, 180);
        File tempFile = new File(tempImagePath);
        BitmapUtil.saveBitmapToFile(tempFile, tempBitmap);
        UserApi.uploadImage(tempFile, new YsCallback<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse uploadImageResponse) {
                dismissWaitingDialog();
                if (uploadImageResponse.succeed() &&
                        !TextUtils.isEmpty(uploadImageResponse.data.imgUrl)) {
                    // The preview shows the local cropped bitmap instead of reloading from the
                    // returned URL.
                    ivLogo.setImageBitmap(tempBitmap);
                    logoUrl = uploadImageResponse.data.imgUrl;
                    tvLogoTip.setText("");
                } else {
                    showToast(R.string.ys_upload_fail);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }
        });
    }

    /**
     * Decodes the picked image's URI and uploads it. A null intent or an undecodable image is
     * ignored.
     */
    private void onPhotoPicked(Intent data) {
        if (data != null) {
            Bitmap bitmap = ImageUtil.getBitmapFromUri(getContentResolver(), data.getData());
            if (bitmap != null) {
                uploadLogo(bitmap);
            }
        }
    }

    /**
     * Returns true; onCompanyRefreshEvent is the subscriber that depends on this screen being
     * registered.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
