package com.ys7.enterprise.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.ys7.enterprise.core.application.YsCoreSDK;

import java.io.File;

/**
 * Opens the camera (the shot goes to ImageUtil.getPicturePath(fileName)) or the picture chooser;
 * the result comes back to the caller's onActivityResult under the request code.
 */
public class PhotoUtil {

    public static void gotoPhotograph(Activity activity, int requestCode, String fileName) {
        activity.startActivityForResult(photographIntent(activity, fileName), requestCode);
    }

    public static void gotoPhotograph(Fragment fragment, int requestCode, String fileName) {
        fragment.startActivityForResult(photographIntent(fragment.requireContext(), fileName), requestCode);
    }

    public static void gotoPhoneFile(Activity activity, int requestCode) {
        activity.startActivityForResult(pickIntent(), requestCode);
    }

    public static void gotoPhoneFile(Fragment fragment, int requestCode, WebChromeClient.FileChooserParams params) {
        Intent intent = params != null ? params.createIntent() : pickIntent();
        if (intent.getType() == null || "*/*".equals(intent.getType())) {
            intent = pickIntent();
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private static Intent photographIntent(Context context, String fileName) {
        File file = new File(ImageUtil.getPicturePath(fileName));
        Uri uri = FileProvider.getUriForFile(context, YsCoreSDK.getInstance().getAuthorities(), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
