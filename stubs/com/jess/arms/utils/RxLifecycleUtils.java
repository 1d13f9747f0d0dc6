// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Ties a request to its view: the real one returns RxLifecycle's LifecycleTransformer (not served);
 * this one is a plain ObservableTransformer with the same effect for the app's Observable chains.
 */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * Disposes the upstream (and completes downstream) when the view, if it is a LifecycleOwner
     * (an activity or fragment), is destroyed. Other views get the stream unchanged.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        if (view instanceof LifecycleOwner) {
            final Observable<Lifecycle.Event> destroyed = onDestroy(((LifecycleOwner) view).getLifecycle());
            return upstream -> upstream.takeUntil(destroyed);
        }
        return upstream -> upstream;
    }

    /**
     * Emits once the lifecycle reaches ON_DESTROY. Lifecycle observers are added and removed on the
     * main thread, as androidx requires.
     */
    private static Observable<Lifecycle.Event> onDestroy(final Lifecycle lifecycle) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            final LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
