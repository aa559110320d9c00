/*
 * Compares the agreement links in a package config response with the copy saved under
 * key_package_config, and asks the user to accept updated agreements when they differ. On the
 * first run handleResponse saves the response, with fixed service and privacy links substituted,
 * and proceeds. Later runs compare the three links and either proceed or show the update dialog.
 * Accepting saves the new config and records true; refusing records false and keeps the old copy.
 * Auto-proceed is off, so every path has to call proceed for the startup chain to go on.
 */
package com.ys7.enterprise.init;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ys7.enterprise.R;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.PackageConfigUtil;
import com.ys7.enterprise.core.util.PrivateServiceUtil;
import com.ys7.enterprise.http.response.app.PackageConfigResponse;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;

/**
 * 协议地址变化时，重新走隐私协议
 */
public class GetPackageConfigAction extends AbsAction {
    private final Context context;

    public GetPackageConfigAction(Context context) {
        this.context = context;
        // 这里不能自动执行下一个任务
        setAutoProceed(false);
    }

    /**
     * Proceeds immediately, without fetching or comparing any config.
     */
    @Override
    public void start() {
        proceed();
    }

    /**
     * Expects response.data.basic to be present, and a saved JSON string to parse back into the
     * same shape.
     */
    private void handleResponse(final PackageConfigResponse response) {
        //本地记录的上一次保存的协议信息
        String storedJson = SPUtil.getString("key_package_config", "");
        if (TextUtils.isEmpty(storedJson)) {//本地没有保存数据
            Gson gson = new Gson();
            // The served service and privacy links are replaced before saving, so the first stored
            // baseline holds these fixed links; the security link is saved as received.
            response.data.basic.serviceProtocol = "https://service.vendor.example/policy?id=226&policy=1&v=1&f=app";
            response.data.basic.privatePolicy = "https://service.vendor.example/policy?id=214&policy=1&v=1&f=app";

            SPUtil.putString("key_package_config", gson.toJson(response));
            proceed();
        } else {
            String newServiceUrl = response.data.basic.serviceProtocol;
            String newPrivateUrl = response.data.basic.privatePolicy;
            String newSecurityUrl = response.data.basic.securityPolicy;
            //判断是否变
            PackageConfigResponse storedConfig = new Gson().fromJson(storedJson, PackageConfigResponse.class);
            String storedServiceUrl = storedConfig.data.basic.serviceProtocol;
            String storedPrivateUrl = storedConfig.data.basic.privatePolicy;
            String storedSecurityUrl = storedConfig.data.basic.securityPolicy;
            boolean sameService = TextUtils.equals(newServiceUrl, storedServiceUrl);
            boolean privateChanged = !TextUtils.equals(newPrivateUrl, storedPrivateUrl);
            boolean securityChanged = !TextUtils.equals(newSecurityUrl, storedSecurityUrl);
            // The dialog appears if any of the three links differs. For example, identical service
            // and privacy links but a new security link make securityChanged true and show it.
            // TextUtils.equals counts two nulls as equal.
            if (!(sameService && !privateChanged && !securityChanged)) {
                showUpdateDialog(response);
            } else {
                proceed();
            }
        }
    }

    private void showUpdateDialog(final PackageConfigResponse response) {
        String title = context.getResources().getString(R.string.ys_agreement_suggests_update);
        EZDialog.Builder builder = new EZDialog.Builder(context)
                .setTitle(title)
                .setMessage(makeProtocolText(response.data.basic.serviceProtocol, response.data.basic.privatePolicy, response.data.basic.securityPolicy))
                .setPositiveButton(R.string.ys_agreement, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Gson gson = new Gson();
                        // Only acceptance stores the new config, so after a refusal the saved copy
                        // stays old and the next comparison finds the same difference again.
                        SPUtil.putString("key_package_config", gson.toJson(response));
                        // The agreement choice is written both to SPUtil and, below, to MMKVUtil;
                        // both buttons update both stores.
                        SPUtil.put("KEY_AGREE_SUGGESTS_UPDATE", true);
                        dialog.dismiss();
                        MMKVUtil.setAgreeSuggests(true);
                        proceed();
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SPUtil.put("KEY_AGREE_SUGGESTS_UPDATE", false);
                        MMKVUtil.setAgreeSuggests(false);
                        proceed();
                    }
                }).setCancelable(false);
        EZDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Builds the linked dialog body with PrivateServiceUtil from the ys_agreement_suggests2 text,
     * the given service and privacy links, and the statement link from PackageConfigUtil.
     */
    private SpannableString makeProtocolText(String serviceUrl, String privateUrl, String policyUrl) {
        context.getResources().getString(R.string.ys_agreement_suggests);
        String agreementText = context.getResources().getString(R.string.ys_agreement_suggests2);

        String shengmingUrl = PackageConfigUtil.getAppShengmingUrl();

        return PrivateServiceUtil.makeSpannableString(context, true, agreementText, agreementText,
                serviceUrl, privateUrl, shengmingUrl);
    }
}
