/*
 * Binds one operation-log entry: a day header, the operation text, the remote address and an HH:mm
 * time. createTime is parsed as a long three times for DateTimeUtil, so it must hold a decimal
 * number or Long.parseLong throws.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.app.OperateLogResponse;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.workbench.R;

public class OperateHolder extends YsRvBaseHolder<YsBaseDto<OperateLogResponse>> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvIp)
    TextView tvIp;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvHourMinute)
    TextView tvHourMinute;

    private OperateLogResponse log;

    public OperateHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void setData(YsBaseDto<OperateLogResponse> data) {
        log = data.getData();
        if (log != null) {
            String day = DateTimeUtil.formatMillis(Long.parseLong(log.createTime), "MM月dd日");

            // Entries from today show the today string from resources; others show the MM月dd日 day
            // computed above.
            if (DateTimeUtil.isToday(Long.parseLong(log.createTime))) {
                tvTime.setText(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.ys_workbench_today_text));
            } else {
                tvTime.setText(day);
            }


            // showDate is set on the bean by whoever builds the list. When it is false the header
            // is GONE and takes no space.
            if (log.showDate) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }

            tvTitle.setText(log.operateContent);
            tvIp.setText(log.remoteAddr);
            tvHourMinute.setText(DateTimeUtil.formatMillis(Long.parseLong(log.createTime), "HH:mm"));
        }
    }
}
