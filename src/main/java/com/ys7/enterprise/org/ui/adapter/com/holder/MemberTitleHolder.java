package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberTitleDTO;


public class MemberTitleHolder extends YsRvBaseHolder<MemberTitleDTO> {
    @BindView(R2.id.tv_member_title)
    TextView tvText;

    public MemberTitleHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(MemberTitleDTO dto) {
        tvText.setText(dto.getData());
    }
}
