/*
 * Implements many callback interfaces in one class, and the constructor's kind value picks the
 * behaviour where it varies: command, toString and localToGlobal test it. apply crops a JPEG
 * packet into a Bitmap packet. The other members give fixed answers: no exposure compensation,
 * pass-through zip crypto lengths, push streams that are refused and drained, logging for OSS
 * deletes, and User cursors and ids for ObjectBox.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.Range;
import android.util.Rational;

import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.Operation;
import androidx.camera.core.processing.Packet;
import androidx.core.text.PrecomputedTextCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.data.model.local.UserCursor;
import com.norvefen.aedmanage.util.Logger;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import net.lingala.zip4j.crypto.Decrypter;
import net.lingala.zip4j.crypto.Encrypter;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.PushObserver;

import okio.BufferedSource;

public class MultiFacade implements Operation, Decrypter, Encrypter, BiPredicate, PushObserver, ExposureState,
    OnFailureListener, SharingStarted, OSSCompletedCallback, CursorFactory, 
    IdGetter, OnExternalPreviewEventListener, Continuation, zas {
  
  /**
   * Kind 13 makes command emit START eagerly and toString say Eagerly, and 14 changes only
   * toString. Kind 11 makes localToGlobal return -1. Any other value takes the default paths.
   */
  public final int kind;
 
  public MultiFacade(int kind) {
    this.kind = kind;
  }

  public Object apply(Object p) throws ImageCaptureException {
    Packet pkt = (Packet) p;
    Rect rect = pkt.getCropRect();
    byte[] jpeg = (byte[]) pkt.getData();
    BitmapRegionDecoder bitmapRegion;
    try {
      // The whole byte array is the region source, and a decode IOException is rethrown as
      // ImageCaptureException so callers see a capture failure.
      bitmapRegion = BitmapRegionDecoder.newInstance(jpeg, 0, jpeg.length, false); 
    } catch (IOException ex) {
      throw new ImageCaptureException(1, "Failed to decode JPEG.", ex);
    }
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // Only the crop rectangle is decoded; for example, a 100x50 rect at (20,10) yields a 100x50
    // bitmap holding just that area.
    Bitmap bitmap = bitmapRegion.decodeRegion(rect, opts);
    Exif exif = pkt.getExif();
    // The new crop rect spans the whole bitmap because cropping is already done. The transform is
    // shifted by the old rect so buffer coordinates still map to the sensor. requireNonNull fails
    // on a packet without Exif.
    return Packet.of(
      bitmap,
      Objects.requireNonNull(exif),
      new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
      pkt.getRotationDegrees(),
      TransformUtils.updateSensorToBufferTransform(pkt.getSensorToBufferTransform(), rect),
      pkt.getCameraCaptureResult());
  }

  /**
   * Reports exposure compensation as unsupported: index 0, range [0,0] and a zero step.
   */
  public int getExposureCompensationIndex() {
    return 0;
  }

  public Range getExposureCompensationRange() {
    return new Range(0, 0);
  }

  public Rational getExposureCompensationStep() {
    return Rational.ZERO;
  }

  public boolean isExposureCompensationSupported() {
    return false;
  }

  public boolean isPrecomputedText(CharSequence text) {
    return text instanceof PrecomputedTextCompat;
  }

  /**
   * Kind 13 emits START once and never stops. Every other kind returns SharingStarted.Lazily's
   * command over the given state.
   */
  public Flow command(StateFlow state) {
    switch (kind) {
      case 13: // Eagerly command
        return FlowKt.flowOf(SharingCommand.START);
    }
    return SharingStarted.Companion.getLazily().command(state); // Lazily command
  }
 
  /**
   * The zip crypto hooks never touch the buffer, and they report the full length as processed, so
   * data passes through unchanged.
   */
  public int decryptData(byte[] buff, int offs, int len) {
    return len;
  }

  public int encryptData(byte[] buff) {
    return buff.length;
  }

  public int encryptData(byte[] buff, int offs, int len) {
    return len;
  }

  /**
   * Always builds a UserCursor over the given transaction, native cursor handle and store,
   * whatever the kind.
   */
  public Cursor createCursor(Transaction tx, long cursor, BoxStore store) {
    return new UserCursor(tx, cursor, store);
  }


  public long localToGlobal(long id) {
    // Kind 11 maps every local id to -1. Any other kind returns the id unchanged.
    if (kind == 11) {
      return -1;
    }
    return id;
  }

  public void onPreviewDelete(int position) { 
  }

  public boolean onLongPressDownload(Context context, LocalMedia media) {
    return false;
  }

  /**
   * The delete callbacks only log, and the casts throw ClassCastException if they get something
   * other than a delete request or result.
   */
  public void onSuccess(OSSRequest request, OSSResult result) {
    DeleteObjectRequest del = (DeleteObjectRequest) request;
    DeleteObjectResult res = (DeleteObjectResult) result;
    Logger.i("UploadHelper", "DeleteObjectRequest DeleteSuccess");
  }

  public void onFailure(final OSSRequest request, final ClientException clientException, final ServiceException serviceException) {
    DeleteObjectRequest del = (DeleteObjectRequest) request;
    Logger.i("UploadHelper", "DeleteObjectRequest DeleteFail");
  }

  /**
   * For OkHttp push observers, returning true asks for the pushed stream to be cancelled, so every
   * push is refused.
   */
  public boolean onHeaders(int streamId, List headers, boolean inFinished) {
    return true;
  }

  public boolean onRequest(int streamId, List requestHeaders) {
    return true;
  }

  public void onReset(int streamId, ErrorCode errorCode) {
  }

  public boolean onData(int streamId, BufferedSource bufferedSource, int byteCount, boolean inFinished) throws IOException {
    // The observer must consume exactly byteCount bytes so the shared connection source stays
    // aligned with the next frame.
    bufferedSource.skip(byteCount);
    return true;
  }

	public void onFailure(final Exception exception) {
		exception.toString();
	}

  public Object then(Task task) throws ApiException {
    // The task's result is unboxed to boolean, so a null result throws NullPointerException. False
    // raises ApiException with status 13, and true yields null.
    if (!(boolean) task.getResult()) {
      throw new ApiException(new Status(13, "listener already unregistered"));
    }
    return null;
  }

  public boolean test(Object a, Object b) {
    // Equality that tolerates nulls: two nulls count as equal, and a single null does not.
    return ObjectHelper.equals(a, b);
  }

  /**
   * ObjectBox id getter: the record must be a User, and its id field is returned directly.
   */
  public long getId(Object rec) {
    User user = (User) rec;
    return user.id;
  }

  public String toString() {
    // Kinds other than 13 and 14 fall back to Object's class@hash string.
    switch (kind) {
      case 13:
        return "SharingStarted.Eagerly";
      case 14:
        return "SharingStarted.Lazily";
    }
    return super.toString();
  }
 
}
