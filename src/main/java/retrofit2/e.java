/*
 * Holds platform-specific behaviour chosen once when the class is initialized: a DalvikPlatform
 * when the java.vm.name property is "Dalvik", otherwise a plain instance. The base version
 * supplies no callback executor and invokes a method non-virtually through a MethodHandles.Lookup,
 * preferring a lookup built with a private constructor.
 */
package retrofit2;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import unnamed.DalvikPlatform;

/** Platform-specific methods. */
public class e {
  public static final e b =
      "Dalvik".equals(System.getProperty("java.vm.name"))
          ?
          new DalvikPlatform()
          : new e();

  /**
   * Private Lookup constructor taking a class and an int, made accessible; null when the runtime
   * lacks it, and then the ordinary lookup is used.
   */
  public final Constructor<MethodHandles.Lookup> a;

  public e() {
    Constructor<MethodHandles.Lookup> lookupConstructor;
    try {
      lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
      lookupConstructor.setAccessible(true);
    } catch (NoClassDefFoundError ignored) {
      lookupConstructor = null;
    } catch (NoSuchMethodException ignored) {
      lookupConstructor = null;
    }
    this.a = lookupConstructor;
  }

  public Executor a() {
    return null;
  }

  /**
   * Binds the special method handle to the given object and invokes it with args; any failure,
   * checked exceptions included, is rethrown unchanged through sneakyThrow instead of being
   * wrapped.
   */
  public Object b(
      Method method, Class<?> declaringClass, Object object, Object... args)
      throws IllegalAccessException, InstantiationException, InvocationTargetException {
    try {
      Constructor<MethodHandles.Lookup> constructor = a;
      MethodHandles.Lookup lookup =
          constructor != null
              ? constructor.newInstance(declaringClass, -1)
              : MethodHandles.lookup();
      return lookup.unreflectSpecial(method, declaringClass).bindTo(object).invokeWithArguments(args);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
