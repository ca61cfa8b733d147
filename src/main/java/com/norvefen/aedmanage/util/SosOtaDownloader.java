/*
 * Starts a download on a new background thread by handing the URL, target file and listener to
 * DownloadTask. A shared OkHttpClient and a main-looper Handler are exposed as static fields.
 */
package com.norvefen.aedmanage.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.OkHttpClient;

import unnamed.DownloadTask;

public final class SosOtaDownloader {

    public interface ProgressListener {
        void onProgress(float progress);

        void onComplete(File file);

        void onError(String message);
    }

    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(String url, File targetFile, ProgressListener listener) {
        new Thread(new DownloadTask(url, listener, 27, targetFile)).start();
    }
}
