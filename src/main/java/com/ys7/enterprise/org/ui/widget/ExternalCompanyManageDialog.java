package com.ys7.enterprise.org.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The manage menu of an external company: add members, search, member audits.
 */
public class ExternalCompanyManageDialog {
    private final Context context;
    private final OnSelectOperateListener listener;

    public interface OnSelectOperateListener {
        void onLoadMoreMembersSelected();

        void onSearchSelected();

        void onMemberAuditSelected();
    }

    public ExternalCompanyManageDialog(Context context, OnSelectOperateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"更多成员", "搜索", "成员审核"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            listener.onLoadMoreMembersSelected();
                        } else if (which == 1) {
                            listener.onSearchSelected();
                        } else {
                            listener.onMemberAuditSelected();
                        }
                    }
                }).show();
    }
}
