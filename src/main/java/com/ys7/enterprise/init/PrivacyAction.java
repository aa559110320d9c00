/*
 * An action that shows the privacy agreement dialog the first time it runs and records the user's
 * answer. execute completes at once if MMKVUtil already marks the prompt as shown. Otherwise it
 * builds the dialog, whose linked text comes from PackageConfigUtil through buildPolicySpannable
 * and PrivateServiceUtil. Both buttons mark the prompt as shown and call complete(), so it is
 * asked once. Only agreeing leaves isAgreeSuggests true, the flag that GuideMainActivity's back
 * handling and SdkInitAction read.
 */
package com.ys7.enterprise.init;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.core.util.PrivateServiceUtil;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.tools.MMKVUtil;

/***
 * 隐私协议Action
 *
 */
public class PrivacyAction extends AbsAction {

    private final Context context;

    public PrivacyAction(Context context) {
        this.context = context;
        // Completion is left to the dialog buttons or to the already-shown branch of execute.
        setAutoComplete(false);
    }

    /**
     * lastText is passed twice, followed by the protocol, policy and statement strings in that
     * order.
     */
    private SpannableString buildAgreementSpannable(String serviceProtocol, String privatePolicy, String clearUrl) {
        String lastText = context.getResources().getString(R.string.ys_agreement_suggests_last);
        return PrivateServiceUtil.makeSpannableString(context, true, lastText, lastText, serviceProtocol, privatePolicy, clearUrl);
    }

    private SpannableString buildPolicySpannable() {
        String serviceProtocol = PackageConfigUtil.getServiceProtocol();
        String privatePolicy = PackageConfigUtil.getPrivatePolicy();
        // The three values are the service protocol, the privacy policy and the value from
        // getAppShengmingUrl, passed on in that order.
        String clearUrl = PackageConfigUtil.getAppShengmingUrl();
        return buildAgreementSpannable(serviceProtocol, privatePolicy, clearUrl);
    }

    private void showPrivacyDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ys_ys_content, null);
        TextView contentTV = view.findViewById(R.id.contentTV1);
        // The underline is set on the paint, not on the text, so it remains when the text is
        // replaced below.
        contentTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView oldContentTV2 = view.findViewById(R.id.oldContentTV2);
        //发布到不同的平台，隐私政策文案有部分不同，要区分开
        if (CustomUtil.isPublic()){
            oldContentTV2.setText(R.string.ys_ys_content_last_yzj);
            contentTV.setText(R.string.ys_ys_content1_yzj);
        }

        oldContentTV2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView oldContentTV = view.findViewById(R.id.oldContentTV);
        oldContentTV.setText(buildPolicySpannable());
        // LinkMovementMethod is needed for the clickable spans in the spannable to respond to
        // taps.
        oldContentTV.setMovementMethod(LinkMovementMethod.getInstance());
        new EZDialog.Builder(context).setView(view)
                .setTitle("欢迎来到【示例云办公应用】！")
                .setPositiveButton(R.string.ys_agreement,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Agreeing stores both flags as true before completing.
                                MMKVUtil.setAlreadyShowPrivacy(true);
                                MMKVUtil.setAgreeSuggests(true);
                                PrivacyAction.this.complete();
                            }
                        })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Rejecting stores agreement as false but still marks the prompt as shown,
                        // so later runs of execute complete at once and the refusal stays
                        // recorded.
                        MMKVUtil.setAgreeSuggests(false);
                        MMKVUtil.setAlreadyShowPrivacy(true);
                        PrivacyAction.this.complete();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void execute() {
        boolean alreadyShow = MMKVUtil.isAlreadyShowPrivacy();
        if (!alreadyShow) {
            showPrivacyDialog();
        } else {
            complete();
        }
    }

    public interface PrivacyRejectiveCallBack {
        void callback();
    }
}
