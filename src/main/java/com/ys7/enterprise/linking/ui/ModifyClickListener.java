/*
 * Handles the modify button on the bind-failed screen: once SingleClickAspect lets a click
 * through, it searches the LAN for the device and opens the password change screen, or tells the
 * user it was not found.
 */
package com.ys7.enterprise.linking.ui;

import android.content.DialogInterface;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.linking.ui.other.ModifyHikDevAddPwdActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModifyClickListener implements View.OnClickListener {
  final BindFailedActivity activity;

  /**
   * Built once at class load and reused to create each click's join point.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("BindFailedActivity.java", ModifyClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.BindFailedActivity$1",
            "android.view.View", "v", "", "void"), 75);
  }

  ModifyClickListener(BindFailedActivity activity){
    this.activity = activity;
  }

  /**
   * The aspect gets a closure wrapping this listener, the view and the join point, and decides
   * whether handleClick runs.
   */
  @Override public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.singleClickHook(new ModifyClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void handleClick(ModifyClickListener listener, View view, JoinPoint joinPoint) {
    // A running search is answered with a toast rather than being silently ignored by
    // startSadpSearch.
    if(listener.activity.searching){
      listener. activity.showToast("正在搜索中，请稍后再试!");
      return;
    }
    // Searches for 6 seconds, the shortest timeout startSadpSearch allows; a located device opens
    // ModifyHikDevAddPwdActivity with its IPv4 address and HTTP port.
    listener.activity.startSadpSearch(listener.activity.deviceConfigInfo.getDeviceSerial(),6, new BindFailedActivity.SadpSearchCallBack() {
      @Override public void onDeviceLocated(String deviceSerial, String ip, int port) {
        ModifyHikDevAddPwdActivity.open(listener.activity, listener.activity.deviceConfigInfo, ip, port);
      }

      // Asks the user to put phone and device on the same local network.
      @Override public void onNotFound() {
        new EZDialog.Builder(listener.activity.getThisActivity())
            .setMessage("没有找到设备，请确保设备和手机在同一局域网")
            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
              }
            }).show();
      }
    });
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
