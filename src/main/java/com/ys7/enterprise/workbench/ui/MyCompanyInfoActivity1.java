package com.ys7.enterprise.workbench.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The "my companies" list as opened from the mine tab; it is the same screen as
 * MyCompanyInfoActivity.
 */
@Route(path = "/workbench/MyCompanyInfoActivity1")
public class MyCompanyInfoActivity1 extends MyCompanyInfoActivity {
}
