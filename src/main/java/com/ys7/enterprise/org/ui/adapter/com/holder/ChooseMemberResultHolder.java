package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.OnSelectListener;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;

/**
 * A chosen member in the result list; the checkbox toggles it. The host context must implement
 * OnSelectListener.
 */
public class ChooseMemberResultHolder extends YsRvBaseHolder<MemberDTO> {
    @BindView(R2.id.checkBox)
    YsTextView checkBox;
    @BindView(R2.id.tv_member_name)
    TextView tvMemberName;

    OrgMemberBean member;

    public ChooseMemberResultHolder(View itemView, final Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member == null) {
                    return;
                }
                member.isSelect = member.isSelect == 1 ? 0 : 1;
                bindCheck();
                ((OnSelectListener) context).onMemberSelected(member);
            }
        });
    }

    @Override
    public void setData(MemberDTO dto) {
        member = dto.getData();
        tvMemberName.setText(member.userName);
        bindCheck();
    }

    private void bindCheck() {
        if (member.isSelect == 1) {
            checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel), true);
        } else {
            checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor), false);
        }
    }
}
