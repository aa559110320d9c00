package com.ys7.enterprise.org.ui.adapter.contact;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.org.bean.ContactBean;

public class ContactDto extends YsBaseDto<ContactBean> {
    public ContactDto(ContactBean data) {
        super(data);
    }
}
