/*
 * Row click listener for a member entry. The tap goes through SingleClickAspect, and the body acts
 * only when the member's selectable field is 0. A checked box is unchecked and isSelect set to 0
 * without asking. An unchecked box is checked and isSelect set to 1 only when the Context, cast to
 * OnSelectListener, returns true from canChooseMember. In both changing paths, onMemberSelected
 * receives the member data after isSelect has been updated.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.ui.adapter.com.OnSelectListener;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseMemberHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart $AJC_TJP_0 = null;
    /**
     * Captured when setData attaches this listener, so the click acts on the member bound at that
     * time.
     */
    final MemberDTO val$memberDTO;
    final ChooseMemberHolder this$0;

    // Prepares the static join point describing onClick for the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChooseMemberHolder.java", ChooseMemberHolder$1.class);
        $AJC_TJP_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.adapter.com.holder.ChooseMemberHolder$1", "android.view.View", "v", "", "void"), 114);
    }

    ChooseMemberHolder$1(ChooseMemberHolder chooseMemberHolder, MemberDTO memberDTO) {
        this.this$0 = chooseMemberHolder;
        this.val$memberDTO = memberDTO;
    }

    static {
        ajc$preClinit();
    }

    // Routes the click through the single-click aspect, which runs onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            SingleClickAspect.aspectOf().singleClickHook(new ChooseMemberHolder$1$AjcClosure1(new Object[]{this, view, Factory.makeJP($AJC_TJP_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(ChooseMemberHolder$1 listener, View view, JoinPoint joinPoint) {
        // Any selectable other than 0, such as 1, leaves the tap without effect: neither isSelect
        // nor the glyph changes and no listener is called.
        if (listener.val$memberDTO.getData().selectable == 0) {
            // Unchecking is never refused and only checking consults canChooseMember, so the
            // Context can block additions but not removals.
            if (listener.this$0.checkBox.isFontSelected()) {
                listener.val$memberDTO.getData().isSelect = 0;
                listener.this$0.checkBox.setFontRes(listener.this$0.context.getResources().getString(R.string.ys_icon_cbx_nor), false);
                ((OnSelectListener) listener.this$0.context).onMemberSelected(listener.val$memberDTO.getData());
            } else if (((OnSelectListener) listener.this$0.context).canChooseMember()) {
                // Reached only after canChooseMember returned true; when it returns false nothing
                // changes and onMemberSelected is not called.
                listener.val$memberDTO.getData().isSelect = 1;
                listener.this$0.checkBox.setFontRes(listener.this$0.context.getResources().getString(R.string.ys_icon_cbx_sel), true);
                ((OnSelectListener) listener.this$0.context).onMemberSelected(listener.val$memberDTO.getData());
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
