/*
 * Edit screen for company certification, built on the views, pickers and presenter of
 * CompanyAuthActivity. initData fills the types from an injected auth record or company, wires the
 * type, card and city rows to their pickers, and may request the full record asynchronously.
 * Submitting runs validateAndSubmit, and then uploadIfNeeded and the callbacks of uploadImage
 * chain the licence upload, the job-proof upload and submitCertification. Images return through
 * onActivityResult to handleImageResult and compressImage, which store the compressed path for the
 * image that uploadType selects.
 */
package com.ys7.enterprise.workbench.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.enterprise.core.event.CompanyAuthEditEvent;
import com.ys7.enterprise.core.event.CompanyInfoRefreshEvent;
import com.ys7.enterprise.core.util.BitmapUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.GetJsonDataUtil;
import com.ys7.enterprise.core.util.ImageUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.CertificationCompanyRequest;
import com.ys7.enterprise.http.response.app.UploadImageResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;
import com.ys7.enterprise.tools.SDCardUtil;
import com.ys7.enterprise.tools.SoftKeyboardUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.entity.AddressEntity;
import com.ys7.enterprise.workbench.entity.ProvinceEntity;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/workbench/CompanyAuthEditActivity")
public class CompanyAuthEditActivity extends CompanyAuthActivity {
    /**
     * Both fields are set by ARouter.inject in initData from the named extras. Either or both may
     * be null.
     */
    @Autowired(name = "EXTRA_COMPANY_AUTH_BEAN") CompanyAuthBean companyAuthBean;
    @Autowired(name = "EXTRA_COMPANY_BEAN") CompanyBean companyBean;

    /**
     * Built the first time showCityPicker runs and reused after that.
     */
    OptionsPickerView cityPicker;
    /**
     * These hold the last confirmed picker positions, which index provinces, cityNames and
     * areaNames. They are passed to setSelectOptions each time the picker opens.
     */
    private int selectedProvince = 0;
    private int selectedCity = 0;
    private int selectedArea = 0;

    //省
    private final List<ProvinceEntity> provinces = new ArrayList<>();
    //市
    private final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    //区
    private final ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    @Override protected void initData() {
        // Injection comes after super.initData, and the autowired fields are read only after
        // inject. Reading them earlier would always see null.
        super.initData();
        ARouter.getInstance().inject(this);

        // The pickers are built before the row listeners that show them are attached.
        initCompanyTypePicker();
        initCardTypePicker();
        companyTypeLayout.setOnClickListener(new CompanyAuthEditActivity$1(this));
        cardTypeLayout.setOnClickListener(new CompanyAuthEditActivity$2(this));
        cityLayout.setOnClickListener(new CompanyAuthEditActivity$3(this));

        titleBar.setTitle("填写企业认证");
        llComfirm.setVisibility(View.VISIBLE);

        // Three sources in priority order. A full auth record is shown at once. A company with
        // lastAuditId != 0 is fetched through getCertificationInfo and filled later in
        // getCertificationInfoSuccess. Otherwise only the types come from the company. Types are
        // 1-based and indexes 0-based, so companyType 3 gives index 2; a cardType of 0 is treated
        // as 1.
        if (companyAuthBean != null) {
            companyType = companyAuthBean.companyType;
            companyTypeIndex = companyType - 1;
            cardType = companyAuthBean.cardType == 0 ? 1 : companyAuthBean.cardType;
            cardTypeIndex = cardType - 1;
            titleBar.setTitle("修改企业认证");
            showAuthInfo(companyAuthBean);
            initAuthInfo(companyAuthBean);
        } else if (companyBean != null && companyBean.lastAuditId != 0) {
            titleBar.setTitle("修改企业认证");
            companyType = companyBean.companyType;
            companyTypeIndex = companyType - 1;
            cardType = companyBean.cardType == 0 ? 1 : companyBean.cardType;
            cardTypeIndex = cardType - 1;
            presenter.getCertificationInfo(companyBean.companyId, companyBean.lastAuditId);
        } else if (companyBean != null) {
            companyType = companyBean.companyType;
            companyTypeIndex = companyType - 1;
            cardType = companyBean.cardType == 0 ? 1 : companyBean.cardType;
            cardTypeIndex = cardType - 1;
            // With no auth record to show, only the type label and the company or other field set
            // are refreshed from companyType.
            updateCardTypeViews();
        }
        // Uses the same 18-or-15 length rule as the card-type confirm button, based on the
        // cardType chosen above.
        if (cardType == 1) {
            licenseNumberLayout.setEditSetting(18);
        } else {
            licenseNumberLayout.setEditSetting(15);
        }
    }

