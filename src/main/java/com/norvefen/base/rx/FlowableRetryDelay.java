/*
 * Retry handler for Flowable retryWhen. Each error from the error stream is flat-mapped through a
 * NetConfigMapper built with 0 and this object, which holds a mutable retryCount and the
 * RetryConfig.
 */
package com.norvefen.base.rx;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import unnamed.NetConfigMapper;

public class FlowableRetryDelay implements Function<Flowable<? extends Throwable>, Publisher<?>> {
   public int retryCount;
   public final RetryConfig retryConfig;

   public FlowableRetryDelay(RetryConfig retryConfig) {
      this.retryConfig = retryConfig;
   }

   @Override
   public Publisher<?> apply(Flowable<? extends Throwable> flowable) {
      return flowable.flatMap(new NetConfigMapper(0, this));
   }
}
