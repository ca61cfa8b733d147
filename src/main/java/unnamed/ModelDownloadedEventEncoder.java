/*
 * Encodes a model-download event as three fields through the Firebase encoder context, with one
 * shared stateless instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzmj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ModelDownloadedEventEncoder implements ObjectEncoder {
  /**
   * Shared instance; the encoder holds no state.
   */
  public static final ModelDownloadedEventEncoder INSTANCE = new ModelDownloadedEventEncoder();
  /**
   * Tags 1 to 3 fix the protobuf field numbers. Changing them changes the encoded output.
   */
  public static final FieldDescriptor MODEL_TYPE =
      EncoderFieldHelper.commonLastField(1, FieldDescriptor.builder("modelType"));
  /**
   * Descriptor for the download flag, tag 2.
   */
  public static final FieldDescriptor IS_DOWNLOADED =
      EncoderFieldHelper.commonLastField(2, FieldDescriptor.builder("isDownloaded"));
  /**
   * Descriptor for the model name, tag 3.
   */
  public static final FieldDescriptor MODEL_NAME =
      EncoderFieldHelper.commonLastField(3, FieldDescriptor.builder("modelName"));

  @Override
  public final void encode(Object obj, Object objectEncoderContext) throws IOException {
    // Both casts throw ClassCastException if the caller passes other types.
    zzmj info = (zzmj) obj;
    ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
    // zza() is written under tag 1 and zzb() under tag 2, in tag order.
    ctx.add(MODEL_TYPE, info.zza());
    ctx.add(IS_DOWNLOADED, info.zzb());
    // modelName is always written as null.
    ctx.add(MODEL_NAME, null);
  }
}
