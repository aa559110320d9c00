// Stand-in for the RxFFmpeg library's entry (io.microshow.rxffmpeg.RxFFmpegInvoke), whose native ffmpeg can't
// run here. A command "... -i INPUT ... OUTPUT" gives OUTPUT as a copy of the first input (no filter is applied),
// then reports 100 % and completion.
package io.microshow.rxffmpeg;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.Flowable;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] commands) {
        return Flowable.fromCallable(() -> {
            String input = null;
            for (int i = 0; i < commands.length - 1; i++) {
                if ("-i".equals(commands[i])) {
                    input = commands[i + 1];
                    break;
                }
            }
            String output = commands[commands.length - 1];
            if (input == null) {
                throw new IllegalArgumentException("no input");
            }
            File out = new File(output);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            Files.copy(new File(input).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new RxFFmpegProgress(0, 100, 0);
        });
    }
}
