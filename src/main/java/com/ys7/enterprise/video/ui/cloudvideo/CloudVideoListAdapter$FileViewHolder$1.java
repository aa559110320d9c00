/*
 * Click listener for a file row. Every click goes through SingleClickAspect before the real
 * handler can run. onClick packs the listener, the view and the join point into a closure and
 * hands it to singleClickHook, and the aspect decides whether onClickAroundBody runs. The handler
 * finds the clicked item by the position the adapter stored on the holder when it was bound.
 */
package com.ys7.enterprise.video.ui.cloudvideo;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 文件项点击，经 SingleClickAspect 过滤重复点击
 */
class CloudVideoListAdapter$FileViewHolder$1 implements View.OnClickListener {
  /**
   * Built once by the static initializer and shared by the join point of every click.
   */
  private static JoinPoint.StaticPart staticPart = null;

  final CloudVideoListAdapter.FileViewHolder holder;

  final CloudVideoListAdapter adapter;

  static {
    initStaticPart();
  }

  CloudVideoListAdapter$FileViewHolder$1(
      CloudVideoListAdapter.FileViewHolder holder, CloudVideoListAdapter paramAdapter) {
    this.holder = holder;
    this.adapter = paramAdapter;
  }

  private static void initStaticPart() {
    Factory factory = new Factory("CloudVideoListAdapter.java", CloudVideoListAdapter$FileViewHolder$1.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.video.ui.cloudvideo.CloudVideoListAdapter$FileViewHolder$1", "android.view.View", "v", "", "void"), 142);
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      singleClickAspect.singleClickHook(new CloudVideoListAdapter$FileViewHolder$1$AjcClosure1(
          args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Rethrows whatever the aspect throws, checked or not, without wrapping it, even though
      // onClick cannot declare checked exceptions.
      throw sneakyThrow(throwable);
    }
  }

  // 实际的点击处理，由切面放行后执行
  static final void onClickAroundBody(CloudVideoListAdapter$FileViewHolder$1 clickListener, View view, JoinPoint joinPoint) {
    // With no listener, the click does nothing. Otherwise the item comes from the adapter's
    // current list at the position the holder recorded when last bound.
    if (clickListener.adapter.listener != null) {
      clickListener.adapter.listener.onFileClicked(clickListener.adapter.items.get(clickListener.holder.position));
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
