/*
 * Singleton Firebase ObjectEncoder for the ML Kit vision type zzlc; its static initializer passes
 * a field descriptor builder named detectionType, with the number 1, to
 * EncoderFieldHelper.visionLastField.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzlc;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectionTypeEncoder implements ObjectEncoder {
  /**
   * Shared instance; the encoder keeps no fields.
   */
  public static final DetectionTypeEncoder INSTANCE = new DetectionTypeEncoder();

  static {
    EncoderFieldHelper.visionLastField(1, FieldDescriptor.builder("detectionType"));
  }

  @Override
  public void encode(Object value, Object context) {
    zzlc event = (zzlc) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
    throw null;
  }
}
