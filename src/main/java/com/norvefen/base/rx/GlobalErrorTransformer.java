/*
 * Combines the response check with the retrying and error reporting into one transformer for Ret
 * streams of Flowable or Observable type. The constructor wires the ExceptionTransformer with a
 * new MutableLiveData, a TaskResultConsumer built with 1 and that transformer, and the given
 * RetryConfig. getErrorMutableLiveData returns that same LiveData.
 */
package com.norvefen.base.rx;

import androidx.lifecycle.MutableLiveData;

import com.norvefen.base.exception.GlobalError;
import com.norvefen.base.remote.Ret;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import org.reactivestreams.Publisher;

import unnamed.TaskResultConsumer;

public class GlobalErrorTransformer<T> implements FlowableTransformer<Ret<T>, Ret<T>>, ObservableTransformer<Ret<T>, Ret<T>> {
  public final ExceptionTransformer exceptionTransformer;

  public GlobalErrorTransformer(RetryConfig retryConfig) {
    ExceptionTransformer exceptionTransformer = new ExceptionTransformer();
    exceptionTransformer.errorLiveData = new MutableLiveData<>();
    exceptionTransformer.errorConsumer = new TaskResultConsumer(1, exceptionTransformer);
    exceptionTransformer.retryConfig = retryConfig;
    this.exceptionTransformer = exceptionTransformer;
  }

  @Override
  public Publisher<Ret<T>> apply(Flowable<Ret<T>> upstream) {
    // ServerRetTransformer is applied first, so whatever it signals goes through the retry and
    // error handling after it, and each retry resubscribes through it as well.
    return upstream.compose(new ServerRetTransformer<>()).compose(exceptionTransformer);
  }

  public MutableLiveData<GlobalError> getErrorMutableLiveData() {
    return exceptionTransformer.errorLiveData;
  }

  @Override
  public ObservableSource<Ret<T>> apply(Observable<Ret<T>> upstream) {
    return upstream.compose(new ServerRetTransformer<>()).compose(exceptionTransformer);
  }
}
