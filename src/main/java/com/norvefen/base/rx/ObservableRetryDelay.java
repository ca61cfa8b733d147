/*
 * Retry handler for Observable retryWhen. Each error from the error stream is flat-mapped through
 * a NetConfigMapper built with 4 and this object, which holds a mutable retryCount and the
 * RetryConfig.
 */
package com.norvefen.base.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import unnamed.NetConfigMapper;

public class ObservableRetryDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
   public int retryCount;
   public final RetryConfig retryConfig;

   public ObservableRetryDelay(RetryConfig retryConfig) {
      this.retryConfig = retryConfig;
   }

   @Override
   public Observable<?> apply(Observable<? extends Throwable> observable) {
      return observable.flatMap(new NetConfigMapper(4, this));
   }
}
