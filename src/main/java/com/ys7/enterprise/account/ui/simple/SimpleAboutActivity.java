/*
 * Builds the simplified about screen: onCreate inflates the layout, fills the row titles from
 * string resources and attaches one numbered listener class per row. Each listener keeps this
 * activity and uses it to open a page, change screen or restart the app. The withdraw row is shown
 * only while MMKVUtil.isAgreeSuggests is true.
 */
package com.ys7.enterprise.account.ui.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.tools.MMKVUtil;

public class SimpleAboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_about);

        // The app name is passed as the format argument to the title resources, so those strings
        // must take one placeholder.
        String serviceProtocolTitle = getResources().getString(R.string.ys_mine_ys_service_protocol_title, "示例应用");
        String privatePolicyTitle = getResources().getString(R.string.ys_mine_ys_private_policy_title, "示例应用");

        ((TextView) findViewById(R.id.fuwuxieyi_tv)).setText(serviceProtocolTitle);
        ((TextView) findViewById(R.id.yinsi_tv)).setText(privatePolicyTitle);

        //服务协议
        findViewById(R.id.fuwuxieyi).setOnClickListener(new SimpleAboutActivity$1(this));

        //隐私协议
        findViewById(R.id.yinsi).setOnClickListener(new SimpleAboutActivity$2(this));

        ((TextView) findViewById(R.id.ys_old_tv)).setText(getString(R.string.ys_mine_ys_history_policy));
        // 历史版本协议
        findViewById(R.id.ys_old_layout).setOnClickListener(new SimpleAboutActivity$3(this));

        // 通行证服务与隐私声明
        findViewById(R.id.passll).setOnClickListener(new SimpleAboutActivity$4(this));

        // 应用权限
        ((TextView) findViewById(R.id.permission_tv)).setText(getString(R.string.ys_mine_ys_app_permission_menu_title, "示例应用"));
        // 跳转应用链接
        findViewById(R.id.app_permission_layout).setOnClickListener(new SimpleAboutActivity$5(this));

        // 跳转选择平台页
        findViewById(R.id.ll_person_info_map).setOnClickListener(new SimpleAboutActivity$6(this));

        // 第三方信息共享清单
        findViewById(R.id.ll_third_share).setOnClickListener(new SimpleAboutActivity$7(this));

        // 回退隐私指后，需要重新登录
        if (MMKVUtil.isAgreeSuggests()){
            // The withdraw row is visible only after consent. If isAgreeSuggests is false it is
            // GONE, so it cannot be clicked even though its listener is still attached below.
            findViewById(R.id.chehui).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.chehui).setVisibility(View.GONE);
        }

        // Attached whatever the visibility; its reset sets isAgreeSuggests to false, so the row is
        // hidden on the next onCreate.
        findViewById(R.id.chehui).setOnClickListener(new SimpleAboutActivity$8(this));
    }
}
