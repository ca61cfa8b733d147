/*
 * Adds retrying and error reporting to a Flowable or an Observable. The stream is resubscribed
 * under a retry handler built from retryConfig, and errors that still come through are passed to
 * errorConsumer. All three fields are public and must be set before apply is called.
 */
package com.norvefen.base.rx;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import org.reactivestreams.Publisher;

import unnamed.TaskResultConsumer;

public class ExceptionTransformer<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T> {
   public MutableLiveData<com.norvefen.base.exception.GlobalError> errorLiveData;
   public TaskResultConsumer errorConsumer;
   public RetryConfig retryConfig;

   @Override
   public Publisher<T> apply(Flowable<T> upstream) {
      // A new retry handler is created on each apply, so its retryCount belongs to that one
      // stream.
      return upstream.retryWhen(new FlowableRetryDelay(retryConfig))
              .doOnError(errorConsumer);
   }

   @Override
   public ObservableSource<T> apply(Observable<T> upstream) {
      return upstream.retryWhen(new ObservableRetryDelay(retryConfig))
              .doOnError(errorConsumer);
   }
}
