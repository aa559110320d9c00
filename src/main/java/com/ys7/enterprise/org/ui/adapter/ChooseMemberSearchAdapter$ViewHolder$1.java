/*
 * Handles a tap on a member row in the choose-member search list. onClick does not act directly:
 * it packs itself, the view and a join point into a closure and hands that to SingleClickAspect,
 * which decides whether onClick_aroundBody0 runs. That body toggles the captured item's selected
 * flag and the checkbox icon, then reports the item to the hosting context.
 */
package com.ys7.enterprise.org.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.response.org.SearchBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.ui.adapter.com.OnChooseMemberSearchSelectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseMemberSearchAdapter$ViewHolder$1 implements View.OnClickListener {
    /**
     * Static join point description built once in the static initializer and reused by every click
     * to create that click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChooseMemberSearchAdapter.ViewHolder this$1;
    final SearchBean val$item;

    static {
        ajc$preClinit();
    }

    ChooseMemberSearchAdapter$ViewHolder$1(ChooseMemberSearchAdapter.ViewHolder viewHolder, SearchBean searchBean) {
        this.this$1 = viewHolder;
        this.val$item = searchBean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChooseMemberSearchAdapter.java", ChooseMemberSearchAdapter$ViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.adapter.ChooseMemberSearchAdapter$ViewHolder$1", "android.view.View", "v", "", "void"), 178);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The order must match the casts in the closure's run method: listener, view, join
            // point.
            Object[] state = {this, view, joinPoint};
            // the click body runs through the aspect, which filters repeated clicks
            singleClickAspect.singleClickHook(new ChooseMemberSearchAdapter$ViewHolder$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(ChooseMemberSearchAdapter$ViewHolder$1 listener, View view, JoinPoint joinPoint) {
        // Only items with selectable 0 react, and only while the host context allows more
        // choosing; that context must implement OnChooseMemberSearchSelectListener or the cast
        // throws.
        if (listener.val$item.selectable == 0 && ((OnChooseMemberSearchSelectListener) listener.this$1.context).canChooseMember()) {
            // The checkbox's current state, not item.selected, sets the direction: a checked box
            // sets selected to 0 and an unchecked one sets it to 1.
            if (listener.this$1.checkBox.isFontSelected()) {
                listener.val$item.selected = 0;
                ChooseMemberSearchAdapter.ViewHolder holder = listener.this$1;
                holder.checkBox.setFontRes(holder.context.getResources().getString(R.string.ys_icon_cbx_nor), false);
            } else {
                listener.val$item.selected = 1;
                ChooseMemberSearchAdapter.ViewHolder holder = listener.this$1;
                holder.checkBox.setFontRes(holder.context.getResources().getString(R.string.ys_icon_cbx_sel), true);
            }
            ((OnChooseMemberSearchSelectListener) listener.this$1.context).onMemberSelected(listener.val$item);
        }
    }

    /**
     * Throws the given Throwable without wrapping it; the unchecked generic cast lets a checked
     * exception leave onClick, which declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
