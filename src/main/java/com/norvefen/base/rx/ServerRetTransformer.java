/*
 * Passes each Ret of an Observable or a Flowable through flatMap with a ResponseMapper, built with
 * 1 for Observable and 2 for Flowable. Each response is replaced by whatever stream that mapper
 * returns, and the raw mapper type is why unchecked warnings are suppressed.
 */
package com.norvefen.base.rx;

import com.norvefen.base.remote.Ret;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import org.reactivestreams.Publisher;

import unnamed.ResponseMapper;

@SuppressWarnings("unchecked")
public class ServerRetTransformer<T> implements 
        ObservableTransformer<Ret<T>, Ret<T>>, 
        FlowableTransformer<Ret<T>, Ret<T>> {
   @Override
   public ObservableSource<Ret<T>> apply(Observable<Ret<T>> upstream) {
      return upstream.flatMap(new ResponseMapper(1));
   }

   @Override
   public Publisher<Ret<T>> apply(Flowable<Ret<T>> upstream) {
      return upstream.flatMap(new ResponseMapper(2));
   }
}
