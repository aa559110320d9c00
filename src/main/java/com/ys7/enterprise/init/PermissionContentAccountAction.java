/*
 * An action that, when executed, shows a permission explanation dialog and then reports
 * completion. Auto-completion is switched off in the constructor, so the action ends only through
 * complete() calls. complete() runs at once when person_auth_is_agree is already stored, or
 * otherwise from either dialog button.
 */
package com.ys7.enterprise.init;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.tools.SPUtil;

/**
 * 权限说明弹窗Action
 *
 */
public class PermissionContentAccountAction extends AbsAction {

    private final Context context;

    public PermissionContentAccountAction(Context context) {
        this.context = context;
        setAutoComplete(false);
    }

    private void checkAuthAgreement() {
        boolean isPersonAuthAgree = SPUtil.getBoolean("person_auth_is_agree", false);
        if (isPersonAuthAgree) {
            complete();
        } else {
            showAuthDialog();
        }
    }

    private void showAuthDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.permission_alter_layout, null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        // Both title and content are format strings filled with the app name.
        String titleString =  context.getResources().getString(R.string.ys_permission_alert_title,"示例云办公");
        String contentString =  context.getResources().getString(R.string.ys_permission_alert_content,"示例云办公");
        title.setText(titleString);
        content.setText(contentString);
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so the
        // action finishes only through one of the two buttons.
        new EZDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtil.put("person_auth_is_agree", true);
                        PermissionContentAccountAction.this.complete();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel stores the same true flag as agree, so either button keeps the
                        // dialog from appearing on the next run.
                        SPUtil.put("person_auth_is_agree", true);
                        PermissionContentAccountAction.this.complete();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void execute() {
        checkAuthAgreement();
    }
}
