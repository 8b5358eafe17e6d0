// Stand-in for OkGo 3.x (com.lzy.okgo): downloads the body into a file.
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Writes to the app's external files dir (or cache dir), reporting progress on the main thread. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileName;

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // With only a file name, OkGo's FileCallback saves under a download folder on external
        // storage; this stub saves to the app's own external files dir instead.
        Context ctx = OkGo.getInstance().getContext();
        File dir = ctx.getExternalFilesDir(null) != null ? ctx.getExternalFilesDir(null) : ctx.getCacheDir();
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        ResponseBody body = response.body();
        long total = body.contentLength(), done = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    Progress p = new Progress();
                    p.fraction = percent / 100f;
                    main.post(() -> downloadProgress(p));
                }
            }
        }
        return file;
    }
}
