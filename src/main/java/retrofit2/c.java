/*
 * Produces a CallbackCallAdapter for methods returning Call<Foo>, passing the upper bound of Foo
 * and the executor given at construction, and declines other return types with null.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import unnamed.CallbackCallAdapter;
import unnamed.ExceptionThrower;
import unnamed.TypeUtils;

public final class c extends CallAdapter.Factory {
  /**
   * Executor passed to each adapter, except that a method annotated with SkipCallbackExecutor gets
   * null in its place.
   */
  public final Executor a;

  public c(Executor callbackExecutor) {
    this.a = callbackExecutor;
  }

  @Override
  public CallAdapter<?, ?> get(
      Type returnType, Annotation[] annotations, Retrofit retrofit) {
    if (getRawType(returnType) != Call.class) {
      return null;
    }
    // A raw Call gives no response type, so ExceptionThrower.throwIllegalArgument is called before
    // returning null.
    if (!(returnType instanceof ParameterizedType)) {
      ExceptionThrower.throwIllegalArgument(
          "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
      return null;
    }
    final Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);

    Executor executor =
        TypeUtils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)
            ? null
            : a;
    return new CallbackCallAdapter(10, responseType, executor);
  }
}
