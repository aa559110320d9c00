/*
 * Click listener for a recycler item that routes each click through SingleClickAspect before the
 * item-click callback runs. The static join-point description is built once in the class
 * initializer. onClick wraps this listener, the view and a new join point in a closure and hands
 * it to the aspect's singleClickHook. That closure leads to onClickBody, which passes the view
 * captured at construction and the holder's position to the adapter's onItemClickListener.
 */
package com.ys7.enterprise.iot_linking.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AbsRecyclerViewAdapter$RecyclerViewHolder$1 implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    AbsRecyclerViewAdapter.RecyclerViewHolder holder;
    AbsRecyclerViewAdapter adapter;
    View view;

    static {
        initStaticPart();
    }

    AbsRecyclerViewAdapter$RecyclerViewHolder$1(AbsRecyclerViewAdapter.RecyclerViewHolder recyclerViewHolder, AbsRecyclerViewAdapter absRecyclerViewAdapter, View view) {
        this.holder = recyclerViewHolder;
        this.adapter = absRecyclerViewAdapter;
        this.view = view;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AbsRecyclerViewAdapter.java", AbsRecyclerViewAdapter$RecyclerViewHolder$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.iot_linking.adapter.AbsRecyclerViewAdapter$RecyclerViewHolder$1", "android.view.View", "v", "", "void"), 196);
    }

    static final void onClickBody(AbsRecyclerViewAdapter$RecyclerViewHolder$1 listener, View view, JoinPoint joinPoint) {
        // The position is read at click time with getLayoutPosition, so it reflects the item's
        // current place rather than its place when the listener was made.
        listener.holder.adapter.onItemClickListener.onItemClick(listener.view, listener.holder.getLayoutPosition());
    }

    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.singleClickHook(new AbsRecyclerViewAdapter$RecyclerViewHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged,
        // checked or not. The RuntimeException return type only lets onClick write throw.
        throw (T) thrown;
    }
}
