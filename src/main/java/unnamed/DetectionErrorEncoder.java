/*
 * Firebase ObjectEncoder for zzcq values, shared through one INSTANCE, whose static block builds
 * field descriptors named errorCode, imageInfo, isColdCall and params.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzcq;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectionErrorEncoder implements ObjectEncoder {
  public static final DetectionErrorEncoder INSTANCE = new DetectionErrorEncoder();

  static {
    // Calls nest outward from the errorCode builder, passing 1, 2 and 3 with the names imageInfo,
    // isColdCall and params, and end with commonLastField(4).
    EncoderFieldHelper.commonLastField(4,
            EncoderFieldHelper.commonFieldThenNext(3,
                    EncoderFieldHelper.commonFieldThenNext(2,
                            EncoderFieldHelper.commonFieldThenNext(1,
                                    FieldDescriptor.builder("errorCode"), "imageInfo"), "isColdCall"), "params"));
  }

  @Override
  public void encode(Object obj, Object contextObject) {
    zzcq represent = (zzcq) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) contextObject;
    throw null;
  }
}
