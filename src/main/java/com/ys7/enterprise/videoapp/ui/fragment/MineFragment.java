package com.ys7.enterprise.videoapp.ui.fragment;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.monitor.R;

/**
 * Mine tab of the video app: the user's name and the entries to push settings, about and help.
 * The about page gets the APP_DATA_BEAN this fragment was given.
 */
public class MineFragment extends YsBaseFragment {

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_fragment_mine;
    }

    @Override
    protected void initView() {
        View root = getView();
        root.findViewById(R.id.llVideoSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ysAppVideo/SettingActivity").navigation();
            }
        });
        root.findViewById(R.id.llVideoSoftware).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Parcelable appDataBean = getArguments() != null ? getArguments().getParcelable("APP_DATA_BEAN") : null;
                ARouter.getInstance().build("/ysAppVideo/SoftwareInfoActivity")
                        .withParcelable("APP_DATA_BEAN", appDataBean)
                        .navigation();
            }
        });
        root.findViewById(R.id.llVideoHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ysAppVideo/HelpActivity").navigation();
            }
        });
    }

    @Override
    protected void initData() {
        TextView tvUserName = getView().findViewById(R.id.tvVideoUserName);
        String nickName = UserData.getUser().nickName;
        tvUserName.setText(nickName != null && !nickName.isEmpty() ? nickName : UserData.getUser().mobile);
    }
}
