/*
 * Static Android bitmap helpers that decode base64 text, create blank white images, fit and crop
 * images to a target size, overlay one bitmap on another, and save to a file or the public photo
 * album. Saving to the album first inserts the image through MediaStore. It then resolves the
 * returned content URI to a file path and broadcasts a media-scan request for that file. The
 * methods share no state.
 */
package com.ys7.enterprise.core.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.orhanobut.logger.Logger;
import com.ys7.enterprise.privacy.PrivacyResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {
    /**
     * Splits on commas and decodes only the second part, so the input needs at least one comma, as
     * in a "prefix,payload" string; BitmapFactory returns null when the bytes are not an image.
     */
    public static Bitmap base64ToBitmap(String bitmapStr) {
        String[] arrays = bitmapStr.split(",");
        byte[] bytes = Base64.decode(arrays[1], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the given size with every pixel set to opaque white.
     */
    public static Bitmap createWhiteBitMap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#ffffff"));
        return bitmap;
    }

    /**
     * 以最短边的缩放比例为准进行图片缩放
     *
     * @param originBitmap 原图
     * @param needWidth    需要图片宽
     * @param needHeight   需要图片高
     */
    public static Bitmap cropBitmap(Bitmap originBitmap, int needWidth, int needHeight) {

        // A zero target size returns the same bitmap instance unscaled.
        if (needWidth == 0 || needHeight == 0) {
            return originBitmap;
        }
        int bitmapWidth = originBitmap.getWidth();
        int bitmapHeight = originBitmap.getHeight();
        double resizeScaleX = (needWidth * 1.0) / bitmapWidth;
        double resizeScaleY = (needHeight * 1.0) / bitmapHeight;
        //用最短边与需要边的比例进行缩放
        double resizeScale = Math.min(resizeScaleX, resizeScaleY);
        Matrix matrix = new Matrix();
        matrix.preScale((float) resizeScale, (float) resizeScale);
        Bitmap bitmap = Bitmap.createBitmap(originBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
        // The scaled image is at most the target size apart from rounding, so this crop trims only
        // such overshoot and keeps the bottom-left area; in the example, width = 100, height = 50
        // and the crop starts at y = 0, so the result is 100x50, not 100x100.
        int width = Math.min(needWidth, bitmap.getWidth());
        int height = Math.min(needHeight, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - height, width, height, null, false);
    }

    /**
     * Reads the file path from the DATA column of the first row returned by the query for the
     * given content URI.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = PrivacyResolver.query(context.getContentResolver(), contentUri, proj, null, null, null);
        int columnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        cursor.close();
        return path;
    }

    /**
     * Returns null if any argument is null; the output has the size of first, and any part of
     * second drawn beyond those bounds is clipped.
     */
    public static Bitmap mixtureBitmap(Bitmap first, Bitmap second, PointF fromPoint) {
        if (first == null || second == null || fromPoint == null) {
            return null;
        }
        // The output uses ARGB_4444, so its colour depth is lower than a typical ARGB_8888 input.
        Bitmap newBitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, 0, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save();
        cv.restore();
        return newBitmap;
    }

    /**
     * Returns the MediaStore content URI string, or null when the insert yields none or any step
     * throws.
     */
    public static String saveBitmapToAlbum(Context context, Bitmap bitmap, String displayName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            // Failing to create the DCIM/Camera directory is only logged; the MediaStore insert
            // below still runs.
            if (!dir.mkdirs()) {
                Logger.d("mkdirs fail");
            }
        }

        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bitmap, displayName, null);
            if (url != null) {
                // The media-scan broadcast needs a file path, so the content URI is resolved back
                // to one first.
                updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(url), context)), context);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return url;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 and returns the result of compress; the result is
     * false when an IOException occurs.
     */
    public static boolean saveBitmapToFile(File file, Bitmap bitmap) {
        OutputStream os = null;
        boolean result = false;
        try {
            // mkdirs also returns false when the parent already exists, so this message appears on
            // ordinary saves as well.
            if (!file.getParentFile().mkdirs()) {
                Logger.d("mkdirs fail");
            }
            if (!file.exists() || !file.isFile()) {
                if (!file.createNewFile()) {
                    Logger.d("createNewFile fail");
                }
            }
            os = new FileOutputStream(file);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (IOException e) {
            Logger.e(e.getMessage(), new Object[0]);
        } finally {
            // The stream is flushed and closed even when compress throws; a close error is only
            // logged.
            try {
                if (os != null) {
                    os.flush();
                    os.close();
                }
            } catch (IOException e) {
                Logger.e(e.getMessage(), new Object[0]);
            }
        }

        return result;
    }

    /**
     * Asks the media scanner to index the file so that gallery apps list it.
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }
}
