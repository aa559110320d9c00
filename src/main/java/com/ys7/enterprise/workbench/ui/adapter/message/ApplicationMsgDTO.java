package com.ys7.enterprise.workbench.ui.adapter.message;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.response.workbench.AppMsgBean;

public class ApplicationMsgDTO extends YsBaseDto<AppMsgBean> {
    public ApplicationMsgDTO(AppMsgBean data) {
        super(data);
    }
}
