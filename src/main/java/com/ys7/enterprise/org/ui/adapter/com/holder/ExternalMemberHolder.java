package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.OnMemberChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;

/**
 * A member row of an external company; a tap opens the member. The host context must implement
 * OnMemberChildClickListener.
 */
public class ExternalMemberHolder extends YsRvBaseHolder<MemberDTO> {
    @BindView(R2.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R2.id.tv_member_post)
    TextView tvMemberPost;

    OrgMemberBean member;

    public ExternalMemberHolder(View itemView, final Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member != null) {
                    ((OnMemberChildClickListener) context).onMemberChildClick(member);
                }
            }
        });
    }

    @Override
    public void setData(MemberDTO dto) {
        member = dto.getData();
        tvMemberName.setText(member.userName);
        tvMemberPost.setText(TextUtils.isEmpty(member.post) ? "" : member.post);
    }
}
