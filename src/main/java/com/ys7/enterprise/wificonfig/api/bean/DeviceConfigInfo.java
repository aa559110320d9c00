/*
 * Holds what the Wi-Fi setup screens need for one device. The caller sets the serial, verify code,
 * device type and app id. setDeviceInfo copies the supportExt JSON string from a device info
 * response, and load stores the per-step display templates. The capability getters parse
 * supportExt again on each call and read one integer flag, returning 0 when the string is missing
 * or malformed. Step lookups match a step code against StepBean.sn. dealTextView and dealPicView
 * use that match to hide a view or show its text or image, falling back to caller defaults.
 */
package com.ys7.enterprise.wificonfig.api.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ys7.enterprise.http.response.app.DeviceSimple;
import com.ys7.enterprise.wificonfig.api.response.DeviceInfoResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 模版展示配置
 * <p>
 * hidden==1，表示隐藏
 */

@Keep
public class DeviceConfigInfo implements Parcelable {

    /**
     * Raw JSON text of capability flags. It is null or empty until setDeviceInfo receives a
     * response with data.
     */
    private String supportExt;
    private String deviceVerifyCode;
    private String deviceSerial;

    private String deviceType;
    private String appId;

    /**
     * May be null. Lookups then find nothing, and callers fall back to their defaults.
     */
    private List<StepBean> stepBeanList;

    public DeviceConfigInfo() {
    }

    /**
     * A null response or null data clears supportExt, so hasDeviceInfo turns false and every
     * capability reads 0.
     */
    public void setDeviceInfo(DeviceInfoResponse deviceInfoResponse) {
        if (deviceInfoResponse != null && deviceInfoResponse.data != null) {
            this.supportExt = deviceInfoResponse.data.supportExt;
            // The server model fills deviceType only when none is set, so a type supplied by the
            // caller wins. For example, with "X1" already set, a model of "Y2" is ignored.
            if (TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(deviceInfoResponse.data.model)) {
                this.deviceType = deviceInfoResponse.data.model;
            }
        } else {
            this.supportExt = null;
        }
    }

    /**
     * Builds a new DeviceSimple from the serial, type and verify code on each call. supportExt and
     * the step list are not copied into it.
     */
    public DeviceSimple getDeviceInfoSimple() {
        DeviceSimple simple = new DeviceSimple();
        simple.setDeviceSerial(deviceSerial);
        simple.setDeviceType(deviceType);
        simple.setDeviceVerifyCode(deviceVerifyCode);
        return simple;
    }

    /**
     * Keeps the given list reference as is. Passing null makes every step lookup return null.
     */
    public void load(List<StepBean> stepBeanList) {
        this.stepBeanList = stepBeanList;
    }

