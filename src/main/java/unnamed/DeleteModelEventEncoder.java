/*
 * Holds one shared Firebase ObjectEncoder INSTANCE. When the class loads, it passes field tags 1,
 * 2 and 3 with the names modelType, isSuccessful and modelName through EncoderFieldHelper.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzhz;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DeleteModelEventEncoder implements ObjectEncoder {
  public static final DeleteModelEventEncoder INSTANCE = new DeleteModelEventEncoder();

  static {
    // The chained helper calls run once, at class load; their result is not kept in any field.
    EncoderFieldHelper.visionLastField(3, EncoderFieldHelper.visionFieldThenNext(2, EncoderFieldHelper.visionFieldThenNext(1, FieldDescriptor.builder("modelType"), "isSuccessful"), "modelName"));
  }

  @Override // com.google.firebase.encoders.Encoder
  public final void encode(Object obj, Object obj2) {
    zzhz event = (zzhz) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
