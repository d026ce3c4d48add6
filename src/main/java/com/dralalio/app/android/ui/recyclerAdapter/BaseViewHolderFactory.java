/*
 * Creates view holders by reflection from a key-to-class map, calling each class's (Context,
 * ViewGroup) constructor with the stored context.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class BaseViewHolderFactory {
    protected Context context;
    private Map<Object, Class<? extends BaseViewHolder>> viewHolderClasses = new HashMap();

    public BaseViewHolderFactory(Context context) {
        this.context = context;
    }

    public BaseViewHolder createViewHolder(Object type, ViewGroup parent) {
        try {
            // An unregistered key makes get return null, so the constructor lookup throws. That
            // and any constructor failure are rethrown as a RuntimeException naming the key and
            // the root cause's message.
            Constructor<? extends BaseViewHolder> declaredConstructor = viewHolderClasses.get(type).getDeclaredConstructor(Context.class, ViewGroup.class);
            return declaredConstructor.newInstance(context, parent);
        } catch (Throwable e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new RuntimeException("Unable to create ViewHolder for" + type + ". " + cause.getMessage(), e);
        }
    }

    public void registerViewHolder(Object key, Class<? extends BaseViewHolder> viewHolderClass) {
        viewHolderClasses.put(key, viewHolderClass);
    }
}
