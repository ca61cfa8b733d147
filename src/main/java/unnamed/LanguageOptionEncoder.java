/*
 * Singleton ObjectEncoder for zzks values. Its static block chains EncoderFieldHelper calls over
 * three field names, and encode casts its arguments and then throws.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzks;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LanguageOptionEncoder implements ObjectEncoder {
    public static final LanguageOptionEncoder INSTANCE = new LanguageOptionEncoder();

    static {
        // The innermost call runs first. The languageOption builder is passed with 3 and
        // isUsingLegacyApi, that result with 4 and sdkVersion, and visionLastField receives 5.
        EncoderFieldHelper.visionLastField(5, EncoderFieldHelper.visionFieldThenNext(4, EncoderFieldHelper.visionFieldThenNext(3, FieldDescriptor.builder("languageOption"), "isUsingLegacyApi"), "sdkVersion"));
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object encoderContext) {
        zzks languageInfo = (zzks) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Encoding always fails with a NullPointerException.
        throw null;
    }
}