    @Override protected void initView() {
        super.initView();
        // The remaining lines set the limit for each input row. The licence row starts at 18,
        // which is the value card type 1 keeps.
        cardTypeLayout.setup(5, getString(R.string.ys_company_card_type), getString(R.string.ys_company_card_type_tip));
        addressLayout.setEditSetting(100);
        legalBodyLayout.setEditSetting(32);
        companyNameLayout.setEditSetting(32);
        licenseNumberLayout.setEditSetting(18);
        licenseNumberLayout.initEditText();
    }

    /**
     * 获取地区选择的数据
     */
    final void loadCityData() {
        // Parsed data stays in the three lists, so only the first call reads and parses the asset.
        // Later calls open the picker directly.
        if (!provinces.isEmpty()) {
            showCityPicker();
            return;
        }
        showWaitingDialog(null);
        // Parsing runs on the I/O scheduler, and the picker is shown on the main thread in onNext.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                String json = GetJsonDataUtil.getJson(CompanyAuthEditActivity.this, "province.json");
                Gson gson = new Gson();
                List<ProvinceEntity> tProvinces = gson.fromJson(json,
                        new TypeToken<ArrayList<ProvinceEntity>>(){}.getType());
                // For each province this builds its list of city names and, for each city, a list
                // of area names. The three levels stay index-aligned for the picker's three
                // columns.
                for (int i = 0; i < tProvinces.size(); i++) {
                    ArrayList<String> provinceCities = new ArrayList<>();

                    ArrayList<ArrayList<String>> areas = new ArrayList<>();
                    for (int j = 0; j < tProvinces.get(i).getCityList().size(); j++) {
                        provinceCities.add(tProvinces.get(i).getCityList().get(j).getName());
                        ArrayList<String> cityAreas = new ArrayList<>();
                        // A city with a null or empty area list gets one empty string, so the
                        // third column always has an entry at index 0 for that city.
                        if (tProvinces.get(i).getCityList().get(j).getAreaList() == null
                                || tProvinces.get(i).getCityList().get(j).getAreaList()
                                .size() == 0) {
                            cityAreas.add("");
                        } else {
                            for (ProvinceEntity.CityBean.AreaBean area
                                    : tProvinces.get(i).getCityList().get(j)
                                    .getAreaList()) {
                                cityAreas.add(area.getName());
                            }
                        }
                        areas.add(cityAreas);
                    }
                    cityNames.add(provinceCities);
                    areaNames.add(areas);
                }
                // provinces is filled last, after the name lists are complete. The isEmpty check
                // above then skips parsing on later calls.
                provinces.clear();
                provinces.addAll(tProvinces);
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Boolean>() {
                    @Override public void onNext(Boolean aBoolean) {
                        dismissWaitingDialog();
                        showCityPicker();
                    }

                    // On a parse error the dialog is closed and provinces stays empty, so the next
                    // tap parses again.
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        showToast("解析异常");
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * 展示城市选择器
     */
    private void showCityPicker() {
        if (cityPicker == null) {
            cityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override public void onOptionsSelect(int province, int city, int area, View v) {
                    // Builds the row text as province|city|area and leaves a part empty wherever
                    // its list is empty. For example, picks 0, 1, 0 join the first province's
                    // name, cityNames[0][1] and areaNames[0][1][0] with a vertical bar.
                    String tx = (provinces.size() > 0
                            ? provinces.get(province).getPickerViewText()
                            : "") + "|" + (cityNames.size() > 0
                            && cityNames.get(province).size() > 0
                            ? cityNames.get(province).get(city)
                            : "") + "|" + (areaNames.size() > 0
                            && areaNames.get(province).size() > 0
                            && areaNames.get(province).get(city).size()
                            > 0 ? areaNames.get(province).get(city).get(area) : "");
                    cityLayout.setTvText(tx);
                    // Stored so that the next opening starts at this selection.
                    selectedProvince = province;
                    selectedCity = city;
                    selectedArea = area;
                }
            }).setTitleText("城市选择").setDividerColor(0xFF000000).setTextColorCenter(0xFF000000).setContentTextSize(20).build();
            // The data is set only when the picker is created, because the lists are filled once
            // by loadCityData before the first call.
            cityPicker.setPicker(provinces, cityNames, areaNames);
        }
        cityPicker.setSelectOptions(selectedProvince, selectedCity, selectedArea);
        cityPicker.show();
    }

