package com.ys7.enterprise.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.tools.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one picture from the album (type 1) or takes one with the camera (type 2) for an activity,
 * asking for the permission first (explained with the given title and text), and hands the picture
 * file to the callback. The activity does not need to forward any result: a hidden fragment
 * receives them.
 */
public class PicturesSelectUtil {
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_CAMERA = 2;

    private static final String TAG = "PicturesSelectUtil";

    public interface OnPicturesCallback {
        void onSelect(File file, int type);

        void onCancel();
    }

    /**
     * @param crop       cropping is not offered; the callers pass false
     * @param maxSizeKb  a picture larger than this many kilobytes is handed over as a compressed
     *                   JPEG copy; 0 or less keeps the original
     */
    public static void select(int type, FragmentActivity activity, String permissionTitle, String permissionDesc,
                              boolean crop, int maxSizeKb, OnPicturesCallback callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        SelectFragment fragment = (SelectFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new SelectFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.start(type, permissionTitle, permissionDesc, maxSizeKb, callback);
    }

    public static class SelectFragment extends Fragment {
        private static final int REQUEST_PERMISSION = 0x51;
        private static final int REQUEST_ALBUM = 0x52;
        private static final int REQUEST_CAMERA = 0x53;

        private int type;
        private int maxSizeKb;
        private OnPicturesCallback callback;
        private File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void start(int type, String title, String desc, int maxSizeKb, OnPicturesCallback callback) {
            this.type = type;
            this.maxSizeKb = maxSizeKb;
            this.callback = callback;
            final String permission = type == TYPE_CAMERA ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                open();
                return;
            }
            new AlertDialog.Builder(requireContext())
                    .setTitle(title)
                    .setMessage(desc)
                    .setPositiveButton("确定", (dialog, which) -> requestPermissions(new String[]{permission}, REQUEST_PERMISSION))
                    .setNegativeButton("取消", (dialog, which) -> cancel())
                    .setCancelable(false)
                    .show();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_PERMISSION) {
                return;
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                open();
            } else {
                ToastUtils.toast("缺少权限，请前往设置开启");
                cancel();
            }
        }

        private void open() {
            if (type == TYPE_CAMERA) {
                File dir = new File(FileUtils.getPhotoDir());
                FileUtils.createOrExistsDir(dir.getPath());
                cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri uri = FileProvider.getUriForFile(requireContext(), YsCoreSDK.getInstance().getAuthorities(), cameraFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                cancel();
                return;
            }
            File file = requestCode == REQUEST_CAMERA ? cameraFile : albumFile(data == null ? null : data.getData());
            if (file == null || !file.isFile()) {
                cancel();
                return;
            }
            if (maxSizeKb > 0 && file.length() / 1024 > maxSizeKb) {
                File small = ImageUtil.compressFileByLength(file.getPath(),
                        new File(requireContext().getCacheDir(), "small_" + file.getName()).getPath(), maxSizeKb);
                if (small != null) {
                    file = small;
                }
            }
            OnPicturesCallback cb = callback;
            callback = null;
            if (cb != null) {
                cb.onSelect(file, type);
            }
        }

        /** The picked picture as a file: its own path when readable, else a copy in the cache. */
        private File albumFile(Uri uri) {
            if (uri == null) {
                return null;
            }
            String path = ImageUtil.getFilePathByUri(requireContext(), uri);
            if (path != null && new File(path).canRead()) {
                return new File(path);
            }
            File copy = new File(requireContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return copy;
            } catch (Exception e) {
                LG.e("PicturesSelectUtil", "albumFile: " + e);
                return null;
            }
        }

        private void cancel() {
            OnPicturesCallback cb = callback;
            callback = null;
            if (cb != null) {
                cb.onCancel();
            }
        }
    }
}
