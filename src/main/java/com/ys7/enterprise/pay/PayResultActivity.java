/*
 * Shows the outcome of a purchase. It reads the boolean route extra "is_pay_success" that
 * PayActivity sends and shows either the success icon and text or the failure icon and text. The
 * back button simply closes the screen.
 */
package com.ys7.enterprise.pay;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;

@Route(path = "/pay/PayResultActivity")
public class PayResultActivity extends YsBaseActivity {

    /**
     * The ButterKnife annotations use R2 ids, while the layout and resources come from R.
     */
    @BindView(R2.id.ivPayResult)
    ImageView ivPayResult;
    
    @BindView(R2.id.tvPayResultTip)
    TextView tvPayResultTip;
    
    @BindView(R2.id.btn_back)
    TextView btnBack;

    @Autowired (name = "is_pay_success")
    boolean isPaySuccess;

    @Override
    protected void initData() {
        // The flag has to be injected before it is read; if the extra is missing, it stays false
        // and the failure state is shown.
        ARouter.getInstance().inject(this);

        if (isPaySuccess) {
            ivPayResult.setImageResource(R.drawable.icn_pay_sucess);
            tvPayResultTip.setText(R.string.buy_complete);
        }else {
            ivPayResult.setImageResource(R.drawable.icn_pay_failed);
            tvPayResultTip.setText(R.string.buy_fail_try_again);
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_pay_result;
    }
}
