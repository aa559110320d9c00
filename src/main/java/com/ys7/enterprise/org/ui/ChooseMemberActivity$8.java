/*
 * Click listener for the confirm button of the company-transfer dialog shown by
 * ChooseMemberActivity.showTransferDialog. Like the other listeners here, onClick wraps this
 * listener, the view and a freshly built JoinPoint in a ChooseMemberActivity$8$AjcClosure1 and
 * passes it to SingleClickAspect.singleClickHook. The closure leads to transferCompany, which
 * routes to the transfer SMS screen for the chosen member and then closes the dialog. It holds the
 * activity, the member and the dialog captured when the dialog was built.
 */
package com.ys7.enterprise.org.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.http.response.org.OrgMemberBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseMemberActivity$8
    implements android.view.View.OnClickListener
{
    final ChooseMemberActivity this$0;
    final EZDialog val$dialog;
    final OrgMemberBean val$orgMemberBean;

    /**
     * The parameters come in the order activity, member, dialog, which is not the order the fields
     * are declared in; callers must follow this order.
     */
    ChooseMemberActivity$8(ChooseMemberActivity activity, OrgMemberBean bean, EZDialog dialog)
    {
        this$0 = activity;
        val$orgMemberBean = bean;
        val$dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();

            Object[] args = new Object[]{this, v, jp};
            aspect.singleClickHook(new ChooseMemberActivity$8$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }
    final static void transferCompany(ChooseMemberActivity$8 ajc$this, View v, JoinPoint thisJoinPoint){
        // The company id comes from the activity's appauthScopeBean, which initData fills from
        // CompanyData when the caller passed 0. The phone number is the selected member's mobile.
        ARouter.getInstance().build("/account/CompanyTransferSmsActivity").withLong("EXTRA_COMPANY_ID", ajc$this.this$0.appauthScopeBean.companyId).withString("EXTRA_PHONE_NUMBER", ajc$this.val$orgMemberBean.mobile).navigation();
        // Navigation starts before the dismissal. A dialog built without an EZDialog reference is
        // simply left open.
        if (ajc$this.val$dialog != null) {
            ajc$this.val$dialog.dismiss();
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    static
    {
        ajc$preClinit();
    }
    private static void ajc$preClinit()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChooseMemberActivity.java", ChooseMemberActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.ChooseMemberActivity$8", "android.view.View", "v", "", "void"), 491);
    }
}
