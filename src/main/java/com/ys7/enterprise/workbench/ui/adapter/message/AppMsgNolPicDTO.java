package com.ys7.enterprise.workbench.ui.adapter.message;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.response.workbench.AppMessage;

public class AppMsgNolPicDTO extends YsBaseDto<AppMessage> {
    public AppMsgNolPicDTO(AppMessage data) {
        super(data);
    }
}
