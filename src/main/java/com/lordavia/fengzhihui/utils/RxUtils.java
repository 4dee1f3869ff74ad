package com.lordavia.fengzhihui.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps a presenter's subscriptions so they can all be cancelled at once.
 */
public class RxUtils {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void register(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void unSubscribe() {
        // Unlike dispose, clear keeps the container usable, so register still works after
        // unSubscribe.
        mDisposables.clear();
    }
}
