/*
 * Supplies Retrofit converters for the body types handled here, returning null for any other type
 * so other factories can be asked. A request type that is a RequestBody subtype passes straight
 * through, while response conversion is picked by exact type: ResponseBody, Void or Kotlin Unit.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Streaming;

import unnamed.BodyConverter;
import unnamed.TypeUtils;

/** Converters for built-in body types. */
public final class a extends Converter.Factory {
  /**
   * Starts true and is switched off the first time referencing Unit throws NoClassDefFoundError,
   * so later calls on a runtime without Kotlin skip that check.
   */
  public boolean a = true;

  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    if (RequestBody.class.isAssignableFrom(TypeUtils.getRawType(type))) {
      return BodyConverter.REQUEST_BODY;
    }
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    if (type == ResponseBody.class) {
      return TypeUtils.isAnnotationPresent(annotations, Streaming.class)
          ? BodyConverter.STREAMING
          : BodyConverter.BUFFERING;
    }
    if (type == Void.class) {
      return BodyConverter.VOID;
    }
    if (a) {
      try {
        if (type == Unit.class) {
          return BodyConverter.UNIT;
        }
      } catch (NoClassDefFoundError ignored) {
        a = false;
      }
    }
    return null;
  }
}
