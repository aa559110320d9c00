/*
 * Lets a user fill in and submit a new company: name, type, industry, office area, detailed
 * address and a logo image. Text listeners, picker callbacks and activity results all lead back to
 * refreshConfirmButton, which enables the confirm button once the required fields have content.
 * The logo path runs from the photo dialog to the gallery or the camera (the camera sits behind a
 * runtime permission check), then through onActivityResult to uploadLogo, which keeps the returned
 * URL in logoUrl for submission. The region picker parses a bundled province.json on first use,
 * off the main thread, into three index-aligned lists and reuses them afterward. A successful
 * create posts a list-refresh event, opens the success screen and finishes this one.
 */
package com.ys7.enterprise.workbench.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.ImageViewCircle;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.BitmapUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.GetJsonDataUtil;
import com.ys7.enterprise.core.util.ImageUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.PhotoUtil;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.CreateCompanyRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.UploadImageResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.tools.SoftKeyboardUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.entity.AddressEntity;
import com.ys7.enterprise.workbench.entity.ProvinceEntity;
import com.ys7.enterprise.workbench.utils.OptionsPickerViewHelper;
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

/**
 * Registered under this route path so other modules can open the screen through ARouter.
 */
@Route(path = "/workbench/CreateCompanyActivity")
public class CreateCompanyActivity extends YsBaseActivity {

    @BindView(R2.id.ylCompanyName)
    YsInputLayout ylCompanyName;//企业名称
    @BindView(R2.id.ylCompanyType)
    YsInputLayout ylCompanyType;//企业类型
    @BindView(R2.id.ylCompanyAddress)
    YsInputLayout ylCompanyAddress;//详细地址
    @BindView(R2.id.ylCompanyOfficeArea)
    YsInputLayout ylCompanyOfficeArea;//所在地
    @BindView(R2.id.ylCompanyIndustry)
    YsInputLayout ylCompanyIndustry;//所在行业
    @BindView(R2.id.tvComfirm)
    Button tvComfirm;
    @BindView(R2.id.rlRootLogo)
    RelativeLayout rlRootLogo;
    @BindView(R2.id.ivLogo)
    ImageViewCircle ivLogo;
    @BindView(R2.id.tvLogoTip)
    TextView tvLogoTip;
    private ChoosePhotoTypeDialog photoTypeDialog;
    /**
     * Fixed file name passed to the camera launcher and later read back by handleCroppedImage;
     * deleteTempImages removes it when the screen starts.
     */
    private final String avatarFileName = "company_avatar.jpg";
    /**
     * Where uploadLogo writes the 180×180 crop before uploading; each upload overwrites it.
     */
    private String tempImagePath = (FileUtil.getAppRootDir() + "/temp.jpg");
    private static final int REQUEST_CODE_TAKE_PHOTO = 1001;
    private static final int REQUEST_CODE_PICK_PHOTO = 1002; // 相册选择
    private static final int REQUEST_CODE_CROP_PHOTO = 1003; // 裁剪照片

    /**
     * Set only after an upload succeeds with a non-empty URL; submitCreateCompany sends it as is,
     * so it stays null when no logo was uploaded.
     */
    private String logoUrl;//logo地址

    OptionsPickerView pickerView;
    /**
     * Province entities in picker order; filled only after the name lists below, so a non-empty
     * list means all three levels are built.
     */
    private final List<ProvinceEntity> provinceList = new ArrayList<>();
    /**
     * cityNameList.get(p) holds the city names of province p, in the same order as provinceList.
     */
    private final ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();
    /**
     * areaNameList.get(p).get(c) holds the area names of city c in province p; a city with no
     * areas gets a single empty string, so every city has at least one entry.
     */
    private final ArrayList<ArrayList<ArrayList<String>>> areaNameList =
            new ArrayList<>();//城市对应的区县名
    /**
     * Last chosen picker indices, all starting at 0; restored each time the city picker is shown.
     */
    private int selectedProvinceIndex = 0;
    private int selectedCityIndex = 0;
    private int selectedAreaIndex = 0;

    private static final int REQUEST_CODE_ADDRESS = 1;//详细地址请求码
    private PermissionHelper permissionHelper;
    TopDialog permissionDialog;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 2;
    private static final int REQUEST_CODE_PERMISSION_SETTINGS = 3;
    @BindView(R2.id.mTvTitleBar)
    YsTitleBar mTvTitleBar;

