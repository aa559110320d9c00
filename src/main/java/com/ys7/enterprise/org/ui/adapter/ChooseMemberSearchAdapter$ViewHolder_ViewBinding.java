/*
 * Connects a ChooseMemberSearchAdapter.ViewHolder to the views of its row layout. The constructor
 * looks up each required view by id and assigns it to the holder's field, and unbind sets those
 * fields back to null.
 */
package com.ys7.enterprise.org.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.TextCircleImageView;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.org.R;

public class ChooseMemberSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseMemberSearchAdapter.ViewHolder target;

    /**
     * Each lookup fails if the id is missing from the row or the view has another type, and the
     * quoted field name is what that error reports.
     */
    @UiThread
    public ChooseMemberSearchAdapter$ViewHolder_ViewBinding(ChooseMemberSearchAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivHeader = Utils.findRequiredViewAsType(view, R.id.ivHeader, "field 'ivHeader'", TextCircleImageView.class);
        viewHolder.tvMemberName = Utils.findRequiredViewAsType(view, R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
        viewHolder.tvRole = Utils.findRequiredViewAsType(view, R.id.tvRole, "field 'tvRole'", TextView.class);
        viewHolder.viewLine = Utils.findRequiredView(view, R.id.viewLine, "field 'viewLine'");
        viewHolder.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", YsTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMemberSearchAdapter.ViewHolder viewHolder = this.target;
        // A second unbind call throws, because target is set to null by the first one.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.ivHeader = null;
        viewHolder.tvMemberName = null;
        viewHolder.tvRole = null;
        viewHolder.viewLine = null;
        viewHolder.checkBox = null;
    }
}
