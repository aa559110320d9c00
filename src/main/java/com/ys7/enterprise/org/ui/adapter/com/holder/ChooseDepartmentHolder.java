/*
 * Binds a department row in the choose-department list: the name, an optional count, and a
 * checkbox drawn from the OrgBean's isSelect flag. The whole row and the checkbox get separate
 * listeners. The row listener is set once in the constructor and reads dto when tapped. The
 * checkbox listener is replaced on each bind.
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
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;

@YsLayoutId(R2.layout.ys_org_item_select_choose_department)
public class ChooseDepartmentHolder extends YsRvBaseHolder<DepartmentDTO> {
    /**
     * Replaced on every bind and read by the row listener at tap time.
     */
    DepartmentDTO dto;
    @BindView(R2.id.checkBox)
    YsTextView checkBox;
    @BindView(R2.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R2.id.ys_tv_arrow)
    YsTextView ysArrow;

    public ChooseDepartmentHolder(final View itemView, Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new ChooseDepartmentHolder$1(this, context));
    }

    @Override
    public void setData(DepartmentDTO data) {
        dto = data;
        OrgBean obj = data.getData().getData();
        tvOrgName.setSelected(true);

        // canSelectable 0 hides the checkbox; the checkbox listener itself tests a different
        // field, selectable.
        if(obj.canSelectable == 0){
            checkBox.setVisibility(View.GONE);
        }else {
            checkBox.setVisibility(View.VISIBLE);
        }

        if(obj.isShowNumber == 1){
            // With name Sales and num 5 this shows Sales (5).
            tvOrgName.setText(obj.name + " (" + obj.num + ")");
        }else {
            tvOrgName.setText(obj.name);
        }

        if (obj.isSelect==1) {
            checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel),true);
        } else {
            checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor),false);
        }
        checkBox.setOnClickListener(new ChooseDepartmentHolder$2(this, obj, data));
    }
}