    /**
     * Scans the list in order and returns the first bean whose sn equals the code, so with
     * duplicate codes the earliest wins. A null code returns null.
     */
    public StepBean getStepBean(String sn) {
        if (sn == null) {
            return null;
        }
        if (stepBeanList != null) {
            for (StepBean bean : stepBeanList) {
                if (TextUtils.equals(sn, bean.sn)) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * A null code or a missing step gives "". A matching step whose fileUrl is null still returns
     * null.
     */
    public String getStepFileUrl(String sn) {
        if (sn == null) {
            return "";
        }
        StepBean stepBean = getStepBean(sn);
        return stepBean != null ? stepBean.fileUrl : "";
    }

    /**
     * Null codes are handled by getStepBean, which returns null and so gives "".
     */
    public String getStepDesc(String sn) {
        StepBean stepBean = getStepBean(sn);
        return stepBean != null ? stepBean.desc : "";
    }

    public int getSupportWifi() {
        return getSupportInt("support_wifi");
    }

    public int getSupportSoundWave() {
        return getSupportInt("support_new_sound_wave");
    }

    /**
     * A null or malformed supportExt throws inside the try and ends at 0. optInt also returns 0
     * for a missing key and turns a numeric string such as "2" into 2.
     */
    private int getSupportInt(String key) {
        try {
            JSONObject jsonObject = new JSONObject(supportExt);
            return jsonObject.optInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getSupportApMode() {
        return getSupportInt("support_ap_mode");
    }

    public int getSupportApAllseries() {
        return getSupportInt("support_ap_allseries");
    }

    public int getSupportSmartChildDev() {
        return getSupportInt("support_smart_child_dev");
    }

    /**
     * Chooses between the step code and defValue. An empty code, or an AP mode other than 2,
     * always gives defValue.
     */
    public String getApMaker(String snumber, String defValue) {
        if (TextUtils.isEmpty(snumber)) {
            return defValue;
        } else if (getSupportApMode() == 2) {
            // In AP mode 2, a code starting with "T" is kept when its step has a description, and
            // any code is kept when its step has an image.
            if (snumber.startsWith("T") && !TextUtils.isEmpty(getStepDesc(snumber))) {
                return snumber;
            }
            if (!TextUtils.isEmpty(getStepFileUrl(snumber))) {
                return snumber;
            }
            // A code with no usable step falls back to defValue only when the all-series flag is
            // 1. Example: mode 2, code "A1" with no step and all-series 0 returns "A1"; with
            // all-series 1 it returns defValue.
            if (getSupportApAllseries() == 1) {
                return defValue;
            }
            return snumber;
        } else {
            return defValue;
        }
    }

    /**
     * A step with hidden == 1 makes the hint INVISIBLE, so it keeps its layout space. Otherwise
     * the hint is shown with the step's description, or defValue when there is no step or the
     * description is empty.
     */
    public void dealTextView(TextView tvHint, String applySnumber, String defValue) {
        StepBean setpBean = getStepBean(applySnumber);

        // 设备可以隐藏
        if (setpBean != null && setpBean.hidden == 1) {
            tvHint.setVisibility(View.INVISIBLE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            String desc = setpBean != null ? setpBean.desc : null;
            tvHint.setText(TextUtils.isEmpty(desc) ? defValue : desc);
        }
    }

    /**
     * Hides the image the same way as dealTextView. When no URL is found, it loads the default
     * drawable. Otherwise it loads the URL with the drawable as both placeholder and error image.
     */
    public void dealPicView(ImageView imageView, String applySnumber, int defRes,
            Context context) {
        StepBean setpBean = getStepBean(applySnumber);
        // 设备可以隐藏
        if (setpBean != null && setpBean.hidden == 1) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // getStepFileUrl may return null for a step without fileUrl; TextUtils.isEmpty treats
            // that like "" and picks the default resource.
            String fileUrl = getStepFileUrl(applySnumber);
            if (TextUtils.isEmpty(fileUrl)) {
                Glide.with(context).load(defRes).into(imageView);
            } else if (fileUrl.endsWith("gif")) {
                Glide.with(context)
                     .load(fileUrl)
                     .error(defRes)
                     .placeholder(defRes)
                     .into(imageView);
            } else {
                Glide.with(context)
                     .load(fileUrl)
                     .error(defRes)
                     .placeholder(defRes)
                     .into(imageView);
            }
        }
    }

    /**
     * True only when supportExt has text; whether the text parses as JSON is not checked.
     */
    public boolean hasDeviceInfo() {
        return !TextUtils.isEmpty(supportExt);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


    public String getAppId() {
        return appId;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceVerifyCode() {
        return deviceVerifyCode;
    }


    public void setDeviceVerifyCode(String deviceVerifyCode) {
        this.deviceVerifyCode = deviceVerifyCode;
    }

    /**
     * Overwrites all four fields, null included. For example, calling this with a null type after
     * setDeviceInfo clears the model it filled in.
     */
    public void setDeviceExtras(String deviceSerial, String verifyCode, String deviceType,
            String appId) {
        this.deviceSerial = deviceSerial;
        this.deviceVerifyCode = verifyCode;
        this.deviceType = deviceType;
        this.appId = appId;
    }

    /**
     * supportExt and the steps are parcelled as well, so the parsed capability state survives
     * transfer through a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.supportExt);
        dest.writeString(this.deviceSerial);
        dest.writeString(this.deviceVerifyCode);
        dest.writeString(this.deviceType);
        dest.writeString(this.appId);
        // writeTypedList marks a null list, and createTypedArrayList below reads it back as null.
        dest.writeTypedList(this.stepBeanList);
    }

    /**
     * Reads fields in the same order as writeToParcel, and rebuilds each step through
     * StepBean.CREATOR.
     */
    protected DeviceConfigInfo(Parcel in) {
        this.supportExt = in.readString();
        this.deviceSerial = in.readString();
        this.deviceVerifyCode = in.readString();
        this.deviceType = in.readString();
        this.appId = in.readString();
        this.stepBeanList = in.createTypedArrayList(StepBean.CREATOR);
    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR, which calls the protected
     * constructor.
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

    @Override
    public int describeContents() {
        return 0;
    }
}