    /**
     * 提交按钮响应事件
     */
    @OnClick({R2.id.tvComfirm})
    public void onViewClicked(View view) {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        int viewId = view.getId();
        // Only the confirm button's id leads to validation and submission.
        if (viewId == R.id.tvComfirm) {
            validateAndSubmit();
        }
    }

    /**
     * 校验填写的信息并且提交
     */
    protected void validateAndSubmit() {
        // Walks the YsInputLayout children in display order and stops with a toast at the first
        // failure. Children of other types are skipped.
        for (int z = 0; z < llContainer.getChildCount(); z++) {
            View item = llContainer.getChildAt(z);
            if (item instanceof YsInputLayout) {
                YsInputLayout inputItem = (YsInputLayout) item;
                // A row passes this check if it has content or is optional, and a required empty
                // row shows its own tip. The length checks still apply to an optional empty row,
                // so an empty company name fails the 2-character rule.
                if (inputItem.hasContent() || !inputItem.isRequired()) {
                    if (item == companyNameLayout && companyNameLayout.getEidtText()
                            .getText().length() < 2) {
                        showToast("名称不能少于2位字符");
                        return;
                    }
                    if (item == legalBodyLayout && legalBodyLayout.getEidtText()
                            .getText().length() < 2) {
                        showToast("法人代表不能少于2位字符");
                        return;
                    }
                    if (item == licenseNumberLayout) {
                        // The expected length is read from the tip text. A tip containing 18 needs
                        // exactly 18 characters, and one containing 15 needs exactly 15. A tip
                        // containing neither skips the check.
                        if (licenseNumberLayout.getTip().contains("18")
                                && licenseNumberLayout.getEidtText().getText().length() != 18) {
                            showToast(licenseNumberLayout.getTip());
                            return;
                        } else if (licenseNumberLayout.getTip().contains("15")
                                && licenseNumberLayout.getEidtText().getText().length() != 15) {
                            showToast(licenseNumberLayout.getTip());
                            return;
                        }
                    }
                } else {
                    showToast(inputItem.getTip());
                    return;
                }
            }
        }
        // Each image needs either a local compressed path or an already uploaded URL.
        if (TextUtils.isEmpty(licensePicPath)
                && TextUtils.isEmpty(licensePicUrl)) {
            showToast("请上传" + licensePicView.getTitle());
            return;
        }
        if (TextUtils.isEmpty(jobProvePath)
                && TextUtils.isEmpty(jobProveUrl)) {
            showToast("请上传您的在职证明");
            return;
        }
        // Starts the upload chain with the licence. uploadIfNeeded and the callbacks of
        // uploadImage continue to the job proof and then to the final submit.
        uploadIfNeeded(licensePicPath, 1);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: REQUEST_CODE_TAKE_PHOTO, REQUEST_CODE_PICK_PHOTO and REQUEST_CODE_CROP are
        // image picks, and a taken photo also needs the SD card. 4 returns from the large view and
        // 1 returns a changed city. REQUEST_CODE_CROP may pass a null data to handleImageResult.
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // Without an SD card, the result of a taken photo is ignored.
                    if (!SDCardUtil.isSDCardAvailable()) {
                        return;
                    }
                    handleImageResult(data);
                }
                break;
            case REQUEST_CODE_PICK_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        handleImageResult(data);
                    }
                }
                break;
            case REQUEST_CODE_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    handleImageResult(data);
                }
                break;
            case 4://查看大图后回调
                // Only a result extra of 1 from the large view reloads an image. Data without a
                // URI becomes null, so handleImageResult reads the capture file instead.
                if (data != null && data.getIntExtra("result", 0) == 1) {
                    data = data.getData() == null ? null : data;
                    handleImageResult(data);
                }
                break;
            case 1://城市变更
                // Fills the city and address rows from the returned AddressEntity. If the extra is
                // missing, both rows stay unchanged.
                AddressEntity addressEntity = null;
                if (data != null) {
                    addressEntity = ((AddressEntity) data.getSerializableExtra(
                            "EXTRA_CITY_INFO"));
                }
                if (addressEntity != null) {
                    cityLayout.setTvText(addressEntity.cityName);
                    addressLayout.setEtText(addressEntity.address);
                }
                break;
            default:
        }
    }

    /**
     * 根据图片选择类型对图片进行加载
     */
    protected void handleImageResult(Intent data) {
        // Null data means the image is in the capture file named by licenseCapture or
        // jobProveCapture. Otherwise the returned URI is decoded to a bitmap and saved to
        // licenseSavePath or jobProveSavePath before compression. uploadType 1 selects the licence
        // and any other value the job proof.
        Bitmap bitmap = null;
        if (data == null) {
            if (uploadType == 1) {
                licensePicPath = ImageUtil.getPicturePath(licenseCapture);
                compressImage(new File(licensePicPath));
            } else {
                jobProvePath = ImageUtil.getPicturePath(jobProveCapture);
                compressImage(new File(jobProvePath));
            }
            return;
        } else {
            Uri fileUri = data.getData();
            bitmap = ImageUtil.getBitmapFromUri(getContentResolver(), fileUri);
        }
        // A URI that cannot be decoded ends handling here without changing any image state.
        if (bitmap == null) {
            return;
        }
        if (uploadType == 1) {
            BitmapUtil.saveBitmapToFile(new File(licenseSavePath), bitmap);
            compressImage(new File(licenseSavePath));
        } else {
            BitmapUtil.saveBitmapToFile(new File(jobProveSavePath), bitmap);
            compressImage(new File(jobProveSavePath));
        }
    }

    /**
     * Async answer to the getCertificationInfo call made in initData.
     */
    @Override public void getCertificationInfoSuccess(CompanyAuthBean authBean) {
        // A null record leaves the rows as initData set them.
        if (authBean != null) {
            companyAuthBean = authBean;
            showAuthInfo(companyAuthBean);
        }
    }

    /**
     * Opens the large image view with request code 4, passing the local path when there is one and
     * the uploaded URL otherwise. uploadType values other than 1 and 2 open nothing.
     */
    @Override void launchLargeVersion(int uploadType) {
        if (uploadType == 1) {
            Postcard postcard = ARouter.getInstance().build("/workbench/LargeVersionActivity");
            // completion resolves the route on the postcard, so getDestination gives the activity
            // class needed for a plain Intent and startActivityForResult.
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(this, postcard.getDestination());
            intent.putExtra("EXTRA_IMAGE_URL", TextUtils.isEmpty(licensePicPath)
                    ? licensePicUrl : licensePicPath);
            intent.putExtra("uploadType", uploadType);
            startActivityForResult(intent, 4);
        } else if (uploadType == 2) {
            Postcard postcard = ARouter.getInstance().build("/workbench/LargeVersionActivity");
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(this, postcard.getDestination());
            intent.putExtra("EXTRA_IMAGE_URL", TextUtils.isEmpty(jobProvePath)
                    ? jobProveUrl : jobProvePath);
            intent.putExtra("uploadType", uploadType);
            startActivityForResult(intent, 4);
        }
    }

    protected void updateCardTypeViews() {
        // companyType is 1-based, so type 1 reads companyTypeNames.get(0).
        companyTypeLayout.setTvText(companyTypeNames.get(companyType - 1));
        // Types 1 and 3 show the company fields, and every other type shows the other fields.
        if (companyType == 1 || companyType == 3) {
            showCompanyFields();
        } else {
            showOtherFields();
        }
    }

    @Override public void companyAuthenticationSuccess() {
        // Local compressed files are deleted only after a successful submit, so after a failure
        // they stay available for a new attempt.
        if (!TextUtils.isEmpty(licensePicPath)) {
            deleteLocalFile(licensePicPath);
        }
        if (!TextUtils.isEmpty(jobProvePath)) {
            deleteLocalFile(jobProvePath);
        }
        // Two events are posted to notify listeners elsewhere before this screen finishes.
        EventBus.getDefault().post(new CompanyInfoRefreshEvent());
        EventBus.getDefault().post(new CompanyAuthEditEvent());
        finish();
    }

    /**
     * 上传图片到服务器
     */
    protected void uploadImage(String path, final int type) {
        UserApi.uploadImage(new File(path), new YsCallback<UploadImageResponse>() {
            @Override public void onNext(UploadImageResponse response) {
                dismissWaitingDialog();
                // An upload counts as done only when the response succeeds and imgUrl is
                // non-empty. Otherwise the chain stops with a toast and nothing is submitted.
                if (response.succeed()
                        && !TextUtils.isEmpty(response.data.imgUrl)) {//判空处理
                    if (type == 1) {//企业执照
                        licensePicUrl = response.data.imgUrl;
                        // After the licence, the job proof goes through uploadIfNeeded, which
                        // submits at once when jobProvePath is null.
                        uploadIfNeeded(jobProvePath, 2);
                    } else {//在职证明
                        jobProveUrl = response.data.imgUrl;
                        submitCertification();
                    }
                } else {
                    showToast(R.string.ys_upload_fail);
                }
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    protected void deleteLocalFile(String path) {
        // A failed delete is only printed, and the caller carries on.
        File file = new File(path);
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 若持有对应的图片则上传，否则直接提交数据
     */
    protected void uploadIfNeeded(String path, int type) {
        // Type 1 with a local licence path uploads the licence. Otherwise a local job-proof path
        // is uploaded, and with neither the stored URLs are submitted. For example, if both images
        // came from an earlier upload and both paths are null, submission happens at once.
        if (licensePicPath != null
                && type == 1) {
            showWaitingDialog("正在上传" + licensePicView.getTitle());
            uploadImage(path, type);
        } else if (jobProvePath != null) {
            showWaitingDialog("正在上传" + jobProvePicView.getTitle());
            uploadImage(jobProvePath, 2);
        } else {
            submitCertification();
        }
    }

    /**
     * 提交认证信息
     */
    protected void submitCertification() {
        // Every field comes from the current rows and the uploaded URLs.
        CertificationCompanyRequest request = new CertificationCompanyRequest();
        request.setAddr(addressLayout.getContent());
        request.setBusinessEntity(companyNameLayout.getContent());
        request.setCompanyType(companyType);
        request.setBusinessLicense(licenseNumberLayout.getContent());
        request.setAdminOnJobProve(jobProveUrl);
        request.setBusinessLicensePic(licensePicUrl);
        request.setCityName(cityLayout.getContent());
        request.setCardType(cardType);
        request.setLegalBody(legalBodyLayout.getContent());
        // companyId comes from the auth record first and then from the company. It stays unset if
        // both are null.
        if (companyAuthBean != null) {
            request.setCompanyId(companyAuthBean.companyId);
        } else if (companyBean != null) {
            request.setCompanyId(companyBean.companyId);
        }
        presenter.companyAuthentication(request);
    }

    /**
     * 初始化证件类型选择器
     */
    protected void initCardTypePicker() {
        // The select listener does nothing because the buttons wired by CompanyAuthEditActivity$11
        // handle confirm and cancel. The change listener keeps cardTypeIndex in step with
        // scrolling so that confirm reads the current row.
        cardTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {

            }
        }).setLayoutRes(R.layout.ys_dialog_choose_company_type, new CompanyAuthEditActivity$11(this))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        cardTypeIndex = options1;
                    }
                }).isDialog(false)
                .build();
        cardTypePicker.setPicker(cardTypeNames);
    }

    /**
     * 初始化企业类型选择器
     */
    protected void initCompanyTypePicker() {
        // As with the card-type picker, confirm and cancel are handled by the buttons that
        // CompanyAuthEditActivity$8 wires. The change listener keeps companyTypeIndex updated for
        // them.
        companyTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {

            }
        }).setLayoutRes(R.layout.ys_dialog_choose_company_type, new CompanyAuthEditActivity$8(this))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        companyTypeIndex = options1;
                    }
                }).isDialog(false)
                .build();
        companyTypePicker.setPicker(companyTypeNames);
    }

    protected void compressImage(File file) {
        LG.e("luban", "图片压缩前:" + file.getPath() + "图片大小:" + file.length());
        showWaitingDialog(null);
        // Luban compresses the file into compressTargetDir and skips files below the ignoreBy size
        // of 200. Paths that are empty or end in .gif are filtered out of compression.
        Luban.with(this).load(file)
                .ignoreBy(200)
                .setTargetDir(compressTargetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif") ;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        dismissWaitingDialog();
                        LG.e("luban", "图片压缩成功:" + file.getPath() + "图片大小:" + file.length());
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // The compressed file's path replaces the local path for the image chosen
                        // by uploadType, and uploadImage later sends this file.
                        if (uploadType == 1) {
                            licensePicView.setImageBitmap(bitmap);
                            licensePicView.setUploadStatus(true);
                            licensePicPath = file.getPath();
                        } else {
                            jobProvePicView.setImageBitmap(bitmap);
                            jobProvePicView.setUploadStatus(true);
                            jobProvePath = file.getPath();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes, and the earlier image and path stay as
                        // they were.
                        dismissWaitingDialog();
                        LG.e("luban", "图片压缩出错" + e.toString());
                    }

                    @Override
                    public void onStart() {
                        LG.e("luban", "图片开始压缩");
                    }
                }).launch();
    }

}