    /**
     * When true, the matching field may stay empty and the confirm button can still enable.
     */
    private boolean industryOptional;
    private boolean companyTypeOptional;
    OptionsPickerViewHelper pickerHelper;


    /**
     * Builds the photo-source dialog on first use and reuses it afterward. Gallery goes straight
     * to the picker. Camera first checks the CAMERA permission and, if it is missing, shows a top
     * banner explaining why and requests it, launching the camera only from onPermissionGranted.
     */
    private void showChoosePhotoTypeDialog() {
        if (photoTypeDialog == null) {
            photoTypeDialog = new ChoosePhotoTypeDialog(this,
                    new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener() {
                        @Override
                        public void onSelectPhoto() {
                            PhotoUtil.gotoPhoneFile(CreateCompanyActivity.this, REQUEST_CODE_PICK_PHOTO);
                        }

                        @Override
                        public void onTakePhoto() {
                            final CreateCompanyActivity activity = CreateCompanyActivity.this;
                            // A new helper is created on each camera tap;
                            // onRequestPermissionsResult forwards results to the most recently
                            // created one.
                            permissionHelper = new PermissionHelper(activity, new
                                    String[]{"android.permission.CAMERA"}, REQUEST_CODE_CAMERA_PERMISSION);
                            if (!permissionHelper.checkSelfPermission(new String[]{"android.permission.CAMERA"})) {
                                permissionDialog = TopDialog.show(activity, activity.getResources().getString(R.string.permission_camera_title),
                                        CreateCompanyActivity.this.getResources().getString(R.string.permission_camera_desc));
                                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onIndividualPermissionGranted(String[] grantedPermission) {
                                        permissionHelper.request(this);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        // On denial, offers a jump to this app's system settings
                                        // page; both buttons also close the explanatory banner if
                                        // it is still showing.
                                        new EZDialog.Builder(CreateCompanyActivity.this).setTitle("权限申请").
                                                setMessage(CreateCompanyActivity.this.getResources().getString(R.string.ys_permission_camera))
                                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (null != permissionDialog && permissionDialog.isShowing()) {
                                                            permissionDialog.dismiss();
                                                        }
                                                        dialog.dismiss();
                                                        Intent intent = new Intent();
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                        intent.setData(uri);
                                                        startActivity(intent);
                                                    }
                                                })
                                                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (null != permissionDialog && permissionDialog.isShowing()) {
                                                            permissionDialog.dismiss();
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(false)
                                                .create().show();
                                    }

                                    @Override
                                    public void onPermissionDeniedBySystem() {
                                        // Same dialog as for a normal denial, used when the system
                                        // itself refuses the request.
                                        new EZDialog.Builder(CreateCompanyActivity.this).setTitle("权限申请").
                                                setMessage(CreateCompanyActivity.this.getResources().getString(R.string.ys_permission_camera))
                                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (null != permissionDialog && permissionDialog.isShowing()) {
                                                            permissionDialog.dismiss();
                                                        }
                                                        dialog.dismiss();
                                                        Intent intent = new Intent();
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                        intent.setData(uri);
                                                        startActivity(intent);
                                                    }
                                                })
                                                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (null != permissionDialog && permissionDialog.isShowing()) {
                                                            permissionDialog.dismiss();
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(false)
                                                .create().show();
                                    }

                                    @Override
                                    public void onPermissionGranted() {
                                        // Closes the explanation banner before the camera opens.
                                        if (null != permissionDialog && permissionDialog.isShowing()) {
                                            permissionDialog.dismiss();
                                        }
                                        PhotoUtil.gotoPhotograph(CreateCompanyActivity.this, REQUEST_CODE_TAKE_PHOTO, avatarFileName);
                                    }
                                });
                                // Returns so the camera is not started before the permission
                                // result arrives.
                                return;
                            }
                            // Reached only when the camera permission is already held.
                            PhotoUtil.gotoPhotograph(CreateCompanyActivity.this, REQUEST_CODE_TAKE_PHOTO, avatarFileName);
                        }
                    });
        }
        photoTypeDialog.show();
    }

    /**
     * Runs the setup steps in order. It wires the picker helper so that a type or industry
     * selection re-checks the confirm button, then sets field visibility and optionality. It next
     * clears leftover image files and finally attaches text listeners to the name and address
     * fields.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        pickerHelper = new OptionsPickerViewHelper(this, ylCompanyIndustry);
        pickerHelper.setCompanyTypeLayout(ylCompanyType);
        pickerHelper.setIndustryLayout(ylCompanyIndustry);
        pickerHelper.setSelectListener(new OptionsPickerViewHelper.SelectListener() {
            @Override
            public void onSelected() {
                refreshConfirmButton();
            }
        });

        if(!TextUtils.equals("0","1")){
            ylCompanyType.setVisibility(View.VISIBLE);
            ylCompanyIndustry.setVisibility(View.VISIBLE);
            ylCompanyAddress.setVisibility(View.VISIBLE);
            rlRootLogo.setVisibility(View.VISIBLE);
            companyTypeOptional = false;
            industryOptional = false;
        }else{
            ylCompanyType.setVisibility(View.GONE);
            ylCompanyIndustry.setVisibility(View.GONE);
            ylCompanyAddress.setVisibility(View.VISIBLE);
            rlRootLogo.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty("1")){
                pickerHelper.setDefaultSelection(Integer.parseInt("1"));
            }
            companyTypeOptional = true;
            industryOptional = true;
        }
        // Custom app builds hide both location fields; refreshConfirmButton does not check them,
        // so submission is still possible with them empty.
        if (YsCoreSDK.getInstance().isCustomApp()) {
            ylCompanyOfficeArea.setVisibility(View.GONE);
            ylCompanyAddress.setVisibility(View.GONE);
        } else {
            ylCompanyOfficeArea.setVisibility(View.VISIBLE);
            ylCompanyAddress.setVisibility(View.VISIBLE);
        }
        // Removes image files from an earlier session so a stale avatar is not read back.
        deleteTempImages();
        ylCompanyName.setTextChangedListener(new YsInputLayout.TextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                refreshConfirmButton();
            }
        });
        ylCompanyAddress.setTextChangedListener(new YsInputLayout.TextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                refreshConfirmButton();
            }
        });
    }

    /**
     * Binds the views, then gives each input row its label and hint.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ylCompanyName.init(1, getString(R.string.ys_company_name), getString(R.string.ys_company_name_tip));
        // The company name is capped at 32 characters.
        ylCompanyName.getEidtText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        ylCompanyType.init(2, getString(R.string.ys_company_type), getString(R.string.ys_company_type_tip));
        ylCompanyOfficeArea.init(4, getString(R.string.ys_company_office_area), getString(R.string.ys_company_office_area_tip));
        ylCompanyAddress.init(3, getString(R.string.ys_company_detailed_address), getString(R.string.ys_company_detailed_address_tip));
        ylCompanyIndustry.init(2, getString(R.string.ys_company_industry), getString(R.string.ys_company_industry_tip));
        // The title uses the edition label when one is set and otherwise falls back to the default
        // text.
        if (TextUtils.isEmpty(CustomUtil.getEditionLabel())) {
            mTvTitleBar.setTitle("创建企业");
        } else {
            mTvTitleBar.setTitle("创建" + CustomUtil.getEditionLabel());
        }
    }


    /**
     * Gallery results carry the image URI in the intent. Crop and camera results both go to
     * handleCroppedImage, which reads the fixed avatar file, so their intent may be null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                if (resultCode == RESULT_OK && data != null) {
                    handlePickedImage(data);
                }
                break;
            case REQUEST_CODE_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    handleCroppedImage(data);
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    handleCroppedImage(data);
                }
                break;
            // The address screen returns an AddressEntity under EXTRA_CITY_INFO. The button is
            // refreshed even when the user backs out without a result.
            case REQUEST_CODE_ADDRESS:
                AddressEntity addressEntity = null;
                if (data != null) {
                    addressEntity = (AddressEntity) data.getSerializableExtra("EXTRA_CITY_INFO");
                }
                if (addressEntity != null) {
                    ylCompanyOfficeArea.setTvText(addressEntity.area);
                    ylCompanyAddress.setEtText(addressEntity.address);
                }
                refreshConfirmButton();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionHelper && requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Hides the keyboard first so it does not cover the picker or dialog. The industry picker is
     * null-checked before it is shown; the company type picker is shown directly.
     */
    @OnClick({R2.id.ylCompanyType, R2.id.ylCompanyIndustry, R2.id.ylCompanyOfficeArea, R2.id.tvComfirm, R2.id.rlRootLogo})
    public void onViewClicked(View view) {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        int id = view.getId();
        if (id == R.id.ylCompanyType) {
                pickerHelper.getCompanyTypePicker().show();
        } else if (id == R.id.ylCompanyIndustry) {
            if(pickerHelper.getIndustryPicker() != null){
                pickerHelper.getIndustryPicker().show();
            }
        } else if (id == R.id.ylCompanyOfficeArea) {
            loadCityDataThenShowPicker();
        } else if (id == R.id.tvComfirm) {
            submitCreateCompany();
        } else if (id == R.id.rlRootLogo) {
            showChoosePhotoTypeDialog();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_create_company;
    }

    /**
     * Requires a non-empty name, plus a type and an industry unless each is marked optional;
     * office area, address and logo are not checked. Example: name filled, type empty,
     * companyTypeOptional false gives a disabled button.
     */
    private void refreshConfirmButton() {
        tvComfirm.setEnabled(ylCompanyName.hasContent()
                && (ylCompanyType.hasContent() || companyTypeOptional)
                && (ylCompanyIndustry.hasContent() || industryOptional)
        );
    }

    /**
     * Builds the three-level picker only once; later calls just restore the selection and show it.
     */
    private void showCityPicker() {
        if (pickerView == null) {//避免重复创建
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Joins the chosen names as "province|city|area". Example: options (2,0,3)
                    // with province P, city C and area D gives "P|C|D"; for a city whose area list
                    // was padded with an empty string, it gives "P|C|".
                    String tx = (provinceList.size() > 0
                            ? provinceList.get(options1).getPickerViewText() : "")
                            + "|"
                            + (cityNameList.size() > 0 && cityNameList.get(options1).size() > 0
                            ? cityNameList.get(options1).get(options2) : "")
                            + "|"
                            + (cityNameList.size() > 0
                            && areaNameList.get(options1).size() > 0
                            && areaNameList.get(options1).get(options2).size() > 0
                            ?
                            areaNameList.get(options1).get(options2).get(options3) : "");
                    ylCompanyOfficeArea.setTvText(tx);
                    refreshConfirmButton();
                    // Saved so the next opening starts at this selection.
                    selectedProvinceIndex = options1;
                    selectedCityIndex = options2;
                    selectedAreaIndex = options3;
                }
            }).setTitleText("城市选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            // Binds the final list fields once. This is safe to do here because the city picker is
            // only reached after parsing has filled them.
            pickerView.setPicker(provinceList, cityNameList, areaNameList);//三级选择器
        }
        pickerView.setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedAreaIndex);
        pickerView.show();
    }

    /**
     * Decodes the gallery URI into a bitmap and uploads it directly, with no crop step; a null
     * bitmap is silently ignored.
     */
    private void handlePickedImage(Intent data) {
        if (null != data) {
            Bitmap bitmap = ImageUtil.getBitmapFromUri(getContentResolver(), data.getData());
            if (null != bitmap) {
                uploadLogo(bitmap);
            }
        }
    }

    /**
     * Shows the picker at once when the data is already parsed. Otherwise it parses province.json
     * on an io thread behind a waiting dialog, and the main-thread callback either shows the
     * picker or shows a parse-error toast.
     */
    private void loadCityDataThenShowPicker() {
        if (!provinceList.isEmpty()) {
            showCityPicker();
            return;
        }
        showWaitingDialog(null);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                String json = GetJsonDataUtil.getJson(CreateCompanyActivity.this, "province.json");
                List<ProvinceEntity> provinceBeans = new Gson().fromJson(json,
                        new TypeToken<ArrayList<ProvinceEntity>>() {
                        }.getType());

                // Builds the city and area name lists in the same order as provinceBeans, so
                // picker indices line up across all three levels.
                for (int i = 0; i < provinceBeans.size(); i++) {
                    ArrayList<String> CityList = new ArrayList<>();
                    ArrayList<ArrayList<String>> areaList = new ArrayList<>();

                    for (int c = 0; c < provinceBeans.get(i).getCityList().size(); c++) {
                        CityList.add(provinceBeans.get(i).getCityList().get(c).getName());
                        ArrayList<String> areaName = new ArrayList<>();

                        // A null or empty area list is padded with one empty string, so the third
                        // column always has an item to select.
                        if (provinceBeans.get(i).getCityList().get(c).getAreaList() == null
                                || provinceBeans.get(i).getCityList().get(c).getAreaList().size() == 0) {
                            areaName.add("");
                        } else {
                            for (ProvinceEntity.CityBean.AreaBean areaBean : provinceBeans.get(i)
                                    .getCityList().get(c).getAreaList()) {
                                areaName.add(areaBean.getName());
                            }
                        }
                        areaList.add(areaName);
                    }
                    cityNameList.add(CityList);
                    areaNameList.add(areaList);
                }
                // Filled after the name lists, so the emptiness check in
                // loadCityDataThenShowPicker only passes once everything is built.
                provinceList.clear();
                provinceList.addAll(provinceBeans);
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        dismissWaitingDialog();
                        showCityPicker();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("解析异常");
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Copies the current field values into the request. No field check is repeated here; the
     * method relies on the confirm button having been enabled.
     */
    private void submitCreateCompany() {
        showWaitingDialog(null);
        CreateCompanyRequest request = new CreateCompanyRequest();
        request.setLogoUrl(logoUrl);
        request.setAddr(ylCompanyAddress.getContent());
        request.setBusinessEntity(ylCompanyName.getContent());
        request.setCityName(ylCompanyOfficeArea.getContent());
        request.setCompanyType(pickerHelper.getCompanyType());
        // Industry falls back to the literal "1" when the field is empty, for example when
        // industry is optional and left blank.
        request.setIndustry(!TextUtils.isEmpty(ylCompanyIndustry.getContent()) ? ylCompanyIndustry.getContent(): "1");
        CompanyApi.createCompany(request, new YsCallback<BaseResponse<CompanyBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<CompanyBean> result) {
                dismissWaitingDialog();
                // A response can arrive without an error but still report failure; in that case
                // the server message is shown and the screen stays open.
                if (result.succeed()) {
                    showToast("创建成功");
                    // Tells company lists elsewhere to reload, then passes the created company to
                    // the success screen and closes this one.
                    EventBus.getDefault().post(new CompanyListRefreshEvent());
                    ARouter.getInstance().build("/workbench/CreateCompanySuccessActivity")
                            .withParcelable("EXTRA_COMPANY_BEAN", result.data)
                            .navigation();
                    finish();
                } else {
                    showToast(result.msg);
                }
            }
        });
    }



    /**
     * 删除图片文件
     */
    private void deleteTempImages() {
        // Each delete has its own try block, so a failure on the first file does not stop the
        // second.
        File picFile = new File(ImageUtil.getPicturePath(avatarFileName));
        try {
            if (picFile.exists()) {
                picFile.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        File tempFile = new File(tempImagePath);
        try {
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 读取保存在图片目录中的头像文件并上传
    private void handleCroppedImage(Intent data) {
        // Ignores the intent and always reads the fixed avatar file from the image directory. A
        // missing or unreadable file yields no upload, and any exception is only printed.
        Uri uri = Uri.fromFile(new File(FileUtil.getImageFileDir(), avatarFileName));
        if (uri != null) {
            try {
                Bitmap bitmap = ImageUtil.getBitmapFromUri(getContentResolver(), uri);
                if (null != bitmap) {
                    uploadLogo(bitmap);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Crops the bitmap to 180×180, saves it to tempImagePath and uploads that file. The preview,
     * logoUrl and tip text change only when the upload succeeds with a non-empty URL, so a failed
     * upload keeps the previous logo.
     */
    private void uploadLogo(Bitmap bitmap) {
        showWaitingDialog(null);
        // Kept final so that the callback shows the exact bitmap that was uploaded.
        final Bitmap ownerBitmap = BitmapUtil.cropBitmap(bitmap, 180, 180);
        File tempfile = new File(tempImagePath);
        BitmapUtil.saveBitmapToFile(tempfile, ownerBitmap);
        UserApi.uploadImage(tempfile, new YsCallback<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse response) {
                dismissWaitingDialog();
                if (response.succeed() && !TextUtils.isEmpty(response.data.imgUrl)) {
                    ivLogo.setImageBitmap(ownerBitmap);
                    logoUrl = response.data.imgUrl;
                    tvLogoTip.setText("");
                } else {
                    showToast(R.string.ys_upload_fail);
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
