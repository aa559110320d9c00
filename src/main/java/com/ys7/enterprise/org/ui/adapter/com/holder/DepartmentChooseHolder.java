package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.OnChooseListener;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentChooseDTO;

/**
 * A department in the department picker: the checkbox selects it, the row opens its children.
 * The host context must implement OnChooseListener.
 */
public class DepartmentChooseHolder extends YsRvBaseHolder<DepartmentChooseDTO> {
    @BindView(R2.id.checkBox)
    YsTextView checkBox;
    @BindView(R2.id.tv_org_name)
    TextView tvOrgName;

    DepartmentChooseDTO dto;

    public DepartmentChooseHolder(View itemView, final Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dto != null) {
                    ((OnChooseListener) context).onChildClicked(dto.getData());
                }
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dto != null) {
                    ((OnChooseListener) context).onNodeSelected(dto.getData());
                }
            }
        });
    }

    @Override
    public void setData(DepartmentChooseDTO data) {
        dto = data;
        tvOrgName.setText(data.getData().getData().name);
        if (data.getData().isSelected()) {
            checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel), true);
        } else {
            checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor), false);
        }
    }
}
