package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzja;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelInfoEncoder3 implements ObjectEncoder { 
  
  public static final ModelInfoEncoder3 INSTANCE = new ModelInfoEncoder3();

  static {
    // Nine fields numbered 1 to 9 from the innermost call outward. A new field wraps one more call
    // with the next number.
    EncoderFields.lastVisionField(9, EncoderFields.visionField(8, 
      EncoderFields.visionField(7, EncoderFields.visionField(6, EncoderFields.visionField(5,
      EncoderFields.visionField(4, EncoderFields.visionField(3, EncoderFields.visionField(2,
      EncoderFields.visionField(1, FieldDescriptor.builder("name"),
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
