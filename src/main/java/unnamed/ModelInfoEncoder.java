/*
 * Encoder for zzja values, exposed as one shared instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzja;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelInfoEncoder implements ObjectEncoder { 
  
  public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

  static {
    // Builds field descriptors through nested EncoderFieldHelper calls, starting from one named
    // name and chaining version, source, uri, hash, modelType, size, hasLabelMap and
    // isManifestModel with tags 1 through 9; the result is not kept.
    EncoderFieldHelper.visionLastField(9, EncoderFieldHelper.visionFieldThenNext(8, 
      EncoderFieldHelper.visionFieldThenNext(7, EncoderFieldHelper.visionFieldThenNext(6, EncoderFieldHelper.visionFieldThenNext(5,
      EncoderFieldHelper.visionFieldThenNext(4, EncoderFieldHelper.visionFieldThenNext(3, EncoderFieldHelper.visionFieldThenNext(2,
      EncoderFieldHelper.visionFieldThenNext(1, FieldDescriptor.builder("name"),
        "version"), "source"), "uri"), "hash"), "modelType"), 
        "size"), "hasLabelMap"), "isManifestModel"));
  }

  @Override
  public void encode(Object event, Object _context) {
    zzja attrs = (zzja) event;
    ObjectEncoderContext context = (ObjectEncoderContext) _context;
    throw null;
  }
}
