package com.ys7.enterprise.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.Jobs;

import org.robolectric.shadows.ShadowDialog;

/** Test support of the org screens: finding a shown text and tapping the row or button that holds it. */
final class OrgScreens {
    private OrgScreens() {
    }

    /** The shown TextView with the text, else the first whose text starts with it, in the latest dialog or the window. */
    static TextView find(Activity activity, String text) {
        TextView found = find(activity, text, true);
        return found != null ? found : find(activity, text, false);
    }

    private static TextView find(Activity activity, String text, boolean exact) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView found = find(dialog.getWindow().getDecorView(), text, exact);
            if (found != null) return found;
        }
        return find(activity.getWindow().getDecorView(), text, exact);
    }

    private static TextView find(View v, String text, boolean exact) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (exact ? shown.equals(text) : shown.startsWith(text)) return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the text shows. */
    static TextView waitFor(Activity activity, String text) {
        Jobs.waitFor(() -> find(activity, text) != null);
        TextView found = find(activity, text);
        if (found == null) throw new AssertionError("not shown: " + text + " in " + com.ys7.enterprise.Screens.texts(activity) + " after " + server.StubServer.seen() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        return found;
    }

    /** Taps the view showing the text if it takes taps, else the list row holding it, then runs the main looper. */
    static void tap(Activity activity, String text) {
        View v = waitFor(activity, text);
        View target = v;
        for (View p = v; !v.hasOnClickListeners() && p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof RecyclerView) {
                target = p;
                break;
            }
            if (p.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) p.getParent();
                int position = list.getPositionForView(p);
                pause();
                list.performItemClick(p, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        pause();
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's pace: the app drops a tap within 300 ms of the one before (SingleClickAspect). */
    private static void pause() {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    static void giveResult(Activity caller, Intent started, Activity finished) {
        Jobs.waitFor(finished::isFinishing);
        if (!finished.isFinishing()) throw new AssertionError("still open: " + finished + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the id in the list row showing the text (a row's check box), then runs the main looper. */
    static void tapIn(Activity activity, String text, int id) {
        View row = waitFor(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        pause();
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view by id once it shows, then runs the main looper (ButterKnife takes no second tap before that). */
    static void tap(Activity activity, int id) {
        pause();
        View v = activity.findViewById(id);
        Jobs.waitFor(v::isShown);
        if (!v.isShown()) throw new AssertionError("not shown: " + activity.getResources().getResourceEntryName(id));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
