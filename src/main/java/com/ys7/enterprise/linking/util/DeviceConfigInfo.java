/*
 * Holds per-device data for an add-device flow: serial, verify code, type, app id, a JSON
 * capability string (supportExt) and a list of StepBean entries keyed by model in sn. The
 * getSupport* getters read integer flags from supportExt on every call. The deal* and get* helpers
 * look up a StepBean by model to choose visibility, text and an image, falling back to caller
 * defaults, with Glide doing the image loading. The object is Parcelable, and the field order in
 * writeToParcel must match the Parcel constructor.
 */
package com.ys7.enterprise.linking.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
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
import com.ys7.enterprise.linking.R;

import java.util.List;

import org.json.JSONObject;

@Keep
public class DeviceConfigInfo implements Parcelable {
    /**
     * Raw JSON text of capability flags, parsed fresh in each getSupportInt call; an empty value
     * makes hasDeviceInfo false.
     */
    private String supportExt;

    private String deviceSerial;

    private String deviceVerifyCode;

    private String deviceType;

    private String appId;

    /**
     * Step entries set by load() and searched linearly by sn; the first match wins when models
     * repeat.
     */
    private List<StepBean> stepBeanList;

    public DeviceConfigInfo() {
    }

    /**
     * A null response or null data clears supportExt, so every support flag then reads 0.
     */
    public void setDeviceInfo(ProbDeviceInfoResponse dev) {
        if (dev != null && dev.data != null) {
            setSupportExt(dev.data.supportExt);
            // Only fills deviceType when it is still empty, so a type set through setDeviceExtras
            // is not overwritten by the model.
            if (TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(dev.data.model)) {
                deviceType = dev.data.model;
            }
        } else {
            setSupportExt(null);
        }
    }

    public void setDeviceExtras(String serial, String deviceVerifyCode, String deviceType, String appId) {
        this.deviceSerial = serial;
        this.deviceVerifyCode = deviceVerifyCode;
        this.deviceType = deviceType;
        this.appId = appId;
    }

    /**
     * Each getter returns the int stored under its key in supportExt, or 0 when the key is absent.
     * For example, with {"support_ap_mode":2} getSupportApMode gives 2 and getSupportWifi gives 0.
     */
    public int getSupportSadpDeviceAdd() {
        return getSupportInt("support_sadp_deviceadd");
    }

    public int getSupportScanTokenDeviceAdd() {
        return getSupportInt("support_token_deviceadd");
    }

    public int getSupportHikActivateWithout() {
        return getSupportInt("support_hik_activate_without");
    }

    public int getSupportPhysicalTipType() {
        return getSupportInt("support_physical_btn_type");
    }

    public int getSupportGl() {
        return getSupportInt("support_GL");
    }

    public int getSupportSoundWave() {
        return getSupportInt("support_new_sound_wave");
    }

    public int getSupportForceCheckAuth() {
        return getSupportInt("support_force_check_auth");
    }

    public int getSupportSmartChildDev() {
        return getSupportInt("support_smart_child_dev");
    }

    public int getSupportWifi() {
        return getSupportInt("support_wifi");
    }

    public int getSupportApMode() {
        return getSupportInt("support_ap_mode");
    }

    public int getSupportApAllseries() {
        return getSupportInt("support_ap_allseries");
    }

    public int getSupportAddSmartChildDev() {
        return getSupportInt("support_add_smart_child_dev");
    }

