/*
 * Shows a full-width popup that filters messages by type: all messages, type 1, or type 2 narrowed
 * by tags. Tags are fetched for a device when showBelow finds the list empty, kept in tagList and
 * shown as clickable views. Each tag click toggles the selected flag on its TagDetailBean, and the
 * confirm button reports the flagged beans. Picking all or type 1 reports at once, hides the tag
 * area and clears every tag's flag.
 */
package com.ys7.enterprise.message.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.http.api.impl.MessageApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.MessageAlgorithmTagListResponse;
import com.ys7.enterprise.model.TagDetailBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

import java.util.ArrayList;

public class MessageFilterTypeWindow extends PopupWindow {
    @BindView(R2.id.tvAll)
    TextView tvAll;
    @BindView(R2.id.tvDetection)
    TextView tvDetection;
    @BindView(R2.id.tvMsgType2)
    TextView tvMsgType2;
    @BindView(R2.id.tagDetail)
    HorizontalWrapLineLayout tagDetail;
    @BindView(R2.id.btnConfirm)
    Button btnConfirm;
    @BindView(R2.id.ll_tag_list)
    LinearLayout ll_tag_list;
    @BindView(R2.id.view_line)
    View view_line;

    /**
     * Set while a tag request is outstanding, so repeated showBelow calls do not start another.
     */
    private boolean loading=false;
    private Context context;

    /**
     * Package-private because each tag's click listener writes its selection into this list by
     * index; the order is the order the tags arrived in.
     */
    ArrayList<TagDetailBean> tagList = new ArrayList<TagDetailBean>();

    public interface OnTypeSelectedListener {
        /**
         * type is null for all messages and 1 or 2 otherwise; tagList is null except for the type
         * 2 confirm.
         */
        void onTypeSelected(Integer type, String showDate, ArrayList<TagDetailBean> tagList, boolean hasType);
    }

    private OnTypeSelectedListener listener;


    public MessageFilterTypeWindow(@NonNull Context context, @NonNull OnTypeSelectedListener listener) {
        this.listener = listener;
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.ys_dialog_message_filter_type, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewUtil.getScreenHeight(context) - ViewUtil.dp2px(context,104.0F));
        ButterKnife.bind(this, contentView);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        setOutsideTouchable(true);
        setFocusable(true);
        // All messages starts highlighted.
        tvAll.setSelected(true);
    }

    @OnClick({R2.id.tvAll, R2.id.tvDetection, R2.id.viewBlank, R2.id.tvMsgType2,R2.id.btnConfirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.tvAll){
            dismiss();
            listener.onTypeSelected(null, "全部消息", null,false);
            tvAll.setSelected(true);
            tvDetection.setSelected(false);
            tvMsgType2.setSelected(false);
            ll_tag_list.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            // Clearing the flags means a later confirm reports only tags picked after returning to
            // type 2.
            for(int m = 0 ;m<tagList.size();m++){
                tagList.get(m).setSelected(false);
            }
        } else if(id == R.id.tvDetection){
            dismiss();
            listener.onTypeSelected(1, "有人消息", null,true);
            tvAll.setSelected(false);
            tvMsgType2.setSelected(false);
            tvDetection.setSelected(true);
            ll_tag_list.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            for(int m = 0 ;m<tagList.size();m++){
                tagList.get(m).setSelected(false);
            }
        } else if(id == R.id.tvMsgType2){
            if(!tvMsgType2.isSelected()){//只有标签没选中时才需要更新列表
                // The rebuild gives fresh tag views, so it runs only on entering type 2; staying
                // in type 2 keeps the current views and their state.
                tagDetail.removeAllViews();
                for(int n = 0;n < tagList.size();n++){
                    String name = tagList.get(n).getName();
                    // The position is the index in tagList, not among the added views, because
                    // tags whose name is null get no view and would shift the mapping.
                    final int position = n;
                    View tagView = View.inflate(context, R.layout.item_msg_tag_detail, null);
                    if(name!=null){
                        TextView tv = tagView.findViewById(R.id.tv_tag_name);
                        tv.setText(name);
                        tv.setOnClickListener(new MessageFilterTypeWindow$2(this, position));
                        tagDetail.addView(tagView);
                    }

                }
            }
            // This branch keeps the popup open so tags can be picked, and reveals the tag area.
            tvMsgType2.setSelected(true);
            tvAll.setSelected(false);
            tvDetection.setSelected(false);
            ll_tag_list.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else if(id == R.id.btnConfirm){//需要将每个选项选中的内容回传
            dismiss();
            // Collects flagged tags in list order; the result may be empty, and type 2 is still
            // reported.
            ArrayList<TagDetailBean> tags = new ArrayList<TagDetailBean>();
            for (TagDetailBean tag:tagList) {
                if(tag.isSelected()){
                    tags.add(tag);
                }
            }
            listener.onTypeSelected(2, context.getString(R.string.ys_video_msg_tag_type2), tags,true);
        }else if(id == R.id.viewBlank){
            dismiss();
        }
    }
    /**
     * accountDeviceId is used only while no tags are held; the type 2 option stays hidden until a
     * fetch fills the list.
     */
    public void showBelow(View anchor, String accountDeviceId){
        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);
        int yOffset = xy[1] + anchor.getHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, yOffset);
        if(tagList.isEmpty()){//标签为空时去请求数据
            tvMsgType2.setVisibility(View.GONE);
            loadTags(accountDeviceId);
        }else{
            tvMsgType2.setVisibility(View.VISIBLE);
        }
    }

    private void loadTags(String accountDeviceId) {
        if(loading){
            return;
        }
        loading=true;
        MessageApi.getAlgorithmTagList(accountDeviceId, new YsCallback<MessageAlgorithmTagListResponse>() {
            @Override
            public void onNext(MessageAlgorithmTagListResponse response) {
                loading=false;
                // A failed response or one without data leaves tagList and the option's visibility
                // as they were.
                if(response!=null && response.succeed() && response.data!=null){
                    tagList.clear();
                    // Each received name becomes a new bean, and these beans replace any earlier
                    // tags.
                    for (String tagName:response.data) {
                        TagDetailBean bean = new TagDetailBean();
                        bean.setName(tagName);
                        tagList.add(bean);
                    }
                    if(!tagList.isEmpty()){
                        tvMsgType2.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                    }else{
                        tvMsgType2.setVisibility(View.GONE);
                        view_line.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Resetting the flag lets the next showBelow with an empty list try again.
                loading=false;
            }
        });
    }

}
