package com.ys7.enterprise.http.response.workbench;

import java.io.Serializable;
import java.util.List;

public class AppCategoryDataBean implements Serializable {
    public List<AppDataBean> appDataList;
    public String categoryName;
    public int categoryId;
}
