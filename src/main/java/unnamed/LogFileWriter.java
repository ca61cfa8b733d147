package unnamed;

import android.os.Build;

import com.elvishew.xlog.printer.file.writer.SimpleWriter;

import java.io.File;

/**
 * Log file writer that starts each new file with a line naming the device and Android version.
 */
public final class LogFileWriter extends SimpleWriter {
    @Override
    public void onNewFileCreated(File file) {
        super.onNewFileCreated(file);
        appendLog("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
    }
}
