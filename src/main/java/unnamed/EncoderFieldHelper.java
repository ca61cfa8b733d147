package unnamed;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.firebase.encoders.FieldDescriptor;

/**
 * Descriptor steps shared by the ML Kit encoders, one pair per module (common, vision-common,
 * barcode): the last-field form gives the builder its protobuf tag and builds it; the then-next form
 * does the same and returns the builder for the next field name.
 */
public final class EncoderFieldHelper {
    public static FieldDescriptor commonLastField(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(new zzay().zza(tag).zzb()).build();
    }

    public static FieldDescriptor.Builder commonFieldThenNext(int tag, FieldDescriptor.Builder builder, String next) {
        commonLastField(tag, builder);
        return FieldDescriptor.builder(next);
    }

    public static FieldDescriptor visionLastField(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(new zzae().zza(tag).zzb()).build();
    }

    public static FieldDescriptor.Builder visionFieldThenNext(int tag, FieldDescriptor.Builder builder, String next) {
        visionLastField(tag, builder);
        return FieldDescriptor.builder(next);
    }

    public static FieldDescriptor barcodeLastField(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(new zzfa().zza(tag).zzb()).build();
    }

    public static FieldDescriptor.Builder barcodeFieldThenNext(int tag, FieldDescriptor.Builder builder, String next) {
        barcodeLastField(tag, builder);
        return FieldDescriptor.builder(next);
    }
}
