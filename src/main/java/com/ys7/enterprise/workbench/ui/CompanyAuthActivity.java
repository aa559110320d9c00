/*
 * Base screen for company certification. It builds its input and image rows in code and places
 * them in llContainer in one of two orders, chosen by organisation type. It relabels those rows
 * from companyType, certType and cardTypeIndex, fills them from a CompanyAuthBean, and shows the
 * audit result in the status header. It also starts photo capture: a chooser dialog leads either
 * to a gallery pick or to the camera, and the camera path goes through a CAMERA permission flow in
 * PermissionHelper. The layout and fill methods use the rows made in initView and the string lists
 * loaded in initData, so both must have run first. Subclasses supply launchLargeVersion and
 * override the contract callbacks they need.
 */
package com.ys7.enterprise.workbench.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.PhotoUtil;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.service.DownloadFileService;
import com.ys7.enterprise.workbench.ui.contract.CompanyAuthContract;
import com.ys7.enterprise.workbench.ui.presenter.CompanyAuthPresenter;
import com.ys7.enterprise.workbench.view.YsImageLayout;
import com.ys7.enterprise.workbench.view.YsInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CompanyAuthActivity extends YsBaseActivity implements CompanyAuthContract.View {
    protected static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Passed to PermissionHelper in initView; the system result comes back through
     * onRequestPermissionsResult, which forwards it to the helper.
     */
    protected static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * Request codes given to PhotoUtil.gotoPhotograph and PhotoUtil.gotoPhoneFile; this class does
     * not override onActivityResult to read them.
     */
    protected static final int REQUEST_CODE_TAKE_PHOTO = 1001;
    protected static final int REQUEST_CODE_PICK_PHOTO = 1002;
    protected static final int REQUEST_CODE_CROP = 1003;

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.ivStatus)
    ImageView ivStatus;
    @BindView(R2.id.ysStatusTip)
    TextView ysStatusTip;
    @BindView(R2.id.ysProgressTip)
    TextView ysProgressTip;
    @BindView(R2.id.rlAuthProgress)
    RelativeLayout rlAuthProgress;
    @BindView(R2.id.llAuthStatus)
    LinearLayout llAuthStatus;
    @BindView(R2.id.llContainer)
    LinearLayout llContainer;
    @BindView(R2.id.llComfirm)
    LinearLayout llComfirm;
    @BindView(R2.id.tvComfirm)
    Button tvComfirm;

    /**
     * Created in initView for CAMERA only; it stays null until then, which is why
     * onRequestPermissionsResult checks it.
     */
    protected PermissionHelper permissionHelper;

    /**
     * Built lazily on the first showPhotoDialog call and reused afterwards; its listener reads
     * photoTarget when the user acts, so one instance serves both image targets.
     */
    protected ChoosePhotoTypeDialog photoTypeDialog;

    /**
     * Set in initData; setPresenter can replace it later.
     */
    CompanyAuthContract.Presenter presenter;
    OptionsPickerView companyTypePicker;
    OptionsPickerView cardTypePicker;

    /**
     * These paths are built from FileUtil.getAppRootDir at construction and rebuilt on every
     * showPhotoDialog call, so after that they follow the current root directory.
     */
    protected String businessLicenseFileName = "businessLicensePic.jpg";
    protected String adminJobProveFileName = "adminOnJobProve.jpg";
    protected String appRootDir = FileUtil.getAppRootDir();
    protected String businessLicensePath = FileUtil.getAppRootDir() + "/" + businessLicenseFileName;
    protected String adminJobProvePath = FileUtil.getAppRootDir() + "/adminOnJobProvePic.jpg";

    /**
     * initData replaces these lists with Arrays.asList views over resource arrays, which are
     * fixed-size: add or remove on them throws UnsupportedOperationException.
     */
    protected List<String> companyTypes = new ArrayList<>();
    /**
     * Reassigned by layoutEnterpriseFields and layoutOtherFields to the card-type names of the
     * current organisation type; fillAuthData indexes it with the bean's 1-based cardType.
     */
    protected List<String> creditEnterpriseCardTypes = new ArrayList<>();
    protected List<String> enterpriseTips = new ArrayList<>();
    protected List<String> governmentTips = new ArrayList<>();
    protected List<String> otherTips = new ArrayList<>();

    protected long companyId;
    protected int selectedIndex;
    /**
     * 1 and 3 get the enterprise layout and tips; 2 gets the government card list, tips and name
     * title; 4 gets the other card list; any value other than 1 or 3 uses the other-fields order.
     */
    protected int companyType = 1;
    /**
     * 1 gives credit-code labels; any other value gives register-code labels for enterprise types
     * and org-code labels otherwise.
     */
    protected int certType = 1;
    /**
     * Zero-based index into the tip lists; refreshFieldLabels turns -1 into 0.
     */
    protected int cardTypeIndex;
    /**
     * 1 is the business licence image and any other value is the admin proof; the upload and
     * preview clicks set it, and the camera callback reads it.
     */
    protected int photoTarget = 1;
    protected int pendingType;
    protected String pendingUrl;
    /**
     * Filled from the bean by fillAuthData; subclasses use them to preview the two images.
     */
    protected String businessLicensePicUrl;
    protected String adminOnJobProveUrl;

    protected String tempUrl;


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_company_auth;
    }

    /**
     * Left empty so subclasses override only the callbacks they need.
     */
    @Override
    public void companyAuthenticationSuccess() {

    }

    @Override
    public void certcheckCtatusSuccess(int status) {

    }

    /**
     * Loads the presenter and every name and tip list; the layout and label methods index these
     * lists.
     */
    @Override
    protected void initData() {
        presenter = new CompanyAuthPresenter(this);
        companyTypes = Arrays.asList(getResources().getStringArray(R.array.company_type));
        creditEnterpriseCardTypes = Arrays.asList(getResources().getStringArray(R.array.company_credit_enterprise));
        enterpriseTips = Arrays.asList(getResources().getStringArray(R.array.company_credit_enterprise_tip));
        governmentTips = Arrays.asList(getResources().getStringArray(R.array.company_credit_government_tip));
        otherTips = Arrays.asList(getResources().getStringArray(R.array.company_credit_other_tip));
        // These aliases hold the same list objects. When a layout method later reassigns
        // creditEnterpriseCardTypes, primaryCardTypeNames and cardTypeNames keep the enterprise
        // list loaded here.
        companyTypeNames = companyTypes;
        primaryCardTypeNames = creditEnterpriseCardTypes;
        secondaryCardTypeNames = Arrays.asList(getResources().getStringArray(R.array.company_credit_government));
        otherCardTypeNames = Arrays.asList(getResources().getStringArray(R.array.company_credit_other));
        cardTypeNames = primaryCardTypeNames;
    }

    @Override
    public void getCompanyInfoSuccess(CompanyBean companyBean) {

    }

    /**
     * Shown above the screen only while the camera permission is missing; each permission callback
     * and dialog button dismisses it if it is showing.
     */
    TopDialog permissionTipDialog;

    @Override
    protected void initView() {
        // The helper is tied to this activity and REQUEST_CODE_PERMISSION, so
        // onRequestPermissionsResult can route results back to it.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
        // Must run before any @BindView field is used; llContainer is touched only by the layout
        // methods, after this.
        ButterKnife.bind(this);
        // Rows are created here, not in the XML layout, and stay detached until
        // layoutEnterpriseFields or layoutOtherFields adds them.
        companyTypeLayout = new YsInputLayout(this);
        companyNameLayout = new YsInputLayout(this);
        officeAreaLayout = new YsInputLayout(this);
        addressLayout = new YsInputLayout(this);
        legalBodyLayout = new YsInputLayout(this);
        creditCodeLayout = new YsInputLayout(this);
        cardTypeLayout = new YsInputLayout(this);
        businessLicenseLayout = new YsImageLayout(this);
        adminProveLayout = new YsImageLayout(this);
        adminProveLayout.setType(0);
        // Second names for the same view objects, so a change through either name affects one
        // view.
        licenseNumberLayout = creditCodeLayout;
        cityLayout = officeAreaLayout;
        licensePicView = businessLicenseLayout;
        jobProvePicView = adminProveLayout;
        // Licence image: upload opens the chooser with target 1; preview records target 1 before
        // the subclass opens the viewer.
        businessLicenseLayout.setOnEventListener(new YsImageLayout.OnEventListener() {
            @Override
            public void onExampleClick() {
                DownloadFileService.startDownload(CompanyAuthActivity.this, "");
            }

            @Override
            public void onUploadClick() {
                showPhotoDialog(1);
            }

            @Override
            public void onPreviewClick() {
                photoTarget = 1;
                launchLargeVersion(photoTarget);
            }
        });

        // Admin proof image: the example opens the large-image screen with a fixed example image,
        // while upload and preview use target 2.
        adminProveLayout.setOnEventListener(new YsImageLayout.OnEventListener() {
            @Override
            public void onExampleClick() {
                ARouter.getInstance()
                        .build("/workbench/LargeVersionActivity")
                        .withString("EXTRA_IMAGE_URL", "https://images.example/group13/M00/0A/DF/CmGCP10_8_qANCinAABAPhfRlYo430.png")
                        .navigation();
            }

            @Override
            public void onUploadClick() {
                showPhotoDialog(2);
            }

            @Override
            public void onPreviewClick() {
                photoTarget = 2;
                launchLargeVersion(photoTarget);
            }
        });

        // The rows set up with 4 here (type and office area) are later filled with setTvText; the
        // rows set up with 1 are filled with setEtText. cardTypeLayout is not set up here;
        // CompanyAuthLastDetailActivity does it in its initView.
        companyNameLayout.initInput(1, getString(R.string.ys_company_name), getString(R.string.ys_company_name_tip));
        companyTypeLayout.initInput(4, getString(R.string.ys_company_type), getString(R.string.ys_company_type_tip));
        officeAreaLayout.initInput(4, getString(R.string.ys_company_office_area), getString(R.string.ys_company_office_area_tip));
        addressLayout.initInput(1, getString(R.string.ys_company_detailed_address), getString(R.string.ys_company_detailed_address_tip));
        legalBodyLayout.initInput(1, getString(R.string.ys_legal_representative), getString(R.string.ys_legal_representative_tip));
        creditCodeLayout.initInput(1, getString(R.string.ys_company_credit_code), getString(R.string.ys_company_credit_code_tip));
        adminProveLayout.setTitle(getString(R.string.ys_company_admin_prove));

        //固定值比较，办公区域始终显示
        if (TextUtils.equals("1", "2")) {
            officeAreaLayout.setVisibility(View.GONE);
        } else {
            officeAreaLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enterprise order: type, card type, licence image, code, name, legal representative, office
     * area, address, admin proof. It reloads the enterprise card names so a later fillAuthData
     * indexes the right list.
     */
    protected void layoutEnterpriseFields() {
        creditEnterpriseCardTypes = Arrays.asList(getResources().getStringArray(R.array.company_credit_enterprise));
        // Clearing first matters: adding a view that already has a parent throws
        // IllegalStateException, and every row may already sit in the container from an earlier
        // layout call.
        llContainer.removeAllViews();
        llContainer.addView(companyTypeLayout);
        llContainer.addView(cardTypeLayout);
        llContainer.addView(businessLicenseLayout);
        llContainer.addView(creditCodeLayout);
        llContainer.addView(companyNameLayout);
        llContainer.addView(legalBodyLayout);
        llContainer.addView(officeAreaLayout);
        llContainer.addView(addressLayout);
        llContainer.addView(adminProveLayout);
        refreshFieldLabels();
    }

    /**
     * Swaps the card-type names only for companyType 2 or 4; for any other value the current list
     * is kept. This order has no legal-representative row.
     */
    protected void layoutOtherFields() {
        if (companyType == 2) {
            creditEnterpriseCardTypes = Arrays.asList(getResources().getStringArray(R.array.company_credit_government));
        } else if (companyType == 4) {
            creditEnterpriseCardTypes = Arrays.asList(getResources().getStringArray(R.array.company_credit_other));
        }
        // Required for the same reason as in layoutEnterpriseFields: the rows may still be
        // attached from an earlier layout.
        llContainer.removeAllViews();
        llContainer.addView(companyTypeLayout);
        llContainer.addView(companyNameLayout);
        llContainer.addView(officeAreaLayout);
        llContainer.addView(addressLayout);
        llContainer.addView(cardTypeLayout);
        llContainer.addView(creditCodeLayout);
        llContainer.addView(businessLicenseLayout);
        llContainer.addView(adminProveLayout);
        refreshFieldLabels();
    }

    abstract void launchLargeVersion(int target);

    /**
     * Sets the card-type text, the name title, the code labels and the licence title. Example:
     * companyType 2, cardTypeIndex 1, certType 2 gives governmentTips[1], the government name
     * title, org-code labels and the org certificate title.
     */
    protected void refreshFieldLabels() {
        // Only -1 is corrected. Any other negative value passes the size checks below, and get
        // then throws IndexOutOfBoundsException.
        cardTypeIndex = (cardTypeIndex == -1) ? 0 : cardTypeIndex;
        // If the index is beyond the list for the type, control falls to the next branch. For
        // example, type 1 with an index past enterpriseTips uses otherTips when the index fits
        // there; if it fits nowhere, the card text is left as it was.
        if ((companyType == 1 || companyType == 3) && cardTypeIndex < enterpriseTips.size()) {
            cardTypeLayout.setTvText(enterpriseTips.get(cardTypeIndex));
            companyNameLayout.setTvTitle(getString(R.string.ys_company_name));
        } else if (companyType == 2 && cardTypeIndex < governmentTips.size()) {
            companyNameLayout.setTvTitle(getString(R.string.ys_government_name));
            cardTypeLayout.setTvText(governmentTips.get(cardTypeIndex));
        } else if (cardTypeIndex < otherTips.size()) {
            cardTypeLayout.setTvText(otherTips.get(cardTypeIndex));
            companyNameLayout.setTvTitle(getString(R.string.ys_company_name));
        }

        // For certType 1, the licence title depends only on whether the type is 2 or 4.
        if (certType == 1) {
            creditCodeLayout.setTvTitle(getString(R.string.ys_company_credit_code));
            creditCodeLayout.setEtTip(getString(R.string.ys_company_credit_code_tip));
            if (companyType == 2 || companyType == 4) {
                businessLicenseLayout.setTitle(getString(R.string.ys_company_credit_cert));
            } else {
                businessLicenseLayout.setTitle(getString(R.string.ys_company_business_license));
            }
        } else {
            if (companyType == 1 || companyType == 3) {
                businessLicenseLayout.setTitle(getString(R.string.ys_company_business_license));
                creditCodeLayout.setTvTitle(getString(R.string.ys_company_register_code));
                creditCodeLayout.setEtTip(getString(R.string.ys_company_register_code_tip));
            } else {
                creditCodeLayout.setTvTitle(getString(R.string.ys_company_org_code));
                creditCodeLayout.setEtTip(getString(R.string.ys_company_org_code_tip));
                businessLicenseLayout.setTitle(getString(R.string.ys_company_org_cert));
            }
        }
    }

    /**
     * The bean's cardType is 1-based: 2 reads index 1. With 0, or with a value past the chosen tip
     * list, get throws IndexOutOfBoundsException, because there is no bounds check here.
     */
    protected void fillCardType(CompanyAuthBean saasCompanyCertAudit) {
        if (companyType == 1 || companyType == 3) {
            cardTypeLayout.setTvText(enterpriseTips.get(saasCompanyCertAudit.cardType - 1));
        } else if (companyType == 2) {
            cardTypeLayout.setTvText(governmentTips.get(saasCompanyCertAudit.cardType - 1));
        } else {
            cardTypeLayout.setTvText(otherTips.get(saasCompanyCertAudit.cardType - 1));
        }
    }

    /**
     * Affects only the text rows. The two image rows are controlled separately through setClick in
     * fillAuthData.
     */
    protected void setInputsEnabled(boolean enable) {
        companyTypeLayout.setYsInputEnable(enable);
        creditCodeLayout.setYsInputEnable(enable);
        companyNameLayout.setYsInputEnable(enable);
        legalBodyLayout.setYsInputEnable(enable);
        officeAreaLayout.setYsInputEnable(enable);
        addressLayout.setYsInputEnable(enable);
        cardTypeLayout.setYsInputEnable(enable);
    }

    /**
     * Layout is chosen from the companyType field, not from the bean, so callers set companyType
     * first. The layout call also re-runs refreshFieldLabels before the fields are filled.
     */
    protected void fillAuthData(CompanyAuthBean saasCompanyCertAudit) {
        if (companyType == 1 || companyType == 3) {
            layoutEnterpriseFields();
        } else {
            layoutOtherFields();
        }
        businessLicenseLayout.setUploadStatus(true);
        adminProveLayout.setUploadStatus(true);
        // Kept so the preview in launchLargeVersion can show the stored images.
        businessLicensePicUrl = saasCompanyCertAudit.businessLicensePic;
        adminOnJobProveUrl = saasCompanyCertAudit.adminOnJobProve;
        businessLicenseLayout.setImageUrl(saasCompanyCertAudit.businessLicensePic);
        adminProveLayout.setImageUrl(saasCompanyCertAudit.adminOnJobProve);
        // Accepts values 1 to size. For example, with 4 type names, a companyType of 5 fails 4 + 1
        // > 5, and 0 fails the first test; both show the first name instead.
        if (saasCompanyCertAudit.companyType > 0 && companyTypes.size() + 1 > saasCompanyCertAudit.companyType) {
            companyTypeLayout.setTvText(companyTypes.get(saasCompanyCertAudit.companyType - 1));
        } else {
            companyTypeLayout.setTvText(companyTypes.get(0));
        }
        // Empty or null bean values leave the row's existing text in place instead of clearing it.
        if (!TextUtils.isEmpty(saasCompanyCertAudit.businessLicense)) {
            creditCodeLayout.setEtText(saasCompanyCertAudit.businessLicense);
        }
        if (!TextUtils.isEmpty(saasCompanyCertAudit.businessEntity)) {
            companyNameLayout.setEtText(saasCompanyCertAudit.businessEntity);
        }
        if (!TextUtils.isEmpty(saasCompanyCertAudit.legalBody)) {
            legalBodyLayout.setEtText(saasCompanyCertAudit.legalBody);
        }
        if (!TextUtils.isEmpty(saasCompanyCertAudit.cityName)) {
            officeAreaLayout.setTvText(saasCompanyCertAudit.cityName);
        }
        if (!TextUtils.isEmpty(saasCompanyCertAudit.addr)) {
            addressLayout.setEtText(saasCompanyCertAudit.addr);
        }
        businessLicenseLayout.setClick(true);
        adminProveLayout.setClick(true);
        // Replaces the tip text set by refreshFieldLabels with the card-type name from the list
        // picked by the layout call. cardType must be 1 to size, or get throws.
        cardTypeLayout.setTvText(creditEnterpriseCardTypes.get(saasCompanyCertAudit.cardType - 1));
    }

    @Override
    public void getCertificationInfoSuccess(CompanyAuthBean saasCompanyCertAudit) {

    }

    /**
     * Status 1 is approved, 2 rejected and 3 pending; any other value leaves the header and the
     * confirm bar as they were.
     */
    protected void showAuditStatus(CompanyAuthBean saasCompanyCertAudit) {
        if (saasCompanyCertAudit.auditStatus == 1) {
            llComfirm.setVisibility(View.GONE);
            ivStatus.setImageResource(R.drawable.ys_workbench_icn_renzheng);
            // An auditDate of 0 means "not set", so auditDateL is formatted instead, as
            // yyyy-MM-dd.
            long certTime = saasCompanyCertAudit.auditDate == 0 ? saasCompanyCertAudit.auditDateL : saasCompanyCertAudit.auditDate;
            String time = DateTimeUtil.formatMillis(certTime, "yyyy-MM-dd");
            ysStatusTip.setText("已认证（认证时间 " + time + ")");
        } else if (saasCompanyCertAudit.auditStatus == 2) {
            // This branch does not reset the button background or text colour that the pending
            // branch sets.
            ivStatus.setImageResource(R.drawable.ys_workbench_icn_warning);
            ysStatusTip.setText("很遗憾，认证审核未通过，" + saasCompanyCertAudit.auditRemarks);
            llComfirm.setVisibility(View.VISIBLE);
            tvComfirm.setText(getString(R.string.ys_company_alter_cert_info));
        } else if (saasCompanyCertAudit.auditStatus == 3) {
            ivStatus.setImageResource(R.drawable.ys_workbench_icn_waiting);
            ysStatusTip.setText(getString(R.string.ys_company_cert_audit_tip));
            llComfirm.setVisibility(View.VISIBLE);
            tvComfirm.setText(getString(R.string.ys_company_cancel_audit));
            tvComfirm.setBackgroundResource(R.drawable.ys_button_2);
            tvComfirm.setTextColor(getResources().getColorStateList(R.color.ys_button_text_color_2));
        }
    }

    /**
     * The three paths are rebuilt and photoTarget is set before the dialog appears, so the later
     * camera or gallery result is tied to this target.
     */
    protected void showPhotoDialog(int type) {
        appRootDir = FileUtil.getAppRootDir();
        businessLicensePath = FileUtil.getAppRootDir() + "/" + businessLicenseFileName;
        adminJobProvePath = FileUtil.getAppRootDir() + "/adminOnJobProvePic.jpg";
        photoTarget = type;
        if (photoTypeDialog == null) {
            photoTypeDialog = new ChoosePhotoTypeDialog(this, new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener() {
                @Override
                public void onSelectPhoto() {
                    // The gallery pick needs no runtime permission here, so it starts immediately.
                    PhotoUtil.gotoPhoneFile(CompanyAuthActivity.this, REQUEST_CODE_PICK_PHOTO);
                }

                @Override
                public void onTakePhoto() {

                    // The tip is only shown when the permission is missing. The request below runs
                    // in both cases, and PermissionHelper decides which callback fires.
                    if (!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                        permissionTipDialog = TopDialog.show(CompanyAuthActivity.this,CompanyAuthActivity.this.getResources().getString(R.string.permission_camera_title),CompanyAuthActivity.this.getResources().getString(R.string.permission_camera_desc));
                    }

                    permissionHelper.request(new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onIndividualPermissionGranted(String[] grantedPermission) {
                            // Issues the request again with this same callback.
                            permissionHelper.request(this);
                        }

                        @Override
                        public void onPermissionDenied() {
                            // Not cancelable, so the user must choose a button. Both buttons
                            // dismiss the tip dialog, and the positive one opens this app's system
                            // settings page.
                            new EZDialog.Builder(CompanyAuthActivity.this)
                                    .setTitle("权限申请")
                                    .setMessage(CompanyAuthActivity.this.getResources().getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (null != permissionTipDialog && permissionTipDialog.isShowing()){
                                                permissionTipDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            // Builds an app-details settings intent for this
                                            // package. FLAG_ACTIVITY_NEW_TASK starts it as a new
                                            // task.
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", CompanyAuthActivity.this.getPackageName(), null);
                                            intent.setData(uri);
                                            CompanyAuthActivity.this.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (null != permissionTipDialog && permissionTipDialog.isShowing()){
                                                permissionTipDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        }

                        @Override
                        public void onPermissionGranted() {
                            if (null != permissionTipDialog && permissionTipDialog.isShowing()){
                                permissionTipDialog.dismiss();
                            }
                            // Any target other than 1 saves under the admin proof file name.
                            if (CompanyAuthActivity.this.photoTarget == 1) {
                                PhotoUtil.gotoPhotograph(CompanyAuthActivity.this, REQUEST_CODE_TAKE_PHOTO, businessLicenseFileName);
                            } else {
                                PhotoUtil.gotoPhotograph(CompanyAuthActivity.this, REQUEST_CODE_TAKE_PHOTO, adminJobProveFileName);
                            }
                        }

                        @Override
                        public void onPermissionDeniedBySystem() {
                            // Shows the same settings dialog as onPermissionDenied.
                            new EZDialog.Builder(CompanyAuthActivity.this)
                                    .setTitle("权限申请")
                                    .setMessage(CompanyAuthActivity.this.getResources().getString(R.string.ys_permission_camera))
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (null != permissionTipDialog && permissionTipDialog.isShowing()){
                                                permissionTipDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", CompanyAuthActivity.this.getPackageName(), null);
                                            intent.setData(uri);
                                            CompanyAuthActivity.this.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (null != permissionTipDialog && permissionTipDialog.isShowing()){
                                                permissionTipDialog.dismiss();
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        }
                    });
                }
            });
        }
        photoTypeDialog.show();
    }


    /**
     * The super call comes first; the helper then gets the same arguments so its
     * PermissionCallback can fire.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Replaces the presenter made in initData.
     */
    @Override
    public void setPresenter(CompanyAuthContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Created in initView and attached to llContainer only by the layout methods.
     */
    YsInputLayout companyTypeLayout;
    YsInputLayout companyNameLayout;
    YsInputLayout officeAreaLayout;
    YsInputLayout addressLayout;
    YsInputLayout legalBodyLayout;
    YsInputLayout creditCodeLayout;
    YsInputLayout cardTypeLayout;
    YsImageLayout businessLicenseLayout;
    YsImageLayout adminProveLayout;

    // The edit screen (CompanyAuthEditActivity) names the same rows, lists and picture state
    // differently; the rows and lists below are the ones above.
    YsInputLayout licenseNumberLayout;
    YsInputLayout cityLayout;
    YsImageLayout licensePicView;
    YsImageLayout jobProvePicView;
    protected List<String> companyTypeNames = new ArrayList<>();
    protected List<String> cardTypeNames = new ArrayList<>();
    protected List<String> primaryCardTypeNames = new ArrayList<>();
    protected List<String> secondaryCardTypeNames = new ArrayList<>();
    protected List<String> otherCardTypeNames = new ArrayList<>();
    protected int companyTypeIndex;
    protected int cardType = 1;
    protected int uploadType = 1;
    protected String licensePicPath;
    protected String jobProvePath;
    protected String licensePicUrl;
    protected String jobProveUrl;
    /**
     * These copy the path strings at construction. Later rebuilds in showPhotoDialog do not update
     * them, so they keep the initial values.
     */
    protected String licenseCapture = businessLicensePath;
    protected String jobProveCapture = adminJobProvePath;
    protected String licenseSavePath = businessLicensePath;
    protected String jobProveSavePath = adminJobProvePath;
    protected String compressTargetDir = appRootDir;

    protected void showCompanyFields() {
        layoutEnterpriseFields();
    }

    protected void showOtherFields() {
        layoutOtherFields();
    }

    protected void onCardTypeChanged() {
        refreshFieldLabels();
    }

    /**
     * Fills the rows, then copies the two stored image addresses under the edit screen's names.
     */
    protected void showAuthInfo(CompanyAuthBean saasCompanyCertAudit) {
        fillAuthData(saasCompanyCertAudit);
        licensePicUrl = businessLicensePicUrl;
        jobProveUrl = adminOnJobProveUrl;
    }

    /**
     * Sets only the card-type text; the bean's cardType must be 1-based and in range, as in
     * fillCardType.
     */
    protected void initAuthInfo(CompanyAuthBean saasCompanyCertAudit) {
        fillCardType(saasCompanyCertAudit);
    }
}
