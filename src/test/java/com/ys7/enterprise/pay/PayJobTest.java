package com.ys7.enterprise.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.core.event.PaySuccessEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.pay.PayNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OrgPayEndpoints;

/** Buying a product for a device, from the checkout through the payment app back to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {
    private final java.util.List<Object> events = new java.util.ArrayList<>();

    @Subscribe
    public void onPaid(PaySuccessEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Jobs.loggedIn();
    }

    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** The checkout as the device screens open it (10.0 a piece, two of them, for one channel). */
    private static ActivityController<PayActivity> checkout() {
        Bundle extras = new Bundle();
        extras.putString("product_name", "云存储");
        extras.putDouble("product_price", 10.0);
        extras.putString("product_remark", "七天循环");
        extras.putInt("product_num", 2);
        extras.putInt("product_Id", 1);
        extras.putString("device_Serial", "C00000001");
        extras.putInt("device_channelNo", 1);
        ARouter.getInstance().build("/pay/PayActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent intent = Screens.next(2000);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().visible();
    }

    /** Pays in the (stand-in) Alipay app: the order number the app hands it, then back to the checkout's dialog. */
    private static String payAndComeBack(ActivityController<PayActivity> controller) {
        tap(controller.get(), R.id.btnPay);
        Intent alipay = Screens.next(5000);
        assertNotNull(alipay);
        assertEquals("alipays", alipay.getData().getScheme());
        String page = alipay.getData().getQueryParameter("page");
        String orderNo = page.substring(page.indexOf("order-") + 6);
        controller.pause().resume();
        return orderNo;
    }

    /** A tap, and the main looper run after it (ButterKnife takes no second tap before that). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return Screens.next(5000);
    }

    @Test
    public void anOrderPaidNowhereEndsOnTheFailureScreen() {
        installAlipay();
        ActivityController<PayActivity> controller = checkout();
        assertTrue(Screens.texts(controller.get()).contains("¥20.0"));
        String orderNo = payAndComeBack(controller);
        assertTrue(Screens.texts(controller.get()).containsAll(java.util.Arrays.asList("已完成支付", "支付遇到问题")));
        assertTrue(OrgPayEndpoints.knows(orderNo));
        // the user says it was paid: the server's answer decides
        Intent result = answer(R.id.tvPaySuccess);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("is_pay_success", true));
        assertTrue(controller.get().isFinishing());
        Activity shown = Screens.start(result);
        assertTrue(Screens.texts(shown).containsAll(java.util.Arrays.asList(shown.getString(R.string.buy_fail_try_again), "返回")));
    }

    @Test
    public void onlyTheServerMakesAnOrderPaidAndWithoutAPaymentAppNothingIsOrdered() {
        ActivityController<PayActivity> none = checkout();
        tap(none.get(), R.id.btnPay);
        assertEquals("未检测到支付宝客户端，请安装后重试", ShadowToast.getTextOfLatestToast());
        tap(none.get(), R.id.rlWeChatPay);
        tap(none.get(), R.id.btnPay);
        assertEquals("未检测到微信客户端，请安装后重试", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(300));
        // the web pages' pay call (the hybrid bridge) through the provider: no WeChat, nothing launched
        ShadowToast.reset();
        ARouterServiceProvider.provide(PayNavigator.PayService.class, "/PayService/pay").wxPay(none.get(), "pages/index/index?qrCode=x");
        assertEquals("未检测到微信客户端，请安装后重试", ShadowToast.getTextOfLatestToast());

        installAlipay();
        EventBus.getDefault().register(this);
        try {
            ActivityController<PayActivity> controller = checkout();
            String orderNo = payAndComeBack(controller);
            OrgPayEndpoints.markPaid(orderNo);
            Intent result = answer(R.id.tvPayFail);
            assertTrue(result.getBooleanExtra("is_pay_success", false));
            assertEquals(1, events.size());
            Activity shown = Screens.start(result);
            assertTrue(Screens.texts(shown).contains(shown.getString(R.string.buy_complete)));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
