package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;

/**
 * The round "MDP" button laid over the resumed activity; a tap opens the tools panel, a drag
 * moves it.
 */
public class FloatingEntry {

    private float lastX = -1;
    private float lastY = -1;

    public void attach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewById(R.id.mdpFloatingEntry) != null) {
            return;
        }
        final TextView entry = new TextView(activity);
        entry.setId(R.id.mdpFloatingEntry);
        entry.setText("MDP");
        entry.setTextColor(Color.WHITE);
        entry.setGravity(Gravity.CENTER);
        entry.setBackgroundResource(R.drawable.mdp_icon);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DevOps.open(v.getContext().getApplicationContext());
            }
        });
        entry.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX() - v.getTranslationX();
                        downY = event.getRawY() - v.getTranslationY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        float newX = event.getRawX() - downX;
                        float newY = event.getRawY() - downY;
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (!moved && Math.abs(newX - v.getTranslationX()) <= slop
                                && Math.abs(newY - v.getTranslationY()) <= slop) {
                            return true;
                        }
                        v.setTranslationX(newX);
                        v.setTranslationY(newY);
                        moved = true;
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                        lastX = v.getTranslationX();
                        lastY = v.getTranslationY();
                        if (!moved) {
                            v.performClick();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        if (lastX != -1) {
            entry.setTranslationX(lastX);
            entry.setTranslationY(lastY);
        }
        content.addView(entry, params);
    }

    public void detach(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View entry = content.findViewById(R.id.mdpFloatingEntry);
        if (entry != null) {
            content.removeView(entry);
        }
    }
}
