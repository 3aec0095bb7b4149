/*
 * Stand-in for the version-check library's com.allenliu.versionchecklib.v2.builder.DownloadBuilder,
 * written from the app's calls (NavActivity: setApkName, setDownloadAPKPath, setForceRedownload,
 * setForceUpdateListener, executeMission). executeMission shows a dialog with the UIData's title
 * and content. Confirming downloads the URL with OkHttp on a background thread into
 * <downloadAPKPath>/<apkName>.apk and toasts the outcome (installing is left to the user);
 * declining calls the force-update listener when one is set, which also makes the dialog
 * impossible to dismiss otherwise.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private final UIData uiData;
    private String apkName = "update";
    private String downloadAPKPath;
    private boolean forceRedownload;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    /** False keeps an earlier download of the same name instead of fetching it again. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即更新", (dialog, which) -> startDownload(context.getApplicationContext()))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                })
                .show();
    }

    private void startDownload(Context context) {
        File folder = downloadAPKPath != null ? new File(downloadAPKPath) : context.getFilesDir();
        File apk = new File(folder, apkName + ".apk");
        String url = uiData.getDownloadUrl();
        new Thread(() -> {
            boolean ok;
            try {
                if (!apk.exists() || forceRedownload) {
                    download(url, folder, apk);
                }
                ok = true;
            } catch (IOException | IllegalArgumentException e) {
                ok = false;
            }
            String message = ok ? "下载完成" : "下载失败";
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }, "apk-download").start();
    }

    /** Fetches url into apk through a temporary file, so apk only ever holds a whole download. */
    private static void download(String url, File folder, File apk) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        if (url == null) {
            throw new IOException("no download URL");
        }
        File part = new File(folder, apk.getName() + ".part");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = body.byteStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.move(part.toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
