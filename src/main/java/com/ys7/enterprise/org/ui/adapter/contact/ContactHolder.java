package com.ys7.enterprise.org.ui.adapter.contact;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.bean.ContactBean;
import com.ys7.enterprise.org.util.KeywordUtil;

/**
 * A phone-book contact: name, number and its state; a contact that is no member yet is added
 * through the add-contact screen.
 */
public class ContactHolder extends YsRvBaseHolder<ContactDto> {
    @BindView(R2.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R2.id.tv_contact_mobile)
    TextView tvContactMobile;
    @BindView(R2.id.tv_contact_state)
    TextView tvContactState;

    ContactBean contact;

    public ContactHolder(View itemView, Context context) {
        super(itemView, context);
        tvContactState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contact != null && contact.applyStatus < 0) {
                    ARouter.getInstance().build("/org/MemberAddContactActivity")
                            .withParcelable("EXTRA_CONTACT_BEAN", contact)
                            .navigation();
                }
            }
        });
    }

    @Override
    public void setData(ContactDto dto) {
        contact = dto.getData();
        int color = context.getResources().getColor(R.color.ys_red);
        tvContactName.setText(KeywordUtil.highlightKeyword(color, contact.name, contact.keyword));
        tvContactMobile.setText(KeywordUtil.highlightKeyword(color, contact.mobile, contact.keyword));
        if (contact.applyStatus < 0) {
            tvContactState.setText(R.string.ys_org_contact_add);
            tvContactState.setEnabled(true);
        } else {
            tvContactState.setText(contact.applyStatus == 1 ? R.string.ys_org_contact_joined : R.string.ys_org_contact_invited);
            tvContactState.setEnabled(false);
        }
    }
}
