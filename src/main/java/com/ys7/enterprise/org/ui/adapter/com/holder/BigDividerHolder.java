/*
 * Row holder for a divider, bound to its layout through YsLayoutId; it shows only the layout
 * itself.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.ui.YsLayoutId;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.dto.BigDividerDTO;

@YsLayoutId(R2.layout.ys_org_item_rv_common_divider)
public class BigDividerHolder extends YsRvBaseHolder<BigDividerDTO> {
    public BigDividerHolder(final View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * Left empty; the DTO is never read, so the row looks the same for every item.
     */
    @Override
    public void setData(BigDividerDTO data) {

    }
}
