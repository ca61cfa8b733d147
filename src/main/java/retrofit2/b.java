/*
 * Builds an ApiResponseAdapter for service methods returning CompletableFuture and returns null
 * for any other return type. The future's type argument picks the adapter: for Response<Foo> it
 * gets Foo and the flag 1, otherwise it gets the argument's upper bound and the flag 0, so
 * CompletableFuture<? extends User> yields User.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import unnamed.ActivityChooserLogger;
import unnamed.ApiResponseAdapter;

/** Adapts {@link Call} to {@link CompletableFuture} */
public final class b extends CallAdapter.Factory {
  public static final b a = new b();

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    if (getRawType(returnType) != CompletableFuture.class) {
      return null;
    }
    // A raw CompletableFuture has no element type, so the problem goes to
    // ActivityChooserLogger.fail and no adapter is built.
    if (!(returnType instanceof ParameterizedType)) {
      ActivityChooserLogger.fail("CompletableFuture return type must be parameterized as "
          + "CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
      return null;
    }
    Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
    if (getRawType(innerType) != Response.class) {
      // Generic type is not Response.
      return new ApiResponseAdapter(0, innerType);
    }
    if (!(innerType instanceof ParameterizedType)) {
      ActivityChooserLogger.fail("Response must be parameterized"
          + " as Response<Foo> or Response<? extends Foo>");
      return null;
    }
    Type responseType = getParameterUpperBound(0, (ParameterizedType) innerType);
    return new ApiResponseAdapter(1, responseType);
  }
}
