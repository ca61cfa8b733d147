/*
 * Fetches url with the downloader's shared OkHttp client and copies the body into target in 8 KB
 * chunks. Progress is reported as whole percentages, followed by completion. A failed status, an
 * empty body or any exception ends in a single onError call instead.
 */
package unnamed;

import com.norvefen.aedmanage.util.SosOtaDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Streams url into target on its own thread; every listener call is posted to the main thread. */
public final class DownloadTask implements Runnable {
    public final String url;
    public final SosOtaDownloader.ProgressListener listener;
    public final int type;
    public final File target;

    public DownloadTask(String url, SosOtaDownloader.ProgressListener listener, int type, File target) {
        this.url = url;
        this.listener = listener;
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // try-with-resources closes the response, and its body with it, on every path, including
        // the early return.
        try (Response response = SosOtaDownloader.client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                String message = "HTTP " + response.code();
                SosOtaDownloader.mainHandler.post(() -> listener.onError(message));
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Percent comes from the bytes written so far, so 4096 of 16384 gives 25; an
                    // unknown length (-1) keeps it at 0.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only on a change sends each percentage once instead of once per
                    // chunk.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        SosOtaDownloader.mainHandler.post(() -> listener.onProgress(percent));
                    }
                }
            }
            SosOtaDownloader.mainHandler.post(() -> listener.onComplete(target));
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            String message = String.valueOf(e.getMessage());
            SosOtaDownloader.mainHandler.post(() -> listener.onError(message));
        }
    }
}