    /**
     * optInt returns 0 for a missing key; any exception from parsing is printed and also mapped to
     * 0, so callers cannot tell "absent" from "unparseable".
     */
    private int getSupportInt(String key) {
        try {
            JSONObject jsonObject = new JSONObject(supportExt);
            return jsonObject.optInt(key);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null for empty input. Otherwise it colors each single digit character with
     * R.color.c1, using the context from LocalInfo. For example, "Press 3 s" gets one span on
     * index 6.
     */
    private static SpannableString matchNumberWithColor(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        SpannableString spannableString = new SpannableString(input);

        for (int i = 0; i < input.length(); i++) {
            String character = input.substring(i, i + 1);
            // Tested on one character at a time, so only ASCII 0–9 match; the empty alternative of
            // the pattern never applies.
            if (character.matches("^[0-9]*$")) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(LocalInfo.getInstance().getContext().getResources().getColor(R.color.c1));
                spannableString.setSpan(colorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;

    }

    /**
     * Hides the image only when hidden is exactly 1. With no URL, defaultImg is loaded directly;
     * otherwise it serves as both placeholder and error image.
     */
    public void dealPicView(ImageView imageView, String deviceModel, @DrawableRes int defaultImg, Context context) {
        StepBean bean = getStepBean(deviceModel);
        if (bean != null && bean.hidden == 1) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String url = getStepFileUrl(deviceModel);
            if (TextUtils.isEmpty(url)) {
                Glide.with(context).load(defaultImg).into(imageView);
            } else {
                // The check is a plain suffix test on the URL string, so query strings after the
                // extension defeat it.
                if (url.endsWith("gif")) {
                    Glide.with(context).asGif().load(url).apply(RequestOptions.placeholderOf(defaultImg).error(defaultImg)).into(imageView);
                } else {
                    Glide.with(context).asDrawable().load(url).apply(RequestOptions.placeholderOf(defaultImg).error(defaultImg)).into(imageView);
                }
            }
        }
    }

    /**
     * Same hidden == 1 rule as dealPicView. An empty or missing desc falls back to defaultText.
     */
    public void dealTextView(TextView textView, String deviceModel, String defaultText) {
        StepBean bean = getStepBean(deviceModel);
        if (bean != null && bean.hidden == 1) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            String text = bean != null ? bean.desc : null;
            textView.setText(TextUtils.isEmpty(text) ? defaultText : text);
        }
    }

    public void load(List<StepBean> deviceBaseCofigVoList) {
        this.stepBeanList = deviceBaseCofigVoList;
    }

    /**
     * Returns null for a null or empty model. Otherwise it compares with equals, so for an empty
     * model it never matches an entry whose sn is empty, whereas getStepBean can.
     */
    public StepBean getDeviceBaseCofigVoList(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return null;
        }

        if (this.stepBeanList != null) {
            for (StepBean temp : stepBeanList) {
                if (deviceModel.equals(temp.sn)) {
                    return temp;
                }
            }
        }
        return null;
    }

    public String getDesc(String deviceModel) {
        StepBean temp = getDeviceBaseCofigVoList(deviceModel);
        if (temp == null || TextUtils.isEmpty(temp.desc)) {
            return "";
        } else {
            return temp.desc;
        }
    }

    public String getPicUrl(String deviceModel) {
        StepBean temp = getDeviceBaseCofigVoList(deviceModel);
        if (temp == null || TextUtils.isEmpty(temp.fileUrl)) {
            return "";
        } else {
            return temp.fileUrl;
        }
    }

    /**
     * Any non-zero hidden counts as hidden here, while the instance deal* methods hide only on
     * exactly 1.
     */
    public boolean isHidden(String deviceModel) {
        StepBean temp = getDeviceBaseCofigVoList(deviceModel);
        if (temp == null || temp.hidden == 0) {
            return false;
        } else {
            return true;
        }
    }

    public DeviceSimple getDeviceInfoSimple() {
        DeviceSimple deviceSimple = new DeviceSimple();
        deviceSimple.setDeviceSerial(deviceSerial);
        deviceSimple.setDeviceType(deviceType);
        deviceSimple.setDeviceVerifyCode(deviceVerifyCode);
        return deviceSimple;
    }

    public boolean isRs2() {
        return EzDeviceUtils.isRs2(deviceType);
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Only null short-circuits; an empty model is compared with TextUtils.equals like any other
     * string.
     */
    public StepBean getStepBean(String deviceModel) {
        if (deviceModel == null) {
            return null;
        }
        if (this.stepBeanList != null) {
            for (StepBean bean : stepBeanList) {
                if (TextUtils.equals(deviceModel, bean.sn)) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Can return null when the bean exists but its desc is null, unlike getDesc, which always
     * returns a non-null string.
     */
    public String getStepDesc(String deviceModel) {
        StepBean bean = getStepBean(deviceModel);
        return bean == null ? "" : bean.desc;
    }

    public String getStepFileUrl(String deviceModel) {
        if (deviceModel == null) {
            return "";
        }
        StepBean bean = getStepBean(deviceModel);
        return bean != null ? bean.fileUrl : "";
    }

    /*获取ap配网时展示用的型号：
    support_ap_mode 为 2 时，以 T 开头且有描述、或有配图的型号直接使用；
    否则 support_ap_allseries 为 1 时使用默认型号，不为 1 时仍使用该型号。
    support_ap_mode 不为 2 时使用默认型号*/
    public String getApMaker(String sn, String defaultModel) {
        // Worked case: with support_ap_mode 2 and sn "T1", a non-empty desc returns "T1". With no
        // desc and no file URL, support_ap_allseries 1 returns defaultModel and any other value
        // returns "T1".
        if (TextUtils.isEmpty(sn)) {
            return defaultModel;
        }
        if (getSupportApMode() == 2) {
            if (sn.startsWith("T")) {
                if (!TextUtils.isEmpty(getStepDesc(sn))) {
                    return sn;
                }
            }

            String url = getStepFileUrl(sn);
            if (!TextUtils.isEmpty(url)) {
                return sn;
            } else {
                if (getSupportApAllseries() == 1) {
                    return defaultModel;
                } else {
                    return sn;
                }
            }
        }

        return defaultModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The overload chain defaults to no underline and per-digit coloring.
     */
    public static void dealTextView(DeviceConfigInfo config, TextView textView, String deviceModel, String defaultText) {
        DeviceConfigInfo.dealTextView(config, textView, deviceModel, defaultText, false);
    }

    public static void dealTextView(DeviceConfigInfo config, TextView textView, String deviceModel, String defaultText, boolean needUnderLine) {
        dealTextView(config, textView, deviceModel, defaultText, needUnderLine, true);
    }

    /**
     * @param needMatchNumber true：文本中的数字单独着色  false：全部使用同一颜色
     */
    public static void dealTextView(DeviceConfigInfo config, TextView textView, String deviceModel, String defaultText, boolean needUnderLine, boolean needMatchNumber) {
        // With a null config nothing is hidden and desc is empty, so only defaultText can be
        // shown.
        if (config != null && config.isHidden(deviceModel)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            String desc = config != null ? config.getDesc(deviceModel) : "";
            String text = TextUtils.isEmpty(desc) ? defaultText : desc;

            // Hiding also covers the case where neither desc nor defaultText has content, so an
            // empty label takes no visible space.
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                if (needUnderLine) {
                    // The text is wrapped in <u> and parsed as HTML, so any markup characters
                    // inside it are interpreted rather than shown literally.
                    textView.setText(Html.fromHtml("<u>" + text + "</u>"));
                } else if (!(textView instanceof Button) && needMatchNumber) {
                    textView.setText(matchNumberWithColor(text));
                } else {
                    textView.setText(text);
                }
            }
        }
    }

    /**
     * Defaults centerInside to true, which selects CenterCrop.
     */
    public static void dealPicView(DeviceConfigInfo config, ImageView imageView, String deviceModel, @DrawableRes int defaultImg, Context context) {
        dealPicView(config, imageView, deviceModel, defaultImg, context, true);
    }

    /**
     * 展示设备配图
     *
     * @param config       设备配图请求实体类
     * @param imageView    设备配图展示目标
     * @param deviceModel  设备型号
     * @param defaultImg   默认的展示资源图
     * @param context      上下文
     * @param centerInside true：设备配图顶格填充不变形居中展示  false：设备配图全部展示不变形居中展示
     */
    public static void dealPicView(DeviceConfigInfo config, ImageView imageView, String deviceModel, @DrawableRes int defaultImg, Context context, boolean centerInside) {

        // Hidden uses isHidden, so any non-zero hidden value hides the view.
        if (config != null && config.isHidden(deviceModel)) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String url = null;
            if (config != null) {
                url = config.getPicUrl(deviceModel);
            }
            try {
                // Both branches round corners by 8 dp converted to pixels. true crops to fill with
                // CenterCrop; false fits the whole picture with FitCenter.
                if (!TextUtils.isEmpty(url)) {
                    if (centerInside) {
                        Glide.with(context)
                                .asDrawable()
                                .apply(new RequestOptions()
                                        .placeholder(defaultImg)
                                        .transform(new CenterCrop(), new RoundedCorners(Utils.dip2px(context, 8))))
                                .load(url).into(imageView);
                    } else {
                        Glide.with(context)
                                .asDrawable()
                                .apply(new RequestOptions()
                                        .placeholder(defaultImg)
                                        .transform(new FitCenter(), new RoundedCorners(Utils.dip2px(context, 8))))
                                .load(url).into(imageView);
                    }
                } else if (defaultImg != 0) {
                    // With an empty URL and defaultImg 0, nothing is loaded, so the view keeps
                    // whatever it showed before.
                    Glide.with(context)
                            .asDrawable()
                            .apply(new RequestOptions()
                                    .placeholder(defaultImg)
                                    .transform(new CenterCrop(), new RoundedCorners(Utils.dip2px(context, 8))))
                            .load(defaultImg).into(imageView);
                }
            } catch (Exception e) {
                // Glide failures at request time, such as an unusable context, are printed and
                // swallowed; the view stays visible.
                e.printStackTrace();
            }

        }
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side corrupts
     * every later field.
     */
    protected DeviceConfigInfo(Parcel in) {
        supportExt = in.readString();
        deviceSerial = in.readString();
        deviceVerifyCode = in.readString();
        deviceType = in.readString();
        appId = in.readString();
        stepBeanList = in.createTypedArrayList(StepBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supportExt);
        dest.writeString(deviceSerial);
        dest.writeString(deviceVerifyCode);
        dest.writeString(deviceType);
        dest.writeString(appId);
        dest.writeTypedList(stepBeanList);
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays of them.
     */
    public static final Creator<DeviceConfigInfo> CREATOR = new Creator<DeviceConfigInfo>() {
        @Override
        public DeviceConfigInfo createFromParcel(Parcel in) {
            return new DeviceConfigInfo(in);
        }

        @Override
        public DeviceConfigInfo[] newArray(int size) {
            return new DeviceConfigInfo[size];
        }
    };

    public void setSupportExt(String supportExt) {
        this.supportExt = supportExt;
    }

    /**
     * True only when supportExt is non-empty, which setDeviceInfo ensures after a response with
     * data.
     */
    public boolean hasDeviceInfo() {
        return !TextUtils.isEmpty(supportExt);
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceVerifyCode() {
        return deviceVerifyCode;
    }

    public void setDeviceVerifyCode(String deviceVerifyCode) {
        this.deviceVerifyCode = deviceVerifyCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
