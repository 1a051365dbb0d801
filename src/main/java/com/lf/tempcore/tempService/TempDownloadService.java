/*
 * Handles each Intent in turn on the IntentService worker thread. It streams the url extra,
 * rewritten by the server host setting, into the savePath file and logs success or failure. No
 * result is sent back to the caller.
 */
package com.lf.tempcore.tempService;

import android.app.IntentService;
import android.content.Intent;

import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the "url" extra to the file the "savePath" extra names, off the main thread.
 */
public class TempDownloadService extends IntentService {

    public TempDownloadService() {
        super("TempDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        File file = new File(intent.getStringExtra("savePath"));
        // A savePath that is a bare file name has no parent, so getParentFile returns null here.
        file.getParentFile().mkdirs();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(TempRemoteApiFactory.resolveUrl(url)).openConnection();
            // For an HTTP error status such as 404, getInputStream throws an IOException. The
            // failure is logged and the output file is never opened.
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            Debug.info("下载完成：" + file.getAbsolutePath());
        } catch (IOException e) {
            Debug.error("下载失败：" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
