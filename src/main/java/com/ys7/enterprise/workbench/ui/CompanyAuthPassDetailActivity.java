package com.ys7.enterprise.workbench.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The company's certification record and its state; it is shown like the last certification
 * detail.
 */
@Route(path = "/workbench/CompanyAuthPassDetailActivity")
public class CompanyAuthPassDetailActivity extends CompanyAuthLastDetailActivity {
}
