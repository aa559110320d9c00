/*
 * Shows a list of scenes, each row drawn with its title and a rounded, center-cropped background
 * image. The row has either an execute button or an on/off switch, depending on the scene's
 * ifType. update stores the list and its size and redraws every row. Each holder binds one bean. A
 * button press calls CompanyApi.immediate. A switch click calls CompanyApi.relationEnable, and on
 * success the new isEnable value is written back into the adapter's shared list. Both requests
 * show a waiting dialog and dismiss it on either outcome, which requires the adapter's context to
 * be an Activity.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.DisclaimerRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.workbench.IntelligenceBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import java.util.List;

public class IntelligenceListAdapter extends RecyclerView.Adapter<YsRvBaseHolder>{
    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept apart from the list and set only by update, so a null list gives zero rows and
     * getItemCount never reads the list itself.
     */
    private int itemCount=0;
    /**
     * Shared with every holder; the switch callback writes isEnable into these same bean objects,
     * so a row rebound after scrolling shows the confirmed state.
     */
    private List<IntelligenceBean> intelligenceList;
    public IntelligenceListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }
    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Replaces the whole list and redraws all rows; passing null empties the view.
     */
    public void update(List<IntelligenceBean> intelligenceList) {
        this.intelligenceList = intelligenceList;
        itemCount = intelligenceList == null ? 0 : intelligenceList.size();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        // position is below itemCount, which update sets from this same list's size.
        holder.setData(intelligenceList.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter's context goes to every holder, and their click handlers cast it to Activity
        // for the waiting dialog.
        return new IntelligenceHolder(inflater.inflate(R.layout.ys_workbench_wb_item_intelligence_item,parent, false), context);
    }
    class IntelligenceHolder extends YsRvBaseHolder<IntelligenceBean> {
        @BindView(R2.id.ivBackground)
        ImageView ivBackground;
        @BindView(R2.id.tvTitle)
        TextView tvTitle;
        @BindView(R2.id.btnExecute)
        Button btnExecute;
        @BindView(R2.id.rlRoot)
        RelativeLayout rlRoot;
        @BindView(R2.id.swIntelligence)
        SwitchCompat swIntelligence;

        public IntelligenceHolder(View itemView, Context context) {
            super(itemView, context);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(IntelligenceBean bean) {
            tvTitle.setText(bean.sceneName);
            // A null or empty URL falls back to a bundled background. Both paths center-crop,
            // round the corners by 20 pixels and show the default logo while loading or on error.
            if (!TextUtils.isEmpty(bean.getBackImgUrl())){
                Glide.with(context)
                        .load(bean.getBackImgUrl())
                        .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20)).error(R.drawable.ys_workbench_app_default_logo).placeholder(R.drawable.ys_workbench_app_default_logo))
                        .into(ivBackground);
            }else {
                //使用默认
                Glide.with(context).load(R.drawable.ys_workbench_bg_zhineng_bg_on).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20)).error(R.drawable.ys_workbench_app_default_logo).placeholder(R.drawable.ys_workbench_app_default_logo)).into(ivBackground);
            }
            // An ifType of 2 shows only the execute button; any other value shows only the switch.
            if (bean.ifType==2){
                btnExecute.setVisibility(View.VISIBLE);
                swIntelligence.setVisibility(View.GONE);
                btnExecute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens before the request, and both onError and onNext dismiss
                        // it, so either outcome closes it.
                        WaitingDialog.showWaitingDialog((Activity) context,null,false);
                        DisclaimerRequest request=new DisclaimerRequest();
                        request.setId(bean.id);
                        CompanyApi.immediate(request, new YsCallback<BaseResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ErrorDealer.toastError(e);
                                WaitingDialog.dismissWaitingDialog((Activity) context);
                            }

                            @Override
                            public void onNext(BaseResponse s) {
                                WaitingDialog.dismissWaitingDialog((Activity) context);
                                // The server's message is toasted whether or not the response
                                // reports success.
                                UIUtil.toast(s.msg);
                            }
                        });
                    }
                });
            }else {
                btnExecute.setVisibility(View.GONE);
                swIntelligence.setVisibility(View.VISIBLE);

                // Only an isEnable of 1 checks the switch; 0 or any other value leaves it
                // unchecked.
                if (bean.isEnable==1){
                    swIntelligence.setChecked(true);
                }else {
                    swIntelligence.setChecked(false);
                }
                // A click listener, not a checked-change listener, so the setChecked calls during
                // binding send no request. By the time onClick runs, the switch already shows the
                // toggled state, and that state is what gets sent.
                swIntelligence.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestRelationEnable(bean.id, swIntelligence.isChecked());
                    }
                });
            }
        }


        /**
         * 场景是否启用
         * @param relationId
         */
        final void requestRelationEnable(long relationId,boolean isEnable) {
            WaitingDialog.showWaitingDialog((Activity) context, null, false);
            DisclaimerRequest request = new DisclaimerRequest();
            request.setId(relationId);
            request.setIsEnable(isEnable?1:0);

            CompanyApi.relationEnable(request, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Flipping the current checked state restores the value it had before the
                    // user's click.
                    swIntelligence.setChecked(!swIntelligence.isChecked());
                    WaitingDialog.dismissWaitingDialog((Activity) context);
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse s) {
                    WaitingDialog.dismissWaitingDialog((Activity) context);
                    // On success, every list entry with a matching id takes the new value; on a
                    // failed response the switch is reverted just as in onError.
                    if (s.succeed()){
                        if (intelligenceList != null) {
                            for (IntelligenceBean item : intelligenceList) {
                                if (item.id == relationId) {
                                    item.isEnable = isEnable ? 1 : 0;
                                }
                            }
                        }
                        UIUtil.toast(s.msg);
                    }else {
                        swIntelligence.setChecked(!swIntelligence.isChecked());
                        UIUtil.toast(s.msg);
                    }

                }
            });
        }
    }


}
