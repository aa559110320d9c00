package com.ys7.enterprise.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ys7.enterprise.core.R;

import cn.hzw.doodle.DoodleParams;

/**
 * Shows a picture for marking up; "done" returns RESULT_OK with the source path (key_image_path_src) and
 * the path of the result (key_image_path).
 */
public class MyDoodleActivity extends AppCompatActivity {
    public static final String KEY_IMAGE_PATH_SRC = "key_image_path_src";
    public static final String KEY_IMAGE_PATH = "key_image_path";

    public static void startActivityForResult(Activity activity, DoodleParams params, int requestCode) {
        Intent intent = new Intent(activity, MyDoodleActivity.class);
        intent.putExtra(KEY_IMAGE_PATH_SRC, params.mImagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_activity_doodle);
        final String path = getIntent().getStringExtra(KEY_IMAGE_PATH_SRC);
        ((ImageView) findViewById(R.id.ivDoodle)).setImageBitmap(BitmapFactory.decodeFile(path));
        findViewById(R.id.tvDoodleCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvDoodleDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(KEY_IMAGE_PATH_SRC, path);
                data.putExtra(KEY_IMAGE_PATH, path);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
