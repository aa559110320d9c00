/*
 * Collects a new device password twice, checks its length and character mix as the user types, and
 * activates the device through a remote challenge-then-activate exchange before announcing that
 * the device was added. initData reads the DeviceConfigInfo extra that open() supplies and builds
 * the password UI, and initView binds the agreement and save-code views. The numbered
 * PressAuthPwdActivity$N listeners in this package read and change the package-private fields
 * here. The activate listener calls setPassword, which subscribes to activateDevice's RxJava chain
 * through io2Ui; on success finishDeviceAdd posts two EventBus events, sends a local broadcast and
 * calls LinkingActivityStack.killAll.
 */
package com.ys7.enterprise.linking.ui.other;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.ezviz.lib.encypt.Base64;
import com.hikvision.ezviz.lib.lang.ByteArrayUtil;
import com.hikvision.ezviz.pub.YsApManager;
import com.hikvision.ezviz.pub.encrypt.RSAUtils;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.core.broadcast.EzLocalBroadcastUtil;
import com.ys7.enterprise.core.event.LoginEvent;
import com.ys7.enterprise.core.event.QrLoginEvent;
import com.ys7.enterprise.http.api.OpenSdkService;
import com.ys7.enterprise.http.api.OpenXmlSdkService;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.OpenSdkFactory;
import com.ys7.enterprise.http.request.app.ActivateRequestV2;
import com.ys7.enterprise.http.request.app.ChallengeRequestV2;
import com.ys7.enterprise.http.request.xml.ActivateRequest;
import com.ys7.enterprise.http.request.xml.ChallengeRequest;
import com.ys7.enterprise.http.request.xml.StreamVerificationRequest;
import com.ys7.enterprise.http.response.opensdk.ActivateResponseV2;
import com.ys7.enterprise.http.response.opensdk.ChallengeResponseV2;
import com.ys7.enterprise.http.response.xml.ActivateResponse;
import com.ys7.enterprise.http.response.xml.ChallengeResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.application.LinkingActivityStack;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.linking.util.SoftKeyBoardListener;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.sdk.devops.log.YLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.simpleframework.xml.stream.NodeException;

public class PressAuthPwdActivity extends LinkingBaseActivity {
    private static final String TAG = PressAuthPwdActivity.class.getName();
    /**
     * Package-private so PressAuthPwdActivity$16 and $17 can read and flip the selected flag,
     * which records whether each field shows plain text.
     */
    Button showPwdButton;
    Button showConfirmPwdButton;
    /**
     * Read by the activate listener's checks and cleared by PressAuthPwdActivity$14; its watcher
     * keeps the two rule checkboxes up to date.
     */
    EditText pwdEdit;
    EditText confirmPwdEdit;
    private CheckBox lengthCheckBox;
    private CheckBox complexCheckBox;
    private View clearPwdView;
    private View clearConfirmView;
    private Button activateButton;
    private Button setDoneButton;
    private String deviceType;
    private String deviceSerial;
    private View tipsLayout;
    /**
     * Loaded in the hybrid web page when the agreement title inside mTvDeal is tapped.
     */
    private static final String CONTRACT_URL = "https://contract.example/ReactNative/ServiceThirdPartyEncrypt/service_third_party_encrypt_contract_new.html";

    /**
     * Parcelable taken from the launch intent; initData dereferences it at once, so starting the
     * activity without the extra throws a NullPointerException there.
     */
    DeviceConfigInfo deviceConfigInfo;

    @BindView(R2.id.mTvDeal) TextView mTvDeal;
    @BindView(R2.id.ckb_deal) CheckBox ckb_deal;
    @BindView(R2.id.ckb_save_code) CheckBox ckb_save_code;
    @BindView(R2.id.lly_deal) View lly_deal;
    @BindView(R2.id.lly_ckb_save_code) View lly_ckb_save_code;

    private boolean isAgreed = false;

    /**
     * Built as a field initializer, so it exists before initUI attaches it to the activate button.
     */
    private View.OnClickListener activateClickListener = new PressAuthPwdActivity$1(this);

