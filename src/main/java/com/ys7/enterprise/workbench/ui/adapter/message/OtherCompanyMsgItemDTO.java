package com.ys7.enterprise.workbench.ui.adapter.message;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.response.workbench.CompanyMessage;

public class OtherCompanyMsgItemDTO extends YsBaseDto<CompanyMessage> {
    public OtherCompanyMsgItemDTO(CompanyMessage data) {
        super(data);
    }
}
