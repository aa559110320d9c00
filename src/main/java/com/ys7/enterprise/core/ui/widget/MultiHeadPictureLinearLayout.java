/*
 * Lays out a horizontal row of person heads, one inflated item per CheckReportPeopleInfo, each
 * with a picture, a name and a delete button. childList keeps a HeadView per child view in the
 * same order, so the views and the data can be read back or updated together. Tapping a delete
 * button removes both the view and its HeadView, then notifies the listener. The shared showName
 * flag controls whether names are visible. Each head reads it once when built, and setShowName
 * applies it again to existing ones.
 */
package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.ui.model.CheckReportPeopleInfo;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import java.util.ArrayList;

/**
 * 多张头像显示的LinearLayout
 */

public class MultiHeadPictureLinearLayout extends LinearLayout {

  public MultiHeadPictureLinearLayout(Context context) {
    this(context, null);
  }

  public MultiHeadPictureLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MultiHeadPictureLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  public interface OnHeadItemListener {
    void onItemChanged(int count, long userId);
  }

  private OnHeadItemListener listener;

  public void setListener(OnHeadItemListener listener) {
    this.listener = listener;
  }

  /**
   * Kept in step with the child views; every path that removes views also removes entries from
   * this list.
   */
  private ArrayList<HeadView> childList = new ArrayList<>();
  private RequestOptions    requestOptions;
  private boolean           showName    = true;

  private void initViews() {
    this.setOrientation(HORIZONTAL);
    // 设置默认的请求参数
    requestOptions = new RequestOptions().placeholder(R.drawable.bg_circle_gray);
  }

  /**
   * Replaces the whole row rather than appending; the list must not be null.
   */
  public void addPeople(ArrayList<CheckReportPeopleInfo> list) {
    removeAllViews();
    childList.clear();
    for (CheckReportPeopleInfo info : list) {
      addPerson(info);
    }
  }

  public void addPerson(CheckReportPeopleInfo info) {
    // Inflated with no parent, so getLayoutParams below is non-null only because addView assigns
    // the LinearLayout defaults; the width is then forced to 38dp.
    View root = LayoutInflater.from(getContext()).inflate(R.layout.ys_item_multi_head_picture, null, false);
    addView(root);
    // 设置宽度
    ViewGroup.LayoutParams ll = root.getLayoutParams();
    ll.width = ViewUtil.dip2px(getContext(), 38);
    root.setLayoutParams(ll);
    HeadView childView = new HeadView(root, info);
    childList.add(childView);
  }

  /**
   * Returns a new list in display order, holding the same info objects the heads were built with.
   */
  public ArrayList<CheckReportPeopleInfo> getAllPeopleInfo() {
    ArrayList<CheckReportPeopleInfo> list = new ArrayList<>();
    for (HeadView v : childList) {
      list.add(v.itemData);
    }
    return list;
  }

  /**
   * Unlike the delete button, this clears silently without calling the listener.
   */
  public void removeAllPeople() {
    removeAllViews();
    childList.clear();
  }

  class HeadView {
    private final View                 root;
    private final TextCircleImageView iv_picture;
    private final ImageView          iv_delete;
    private final TextView        tv_name;
    private CheckReportPeopleInfo itemData;

    HeadView(View root, final CheckReportPeopleInfo itemInfo) {
      this.root = root;
      this.itemData = itemInfo;
      iv_picture = root.findViewById(R.id.iv_picture);
      iv_delete = root.findViewById(R.id.iv_delete);
      tv_name = root.findViewById(R.id.tv_name);
      iv_delete.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Removes the view and the entry, then reports the remaining count and the removed
          // person's userId; deleting one of three heads calls onItemChanged(2, thatUserId).
          removeView(HeadView.this.root);
          childList.remove(HeadView.this);
          if (listener != null) {
            listener.onItemChanged(childList.size(), itemInfo.userId);
          }
        }
      });
      String name = itemData.name;
      if (name != null) {
        tv_name.setText(name);
      }
      // Uses the flag's value at build time; setShowName later updates this through updateUI.
      if (showName) {
        tv_name.setVisibility(View.VISIBLE);
      } else {
        tv_name.setVisibility(View.GONE);
      }
      // A photo URL wins and is loaded circle-cropped with the default avatar as placeholder and
      // error image, with text and background made transparent. Otherwise a name is drawn as text
      // on a colored circle. With neither, the default avatar is used.
      if (!TextUtils.isEmpty(itemData.picUrl)) {
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ys_org_img_member_avatar)
                .error(R.drawable.ys_org_img_member_avatar);
        Glide.with(getContext()).load(itemData.picUrl).apply(options).placeholder(R.drawable.ys_org_img_member_avatar)
             .circleCrop().into(iv_picture);
        iv_picture.setTextColor("#00ffffff");
        iv_picture.setBackgroundViewColor("#00ffffff");
      } else if (!TextUtils.isEmpty(itemData.name)) {
        iv_picture.setBackgroundViewColor("#ff3E80FF");
        iv_picture.setTextColor("#ffffffff");
        String tempName = itemData.name;
        // Keeps the last two characters, so "abcd" shows "cd"; a one-character name is shown as
        // is.
        if (tempName.length() > 1) {
          tempName = tempName.substring(tempName.length() - 2);
        }
        iv_picture.setText(tempName);
      } else {
        iv_picture.setImageResource(R.drawable.ys_org_img_member_avatar);
      }
    }

    void updateUI() {
      if (showName) {
        tv_name.setVisibility(View.VISIBLE);
      } else {
        tv_name.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Existing heads update at once; heads added later read the new flag when they are built.
   */
  public void setShowName(boolean showName) {
    this.showName = showName;
    for (HeadView v : childList) {
      v.updateUI();
    }
  }
}
