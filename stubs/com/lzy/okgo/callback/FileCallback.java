/* Stand-in for OkGo's FileCallback (see OkGo): writes the reply to a file and reports progress. */
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null or empty directory or name is not defaulted here, whereas OkGo falls back to its
        // download folder and a name taken from the reply.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long start = SystemClock.elapsedRealtime();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                final Progress progress = new Progress();
                progress.currentSize = current;
                progress.totalSize = total;
                progress.fraction = total > 0 ? (float) current / total : 0;
                progress.speed = current * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
                // Every buffer read posts an update here, while OkGo throttles progress callbacks
                // to a refresh interval.
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        }
        return file;
    }
}
