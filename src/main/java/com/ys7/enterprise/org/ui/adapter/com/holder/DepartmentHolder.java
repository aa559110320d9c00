package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.OnChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;

/**
 * A department row with its member count; a tap opens it. The host context must implement
 * OnChildClickListener.
 */
public class DepartmentHolder extends YsRvBaseHolder<DepartmentDTO> {
    @BindView(R2.id.tv_org_name)
    TextView tvOrgName;

    DepartmentDTO dto;

    public DepartmentHolder(View itemView, final Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dto != null) {
                    ((OnChildClickListener) context).onChildClick(dto.getData());
                }
            }
        });
    }

    @Override
    public void setData(DepartmentDTO data) {
        dto = data;
        OrgBean obj = data.getData().getData();
        tvOrgName.setText(obj.name + " (" + obj.num + ")");
    }
}
