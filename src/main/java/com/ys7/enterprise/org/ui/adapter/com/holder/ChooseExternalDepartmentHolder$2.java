/*
 * Checkbox listener for a department row. A tap passes through SingleClickAspect, then flips the
 * captured OrgBean's isSelect between 1 and 0 and redraws the checkbox glyph to match. It then
 * tells the holder's Context, cast to OnSelectListener, which bean changed. The bean and DTO are
 * captured when setData attaches this listener, while checkBox and context are read from the
 * holder at click time. The checkbox's current selected state, not isSelect, decides which way the
 * toggle goes.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.ui.adapter.com.OnSelectListener;
import com.ys7.enterprise.org.ui.adapter.com.dto.ExternalDepartmentDTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseExternalDepartmentHolder$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart $AJC_TJP_0 = null;
    /**
     * The bean that setData displayed; the toggle writes isSelect straight into it, so a later
     * rebind of the same bean shows the new state.
     */
    final OrgBean val$orgBean;
    final ExternalDepartmentDTO val$selectable;
    final ChooseExternalDepartmentHolder this$0;

    // Prepares the static join point describing onClick for the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChooseExternalDepartmentHolder.java", ChooseExternalDepartmentHolder$2.class);
        $AJC_TJP_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.adapter.com.holder.ChooseExternalDepartmentHolder$2", "android.view.View", "v", "", "void"), 64);
    }

    ChooseExternalDepartmentHolder$2(ChooseExternalDepartmentHolder chooseExternalDepartmentHolder, OrgBean orgBean, ExternalDepartmentDTO externalDepartmentDTO) {
        this.this$0 = chooseExternalDepartmentHolder;
        this.val$orgBean = orgBean;
        this.val$selectable = externalDepartmentDTO;
    }

    static {
        ajc$preClinit();
    }

    // Routes the click through the single-click aspect, which runs onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            // The aspect receives the closure and join point rather than the body being called
            // directly, so it controls whether the toggle runs.
            SingleClickAspect.aspectOf().singleClickHook(new ChooseExternalDepartmentHolder$2$AjcClosure1(new Object[]{this, view, Factory.makeJP($AJC_TJP_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(ChooseExternalDepartmentHolder$2 listener, View view, JoinPoint joinPoint) {
        // Example: a checked box sets isSelect to 0 and shows the ys_icon_cbx_nor glyph, and an
        // unchecked box sets isSelect to 1 and shows ys_icon_cbx_sel. After either branch,
        // onOrgSelected gets the bean read through val$selectable's getData().getData(), the same
        // path setData used to get val$orgBean.
        if (listener.this$0.checkBox.isFontSelected()) {
            listener.val$orgBean.isSelect = 0;
            listener.this$0.checkBox.setFontRes(listener.this$0.context.getResources().getString(R.string.ys_icon_cbx_nor), false);
        } else {
            listener.val$orgBean.isSelect = 1;
            listener.this$0.checkBox.setFontRes(listener.this$0.context.getResources().getString(R.string.ys_icon_cbx_sel), true);
        }
        ((OnSelectListener) listener.this$0.context).onOrgSelected(listener.val$selectable.getData().getData());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
