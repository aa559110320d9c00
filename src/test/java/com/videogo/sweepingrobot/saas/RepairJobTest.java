package com.videogo.sweepingrobot.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videogo.sweepingrobot.R;
import com.ys7.enterprise.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.RobotEndpoints;

/** The repair ticket: a robot picked, a photo added, a description typed, submitted to the server. */
@RunWith(RobolectricTestRunner.class)
public class RepairJobTest {

    private static RepairsActivity open(String serial, String name) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RepairsActivity.Companion.toThis(host, serial, name, 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(RepairsActivity.class, intent).setup().visible().get();
    }

    private static void addPhoto(RepairsActivity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "broken.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecyclerView pictures = activity.findViewById(R.id.recycler_view);
        int tiles = pictures.getAdapter().getItemCount();
        pictures.findViewHolderForAdapterPosition(tiles - 1).itemView.findViewById(R.id.iv_takePic).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tvTypeSelect).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Jobs.waitFor(() -> pictures.getAdapter().getItemCount() == tiles + 1);
    }

    @Test
    public void repairTicketIsSubmittedWithThePickedRobotPhotoAndDescription() throws Exception {
        Jobs.loggedIn();
        RepairsActivity activity = open("", "");
        View submit = activity.findViewById(R.id.btnSubmit);

        activity.findViewById(R.id.deviceInfoLayout).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RoboSelectDialog);
        RecyclerView robots = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        robots.measure(0, 0);
        robots.layout(0, 0, 1000, 1000);
        robots.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("扫地机器人", ((TextView) activity.findViewById(R.id.deviceNameTv)).getText().toString());
        assertFalse(submit.isEnabled());

        addPhoto(activity);
        ((EditText) activity.findViewById(R.id.et_content)).setText("  不充电了 ");
        assertTrue(submit.isEnabled());
        submit.performClick();

        assertTrue(Jobs.waitFor(() -> !RobotEndpoints.REPAIRS.isEmpty()));
        Jobs.waitFor(() -> activity.findViewById(R.id.finish_layout).getVisibility() == View.VISIBLE);
        assertEquals("R00000004", RobotEndpoints.REPAIRS.get(0).get("deviceSerial").getAsString());
        assertEquals("不充电了", RobotEndpoints.REPAIRS.get(0).get("description").getAsString());
        assertEquals(1, RobotEndpoints.REPAIRS.get(0).getAsJsonArray("imageList").size());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_finish).performClick();
        assertEquals(RepairsActivity.ORDER_COMPLETE_RESULT_CODE, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("success", false));
    }

    @Test
    public void theSamePhotoAddedTwiceStillUploadsAfterOneIsDeleted() throws Exception {
        Jobs.loggedIn();
        RepairsActivity activity = open("R00000004", "扫地机器人");
        int repairs = RobotEndpoints.REPAIRS.size();
        addPhoto(activity);
        addPhoto(activity);
        RecyclerView pictures = activity.findViewById(R.id.recycler_view);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEzDialogPositive).performClick();
        assertEquals(2, pictures.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.et_content)).setText("不充电了");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Jobs.waitFor(() -> RobotEndpoints.REPAIRS.size() > repairs));
        assertEquals(1, RobotEndpoints.REPAIRS.get(repairs).getAsJsonArray("imageList").size());
    }

    @Test
    public void aTappedPhotoOpensItsOriginalThroughTheFileProvider() throws Exception {
        Jobs.loggedIn();
        RepairsActivity activity = open("R00000004", "扫地机器人");
        addPhoto(activity);
        RecyclerView pictures = activity.findViewById(R.id.recycler_view);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aRefusedRepairKeepsTheFormAndShowsTheServerMessage() throws Exception {
        Jobs.loggedIn();
        RepairsActivity activity = open("R99999999", "其他设备");
        int repairs = RobotEndpoints.REPAIRS.size();
        addPhoto(activity);
        ((EditText) activity.findViewById(R.id.et_content)).setText("坏了");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("上传失败")));
        assertEquals("上传失败:设备不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.finish_layout).getVisibility());
        assertEquals(repairs, RobotEndpoints.REPAIRS.size());
        assertTrue(activity.findViewById(R.id.btnSubmit).isEnabled());
    }
}
