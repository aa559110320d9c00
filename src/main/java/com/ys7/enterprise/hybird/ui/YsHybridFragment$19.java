/*
 * Broadcast receiver that ends a fragment's wait for a download. On the system DOWNLOAD_COMPLETE
 * broadcast it closes the fragment's waiting dialog and shows a save-succeeded toast. onReceive
 * routes the call through HookCrash.aroundOnReceive with a closure, and that closure calls
 * handleDownloadComplete.
 */
package com.ys7.enterprise.hybird.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ys7.enterprise.hook.HookCrash;
import com.ys7.enterprise.hybird.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YsHybridFragment$19 extends BroadcastReceiver {
  private static JoinPoint.StaticPart joinPointStaticPart;
  final YsHybridFragment hybridFragment;

  YsHybridFragment$19(YsHybridFragment hybridFragment) { this.hybridFragment = hybridFragment; }

  private static void initStaticPart() {
    Factory factory = new Factory("YsHybridFragment.java", YsHybridFragment$19.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.hybird.ui.YsHybridFragment$19", "android.content.Context:android.content.Intent", "context:intent", "", "void"),2963);
  }

  static {
    initStaticPart();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, context, intent);
    HookCrash hookCrash = HookCrash.getInstance();
    // The array order must match the indexes that YsHybridFragment$19$AjcClosure1.run reads back.
    Object[] state = new Object[] { this, context, intent, joinPoint };
    hookCrash.aroundOnReceive((new YsHybridFragment$19$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
  }

  static final void handleDownloadComplete(YsHybridFragment$19 outer, Context context, Intent intent, JoinPoint joinPoint) {
    // A null intent or any other action is ignored. The download ID extra is not read, so any
    // finished download ends the wait.
    if (intent != null && "android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
      outer.hybridFragment.dismissWaitingDialog();
      // getActivity() is dereferenced here, so the fragment must still be attached when the
      // broadcast arrives.
      outer.hybridFragment.showToast(outer.hybridFragment.getActivity().getString(R.string.ys_save_succeed));
    }
  }
}
