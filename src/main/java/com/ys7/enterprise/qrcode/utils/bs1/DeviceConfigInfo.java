/*
 * Holds per-device setup data for a scanned device and uses it to drive the add-device screens.
 * setDeviceExtras supplies the identity fields. Capability flags arrive as a JSON string through
 * setDeviceInfo or setSupportExt, and load supplies a list of step entries keyed by sn. The
 * dealTextView and dealPicView methods look up a step by key and then hide the view, show the
 * server's text, or load the server's image, falling back to the caller's text or placeholder.
 * Each getSupport method reparses the JSON string to read one integer flag, and the whole object
 * moves between screens as a Parcelable.
 */
package com.ys7.enterprise.qrcode.utils.bs1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.http.response.app.DeviceSimple;
import com.ys7.enterprise.http.response.app.ProbDeviceInfoResponse;
import com.ys7.enterprise.http.response.opensdk.StepBean;
import com.ys7.enterprise.qrcode.R;

import java.util.List;

import org.json.JSONObject;

/**
 * Kept from shrinking and renaming so that the class and its CREATOR survive minified builds.
 */
@Keep
public class DeviceConfigInfo implements Parcelable {

    /**
     * support_ap_mode
     * support_ap_allseries
     * support_wifi
     * support_physical_btn_type
     * support_GL
     */

    private String supportExt;//所有支持的字段都放在这里进行解析
    private String deviceSerial;
    private String deviceVerifyCode;
    private String deviceType;
    private String appId;
    /**
     * Step entries passed to load. Lookups return the first entry whose sn equals the key, and a
     * null list makes every lookup miss.
     */
    private List<StepBean> stepBeanList;

    public DeviceConfigInfo() {


    }

