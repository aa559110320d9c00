/*
 * Dialog pinned to the bottom of the screen at full width that lists robot devices to pick from.
 * The constructor only sizes the window and stores the list and the caller's listener. The
 * RecyclerView and adapter are built in onCreate, so the list is copied into the adapter when the
 * dialog is first shown. Picking a row dismisses the dialog and then forwards the chosen
 * RobotDeviceInfo to the caller's listener.
 */
package com.videogo.sweepingrobot.saas;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.sweepingrobot.R;
import com.videogo.sweepingrobot.saas.net.RobotDeviceInfo;

import java.util.List;

public class RoboSelectDialog extends Dialog {
    RoboSelectAdapter roboSelectAdapter;
    List<RobotDeviceInfo> robotDeviceInfos;

    RoboSelectAdapter.onItemClickListener onItemClickListener;

    public RoboSelectDialog(@NonNull Context context, List<RobotDeviceInfo> robotDeviceInfos, RoboSelectAdapter.onItemClickListener onItemClickListener) {
        super(context, R.style.ysBottomDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        // Clears the decor view's padding so the MATCH_PARENT width set below is not inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        this.robotDeviceInfos = robotDeviceInfos;
        // Closing the dialog by an outside touch never invokes the caller's listener.
        setCanceledOnTouchOutside(true);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.robo_select_dialog_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        roboSelectAdapter = new RoboSelectAdapter();
        // A null list throws here when the adapter copies it.
        roboSelectAdapter.setRobotDeviceInfos(robotDeviceInfos);
        recyclerView.setAdapter(roboSelectAdapter);
        roboSelectAdapter.setOnItemClickListener(new RoboSelectAdapter.onItemClickListener() {
            @Override
            public void onClick(RobotDeviceInfo robotDeviceInfo) {
                // The dialog is dismissed before the caller is notified; with a null caller
                // listener a pick only closes the dialog.
                RoboSelectDialog.this.dismiss();
                if(onItemClickListener != null){
                    onItemClickListener.onClick(robotDeviceInfo);
                }
            }
        });
    }
}
