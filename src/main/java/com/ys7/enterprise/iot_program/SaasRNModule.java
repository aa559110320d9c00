/*
 * Static bridge that opens device detail screens and React Native pages. init stores the
 * Application and router navigator once and prepares WebView storage and the RN and Ysmp runtimes;
 * the start methods rely on that stored Application. A device request flows from openDevice or
 * openDeviceChannel into loadDeviceAndNavigate. That method shows a waiting dialog, fetches the
 * device list off the main thread and passes the result to handleDeviceList. handleDeviceList
 * feeds product configs to Ysmp, then opens either the sweeping-robot screen or, for mini-program
 * products, navigateToDetail. Token failures are broadcast through EventBus as
 * TokenOutOfDateEvent.
 */
package com.ys7.enterprise.iot_program;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.videogo.exception.BaseException;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.ToastUtil;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.router.iot_program.IoTProgramNavigator;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.util.AppUtil;
import com.ys7.enterprise.core.util.EZOpenSDKWapper;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.event.TokenOutOfDateEvent;
import com.ys7.enterprise.http.response.EzAccessTokenResponse;
import com.ys7.enterprise.iot_program.data.DeviceListResp;
import com.ys7.enterprise.iot_program.data.network.DeviceNetRepository;
import com.ys7.enterprise.iot_program.data.network.dto.MiniProgramConfigDto;
import com.ys7.enterprise.iot_program.data.network.dto.ProductDto;
import com.ys7.enterprise.iot_program.ezrn.EZReactBizActivity;
import com.ys7.enterprise.iot_program.ezrn.EzRnInitializer;
import com.ys7.enterprise.iot_program.ezrn.ysmp.YsmpInitializer;
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;
import com.ys7.enterprise.iot_program.models.RnDeviceModel;
import com.ys7.enterprise.tools.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class SaasRNModule {
    public static final String TAG = "SaasRNModule";
    /**
     * Set by the first init call and used as the context for starting activities; it is null
     * before that.
     */
    public static Application application;

    /**
     * Bound to the main looper, so work posted from any thread, such as showing the waiting
     * dialog, runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static IoTProgramNavigator.RNNavigator rnNavigator;

    private static SaasPubParams pubParams;

    public static IoTProgramNavigator.RNNavigator getRnNavigator() {
        return rnNavigator;
    }

    public static SaasPubParams getPubParams() {
        // Created on the first call, and the same instance is returned afterwards.
        if (pubParams == null) {
            pubParams = new SaasPubParams();
        }
        return pubParams;
    }

    /**
     * Guards init so that only the first call takes effect; later calls with another app or
     * navigator are ignored.
     */
    public static boolean initialized = false;

    /**
     * Fetches an access token on an IO thread and applies it on the main thread. A successful
     * response sets the token on the SDK wrapper. A null or failed response, or any error, posts
     * TokenOutOfDateEvent instead.
     */
    private static void requestEzAccessToken() {
        Observable.create(new ObservableOnSubscribe<EzAccessTokenResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EzAccessTokenResponse> emitter) throws Exception {
                emitter.onNext(UserApi.getEZAccessToken());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<EzAccessTokenResponse>() {
                    @Override
                    public void onNext(EzAccessTokenResponse ezAccessTokenResponse) {
                        try {
                            if (ezAccessTokenResponse != null && ezAccessTokenResponse.succeed()) {
                                EZOpenSDKWapper.setAccessToken(ezAccessTokenResponse.data.ezOpenAccessToken, false);
                            } else {
                                EventBus.getDefault().post(new TokenOutOfDateEvent());
                            }
                        } catch (Exception e) {
                            // Exceptions while applying the token are printed and dropped here, so
                            // they never reach onError.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventBus.getDefault().post(new TokenOutOfDateEvent());
                    }
                });
    }

    /**
     * Opens the ModuleSmart MainScene page with a fixed parameter bundle marked as coming from
     * settings. It needs init to have set application.
     */
    public static void openMainScene() {
        Bundle param = new Bundle();
        param.putString("deviceSerial", "G72959804-Q09066786");
        param.putString("biz", "ModuleSmart");
        param.putString("entry", "MainScene");
        param.putString("onInfoTo", "{}");
        param.putBoolean("fromSetting", true);
        startReactActivity("ModuleSmart", "MainScene", param);
    }

    static void refreshAccessToken() {
        requestEzAccessToken();
    }

    private static void handleDeviceList(final String deviceSerial, DeviceListResp deviceListResp) {
        boolean isSubItem;
        // Acts only when the response has at least one device and at least one resource, and uses
        // the first of each; otherwise it shows an error toast.
        if (deviceListResp.deviceInfos.size() > 0 && deviceListResp.resources != null
                && deviceListResp.resources.size() > 0) {
            ResourceModel resource = deviceListResp.resources.get(0);
            DeviceModel device = deviceListResp.deviceInfos.get(0);

            final String localIndex = resource.localIndex;
            String resourceModelId = resource.resourceIdentifier;

            // Configs are resolved before the identifier check, so they are requested even when
            // the method then stops with the toast.
            resolveMiniProgramConfigs(deviceListResp);

            if (resourceModelId == null) {
                ToastUtil.showToast("数据异常，请重试");
                return;
            }
            String deviceType = device.deviceType;
            // RS2 device types skip the mini-program path and open the sweeping-robot screen on
            // the current activity.
            if (deviceType != null && EzDeviceUtils.isRs2(deviceType)) {
                EzRnInitializer.INSTANCE.openSweepingRobot(LifecycleList.getCurrentActivity(), deviceSerial);
                return;
            }
            String productPrimaryKey = device.getProductPrimaryKey();

            ProductDto product = null;
            if (deviceListResp.productInfos != null) {
                // The product is looked up by the device's primary key. A missing product or a
                // null map counts as not a mini program, and then nothing is opened.
                product = deviceListResp.productInfos.get(productPrimaryKey);
                isSubItem = product != null && product.transform().isMiniProgram();
            } else {
                isSubItem = false;
            }

            if (isSubItem) {
                navigateToDetail(deviceSerial, localIndex, resourceModelId, 0);
            }

        } else {
            ToastUtil.showToast("数据异常，请重试");
        }
    }

    /**
     * configureWebViewDataSuffix runs first because the suffix can only be set before the process
     * creates any WebView.
     */
    public static void init(Application app, IoTProgramNavigator.RNNavigator rnNavigator) {
        if (!initialized) {
            application = app;
            SaasRNModule.rnNavigator = rnNavigator;
            configureWebViewDataSuffix(app);
            EzRnInitializer.INSTANCE.init(app);
            YsmpInitializer.INSTANCE.init2(app, rnNavigator);
            initialized = true;
        }
    }

    private static void configureWebViewDataSuffix(Application app) {
        // setDataDirectorySuffix exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = AppUtil.getCurrentProcessName(app);
            // Non-main processes get their own WebView data directory
            if (!app.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Builds one request per config version of every product and hands the list to Ysmp. For
     * example, two products with three and one config versions give four entries. Failures are
     * printed and swallowed, so device navigation still continues.
     */
    private static void resolveMiniProgramConfigs(DeviceListResp deviceListResp) {
        try {
            if (deviceListResp.productInfos == null) {
                return;
            }
            List<ConfigRequestParamModel> list = new ArrayList<>();

            for (ProductDto productDto : deviceListResp.productInfos.values()) {
                for (MiniProgramConfigDto dto : productDto.configVersions) {
                    list.add(new ConfigRequestParamModel(productDto.productId, productDto.version, dto.md5, dto.type));
                }
            }

            Ysmp.resolveMiniProgramConfigs(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void preload(Application app) {
        Ysmp.preload(app);
    }

    public static void openDevice(RnDeviceModel deviceModel) {
        if (deviceModel == null) {
            return;
        }
        String deviceSerial = deviceModel.deviceSerial;
        String localIndex = deviceModel.subSerial;

        // For model CSEPSW501 whose serial lacks that prefix, the serial becomes model:serial and
        // the sub-serial is dropped. For example, serial 123 loads CSEPSW501:123 with no local
        // index. Other devices pass serial and sub-serial through unchanged.
        if ("CSEPSW501".equals(deviceModel.model)) {
            if (!deviceModel.deviceSerial.startsWith("CSEPSW501")) {
                deviceSerial = deviceModel.model + ":" + deviceModel.deviceSerial;
                localIndex = "";
            }
        }

        loadDeviceAndNavigate(deviceSerial, localIndex, 0);
    }

    public static void openDeviceChannel(String deviceSerial, int channel) {
        // With a null index, the lookup key is the serial alone.
        loadDeviceAndNavigate(deviceSerial, null, channel);
    }

    public static void loadDeviceAndNavigate(final String deviceSerial, String localIndex, final int channel) {
        final Activity activity = LifecycleList.getCurrentActivity();
        // A current activity is needed to host the waiting dialog; without one, the method returns
        // before any request.
        if (activity == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                WaitingDialog.showWaitingDialog(activity, "加载数据...", false);
            }
        });

        // The lookup key joins serial and index with a hyphen unless the index is empty, null or
        // "0". Serial ABC with index 2 gives ABC-2, and with index 0 gives ABC. This key, not the
        // bare serial, is what handleDeviceList and navigateToDetail receive.
        if (!TextUtils.isEmpty(localIndex) && !"0".equals(localIndex)) {
            localIndex = deviceSerial + "-" + localIndex;
        } else {
            localIndex = deviceSerial;
        }

        final String finalDeviceSerial = localIndex;

        // The request is subscribed on an IO thread and results are delivered on the main thread,
        // where the dialog and navigation happen.
        DeviceNetRepository.getDeviceList(localIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DeviceListResp, DeviceListResp>() {
                    @Override
                    public DeviceListResp apply(@NotNull DeviceListResp deviceListResp) throws Exception {
                        return deviceListResp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DeviceListResp>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull DeviceListResp deviceListResp) {
                        handleDeviceList(finalDeviceSerial, deviceListResp);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        LogUtils.error("开放平台接口异常", e);
                        ToastUtil.showToast("开放平台接口异常");
                        // The dialog is dismissed on error and on completion, not in onNext, so it
                        // stays up while handleDeviceList runs.
                        WaitingDialog.dismissWaitingDialog(activity);
                        if (e != null && e instanceof BaseException) {
                            // A BaseException with code 400902 triggers a token refresh; the
                            // failed load itself is not repeated.
                            if (((BaseException) e).getErrorCode() == 400902) {
                                refreshAccessToken();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        WaitingDialog.dismissWaitingDialog(activity);
                    }
                });
    }

    /**
     * Returns the result of Ysmp.navigateTo only when the serial's entry config has a detail
     * entry. An empty entry, or any exception including a missing config, gives false.
     */
    public static boolean navigateToDetail(String finalDeviceSerial, String localIndex, String resourceIdentifier, int channel) {
        try {
            Bundle bundle = new Bundle();

            EntryConfigInfo entryConfigInfo = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(finalDeviceSerial);

            if (!TextUtils.isEmpty(entryConfigInfo.detailEntry)) {
                // When useEibDetail is set, MiniBusiness replaces the config's own biz.
                bundle.putString("biz", entryConfigInfo.useEibDetail ? "MiniBusiness" : entryConfigInfo.biz);

                bundle.putString("entry", entryConfigInfo.detailEntry);

                bundle.putString("deviceSerial", finalDeviceSerial);

                bundle.putString("localIndex", localIndex);


                bundle.putInt("channelNo", channel);

                // A null resource identifier is sent as global, and a debug toast is also shown.
                bundle.putString("resourceIdentifier", resourceIdentifier == null ? "global" : resourceIdentifier);

                if (resourceIdentifier == null) {
                    DebugToast.show("资源resourceIdentifier为null, 有问题，找服务人员排查，继续测试可能会有不可预知的问题");
                }

                bundle.putInt("businessType", 1);

                return Ysmp.navigateTo(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 按设备型号打开小程序：取该型号设备的第 resourceInfoIndex 个资源
     */
    public static void openMiniProgramByDeviceModel(String deviceModel, int resourceInfoIndex) {
        List<ResourceModel> resources = new ArrayList<>();
        List<ResourceModel> all = DeviceRepository.getResources();
        if (all != null && deviceModel != null) {
            for (ResourceModel resource : all) {
                if (resource.device != null && deviceModel.equals(resource.device.model)) {
                    resources.add(resource);
                }
            }
        }
        // An index outside the matching list, including when nothing matches, opens nothing. With
        // three matches, index 2 opens the third.
        if (resourceInfoIndex >= 0 && resourceInfoIndex < resources.size()) {
            ResourceModel resource = resources.get(resourceInfoIndex);
            navigateToDetail(resource.deviceSerial, resource.localIndex, resource.resourceIdentifier, 0);
        }
    }

    /**
     * Starts EZReactBizActivity from the Application context, which needs FLAG_ACTIVITY_NEW_TASK.
     * biz and entry go in as extras and the Bundle goes under param.
     */
    public static void startReactActivity(String biz, String entry, Bundle bundle) {
        Intent intent = new Intent(application, EZReactBizActivity.class);
        intent.putExtra("biz", biz);
        intent.putExtra("entry", entry);
        intent.putExtra("param", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Same as startReactActivity except that param carries a String, so the receiving screen gets
     * that extra as a String rather than a Bundle.
     */
    public static void startReactActivityWithParam(String biz, String entry, String paramStr) {
        Intent intent = new Intent(application, EZReactBizActivity.class);
        intent.putExtra("biz", biz);
        intent.putExtra("entry", entry);
        intent.putExtra("param", paramStr);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

}
