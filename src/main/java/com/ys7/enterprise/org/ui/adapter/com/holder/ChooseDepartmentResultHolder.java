/*
 * Binds one chosen department in the results list. It shows the name and, on each bind, gives the
 * delete icon a new listener that reports the bean through OnSelectListener.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsLayoutId;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;

@YsLayoutId(R2.layout.ys_org_item_select_choose_result)
public class ChooseDepartmentResultHolder extends YsRvBaseHolder<DepartmentDTO> {

    @BindView(R2.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R2.id.ys_tv_delete)
    YsTextView ysTvDelete;

    /**
     * Kept from the latest bind; the delete listener gets the same DTO passed in directly.
     */
    private DepartmentDTO dto;

    public ChooseDepartmentResultHolder(final View itemView, Context context) {
        super(itemView,context);
    }

    @Override
    public void setData(DepartmentDTO data) {
        dto = data;
        OrgBean obj = data.getData().getData();
        tvOrgName.setText(obj.name);
        tvOrgName.setSelected(true);

        // The bean's isSelect flag is not changed here; the click only sends onOrgSelected.
        ysTvDelete.setOnClickListener(new ChooseDepartmentResultHolder$1(this, data));
    }
}
