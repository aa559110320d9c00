package com.ys7.enterprise.workbench.ui.adapter;

import android.content.Context;

/**
 * The company cards of "my companies"; the cards are those of CompanyListAdapter1.
 */
public class CompanyListAdapter extends CompanyListAdapter1 {

    public CompanyListAdapter(Context context) {
        super(context);
    }
}
