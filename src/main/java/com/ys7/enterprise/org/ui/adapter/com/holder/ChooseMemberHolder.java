/*
 * Binds a member entry into the org_item_com_member row: avatar, name, role label and checkbox
 * glyph. It then attaches a fresh row click listener that captures this MemberDTO. The avatar is
 * chosen in order: the portrait URL loaded through Glide, then the last two characters of the user
 * name drawn as text, then a default drawable.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsLayoutId;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.TextCircleImageView;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;

@YsLayoutId(R2.layout.org_item_com_member)
public class ChooseMemberHolder extends YsRvBaseHolder<MemberDTO> {
  @BindView(R2.id.iv_header)
  TextCircleImageView ivHeader;
  @BindView(R2.id.tv_member_name)
  TextView tvMemberName;
  @BindView(R2.id.tv_role)
  TextView tvRole;
  @BindView(R2.id.view_line)
  View viewLine;
  @BindView(R2.id.checkbox)
  YsTextView checkBox;

  public ChooseMemberHolder(View itemView, Context mContext) {
    super(itemView, mContext);
  }

  @Override
  public void setData(MemberDTO memberDTO) {
    if (!TextUtils.isEmpty(memberDTO.getData().headPortraitUrl)) {
      Glide.with(context)
          .load(memberDTO.getData().headPortraitUrl)
          .apply(RequestOptions.placeholderOf(R.drawable.ys_org_img_member_avatar)
              .error(R.drawable.ys_org_img_member_avatar))
          .placeholder(R.drawable.ys_org_img_member_avatar)
          .circleCrop()
          .into(ivHeader);
      // Transparent text and background colours keep the text avatar styling from covering the
      // loaded portrait.
      ivHeader.setTextColor("#00ffffff");
      ivHeader.setBackgroundViewColor("#00ffffff");
    } else if (!TextUtils.isEmpty(memberDTO.getData().userName)) {
      // Clears any earlier Glide request on this view so a recycled row's portrait cannot land
      // over the text avatar.
      Glide.with(context).clear(ivHeader);
      ivHeader.setBackgroundViewColor("#ff3E80FF");
      ivHeader.setTextColor("#ffffffff");
      String userName = memberDTO.getData().userName;
      // Example: "abcd" has length 4 and gives substring(2), "cd". A one-character name is shown
      // whole, and an empty name never reaches here because isEmpty sent it to the default branch.
      if (userName.length() > 1) {
        ivHeader.setText(userName.substring(userName.length() - 2));
      } else {
        ivHeader.setText(userName);
      }
    } else {
      Glide.with(context).clear(ivHeader);
      ivHeader.setImageResource(R.drawable.ys_org_img_member_avatar);
    }
    tvMemberName.setText(memberDTO.getData().userName);
    // A null userType shows ys_video_player_unactive_txt, 0 shows ys_org_manager and 1 shows
    // ys_org_creator.
    if (memberDTO.getData().userType == null) {
      tvRole.setText(context.getString(R.string.ys_video_player_unactive_txt));
    }else if (memberDTO.getData().userType.intValue() == 0) {
      tvRole.setText(context.getString(R.string.ys_org_manager));
    } else if (memberDTO.getData().userType.intValue() == 1) {
      tvRole.setText(context.getString(R.string.ys_org_creator));
    } else {
      // Any other userType falls back to isActive, showing the unactive text when inactive and
      // clearing the label otherwise, so a recycled row keeps no stale role.
      if (!memberDTO.getData().isActive()) {
        tvRole.setText(context.getString(R.string.ys_video_player_unactive_txt));
      } else {
        tvRole.setText("");
      }
    }
    // isSelect 1 always draws the ys_icon_cbx_sel glyph. Only the second argument varies: false
    // when selectable is 1 and true for any other value.
    if (memberDTO.getData().isSelect == 1) {
      if(memberDTO.getData().selectable == 1){
        checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel), false);
      }else{
        checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel), true);
      }
    } else {
      checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor), false);
    }
    // A new listener per bind keeps the row click tied to the member shown now rather than one
    // from an earlier position.
    itemView.setOnClickListener(new ChooseMemberHolder$1(this, memberDTO));
  }
}
