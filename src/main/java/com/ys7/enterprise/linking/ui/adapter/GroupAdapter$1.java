/*
 * Click handler for one group row that marks the row's group as selected and then tells the
 * adapter's listener. onClick hands a closure to SingleClickAspect, which runs onClickBody. The
 * handler holds the exact GroupBean that was bound, so the selection change lands on that list
 * entry.
 */
package com.ys7.enterprise.linking.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.response.app.GroupBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Gives access to the adapter's private selection method and its listener.
     */
    final GroupAdapter adapter;

    /**
     * Fixed at bind time; a new handler is made each time the row is bound.
     */
    final GroupBean bean;

    GroupAdapter$1(GroupAdapter adapter, GroupBean groupBean) {
        this.adapter = adapter;
        this.bean = groupBean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupAdapter.java", GroupAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.adapter.GroupAdapter$1", "android.view.View", "view", "", "void"), 73);
    }

    static {
        ajc$preClinit();
    }

    // The click runs through SingleClickAspect, which filters out repeated clicks
    @Override
    public void onClick(View view) {
        try {
            // The join point records this handler and the clicked view for the aspect.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The args order of handler, view, join point is what the closure passes on to
            // onClickBody.
            aspect.singleClickHook(new GroupAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any Throwable leave onClick unchanged, checked ones included.
            throw rethrow$(thrown);
        }
    }

    static final void onClickBody(GroupAdapter$1 self, View view, JoinPoint point) {
        // Selection is updated first, so the listener already sees this group as the only selected
        // one.
        GroupAdapter.accessSelectGroup(self.adapter, self.bean);
        // The listener may be null, in which case only the selection changes.
        if (self.adapter.listener != null) {
            self.adapter.listener.onChildClick(self.bean);
        }
    }

    /**
     * The unchecked cast to T hides a checked Throwable from the compiler; it always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
