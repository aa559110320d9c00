package com.ys7.enterprise.org.ui.adapter.orgindex;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.util.CompanyData;

/**
 * Search entry of the org index; a tap opens the member and department search of the current
 * company.
 */
public class SearchHolder extends YsRvBaseHolder<SearchDto> {

    public SearchHolder(View itemView, Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/org/SearchActivity")
                        .withLong("EXTRA_COMPANY_ID", CompanyData.get().companyId)
                        .navigation();
            }
        });
    }

    @Override
    public void setData(SearchDto dto) {
    }
}
