/*
 * Singleton Firebase ObjectEncoder for the ML Kit barcode type zzfm. Its static initializer chains
 * the field names errorCode, isColdCall, imageInfo and options through nested EncoderFieldHelper
 * calls, numbered 1 to 4 from the innermost call outward.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfm;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorEventEncoder implements ObjectEncoder {
  public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

  static {
    EncoderFieldHelper.barcodeLastField(4, EncoderFieldHelper.barcodeFieldThenNext(3, EncoderFieldHelper.barcodeFieldThenNext(2, EncoderFieldHelper.barcodeFieldThenNext(1, FieldDescriptor.builder("errorCode"), "isColdCall"), "imageInfo"), "options"));
  }

  @Override
  public void encode(Object value, Object context) {
    zzfm event = (zzfm) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }
}
