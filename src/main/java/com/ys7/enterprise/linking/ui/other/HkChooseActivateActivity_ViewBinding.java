/*
 * Binds HkChooseActivateActivity's view fields and click handling by looking up ids under a source
 * view, and reverses that in unbind. The three clickable views get debouncing listeners that
 * forward to target.onViewClicked, while the two layout rows are only assigned. The clickable
 * views are also kept in private fields so unbind can detach their listeners after the target's
 * fields are nulled. unbind can succeed once; a second call throws.
 */
package com.ys7.enterprise.linking.ui.other;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.linking.R;

public class HkChooseActivateActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and doubles as the already-cleared marker.
     */
    private HkChooseActivateActivity target;
    private View simClickView;
    private View localWebClickView;
    private View pressAuthClickView;

    @UiThread
    public HkChooseActivateActivity_ViewBinding(HkChooseActivateActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HkChooseActivateActivity_ViewBinding(final HkChooseActivateActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent; the description names the field and
        // method for that error.
        View view = Utils.findRequiredView(source, R.id.btnSim, "field 'btnSim' and method 'onViewClicked'");
        target.btnSim = view;
        simClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btnLocalWeb, "field 'btnLocalWeb' and method 'onViewClicked'");
        target.btnLocalWeb = view2;
        localWebClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.simCardAddLly = Utils.findRequiredView(source, R.id.simCardAddLly, "field 'simCardAddLly'");
        target.localWebAddLly = Utils.findRequiredView(source, R.id.localWebAddLly, "field 'localWebAddLly'");
        View view3 = Utils.findRequiredView(source, R.id.btnPressAuth, "field 'btnPressAuth' and method 'onViewClicked'");
        // castView checks that the found view is a Button, matching the field's declared type, and
        // fails with the given description otherwise.
        target.btnPressAuth = Utils.castView(view3, R.id.btnPressAuth, "field 'btnPressAuth'", Button.class);
        pressAuthClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HkChooseActivateActivity target = this.target;
        // Guards against a second unbind, because target is nulled just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnSim = null;
        target.btnLocalWeb = null;
        target.simCardAddLly = null;
        target.localWebAddLly = null;
        target.btnPressAuth = null;
        // Detaching the listeners stops the views from calling back into the activity after
        // unbind.
        simClickView.setOnClickListener(null);
        simClickView = null;
        localWebClickView.setOnClickListener(null);
        localWebClickView = null;
        pressAuthClickView.setOnClickListener(null);
        pressAuthClickView = null;
    }
}
