package com.ys7.enterprise.workbench.ui.adapter.message;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.response.workbench.MessageCountBean;

public class MemberMsgDTO extends YsBaseDto<MessageCountBean> {
    public MemberMsgDTO(MessageCountBean data) {
        super(data);
    }
}
