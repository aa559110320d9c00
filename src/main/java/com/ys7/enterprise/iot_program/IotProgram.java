/*
 * Sets up and drives an embedded mini-program runtime and React Native host inside the app. init2
 * must run first: it stores the Application in the static app field, gives WebView a separate data
 * directory in secondary processes, configures Ysmp and then starts the React context. Opening a
 * device follows one path: fetch or load a DeviceListResp, publish it through
 * AcrossProcessRepository, then call navigateToDetailEntry. That method builds a Bundle from the
 * device's entry config and passes it to Ysmp. Requests from the runtime go through an OkHttp
 * interceptor that adds a bearer token, wraps one array body and answers the access-token call
 * locally.
 */
package com.ys7.enterprise.iot_program;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.facebook.react.ReactPackage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ysmp.api.CustomWidgetInterface;
import com.videogo.ysmp.api.DcLogger;
import com.videogo.ysmp.api.NavigatorInterface;
import com.videogo.ysmp.api.VideoViewInterface;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.ToastUtil;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.iot_program.IoTDeviceModel;
import com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator;
import com.ys7.enterprise.core.ui.BaseActivity;
import com.ys7.enterprise.core.util.AppUtil;
import com.ys7.enterprise.iot_program.data.DeviceListResp;
import com.ys7.enterprise.iot_program.data.EibResourceInfo;
import com.ys7.enterprise.iot_program.data.network.NetWorkRepository;
import com.ys7.enterprise.iot_program.ezrn.BundlePathImpl;
import com.ys7.enterprise.iot_program.ezrn.DeviceConfigImpl;
import com.ys7.enterprise.iot_program.ezrn.EZMpPubParams;
import com.ys7.enterprise.iot_program.ezrn.bridge.EZReactBizActivity;
import com.ys7.enterprise.iot_program.ezrn.bridge.IoTPackage;
import com.ys7.enterprise.iot_program.ezrn.bridge.old.ExtraRnPackage;
import com.ys7.enterprise.iot_program.process.AcrossProcessRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

public class IotProgram {
    public static final String TAG = "IotProgram";

    /**
     * Assigned only in init2. loadMockData, startReactActivity and getPubParams all read it, so
     * they need init2 to have run first.
     */
    public static Application app;

    public static void placeholder() {

    }

    public static void init2(Application applicationContext, IoTProgramNavigator.EibNavigator navigator) {
        app = applicationContext;
        // From Android P, WebView data directories cannot be shared between processes. Each
        // process whose name differs from the package name gets its process name as a suffix, and
        // the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String procName = AppUtil.getCurrentProcessName(applicationContext);
            String packageName = applicationContext.getPackageName();
            if (!packageName.equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }

        // configureYsmp creates the cached pub params through getPubParams, and initReactContext
        // then receives that same instance.
        configureYsmp(applicationContext, navigator);
        initReactContext();
    }

