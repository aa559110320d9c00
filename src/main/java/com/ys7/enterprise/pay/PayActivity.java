/*
 * Runs the checkout screen for one product, reached through ARouter, which fills the product and
 * device fields from route extras. The user picks Alipay or WeChat, and createOrder posts the
 * order to the server. On a good response, it opens the chosen wallet at a mini-program page that
 * carries the order's payUrl and sets payStarted. When the activity comes back to the foreground,
 * onResume sees payStarted and asks the user about the outcome. Either answer runs queryPayResult,
 * which reads the order status from the server, opens PayResultActivity and finishes this screen.
 * initData writes into views that ButterKnife binds in initView, so initView has to run first.
 */
package com.ys7.enterprise.pay;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys7.enterprise.core.event.PaySuccessEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.util.WeixinUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.BindDevice;
import com.ys7.enterprise.http.request.app.CreateOrderRequest;
import com.ys7.enterprise.http.request.app.QueryOrderResult;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.OrderResult;
import com.ys7.enterprise.http.response.app.PayInfo;
import com.ys7.enterprise.pay.utils.PackageUtil;
import com.ys7.enterprise.pay.widget.FullScrreenDialog;
import com.ys7.enterprise.pay.widget.PayCabackDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/pay/PayActivity")
public class PayActivity extends YsBaseActivity {

    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.check_aliPay)
    YsTextView checkAliPay;
    @BindView(R.id.check_weChatPay)
    YsTextView checkWeChatPay;
    @BindView(R.id.god_name)
    TextView godName;
    @BindView(R.id.god_price)
    TextView godPrice;
    @BindView(R.id.god_explain)
    TextView godExplain;
    @BindView(R.id.god_num)
    TextView godNum;
    @BindView(R.id.tv_num_payable)
    TextView tvNumPayable;
    @BindView(R.id.tv_sum_payable)
    TextView tvSumPayable;

    @Autowired(name = "product_name")
    String productName;
    @Autowired(name = "product_price")
    double productPrice;
    @Autowired(name = "product_remark")
    String productRemark;
    @Autowired(name = "product_num")
    int productNum;
    @Autowired(name = "product_Id")
    int productId;
    @Autowired(name = "device_Serial")
    String deviceSerial;
    @Autowired(name = "device_channelNo")
    int channelNo;

    /**
     * Holds the order created by createOrder; queryPayResult looks the order up by its orderNo. It
     * stays null until an order response succeeds, and then queryPayResult goes straight to the
     * failure screen.
     */
    PayInfo payInfo;
    // set once an order was created, so that onResume asks for the payment result
    boolean payStarted;

    @Override
    protected void initData() {
        // Copies the route extras into the @Autowired fields, so it has to run before any of them
        // are read below; a missing extra leaves null for strings and 0 for numbers.
        ARouter.getInstance().inject(this);

        if(!TextUtils.isEmpty(productName)){
            godName.setText(productName);
        }
        // Shows the double as Java formats it, so 12 appears as "12.0" and 12.5 as "12.5".
        godPrice.setText(productPrice +"");
        if(!TextUtils.isEmpty(productRemark)){
            godExplain.setText(productRemark);
        }
        godNum.setText("×"+productNum);
        tvNumPayable.setText("共"+productNum+"件");
        // The total is price times quantity, worked out in double; for example, 12.5 with 2 items
        // gives "¥25.0". createOrder sends this same product as totalMoney.
        tvSumPayable.setText("¥"+productPrice*productNum);

        // Alipay starts as the selected method. The flag passed with each icon is the state that
        // isFontSelected reports, and onViewClicked keeps the two choices exclusive.
        checkAliPay.setFontRes(getResources().getString(R.string.ys_icon_cbx_sel), true);
        checkWeChatPay.setFontRes(getResources().getString(R.string.ys_icon_cbx_nor),false);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // payStarted is true only after createOrder got a good response and handed off to a
        // wallet; clearing it here stops the prompt from showing again on a later resume.
        if(payStarted){
            PayCabackDialog dialog = new PayCabackDialog(this);
            dialog.setListener(new PayCabackDialog.OnComfirmListener() {
                @Override
                public void onPaySuccess() {
                    // Both buttons run the same server query, so the result screen shows the
                    // order's real status, not which button was pressed.
                    queryPayResult();
                    dialog.dismiss();
                }

                @Override
                public void onPayFail() {
                    queryPayResult();
                    dialog.dismiss();
                }
            });
            dialog.show();
            payStarted = false;
        }
    }

    @OnClick({R.id.btnPay, R.id.rlAliPay, R.id.rlWeChatPay})
    public void onViewClicked(View view) {
        // Before it creates the order, the pay button checks that the client app for the selected
        // method is installed; if the app is missing, only a toast is shown.
        if( view.getId()== R.id.btnPay){
            if(checkAliPay.isFontSelected()){
                if (PackageUtil.isAliPayInstalled(PayActivity.this)){
                    createOrder();
                }else{
                    showToast("未检测到支付宝客户端，请安装后重试");
                }
            }else if(checkWeChatPay.isFontSelected()){
                if(WeixinUtil.isWeChatAppInstalled(PayActivity.this)){
                   createOrder();
                }else{
                    showToast("未检测到微信客户端，请安装后重试");
                }
            }

        }else if(view.getId() == R.id.rlAliPay){
            // Tapping the row that is already selected changes nothing; otherwise the two icons
            // and flags swap.
            if(!checkAliPay.isFontSelected()){
                checkAliPay.setFontRes(getResources().getString(R.string.ys_icon_cbx_sel),true);
                checkWeChatPay.setFontRes(getResources().getString(R.string.ys_icon_cbx_nor),false);
            }
        }else if(view.getId() == R.id.rlWeChatPay){
            if(!checkWeChatPay.isFontSelected()){
                checkWeChatPay.setFontRes(getResources().getString(R.string.ys_icon_cbx_sel),true);
                checkAliPay.setFontRes(getResources().getString(R.string.ys_icon_cbx_nor),false);
            }
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_pay;
    }

    private void queryPayResult(){
        // With no created order there is nothing to query, so this goes straight to the failure
        // result.
        if(payInfo!=null){

            showWaitingDialog("正在查询支付结果");
            QueryOrderResult request = new QueryOrderResult();
            request.setOrderNo(payInfo.orderNo);

            CompanyApi.queryOrderResult(request, new YsCallback<BaseResponse<OrderResult>>(){
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                }

                @Override
                public void onNext(BaseResponse<OrderResult> baseResponse) {
                    dismissWaitingDialog();
                    if (baseResponse.succeed() && baseResponse.data != null) {
                        OrderResult result = baseResponse.data;
                        // Only orderStatus 1 counts as paid; any other value opens the failure
                        // screen. On success, a PaySuccessEvent is also posted on EventBus for any
                        // subscribers.
                        if(result.orderStatus == 1){
                            openPayResult(true);
                            EventBus.getDefault().post(new PaySuccessEvent());
                        }else{
                            openPayResult(false);
                        }
                    }else{
                        // If the server rejects the query, its message is shown and this screen
                        // stays open with no result page.
                        showToast(baseResponse.msg);
                    }
                }
            });
        }else{
            openPayResult(false);
        }

    }

    /**
     * Clears payStarted so that onResume won't prompt, then shows a full-screen dialog. An RxJava
     * timer closes it after 2 seconds, with the dismissal delivered on the main thread.
     */
    private void showTemporaryDialog() {
        payStarted = false;

        final FullScrreenDialog loadingDialog = new FullScrreenDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YsCallback<Long>() {
            @Override
            public void onNext(Long aLong) {

                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void createOrder() {

        showWaitingDialog("正在提交订单");

        CreateOrderRequest request = new CreateOrderRequest();
        // Pay type 0 means WeChat and 1 means Alipay.
        request.setPayType(checkWeChatPay.isFontSelected()?0:1);
        request.setBuyNum(productNum);
        request.setProductId(productId);
        request.setProductPrice(productPrice);
        request.setTotalMoney(productPrice*productNum);

        // The order binds one device entry: the passed serial and channel, with the same quantity
        // as the purchase.
        BindDevice device = new BindDevice();
        device.setDeviceSerial(deviceSerial);
        device.setChannelNo(channelNo);
        device.setProductNum(productNum);
        List<BindDevice> devList = new ArrayList<>();
        devList.add(device);

        request.setBindDevList(devList);
        CompanyApi.createOrder(request, new YsCallback<BaseResponse<PayInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                showTemporaryDialog();
            }

            @Override
            public void onNext(BaseResponse<PayInfo> baseResponse) {
                dismissWaitingDialog();
                // Set before the success check, but the failure branch calls showTemporaryDialog,
                // which clears it again; only a good order leaves it true for onResume.
                payStarted = true;
                if (baseResponse.succeed() && baseResponse.data != null) {
                    payInfo = baseResponse.data;
                    // Both wallets get the same mini-program page, with the payUrl as its qrCode
                    // parameter.
                    String path ="pages/index/index?qrCode="+ payInfo.payUrl;
                    if(checkWeChatPay.isFontSelected()){
                        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                        req.path = path;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else{
                        // Alipay is opened through its alipays URI scheme, with the mini-program
                        // path passed as the page parameter.
                        Uri uri=  Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page="+path);
                        Intent aliPayIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(aliPayIntent);
                    }

                }else{
                    showToast(baseResponse.msg);
                    showTemporaryDialog();
                }
            }
        });
    }

    /**
     * Finishing after navigating takes the checkout screen off the back stack, so Back from the
     * result screen doesn't return here.
     */
    private void openPayResult(boolean isPaySuccess){
        ARouter.getInstance()
                .build("/pay/PayResultActivity")
                .withBoolean("is_pay_success",isPaySuccess)
                .navigation();

        finish();
    }


}