    /**
     * Colors each single ASCII digit with BsColor60 and leaves other characters plain. For
     * example, "Step 2 of 3" gets spans at indices 5 and 10. Empty input returns null, which
     * setText shows as empty text.
     */
    private static SpannableString matchNumberWithColor(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(desc.toString());
        for (int i = 0; i < desc.length(); i++) {
            String oneTypeText = desc.substring(i, i + 1);
            if (oneTypeText.matches("^[0-9]*$")) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(LocalInfo.getInstance().getContext()
                        .getResources()
                        .getColor(R.color.BsColor60));
                spannableString.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 处理文本
     *
     * @param tvDesc
     * @param desc
     */
    public static void dealTextView(DeviceConfigInfo deviceConfigInfo, TextView tvDesc, String key, String desc) {
        dealTextView(deviceConfigInfo, tvDesc, key, desc, false);
    }

    public static void dealTextView(DeviceConfigInfo deviceConfigInfo, TextView tvDesc, String key, String desc,
                                    boolean hasUnderLine) {
        dealTextView(deviceConfigInfo, tvDesc, key, desc, hasUnderLine, true);
    }

    /**
     * A hidden step (any non-zero hidden value) makes the view INVISIBLE, so it keeps its layout
     * space. Otherwise non-empty server text replaces desc, and an empty final text also hides the
     * view. Underlined text goes through Html.fromHtml, so any markup in desc is interpreted.
     * Buttons, and any view when isMatchAll is false, get plain text; other views get digit
     * coloring.
     */
    public static void dealTextView(DeviceConfigInfo deviceConfigInfo, TextView tvDesc, String key, String desc,
                                    boolean hasUnderLine, boolean isMatchAll) {
        if (deviceConfigInfo != null &&
                deviceConfigInfo.isHidden(key)) { //此文本 不需要显示
            tvDesc.setVisibility(View.INVISIBLE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            String newDesc = (deviceConfigInfo != null ? deviceConfigInfo.getDesc(key) : "");
            if (!TextUtils.isEmpty(newDesc)) {
                desc = newDesc;
            }
            if (TextUtils.isEmpty(desc)) {
                tvDesc.setVisibility(View.INVISIBLE);
            } else {
                if (hasUnderLine) {
                    tvDesc.setText(Html.fromHtml("<u>" + desc + "</u>"));
                } else {
                    if (tvDesc instanceof Button || !isMatchAll) {
                        tvDesc.setText(desc);
                    } else {
                        tvDesc.setText(matchNumberWithColor(desc));
                    }
                }
            }
        }
    }

    /**
     * 处理图片
     */
    public static void dealPicView(DeviceConfigInfo deviceConfigInfo, ImageView ivPic,
                                   String key, int placeHolder, Context mContext) {
        dealPicView(deviceConfigInfo, ivPic, key, placeHolder, mContext, true);
    }

    public static void dealPicView(DeviceConfigInfo deviceConfigInfo, ImageView ivPic,
                                   String key, int placeHolder, Context mContext, boolean isCenterCrop) {
        // The step's hidden flag is checked first, so a hidden key never triggers an image load.
        if (deviceConfigInfo != null &&
                deviceConfigInfo.isHidden(key)) { //此图片 不需要显示
            ivPic.setVisibility(View.INVISIBLE);
        } else {
            ivPic.setVisibility(View.VISIBLE);
            String url = null;
            if (deviceConfigInfo != null) {
                url = deviceConfigInfo.getPicUrl(key);
            }
            // Any exception from the Glide calls is printed and swallowed, and the view is left
            // visible.
            try {
                // A non-empty server URL is center-cropped or fitted according to isCenterCrop,
                // with 8dp rounded corners. With no URL, the placeholder resource itself is loaded
                // with the same cropping and rounding. When the URL is empty and placeHolder is 0,
                // nothing is loaded and the view keeps whatever it showed before.
                if (!TextUtils.isEmpty(url)) {
                    if (isCenterCrop) {
                        Glide.with(mContext)
                                .asDrawable()
                                .apply(
                                        new RequestOptions().placeholder(
                                                        placeHolder)
                                                .transform(
                                                        new CenterCrop(),
                                                        new RoundedCorners(Utils.dip2px(mContext, 8.0F)))
                                )
                                .load(url)
                                .into(ivPic);
                    } else {
                        Glide.with(mContext)
                                .asDrawable()
                                .apply(
                                        new RequestOptions().placeholder(
                                                        placeHolder)
                                                .transform(
                                                        new FitCenter(),
                                                        new RoundedCorners(Utils.dip2px(mContext, 8.0F)))
                                )
                                .load(url)
                                .into(ivPic);
                    }
                } else if(placeHolder != 0){
                    Glide.with(mContext)
                            .asDrawable()
                            .apply(
                                    new RequestOptions().placeholder(
                                                    placeHolder)
                                            .transform(
                                                    new CenterCrop(),
                                                    new RoundedCorners(Utils.dip2px(mContext, 8.0F)))
                            )
                            .load(placeHolder)
                            .into(ivPic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the static version, this hides the view only when hidden is exactly 1, matches keys
     * with TextUtils.equals and applies no rounding. The placeholder also serves as the error
     * image.
     */
    public void dealPicView(ImageView ivPic, String key, int placeHolder, Context mContext) {
        StepBean stepBean = getStepBean(key);
        if (stepBean != null &&
                stepBean.hidden == 1) { //此图片 不需要显示
            ivPic.setVisibility(View.INVISIBLE);
        } else {
            ivPic.setVisibility(View.VISIBLE);
            String url = getStepFileUrl(key);
            if (TextUtils.isEmpty(url)) {
                Glide.with(mContext)
                        .load(placeHolder)
                        .into(ivPic);
            } else {
                // Any URL ending in gif, with or without a dot, is decoded as an animated GIF.
                // Everything else loads as a plain drawable.
                if (url.endsWith("gif")) {
                    Glide.with(mContext)
                            .asGif()
                            .load(url)
                            .apply(RequestOptions.placeholderOf(placeHolder).error(placeHolder))
                            .into(ivPic);
                } else {
                    Glide.with(mContext)
                            .asDrawable()
                            .load(url)
                            .apply(RequestOptions.placeholderOf(placeHolder).error(placeHolder))
                            .into(ivPic);
                }
            }
        }
    }

    /**
     * Hides the view only when hidden is exactly 1. Otherwise it shows the step text if non-empty,
     * else desc. Unlike the static version, it does not hide the view on empty text and does not
     * color digits.
     */
    public void dealTextView(TextView tvDesc, String key, String desc) {
        StepBean stepBean = getStepBean(key);
        if (stepBean != null && stepBean.hidden == 1) { //此文本 不需要显示
            tvDesc.setVisibility(View.INVISIBLE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            String newDesc = (stepBean != null ? stepBean.desc : null);
            tvDesc.setText(TextUtils.isEmpty(newDesc) ? desc : newDesc);
        }
    }

    /**
     * Chooses between deviceType and apMake. With supportExt
     * {"support_ap_mode":2,"support_ap_allseries":1} and deviceType C6 with no step whose sn is
     * C6: the desc check is skipped because there is no T prefix, the file URL is empty, and
     * allseries is 1, so apMake is returned. With allseries 0, the same call returns C6. Any ap
     * mode other than 2, including a missing flag, returns apMake at once.
     */
    public String getApMaker(String deviceType, String apMake) {
        if (TextUtils.isEmpty(deviceType)) {
            return apMake;
        }
        if (getSupportApMode() != 2) {
            //客户没支持
            return apMake;
        } else {
            //查询一遍数据看看是否有特殊的AP提示
            if (deviceType.startsWith("T")) {
                String tipsTable = getStepDesc(deviceType);
                if (!TextUtils.isEmpty(tipsTable)) {
                    return deviceType;
                }
            }
            String picsTable = getStepFileUrl(deviceType);
            if (!TextUtils.isEmpty(picsTable)) {
                return deviceType;
            }
            if (getSupportApAllseries() == 1) {
                return apMake;
            } else {
                return deviceType;
            }
        }
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns an empty string rather than null when no step matches or its desc is empty.
     */
    public String getDesc(String key) {
        StepBean deviceBaseCofigVoList = getDeviceBaseCofigVoList(key);
        if (deviceBaseCofigVoList != null && !TextUtils.isEmpty(deviceBaseCofigVoList.desc)) {
            return deviceBaseCofigVoList.desc;
        }
        return "";
    }

    /**
     * Because this uses key.equals, an empty or null key returns null before the scan. If several
     * steps share an sn, the first one wins.
     */
    public StepBean getDeviceBaseCofigVoList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (stepBeanList != null) {
            for (StepBean BsGetDealVo : stepBeanList) {
                if (key.equals(BsGetDealVo.sn)) {
                    return BsGetDealVo;
                }
            }
        }
        return null;
    }

    /**
     * 获取设备信息
     */
    public DeviceSimple getDeviceInfoSimple() {
        DeviceSimple deviceSimple = new DeviceSimple();
        deviceSimple.setDeviceSerial(deviceSerial);
        deviceSimple.setDeviceType(deviceType);
        deviceSimple.setDeviceVerifyCode(deviceVerifyCode);
        return deviceSimple;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVerifyCode() {
        return deviceVerifyCode;
    }

    /**
     * Like getDesc, this returns an empty string instead of null when there is no usable fileUrl.
     */
    public String getPicUrl(String key) {
        StepBean deviceBaseCofigVoList = getDeviceBaseCofigVoList(key);
        if (deviceBaseCofigVoList != null && !TextUtils.isEmpty(deviceBaseCofigVoList.fileUrl)) {
            return deviceBaseCofigVoList.fileUrl;
        }
        return "";
    }

    /**
     * Same first-match scan as getDeviceBaseCofigVoList, except that an empty key is not rejected.
     * Since it compares with TextUtils.equals, an empty key can match a step whose sn is empty.
     */
    public StepBean getStepBean(String key) {
        if (key == null) {
            return null;
        }

        if (stepBeanList != null) {
            for (StepBean BsGetDealVo : stepBeanList) {
                if (TextUtils.equals(key, BsGetDealVo.sn)) {
                    return BsGetDealVo;
                }
            }
        }
        return null;
    }

    /**
     * Returns null, not just an empty string, when the matching step's desc is null.
     */
    public String getStepDesc(String key) {
        StepBean stepBean = getStepBean(key);
        return stepBean == null ? "" : stepBean.desc;
    }

    /**
     * Can still return null if the matching step's fileUrl is null, so callers test the result
     * with TextUtils.isEmpty.
     */
    public String getStepFileUrl(String key) {
        if (key == null) {
            return "";
        }
        StepBean stepBean = getStepBean(key);
        return stepBean == null ? "" : stepBean.fileUrl;
    }

    /**
     * Reparses supportExt on every call. A missing key, a null supportExt and malformed JSON all
     * yield 0, so callers cannot tell an absent flag from a zero flag.
     */
    private int getSupportInt(String key) {
        try {
            JSONObject supportExtJSON = new JSONObject(supportExt);
            return supportExtJSON.optInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getSupportAddSmartChildDev() {
        return getSupportInt("support_add_smart_child_dev");
    }

    public int getSupportApAllseries() {
        return getSupportInt("support_ap_allseries");
    }

    public int getSupportApMode() {
        return getSupportInt("support_ap_mode");
    }

    public int getSupportForceCheckAuth() {
        return getSupportInt("support_force_check_auth");
    }

    public int getSupportGl() {
        return getSupportInt("support_GL");
    }

    public int getSupportHikActivateWithout() {
        return getSupportInt("support_hik_activate_without");
    }

    public int getSupportPhysicalTipType() {
        return getSupportInt("support_physical_btn_type");
    }

    public int getSupportSadpDeviceAdd() {
        return getSupportInt("support_sadp_deviceadd");
    }

    public int getSupportScanTokenDeviceAdd() {
        return getSupportInt("support_token_deviceadd");
    }

    public int getSupportSmartChildDev() {
        return getSupportInt("support_smart_child_dev");
    }

    public int getSupportSoundWave() {
        return getSupportInt("support_new_sound_wave");
    }

    public int getSupportWifi() {
        return getSupportInt("support_wifi");
    }

    /**
     * True once a non-empty string has been stored by setDeviceInfo or setSupportExt. It does not
     * check that the string is valid JSON.
     */
    public boolean hasDeviceInfo() {
        return !TextUtils.isEmpty(supportExt);
    }

    /**
     * Any non-zero hidden value counts here, while the instance view methods require exactly 1.
     */
    public boolean isHidden(String key) {
        StepBean deviceBaseCofigVoList = getDeviceBaseCofigVoList(key);
        return deviceBaseCofigVoList != null && deviceBaseCofigVoList.hidden != 0;
    }

    public boolean isRs2() {
        return EzDeviceUtils.isRs2(deviceType);
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in every lookup.
     */
    public void load(List<StepBean> configInfoList) {
        this.stepBeanList = configInfoList;
    }

    public void setDeviceExtras(String deviceSerial, String deviceVerifyCode, String deviceType,
                                String appId) {
        this.deviceSerial = deviceSerial;
        this.deviceVerifyCode = deviceVerifyCode;
        this.deviceType = deviceType;
        this.appId = appId;
    }

    /**
     * A missing response or missing data clears supportExt, so hasDeviceInfo becomes false and
     * every flag reads 0. The model fills deviceType only when no type is set yet. A type set
     * earlier by setDeviceExtras is therefore kept, while a later call to setDeviceExtras
     * overwrites the model.
     */
    public void setDeviceInfo(ProbDeviceInfoResponse deviceInfoResponse) {
        if (deviceInfoResponse != null && deviceInfoResponse.data != null) {
            this.supportExt = deviceInfoResponse.data.supportExt;

            if (TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(deviceInfoResponse.data.model)) {
                deviceType = deviceInfoResponse.data.model;
            }
        } else {
            supportExt = null;
        }
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVerifyCode(String deviceVerifyCode) {
        this.deviceVerifyCode = deviceVerifyCode;
    }

    public void setSupportExt(String supportExt) {
        this.supportExt = supportExt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. A new field has to
        // be added at the same position in both places.
        dest.writeString(this.supportExt);
        dest.writeString(this.deviceSerial);
        dest.writeString(this.deviceVerifyCode);
        dest.writeString(this.deviceType);
        dest.writeString(this.appId);
        dest.writeTypedList(this.stepBeanList);
    }

    protected DeviceConfigInfo(Parcel in) {
        this.supportExt = in.readString();
        this.deviceSerial = in.readString();
        this.deviceVerifyCode = in.readString();
        this.deviceType = in.readString();
        this.appId = in.readString();
        // Rebuilds the step list with StepBean.CREATOR, mirroring the writeTypedList call above.
        this.stepBeanList = in.createTypedArrayList(StepBean.CREATOR);
    }

    /**
     * Required by the Parcelable contract so that intents and bundles can recreate instances of
     * this class.
     */
    public static final Creator<DeviceConfigInfo> CREATOR = new Creator<DeviceConfigInfo>() {
        @Override
        public DeviceConfigInfo createFromParcel(Parcel source) {
            return new DeviceConfigInfo(source);
        }

        @Override
        public DeviceConfigInfo[] newArray(int size) {
            return new DeviceConfigInfo[size];
        }
    };
}
