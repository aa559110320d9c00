// Stand-in for the image compressor top.zibin.luban (not served by Maven Central): reports the
// start, the result file or the error.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
