/*
 * Base view model that acts as an AutoDispose scope. Streams bound to it are disposed when the
 * view model is cleared, because onCleared completes the subject that serves as the scope.
 */
package com.norvefen.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

/**
 * View model base whose AutoDispose scope ends when the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel implements ScopeProvider {
    /**
     * A CompletableSubject replays its completion to late subscribers, so a stream bound after
     * clearing is disposed at once.
     */
    public final CompletableSubject clearedScope = CompletableSubject.create();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public CompletableSource requestScope() {
        return clearedScope;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Completing the subject ends the scope, and every stream bound through this provider is
        // disposed.
        clearedScope.onComplete();
    }
}
