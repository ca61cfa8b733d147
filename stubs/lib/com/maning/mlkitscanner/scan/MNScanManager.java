/*
 * Stand-in for the MNMLKitScanner library (not served). There is no camera here: the barcode is read
 * with zxing from the image file named by the system property "mnscanner.image", and the result is
 * handed to the callback on the main thread the way the scan screen returns it.
 */
package com.maning.mlkitscanner.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import java.util.ArrayList;
import java.util.Collections;

public final class MNScanManager {
    public static final String IMAGE_PROPERTY = "mnscanner.image";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCEL = 2;
    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";

    private MNScanManager() {
    }

    /**
     * Unlike the library, which opens its camera scan screen from the given activity, this ignores
     * the activity and config and shows nothing; the result is posted to the main looper, so a
     * caller on the main thread gets the callback only after startScan returns.
     */
    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String path = System.getProperty(IMAGE_PROPERTY);
            Intent data = new Intent();
            // An unset or empty property ends the scan as cancelled, with an empty intent.
            if (path == null || path.isEmpty()) {
                callback.onActivityResult(RESULT_CANCEL, data);
                return;
            }
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    throw new IllegalArgumentException("cannot read image " + path);
                }
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                String text = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
                ArrayList<String> results = new ArrayList<>();
                results.add(text);
                data.putStringArrayListExtra(INTENT_KEY_RESULT_SUCCESS, results);
                callback.onActivityResult(RESULT_SUCCESS, data);
            } catch (Exception e) {
                data.putExtra(INTENT_KEY_RESULT_ERROR, e.getMessage() == null ? "no code found in the image" : e.getMessage());
                callback.onActivityResult(RESULT_FAIL, data);
            }
        });
    }
}
