package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

/**
 * The system message entry with its unread count; a tap opens the system message list.
 */
public class SysMsgHolder extends YsRvBaseHolder<SysMsgDTO> {
    @BindView(R2.id.ivIcon)
    ImageView ivIcon;
    @BindView(R2.id.tvMsgType)
    TextView tvMsgType;
    @BindView(R2.id.tvCount)
    TextView tvCount;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.tvTime)
    TextView tvTime;

    public SysMsgHolder(View view, Context context) {
        super(view, context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/message/YsMessageListActivity").navigation();
            }
        });
    }

    @Override
    public void setData(SysMsgDTO data) {
        ivIcon.setImageResource(R.drawable.ys_workbench_icon_msg_company);
        tvMsgType.setText(R.string.ys_workbench_message_system_txt);
        int count = data.getData() == null ? 0 : data.getData().systemMsgCount;
        tvCount.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
        tvCount.setText(count > 99 ? "99+" : count + "");
        tvTip.setText("");
        tvTime.setText("");
    }
}
