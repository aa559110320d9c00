package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;
import java.util.List;

public class AppManagerBean implements Serializable {
    public List<AppDataBean> closeAuthAppList;
    public List<AppDataBean> openAuthAppList;
}
