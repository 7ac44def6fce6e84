/*
 * Runs a computation supplied by the caller off the main thread and delivers its result or error
 * back on the main thread through one listener. buildData produces the value, rxDoOnSubscribe
 * receives the Disposable, and rxSuccess or rxError ends the run. Disposing the returned
 * Disposable stops delivery to the listener.
 */
package com.obveria.cityonhand.utils;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxjavaUtils {

    /**
     * Runs listener.buildData(args) on the io scheduler and reports on the main thread:
     * rxDoOnSubscribe first (on the calling thread), then rxSuccess with the result (which may be
     * null) or rxError.
     */
    public static <T> Disposable executeAsync(final SimpleListener<T> listener, final Object... args) {
        return Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) {
                // Wrapped in a list, because RxJava carries no null item.
                emitter.onNext(Collections.singletonList(listener.buildData(args)));
                // Completes after the single item, so rxSuccess runs at most once per call.
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        listener.rxDoOnSubscribe(disposable);
                    }
                })
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> result) {
                        // Unwraps the one-element list and hands on buildData's value even when it
                        // is null.
                        listener.rxSuccess(result.get(0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An exception thrown by buildData on the io thread arrives here, on the
                        // main thread.
                        listener.rxError(throwable);
                    }
                });
    }

    public interface SimpleListener<T> {
        /**
         * Receives the varargs passed to executeAsync, unchanged.
         */
        T buildData(Object... objects);

        void rxDoOnSubscribe(Disposable disposable);

        void rxSuccess(T t);

        void rxError(Throwable throwable);
    }
}
