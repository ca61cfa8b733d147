/*
 * Firebase ObjectEncoder for zzlg values, reached through the shared INSTANCE singleton. On class
 * load, the static block chains EncoderFieldHelper vision calls that pair 1 with sourceLanguage
 * and 2 with targetLanguage.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzlg;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TranslationEncoder implements ObjectEncoder {
    static {
        EncoderFieldHelper.visionLastField(2, EncoderFieldHelper.visionFieldThenNext(1, FieldDescriptor.builder("sourceLanguage"), "targetLanguage"));
    }

    public static final TranslationEncoder INSTANCE = new TranslationEncoder();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        zzlg value = (zzlg) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
