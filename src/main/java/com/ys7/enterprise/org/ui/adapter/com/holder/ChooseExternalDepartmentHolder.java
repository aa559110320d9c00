/*
 * Binds one external-department entry into the org_item_com_org row. It shows the bean's name,
 * shows or hides the checkbox by canSelectable and draws the checked or unchecked glyph from
 * isSelect. The constructor attaches the row click listener once, and that listener reads dto when
 * clicked. setData stores dto and attaches a fresh checkbox listener on each bind, so both
 * listeners follow the latest bound item.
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
import com.ys7.enterprise.org.ui.adapter.com.dto.ExternalDepartmentDTO;

@YsLayoutId(R2.layout.org_item_com_org)
public class ChooseExternalDepartmentHolder extends YsRvBaseHolder<ExternalDepartmentDTO> {

  @BindView(R2.id.tv_org_name)
  TextView tvOrgName;
  @BindView(R2.id.checkbox)
  YsTextView checkBox;
  ExternalDepartmentDTO dto;

  public ChooseExternalDepartmentHolder(View itemView, Context context) {
    super(itemView, context);
    itemView.setOnClickListener(new ChooseExternalDepartmentHolder$1(this, context));
  }

  @Override
  public void setData(ExternalDepartmentDTO data) {
    this.dto = data;
    OrgBean orgBean = data.getData().getData();
    tvOrgName.setSelected(true);
    checkBox.setVisibility(View.VISIBLE);
    tvOrgName.setText(orgBean.name);
    // A canSelectable of 0 hides the checkbox; any other value shows it.
    if (orgBean.canSelectable == 0) {
      checkBox.setVisibility(View.GONE);
    } else {
      checkBox.setVisibility(View.VISIBLE);
    }
    if (orgBean.isSelect == 1) {
      checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel), true);
    } else {
      checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor), false);
    }
    // Captures this bind's bean and DTO so a recycled row toggles the item it now shows.
    checkBox.setOnClickListener(new ChooseExternalDepartmentHolder$2(this, orgBean, data));
  }
}
