/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker through a static getter, with an empty method
 * following Kotlin's property-annotation naming.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public abstract class CoroutineIntrinsics extends IntrinsicsKt__IntrinsicsJvmKt {

  public static Object getCOROUTINE_SUSPENDED() {
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }

  public static void getCOROUTINE_SUSPENDED$annotations() {
  }

}
