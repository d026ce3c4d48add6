package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSModel;

import rx.Observer;

/**
 * Loader of one model (no paging) for the RxJava screens. Subclasses subscribe the observer (a
 * ModelSubscriber) to their request in load; the subscriber hands the model to onLoaded before
 * the screen sees it, so data is set by then.
 */
public abstract class BaseModelLoader<T extends CYZSModel> extends ResultHandler<Observer> {

    /**
     * The last model loaded; null before the first one.
     */
    public T data;

    /**
     * Requests the model and subscribes the observer to it.
     */
    public abstract void load(Observer observer);

    /**
     * Delivers a stored model to the observer and returns true, or returns false when there is none.
     */
    protected abstract boolean loadFromCache(Observer observer);

    /**
     * Called with each model loaded, after data was set.
     */
    protected abstract void onModelLoaded(T model);

    /**
     * Stops the request in flight, if any.
     */
    public abstract void cancel();

    /**
     * Stores the model and passes it to onModelLoaded.
     */
    public void onLoaded(T model) {
        this.data = model;
        onModelLoaded(model);
    }

    /**
     * Loads the model: the stored one when there is one, else from the network.
     */
    @Override
    public void onSuccess(Observer observer) {
        if (!loadFromCache(observer)) {
            load(observer);
        }
    }

    /**
     * Reloads the model, as onSuccess does.
     */
    @Override
    public void onFailure(Observer observer) {
        onSuccess(observer);
    }
}
