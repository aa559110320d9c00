package com.ys7.sdk.devops.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * A content uri through the tools' MdpFileProvider ("&lt;package&gt;.mdp.fileprovider"), which
     * other apps may read when shared to. A file outside the provider's folders (e.g. shared_prefs)
     * is first copied to cache/mdp_share.
     */
    public static Uri getUri(Context context, File file) {
        String authority = context.getPackageName() + ".mdp.fileprovider";
        try {
            return FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            File copy = new File(new File(context.getCacheDir(), "mdp_share"), file.getName());
            try {
                copy(file, copy);
                return FileProvider.getUriForFile(context, authority, copy);
            } catch (Exception e1) {
                throw new IllegalArgumentException("Could not share " + file, e1);
            }
        }
    }

    private static void copy(File src, File dst) throws IOException {
        File dir = dst.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileInputStream in = new FileInputStream(src); FileOutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
