/*
 * Builds camera and gallery Intents and turns their results into a local image file for a
 * TempPKHandler. A capture is written by the camera app straight to a fixed file in the tempcore
 * folder, reached through a FileProvider Uri. A gallery pick is copied from its content Uri into a
 * new time-stamped file. onResult tells capture from gallery by request code alone, so the Intents
 * must be started with these codes. If the params ask for it, the file is downscaled and
 * re-encoded before the handler gets its file Uri.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempConfig.TempSdCardConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo picking: the camera (request code 86) writes to a file on the SD card, the gallery (87)
 * returns a content Uri that is copied to a file. onResult hands the file, compressed if the
 * params ask for it, to the handler.
 */
public class TempPKHelper {
    public static final int REQUEST_CAPTURE = 86;
    public static final int REQUEST_GALLERY = 87;
    private static final int MAX_SIDE = 1280;

    private static File cacheFile(String name) {
        // Builds the same folder as TempSdCardConfig.SDCARD_CACHE_PATH. The result of mkdirs is
        // ignored, so a folder that cannot be made only shows up later as a failed write.
        File file = new File(Environment.getExternalStorageDirectory(), TempSdCardConfig.SDCARD_CACHE_FOLDER + File.separator + name);
        file.getParentFile().mkdirs();
        return file;
    }

    public static Intent makeCaptureIntent(TempPKParams params) {
        TempApplication app = TempApplication.getInstance();
        // The authority is the package name plus ".fileprovider", and it must match a provider the
        // app declares. The flag added below lets the camera app write to this Uri.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", cacheFile("temp_capture.jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent makeGalleryIntent(TempPKParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public static void onResult(TempPKHandler handler, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onCancel();
            return;
        }
        try {
            File file;
            // Nothing is read from data for a capture. The camera wrote to the fixed file whose
            // Uri went out with the capture Intent, so the same name is rebuilt here.
            if (requestCode == REQUEST_CAPTURE) {
                file = cacheFile("temp_capture.jpg");
            } else {
                if (data == null || data.getData() == null) {
                    handler.onFailed("没有选择图片");
                    return;
                }
                file = cacheFile("temp_pick_" + System.currentTimeMillis() + ".jpg");
                InputStream in = handler.getContext().getContentResolver().openInputStream(data.getData());
                copy(in, new FileOutputStream(file));
            }
            // Catches a camera that reported OK without writing anything, and a copy that produced
            // no bytes.
            if (!file.exists() || file.length() == 0) {
                handler.onFailed("图片不存在");
                return;
            }
            TempPKParams params = handler.getPkParams();
            if (params != null && params.compress) {
                file = compress(file);
            }
            handler.onSucceed(Uri.fromFile(file));
        } catch (IOException e) {
            handler.onFailed(e.getMessage());
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
    }

    /**
     * Scales the photo so its longer side is at most MAX_SIDE and saves it as a JPEG of quality 80.
     */
    private static File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. Example: a 4000x3000 photo gives
        // 4000 at 1, 2000 at 2 and 1000 at 4, so it decodes at about 1000x750. If the bounds
        // cannot be read, both sizes are -1, the loop stops at 1, and the decode below returns
        // null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("图片无法读取");
        }
        // The result goes into a new file next to the original; the original file is left in
        // place.
        File out = new File(file.getParentFile(), "temp_compress_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        os.close();
        bitmap.recycle();
        return out;
    }
}
