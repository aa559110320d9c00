/*
 * Shows a push message as a banner added on top of the current activity's content view; it slides
 * down from above and is removed after a delay. show builds and attaches the view, animates it in
 * and queues a dismiss message three seconds later. The Handler turns that message into a slide up
 * that removes the view when it ends. Touches on the card cancel the pending dismiss and can drag
 * it up, swipe it sideways away, open the message's action on a tap, or snap it back and restart
 * the timer.
 */
package com.ys7.enterprise.push.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.mclient.MClientNavigator;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.push.R;
import com.ys7.enterprise.push.bean.PushData;

public class PushDialog implements View.OnTouchListener {

    private static final int WHAT_MSG_DISMISS= 20;
    private static final int MSG_DELAY_MILLIS = 3000;
    private static final int MSG_DRUATION = 1000;
    /**
     * Bound to the Looper of the constructing thread, so a PushDialog must be created on a thread
     * that has a Looper, normally the main thread; every message, whatever its what value, starts
     * the dismiss.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            animDismiss();
        }
    };
    /**
     * Whole inflated layout that is added to root and animated; it stays null when createTitleView
     * returns early, and then animShow and animDismiss do nothing.
     */
    private View contentView;

    private int downX;
    private int downY;
    /**
     * The card inside contentView; touch drags move this view, while the show and dismiss
     * animations move contentView.
     */
    private View dialogView;
    private FrameLayout root;
    private final PushData pushData;

    public PushDialog(PushData pushData) {
        this.pushData = pushData;
    }

    private void animDismiss() {
        // Returns when the banner was never built or is already detached, so a dismiss after
        // removal does nothing.
        if (contentView == null||contentView.getParent()==null) {
            return;
        }
        // Slides from wherever the view now sits to one card height above its place; a card
        // measured at 200 px ends at translationY -200.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), -dialogView.getMeasuredHeight());
        animator.setDuration(MSG_DRUATION);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Detaching only at the end keeps the banner visible for the whole slide.
                removeWindow();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                super.onAnimationRepeat(animator);
            }

            @Override
            public void onAnimationPause(Animator animator) {
                super.onAnimationPause(animator);
            }

            @Override
            public void onAnimationResume(Animator animator) {
                super.onAnimationResume(animator);
            }
        });
    }

    private void animShow() {
        if (contentView == null) {
            return;
        }
        // Starts one measured height above its place. That height comes from the unspecified
        // measure in createTitleView.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getMeasuredHeight(), 0);
        animator.setDuration(MSG_DRUATION);
        animator.start();
    }

    private void createTitleView() {
        Activity activity = LifecycleList.getCurrentActivity();
        // No foreground activity, or one that is finishing or destroyed, leaves contentView null,
        // and nothing is shown.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }

        contentView = View.inflate(activity, R.layout.push_dialog_snackbar, null);
        dialogView = contentView.findViewById(R.id.cardView);
        ImageView ivIcon = contentView.findViewById(R.id.ivIcon);
        TextView tvTitle = contentView.findViewById(R.id.tvAppType);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        tvTitle.setText(pushData.getTitle());
        tvContent.setText(pushData.getContent());
        if (!TextUtils.isEmpty(pushData.getIcon())){
            Glide.with(activity).load(pushData.getIcon()).into(ivIcon);
        }else {
            ivIcon.setVisibility(View.GONE);
        }
        int navigationBarHeight = AndroidUtil.getNavigationBarHeight(YsCoreSDK.getInstance().getContext());
        View spaceView = contentView.findViewById(R.id.space);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spaceView.getLayoutParams();
        layoutParams.height = navigationBarHeight;
        // This gives a measured height before layout, which animShow and the swipe checks rely
        // on.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dialogView.setOnTouchListener(this);
        root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // If the content FrameLayout is missing, the view is never attached; animDismiss then
        // finds no parent and returns.
        if (root !=null){
            root.addView(contentView);
        }
    }

    private void removeWindow() {
        if (contentView != null && root != null) {
            root.removeView(contentView);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getRawY();
                downX = (int) event.getRawX();
                // Pressing the card cancels the pending auto-dismiss; it is queued again only on a
                // non-tap release or a cancel.
                mHandler.removeMessages(WHAT_MSG_DISMISS);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY();
                int moveDistance = moveY - downY;
                // Only upward drags move the card; downward movement leaves it where it is.
                if (moveDistance < 0) {
                    dialogView.setTranslationY(moveY - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The dismiss threshold is a quarter of the card: for a card 200 px tall and 1000
                // px wide, releasing after dragging up 60 px (60 > 50) or moving 260 px sideways
                // (260 > 250) dismisses it.
                if (Math.abs(dialogView.getTranslationY()) > dialogView.getMeasuredHeight() / 4||Math.abs(event.getRawX()-downX)>dialogView.getMeasuredWidth()/4) {
                    animDismiss();
                } else if (Math.abs(event.getRawX()-downX)<10&&Math.abs(event.getRawY()-downY)<10){
                    if (!TextUtils.isEmpty(pushData.getAction())){
                        if (LifecycleList.getCurrentActivity() != null){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage(YsCoreSDK.getInstance().getContext().getPackageName());
                            intent.setData(Uri.parse(pushData.getAction()));
                            // The action URI is opened only if an activity in this app's package
                            // handles it; otherwise the main tab screen from the mclient router
                            // service is started instead.
                            if (YsCoreSDK.getInstance().getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null){
                                MClientNavigator.MClientService clientService = ARouterServiceProvider.provide(MClientNavigator.MClientService.class, "/mclient/service");
                                Intent mainTabActivityIntent = clientService.getMainTabActivityIntent(YsCoreSDK.getInstance().getContext());
                                LifecycleList.getCurrentActivity().startActivity(mainTabActivityIntent);
                            }else {
                                LifecycleList.getCurrentActivity().startActivity(intent);
                            }
                        }

                    }
                    // A tap dismisses the banner even when it has no action or no activity is in
                    // front.
                    animDismiss();
                }else {
                    // A partial drag snaps the card back and restarts the full three-second timer.
                    dialogView.setTranslationY(0);
                    mHandler.sendEmptyMessageDelayed(WHAT_MSG_DISMISS, MSG_DELAY_MILLIS);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mHandler.sendEmptyMessageDelayed(WHAT_MSG_DISMISS, MSG_DELAY_MILLIS);
                break;
        }
        // Returning true consumes every event, so the card keeps receiving MOVE and UP after DOWN.
        return true;
    }
    public void show() {
        createTitleView();
        animShow();
        // Queued even when no view was built; the resulting animDismiss then returns at its guard.
        mHandler.sendEmptyMessageDelayed(WHAT_MSG_DISMISS, MSG_DELAY_MILLIS);
    }
}