    /**
     * Must run after setContentView has inflated the layout, because every findViewById here is
     * dereferenced at once; initData calls it last, after deviceConfigInfo is read.
     */
    private void initUI() {
        activateButton = findViewById(R.id.activateBtn);
        setDoneButton = findViewById(R.id.btnHasSetDone);
        pwdEdit = findViewById(R.id.passwordETV1);
        confirmPwdEdit = findViewById(R.id.passwordETV2);
        clearPwdView = findViewById(R.id.name_del1);
        clearConfirmView = findViewById(R.id.name_del2);
        showPwdButton = findViewById(R.id.pwd_status_btn1);
        showConfirmPwdButton = findViewById(R.id.pwd_status_btn2);
        lengthCheckBox = findViewById(R.id.ckb1);
        complexCheckBox = findViewById(R.id.ckb2);
        tipsLayout = findViewById(R.id.tipsLly);
        clearPwdView.setOnClickListener(new PressAuthPwdActivity$14(this));
        clearConfirmView.setOnClickListener(new PressAuthPwdActivity$15(this));
        showPwdButton.setOnClickListener(new PressAuthPwdActivity$16(this));
        showConfirmPwdButton.setOnClickListener(new PressAuthPwdActivity$17(this));
        // The tips panel appears only when the field gains focus while keyboardVisible is set, and
        // losing focus always hides it.
        pwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 此处为失去焦点时的处理内容
                    tipsLayout.setVisibility(View.GONE);
                } else {
                    //键盘可见时，才显示tips
                    if (keyboardVisible) {
                        tipsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit, so the checkboxes track checkLength and
                // checkComplex live; for example, typing the final "1" of "abcdefg1" ticks both,
                // because it reaches 8 chars and adds a second character class.
                lengthCheckBox.setChecked(checkLength(pwdEdit.getText().toString()));
                complexCheckBox.setChecked(checkComplex(pwdEdit.getText().toString()));
                // The clear icon shows only while there is text, which is why clearing the field
                // also hides it.
                clearPwdView.setVisibility(editable.length() > 0 ? View.VISIBLE:View.GONE);
            }
        });
        confirmPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the clear icon follows this field; the rule checkboxes depend on the first
                // field alone.
                clearConfirmView.setVisibility(editable.length() > 0 ? View.VISIBLE:View.GONE);
            }
        });
        activateButton.setOnClickListener(activateClickListener);
        setDoneButton.setOnClickListener(new PressAuthPwdActivity$21(this));
        // Both fields start masked with their show buttons unselected, which is the pairing
        // PressAuthPwdActivity$16 and $17 expect.
        pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // These callbacks write keyboardVisible, which the focus listener above reads; the tips
        // panel is shown from here only while pwdEdit holds focus.
        SoftKeyBoardListener.attach(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                keyboardVisible = false;
                LogUtil.d(TAG, "键盘隐藏 高度" + height);
                tipsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                LogUtil.d(TAG, "键盘显示 高度" + height);
                keyboardVisible = true;
                //获得焦点时，才显示tips
                if (pwdEdit.isFocused()) {
                    tipsLayout.setVisibility(View.VISIBLE);
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 打开页面
     *
     * @param context
     */
    public static void open(Context context, DeviceConfigInfo deviceConfigInfo) {
        // The extra key must match the one initData reads back with getParcelableExtra.
        Intent intent = new Intent(context, PressAuthPwdActivity.class);
        intent.putExtra("deviceConfigInfo", deviceConfigInfo);
        context.startActivity(intent);
    }

    /**
     * Shared between the keyboard callbacks and pwdEdit's focus listener, both set up in initUI;
     * it starts false, so focusing the field shows no tips until a keyboard callback sets it.
     */
    private boolean keyboardVisible = false;

    /**
     * 密码是否足够复杂
     *
     * @param password 密码
     * @return true 符合要求，反之不符合
     */
    public boolean checkComplex(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        int lenth = password.length();

        int upperCaseCnt = 0;
        int lowerCaseCnt = 0;
        int digitCnt = 0;
        int symbolCnt = 0;
        // Each char falls into exactly one class; anything other than an ASCII digit or letter,
        // including spaces and non-ASCII letters such as "é", counts as a symbol.
        for (int n = 0; n < lenth; n++) {
            char c = password.charAt(n);
            if (c >= '0' && c <= '9') {
                digitCnt++;
            } else if (c >= 'a' && c <= 'z') {
                lowerCaseCnt++;
            } else if (c >= 'A' && c <= 'Z') {
                upperCaseCnt++;
            } else {
                symbolCnt++;
            }
        }

        // compCode counts how many classes appear, not how many characters: "Passw0rd" scores 3
        // and passes, while "12345678" scores 1 and fails.
        int compCode = 0;
        if (digitCnt > 0) {
            compCode++;
        }
        if (lowerCaseCnt > 0) {
            compCode++;
        }
        if (upperCaseCnt > 0) {
            compCode++;
        }
        if (symbolCnt > 0) {
            compCode++;
        }

        if (compCode >= 2) {
            return true;
        }

        return false;
    }

    /**
     * 密码长度是否符合要求
     *
     * @param password 密码
     * @return true符合要求
     */
    public boolean checkLength(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        int length = password.length();

        // The range is inclusive and counted in UTF-16 chars: 8 and 16 pass, 7 and 17 fail.
        if (length < 8 || length > 16) {
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        /**
         * 设备添加所需要的数据。
         */
        deviceConfigInfo = intent.getParcelableExtra("deviceConfigInfo");

        // Throws a NullPointerException if the activity was started without the deviceConfigInfo
        // extra, for example other than through open().
        deviceType = deviceConfigInfo.getDeviceType();
        deviceSerial = deviceConfigInfo.getDeviceSerial();

        initUI();
    }

    @Override
    protected void initView() {
        // Must come before any use of the @BindView fields, which stay null until bind fills them.
        ButterKnife.bind(this);
        lly_ckb_save_code.setOnClickListener(new PressAuthPwdActivity$10(this));
        lly_deal.setOnClickListener(new PressAuthPwdActivity$11(this));


        mTvDeal.setOnClickListener(new PressAuthPwdActivity$12(this));

        String agreeText = "同意《示例钥匙串服务协议》，并开通对应服务，后续可以在云视频钥匙串中查看密码";
        SpannableString spanText = new SpannableString(agreeText);
        String spanString = spanText.toString();
        // indexOf finds the title only because it is a substring of agreeText; if one string
        // changes without the other, it returns -1 and setSpan throws.
        int link2Start = spanString.indexOf("《示例钥匙串服务协议》");
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/hybrid/YsWebActivity")
                        .withString("URL", CONTRACT_URL)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link styling and underline, and the colour is then
                // replaced with brand_color.
                ds.setColor(getResources().getColor(R.color.brand_color));
            }
        }, link2Start, link2Start + "《示例钥匙串服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDeal.setText(spanText);
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_press_pwd;
    }

    /**
     * 加密码完成，真正开始添加设备
     */
    final void finishDeviceAdd(String deviceValidCode) {
        // An empty or null code leaves the stored verify code alone; setPassword passes the new
        // password, so it becomes the device's verify code.
        if (!TextUtils.isEmpty(deviceValidCode)) {
            deviceConfigInfo.setDeviceVerifyCode(deviceValidCode);
        }
        // Both events are posted before the broadcast is sent, and killAll runs only after all
        // three are out.
        EventBus.getDefault().post(new QrLoginEvent());
        EventBus.getDefault().post(new LoginEvent());
        Intent intent = new Intent("com.ys7.enterprise.core.DEVICE_ADDED");
        intent.putExtra("DEVICE_SIMPLE", deviceConfigInfo.getDeviceInfoSimple());
        intent.putExtra("IS_NVR", false);
        // The value is true only when getSupportAddSmartChildDev() returns exactly 1; any other
        // value sends false.
        intent.putExtra("IS_SUPPORT_GATEWAY", deviceConfigInfo.getSupportAddSmartChildDev() == 1);
        intent.putExtra("IS_SUB_DEVICE", false);
        intent.putExtra("APP_ID", deviceConfigInfo.getAppId());
        EzLocalBroadcastUtil.sendBroadcast(intent);
        LinkingActivityStack.killAll();
    }

    /**
     * 激活
     *
     * @param password 密码
     */
    final void setPassword(final String password) {
        // Failures thrown while the chain is being built, such as in key generation inside
        // activateDevice, land in the catch below; failures during the requests arrive in onError
        // instead.
        try {
            showWaitingDialog();
            io2Ui(activateDevice(password), new YsCallback<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    dismissWaitingDialog();
                    // The dialog is dismissed before finishDeviceAdd, whose final step calls
                    // LinkingActivityStack.killAll.
                    finishDeviceAdd(password);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Maps failures to toasts: an IOException gives the network message; a
                    // NodeException, or a RuntimeException whose message contains "NodeException",
                    // gives the device-offline message; anything else shows its own message, such
                    // as the activation-failure text thrown by activateDevice.
                    super.onError(throwable);
                    if (throwable instanceof IOException) {
                        showToast("网络异常，请重试");
                    } else if (throwable instanceof NodeException) {
                        showToast("网络异常或设备不在线，请重试");
                    } else if (throwable instanceof RuntimeException && throwable.getMessage() != null && throwable.getMessage().contains("NodeException")) {
                        showToast("网络异常或设备不在线，请重试");
                    } else {
                        showToast(throwable.getMessage());
                    }
                    YLog.error("PressAuthPwdActivity", "setPwd1", throwable);
                    dismissWaitingDialog();
                }
            });
        } catch (Exception e) {
            dismissWaitingDialog();
            if (e instanceof IOException) {
                showToast("网络异常，请重试");
            } else if (e instanceof NodeException) {
                showToast("网络异常或设备不在线，请重试");
            } else {
                showToast(e.getMessage());
            }
            LogUtils.error("PressAuthPwdActivity", "setPwd2", e);
        }
    }


    /**
     * JSON form of the exchange. It makes a fresh 2048-bit RSA pair, sends the Base64 public key
     * as a challenge, encrypts the password with the returned challenge and the private key, posts
     * it with an iv built from the bytes 0 through 31, and emits true after a 3-second pause.
     */
    private Observable<Boolean> activateDeviceV2(final String plainPassword) throws Exception {


        //1.获取RSA公私钥。私钥自己留存，公钥给服务端
        // KeyPairGenerator用来生成公钥和密钥对
        KeyPairGenerator keyPairGen = KeyPairGenerator
          //指定算法
          .getInstance("RSA");
        // 初始化KeyPairGenerator，秘钥长度2048
        keyPairGen.initialize(2048, new SecureRandom());
        // 生成密钥
        KeyPair keyPair = keyPairGen.generateKeyPair();
        final PublicKey publicKey = keyPair.getPublic();
        final PrivateKey privateKey = keyPair.getPrivate();
        String pemPublicKey = Base64.encode(publicKey.getEncoded());
        // The same header map is captured by the later flatMap, so both requests carry the same
        // serial and access token.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("Accept-Charset", "utf-8");
        headers.put("EZO-DeviceSerial", deviceConfigInfo.getDeviceSerial());
        headers.put("EZO-AccessToken", HttpCache.getInstance().getEzAccessToken());
        ChallengeRequestV2 request = new ChallengeRequestV2();
        request.publicKey = pemPublicKey;

        return OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class)
          .challengeV2(headers, request, "json")
          .map(new Function<ChallengeResponseV2, String>() {
              @Override
              public String apply(ChallengeResponseV2 challengeResponse) throws Exception {
                  //使用challenge的字符串加密抽象密码
                  String encodedKey=YsApManager.INSTANCE.encryptAES128(plainPassword, challengeResponse.challenge, new String(privateKey.getEncoded()));
                  return encodedKey;
              }
          }).flatMap(new Function<String, ObservableSource<ActivateResponseV2>>() {
              @Override
              public ObservableSource<ActivateResponseV2> apply(String encryptedPassword) throws Exception {
                  ActivateRequestV2 request = new ActivateRequestV2();
                  request.password = encryptedPassword;
                  byte[] iv = new byte[32];
                  for (int i = 0; i < iv.length; i++) {
                      iv[i] = (byte) i;
                  }
                  request.iv = new String(iv);
                  return OpenSdkFactory.getDefaultInstance().create(OpenSdkService.class)
                    .activateV2(headers, request, "json");
              }
          }).map(new Function<ActivateResponseV2, Boolean>() {
              @Override
              public Boolean apply(ActivateResponseV2 activateResponse) throws Exception {
                  // Only status 1 or 4 counts as success; any other code throws with statusString
                  // and subStatusCode, which the caller's onError then shows as the message.
                  if ((activateResponse.statusCode == 1 || activateResponse.statusCode == 4)) {
                      Thread.sleep(3000);
                      return true;
                  } else {
                      throw new Exception(activateResponse.statusString + " " + activateResponse.subStatusCode);
                  }
              }
          });


    }


    /**
     * Runs four steps in order, and each starts only after the previous one emits: challenge,
     * encrypt, activate, then set the stream password. Any exception skips the remaining steps and
     * goes to the subscriber's onError; a new RSA key pair is made on every call.
     */
    private Observable<Boolean> activateDevice(final String rawPassword) throws Exception {

        Map<String, Object> keyMap = RSAUtils.genKeyPair();
        byte[] publicKey = RSAUtils.getPublicKeyBytes(keyMap);//设备激活使用的公钥
        final String privateKeyStr = RSAUtils.getPrivateKey(keyMap);
        // 公钥先转为十六进制字符串，再做Base64编码
        String publicKeyStr = Base64.encode(ByteArrayUtil.INSTANCE.byte2Hex(publicKey).getBytes());
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/xml;charset=UTF-8");
        headers.put("Accept-Charset", "utf-8");
        headers.put("EZO-DeviceSerial", deviceConfigInfo.getDeviceSerial());
        headers.put("EZO-AccessToken", HttpCache.getInstance().getEzAccessToken());
        ChallengeRequest request = new ChallengeRequest();
        request.key = publicKeyStr;
        return OpenSdkFactory.getDefaultInstance().createOpenApi(OpenXmlSdkService.class)
          .challenge(headers, request)
          .map(new Function<ChallengeResponse, String>() {
              @Override
              public String apply(ChallengeResponse challengeResponse) throws Exception {
                  //challenge解密后，使用密钥加密抽象密码
                  String encodedKey = YsApManager.INSTANCE.encryptAES128(rawPassword, challengeResponse.key, privateKeyStr);
                  return encodedKey;
              }
          }).flatMap(new Function<String, ObservableSource<ActivateResponse>>() {
              @Override
              public ObservableSource<ActivateResponse> apply(String encryptedPassword) throws Exception {
                  ActivateRequest request = new ActivateRequest();
                  request.password = encryptedPassword;
                  /**
                   * 调用激活接口
                   */
                  return OpenSdkFactory.getDefaultInstance().createOpenApi(OpenXmlSdkService.class)
                    .activate(headers, request);
              }
          }).map(new Function<ActivateResponse, Boolean>() {
              @Override
              public Boolean apply(ActivateResponse response) throws Exception {
                  // Activation accepts status 1 or 4, and any other status, for example 2, stops
                  // the chain with the activation-failure message.
                  if (!(response.statusCode == 1 || response.statusCode == 4)) {
                      throw new Exception("激活失败，请稍后再试");
                  }
                  return true;
              }
          }).flatMap(new Function<Boolean, ObservableSource<? extends Boolean>>() {
              @Override
              public ObservableSource<? extends Boolean> apply(Boolean aBoolean) throws Exception {
                  /**
                   * 保存本地密码成功，再设置服务器加密视频密码
                   */
                  return OpenSdkFactory.getDefaultInstance().createOpenApi(OpenXmlSdkService.class)
                    .updatePwd(headers, new StreamVerificationRequest(rawPassword))
                    .map(new Function<ActivateResponse, Boolean>() {
                        @Override
                        public Boolean apply(ActivateResponse response) throws Exception {
                            if (response.statusCode != 1) {
                                throw new Exception("设置视频加密密码失败，请稍后在Web端操作");
                            } else {
                                // Sleeps 3 seconds on whichever thread runs the chain before
                                // emitting true, so setPassword's onNext arrives at least that
                                // much later.
                                Thread.sleep(3000);
                            }
                            return true;
                        }
                    });
              }
          });

    }
}
