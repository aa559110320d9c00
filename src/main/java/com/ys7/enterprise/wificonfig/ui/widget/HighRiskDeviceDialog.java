/*
 * Non-cancelable dialog that shows a device image, a title and a subtitle with cancel and confirm
 * buttons. The caller stores values with setDeviceInfo and then calls refreshContent, which shows
 * the dialog and fills the views. Button clicks reach the OnButtonClickListener through the two
 * listener classes bound in onCreate.
 */
package com.ys7.enterprise.wificonfig.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ys7.enterprise.wificonfig.R;

public class HighRiskDeviceDialog extends Dialog {

    private ImageView imgDevice;
    private TextView tvTitle;
    private TextView tvSub;
    private TextView tvCancel;
    private TextView tvCommit;

    private String imageUrl;
    private String titleText;
    private String subTitleText;

    public HighRiskDeviceDialog(Context context) {
        super(context, R.style.ysCommonDialog);
        // Centers the window and strips decor padding so the wrap-content size follows the layout
        // itself.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // The back key and outside taps do not dismiss this dialog.
        setCancelable(false);
    }

    private void initViews() {
        imgDevice = findViewById(R.id.img_device);
        tvTitle = findViewById(R.id.tv_title);
        tvSub = findViewById(R.id.tv_sub);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCommit = findViewById(R.id.tv_commit);
    }

    private void bindClickListeners() {
        // 点击事件经 SingleClickAspect 做防抖处理
        tvCancel.setOnClickListener(new HighRiskDeviceDialog$1(this));

        tvCommit.setOnClickListener(new HighRiskDeviceDialog$2(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_dialog_high_risk_device);
        // Views must be found before listeners are bound, otherwise tvCancel and tvCommit would
        // still be null.
        initViews();
        bindClickListeners();
    }

    /**
     * 必须在设置完参数后再调用refreshContent
     */
    public void setDeviceInfo(String url, String title, String sub) {
        imageUrl = url;
        titleText = title;
        subTitleText = sub;
    }

    public void refreshContent(){
        // show() comes first because onCreate, which looks up the views, runs inside the first
        // show; filling views before that would hit null fields.
        show();
        // A null or empty URL sets the fallback drawable directly; otherwise Glide loads the URL
        // with that same drawable as placeholder and as error image.
        if (TextUtils.isEmpty(imageUrl)) {
            imgDevice.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ys_high_rish_empty));
        } else {
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(imageUrl)
                    .error(R.drawable.ys_high_rish_empty))
                    .placeholder(R.drawable.ys_high_rish_empty))
                    .into(imgDevice);
        }

        if (TextUtils.isEmpty(titleText)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(titleText);
        }

        if (TextUtils.isEmpty(subTitleText)) {
            tvSub.setText("");
        } else {
            tvSub.setText(subTitleText);
        }
    }

    public interface OnButtonClickListener {
        public void onNegativeClick();

        public void onPositiveClick();
    }

    /**
     * Package-private so the two click listener classes can read it; null until
     * setOnButtonClickListener runs.
     */
    OnButtonClickListener buttonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
    }

}