    private static void initReactContext() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new ExtraRnPackage());
        // Only ExtraRnPackage is passed here; IoTPackage is registered separately through
        // YsmpConfig in configureYsmp.
        EZReactContextManager.init(app, new BundlePathImpl(), packages, getPubParams());
    }

    public static void loadMockA3() {
        loadMockData("mock/A3.json");
    }

    public static void loadMockT1C() {
        loadMockData("mock/T1C.json");
    }

    public static void loadMockT2C() {
        loadMockData("mock/T2C.json");
    }

    /**
     * Starts the ModuleSmart MainScene page directly with a fixed device serial and "{}" as
     * onInfoTo. This bypasses the navigator set in configureYsmp, which answers that biz and entry
     * pair with a "not supported" toast.
     */
    public static void openSmartMainScene() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", "G72959804-Q09066786");
        bundle.putString("biz", "ModuleSmart");
        bundle.putString("entry", "MainScene");
        bundle.putString("onInfoTo", "{}");
        bundle.putBoolean("fromSetting", true);
        startReactActivity("ModuleSmart", "MainScene", bundle);
    }

    /**
     * Checks only the first and last characters, so "{x}" counts as an object even though it is
     * not valid JSON; a null argument throws inside the try and yields false.
     */
    private static boolean isJsonObject(String json) {
        boolean isJson;
        try {
            isJson = json.startsWith("{") && json.endsWith("}");
        } catch (Exception e) {
            isJson = false;
        }
        return isJson;
    }

    private static boolean isJsonArray(String json) {
        boolean isJson;
        try {
            // Uses the same first-and-last-character test with brackets; the interceptor uses it
            // to decide whether a product-configs body is a bare JSON array.
            isJson = json.startsWith("[") && json.endsWith("]");
        } catch (Exception e) {
            isJson = false;
        }
        return isJson;
    }

    /**
     * Reads a bundled asset into a DeviceListResp, publishes it and opens the detail entry for the
     * first device and first resource on channel 0, so the asset must hold at least one of each.
     */
    public static void loadMockData(String assetName) {
        InputStream is = null;
        try {
            is = app.getAssets().open(assetName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // new String(buffer) decodes the bytes with the platform default charset.
            String json = new String(buffer);
            DeviceListResp resp = gson.fromJson(json, DeviceListResp.class);
            AcrossProcessRepository.publishDeviceListResp(resp);
            // An empty deviceInfos or resources list throws IndexOutOfBoundsException here; only
            // IOException is caught below, so that exception reaches the caller.
            navigateToDetailEntry(resp.deviceInfos.get(0).deviceSerial,
                    resp.resources.get(0).localIndex, resp.resources.get(0).resourceIdentifier, 0);
        } catch (IOException e) {
            e.printStackTrace();
            // The stream was already closed on the success path, so this close runs only when
            // reading failed after the asset was opened.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }





    public static void preloadYsmp(Application application) {
        Ysmp.preload(application);
    }

    private static EZMpPubParams pubParams;

    /**
     * Created once and cached, so the Ysmp config, the device UUID and the React context all share
     * one EZMpPubParams.
     */
    public static EZMpPubParams getPubParams() {
        if (pubParams == null) {
            pubParams = new EZMpPubParams(app);
        }
        return pubParams;
    }

    /**
     * An empty text gives a bare 500 with no body. Otherwise the result is a 200 whose message and
     * JSON body both carry the text, which lets the interceptor return it without making a network
     * call.
     */
    private static Response buildJsonResponse(Request request, String jsonResp) {
        if (TextUtils.isEmpty(jsonResp)) {
            return new Response.Builder().code(500).protocol(Protocol.HTTP_1_0)
                    .request(request)
                    .build();
        }
        return new Response.Builder().code(200).message(jsonResp).request(request)
                .protocol(Protocol.HTTP_1_0).addHeader("Content-Type", "application/json")
                .body(ResponseBody.create(MediaType.parse("application/json"),
                        jsonResp)).build();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the Intent is started from the Application
     * context, not from an Activity.
     */
    public static void startReactActivity(String biz, String entry, Bundle bundle) {
        Intent intent = new Intent(app, EZReactBizActivity.class);
        intent.putExtra("biz", biz);
        intent.putExtra("entry", entry);
        intent.putExtra("param", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * Copies the body into an Okio buffer and decodes it with the charset named in its content
     * type, or UTF-8 when none is named. An IOException returns "", which the product-configs
     * branch treats as nothing to rewrite.
     */
    private static String readRequestBody(RequestBody requestBody) {
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }
            return buffer.readString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            buffer.close();
        }
    }

    private static final Gson gson = new Gson();

    /**
     * Splits a form body on "&" and "=" and URL-decodes both sides; any pair that does not split
     * into exactly two parts is dropped. For example, "a=1&b&c=2=3&d=" gives only a→1.
     */
    private static Map<String, String> parseQueryParams(String body) {
        final Map<String, String> ret = new HashMap<>();
        final String[] params = body.split("&");
        for (final String param : params) {
            final String[] kv = param.split("=");
            if (kv.length == 2) {
                try {
                    ret.put(URLDecoder.decode(kv[0], "utf-8"),
                            URLDecoder.decode(kv[1], "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Builds the serial from deviceSerial alone, or as deviceSerial-subSerial when a subSerial is
     * present ("A1" and "01" give "A1-01"), and always uses channel 0. Malformed or empty JSON
     * ends in a toast.
     */
    public static void openDeviceFromJson(final BaseActivity activity, String json) {
        try {
            IoTDeviceModel info = gson.fromJson(json, IoTDeviceModel.class);
            loadDeviceAndNavigate(activity, TextUtils.isEmpty(info.subSerial) ? info.deviceSerial : (info.deviceSerial + '-' + info.subSerial), 0);
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("数据异常");
        }
    }

    public static void loadDeviceAndNavigate(final BaseActivity activity, final String deviceSerial, final int channelNo) {
        // The dialog is dismissed only in onError or onComplete, so it stays up until the request
        // finishes.
        activity.showWaitingDialog("加载数据...", false);
        // subscribeOn(io) runs the request off the UI thread, and observeOn(mainThread) delivers
        // onNext there, so the toasts and navigation run on the UI thread.
        NetWorkRepository.getDeviceList(deviceSerial)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DeviceListResp>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull DeviceListResp deviceListResp) {
                        // The loop body runs once. A break for missing feature or product info
                        // falls through to the timeout toast below, and every other path returns
                        // from inside the loop.
                        do {
                            if (deviceListResp.featureInfos == null || deviceListResp.featureInfos.isEmpty()) {
                                break;
                            }
                            if (deviceListResp.productInfos == null || deviceListResp.productInfos.isEmpty()) {
                                break;
                            }
                            // Only the first resource is used. The response is published before
                            // navigating, the same order that navigateToDeviceResource and
                            // loadMockData follow.
                            if ((deviceListResp.resources != null && deviceListResp.resources.size() > 0)) {
                                EibResourceInfo resource = deviceListResp.resources.get(0);
                                String localIndex = resource.localIndex;
                                String resourceIdentifier = resource.resourceIdentifier;
                                // A null identifier is rejected here, whereas
                                // navigateToDetailEntry on its own would replace it with "global".
                                if (resourceIdentifier == null) {
                                    activity.showToast("数据异常，请重试");
                                    return;
                                }
                                AcrossProcessRepository.publishDeviceListResp(deviceListResp);
                                navigateToDetailEntry(deviceSerial, localIndex, resourceIdentifier, channelNo);
                            } else {
                                activity.showToast("数据异常，请重试");
                            }
                            return;
                        } while (true);
                        activity.showToast("请求超时，请稍后再试");
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        throwable.printStackTrace();
                        activity.showToast("请求异常");
                        activity.dismissWaitingDialog();
                    }

                    @Override
                    public void onComplete() {
                        activity.dismissWaitingDialog();
                    }
                })
        ;
    }

    /**
     * Publishes the response and then navigates, in the same order as the other entry paths; the
     * boolean result of navigation is dropped.
     */
    public static void navigateToDeviceResource(DeviceListResp resp, String deviceSerial, String localIndex, String resourceIdentifier, int channelNo) {
        AcrossProcessRepository.publishDeviceListResp(resp);
        navigateToDetailEntry(deviceSerial, localIndex, resourceIdentifier, channelNo);
    }

    /**
     * Returns true only when Ysmp.navigateTo accepts the Bundle. An empty detailEntry gives false,
     * and so does any exception, such as one from a null entry config.
     */
    public static boolean navigateToDetailEntry(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo) {
        try {
            Bundle params = new Bundle();
            EntryConfigInfo entry = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(deviceSerial);
            if (!TextUtils.isEmpty(entry.detailEntry)) {
                // With useEibDetail set, the page opens under the "MiniBusiness" biz instead of
                // the device's own biz, with the same detail entry.
                params.putString("biz", entry.useEibDetail ? "MiniBusiness" : entry.biz);
                params.putString("entry", entry.detailEntry);
                params.putString("deviceSerial", deviceSerial);
                params.putString("localIndex", localIndex);
                params.putInt("channelNo", channelNo);
                params.putString("resourceIdentifier", resourceIdentifier != null ? resourceIdentifier : "global");
                if (resourceIdentifier == null) {
                    DebugToast.show("资源resourceIdentifier为null, 有问题，找服务人员排查，继续测试可能会有不可预知的问题");
                }
                params.putInt("businessType", 1);
                return Ysmp.navigateTo(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 初始化Ysmp需要的配置
     *
     * @param application 上下文
     */
    private static void configureYsmp(final Application application, final IoTProgramNavigator.EibNavigator navigator) {
        final DeviceConfigImpl deviceConfig = new DeviceConfigImpl();

        // init is called last in this chain, after every setting below has been applied. The same
        // IoTPackage type is passed as both the extra and the extend packages, and the device UUID
        // comes from the cached pub params' hard code.
        YsmpConfig.getInstance()
                .setApplication(application)
                .setPubParams(getPubParams())
                .setShowDebugToast(false)
                .setDebug(YsCoreSDK.getInstance().isDebug())
                .addNetworkInterceptor(chain -> {
                    // Every request from the runtime passes through this interceptor. It either
                    // rewrites the body, answers the access-token call locally, or forwards the
                    // request with an Authorization header added.
                    Request oldRequest = chain.request();
                    String method = oldRequest.method();
                    RequestBody body = oldRequest.body();
                    final String url = oldRequest.url().url().toString();

                    RequestBody newBody = null;

                    // A bare JSON array sent to the product-configs URL is wrapped with the same
                    // content type, so [1,2] becomes {"paramList":[1,2]}. An empty body, or one
                    // that is not an array, is forwarded unchanged.
                    if (url.contains("iot-feature/product/configs") && body != null) {
                        String jsonBody = readRequestBody(body);
                        if (jsonBody.length() != 0 && isJsonArray(jsonBody)) {
                            jsonBody = "{\"paramList\":" + jsonBody + "}";
                            newBody = RequestBody.create(body.contentType(), jsonBody);
                        }
                    } else if (url.endsWith("miniprogram/getAccessToken")) {
                        Map<String, String> params = parseQueryParams(readRequestBody(body));
                        String ids = params.get("bids");
                        List<String> bids = gson.fromJson(ids, new TypeToken<List<String>>() {
                        }.getType());
                        DataWrapper<Map<String, String>> dataWrapper = new DataWrapper<>();
                        final Map<String, String> ret = new HashMap<>();
                        for (String id : bids) {
                            ret.put(id, "");
                        }
                        dataWrapper.data = ret;
                        final DataWrapper.Meta meta = new DataWrapper.Meta();
                        meta.message = "";
                        meta.code = 200;
                        dataWrapper.meta = meta;
                        final String resp = gson.toJson(dataWrapper);
                        return buildJsonResponse(oldRequest, resp);
                    }

                    Request.Builder newRequestBuilder = oldRequest.newBuilder();
                    // The token is read from AcrossProcessRepository on every request, so a new
                    // token applies from the next call without rebuilding the config.
                    newRequestBuilder.addHeader("Authorization", "Bearer " + AcrossProcessRepository.getToken());
                    // Only the product-configs branch sets newBody; any other request keeps its
                    // original method and body.
                    if (newBody == null) {
                        newRequestBuilder.method(method, body);
                    } else {
                        newRequestBuilder.method(method, newBody);
                    }
                    return chain.proceed(newRequestBuilder.build());
                })
                .setBundleCheckUrl("nodeupdate/iot/v2/rn/check")
                .setAccountInfo("aaa", "bbb", null, null)
                .setNavigator(new NavigatorInterface() {
                    @Override
                    public boolean navigateTo(String url) {
                        return navigator.navigateTo(url);
                    }

                    @Override
                    public void navigateToMainPage() {
                        navigator.navigateToMainPage();
                    }

                    @Override
                    public boolean navigateToRn(String biz, String entry, Bundle jsonParams) {
                        Log.e(TAG, "navigateToRn--- biz:" + biz + " entry:" + entry + " jsonParams:" + jsonParams.toString());
                        // This biz and entry pair gets a "暂不支持" toast and is reported as handled.
                        // Every other pair starts EZReactBizActivity and also returns true.
                        if (biz.equals("ModuleSmart") && entry.equals("MainScene")) {
                            ToastUtil.showToast("暂不支持");
                            return true;
                        }
                        startReactActivity(biz, entry, jsonParams);
                        return true;

                    }
                })
                .setDcLogger(DcLogger.DEFAULT)
                .setCustomWidgetInterface(new CustomWidgetInterface() {
                    @Override
                    public VideoViewInterface createView(Context context) {
                        // Returns null, so this app supplies no custom video view to the runtime.
                        return null;
                    }
                })
                .setExtraReactPackages(new IoTPackage())
                .setExtendReactPackages(new IoTPackage())
                .setDeviceInterface(deviceConfig)
                .setDeviceUuid(getPubParams().getHardCode())
                .init();
    }
}
