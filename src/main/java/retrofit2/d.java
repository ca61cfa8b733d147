/*
 * Converts response bodies for Optional<Foo> by asking Retrofit for Foo's own converter and
 * wrapping it in a TaggedWrapper; any other type gets null.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

import unnamed.TaggedWrapper;

/** A converter factory for {@link Optional} values. */
public final class d extends Converter.Factory {
  public static final d a = new d();

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    if (getRawType(type) != Optional.class) {
      return null;
    }
    // The cast needs a parameterized type, so a raw Optional fails here with ClassCastException.
    Type enclosedType = getParameterUpperBound(0, (ParameterizedType) type);
    Converter<ResponseBody, ?> delegate =
        retrofit.responseBodyConverter(enclosedType, annotations);
    return new TaggedWrapper(7, delegate);
  }
}
