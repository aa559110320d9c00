package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;

public class CompanyMessage implements Serializable {
    public long companyId;
    public String corpId;
    public String businessEntity;
}
