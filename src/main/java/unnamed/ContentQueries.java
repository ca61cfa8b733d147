/*
 * Static bridge to ContentResolver.query that takes the cancellation signal as Object. A non-null
 * value must be an android.os.CancellationSignal or the cast throws; null passes through.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

public abstract class ContentQueries {
    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] array, String s, String[] array2, String s2, Object signal) {
        return contentResolver.query(uri, array, s, array2, s2, (CancellationSignal)signal);
    }
}
