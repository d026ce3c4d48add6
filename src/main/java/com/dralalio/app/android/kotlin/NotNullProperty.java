/*
 * Write-once property delegate: getValue throws IllegalArgumentException naming the property until
 * a non-null value is stored, and setValue throws once one is.
 */
package com.dralalio.app.android.kotlin;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class NotNullProperty<T> implements ReadWriteProperty<Object, T> {

    /**
     * @param property 反射 Property，用于提示错误信息
     */
    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // Only a stored non-null value blocks writes, so setting null keeps the holder empty and a
        // later write still succeeds.
        if (this.value != null) {
            throw new IllegalArgumentException(property + " already initialize");
        } else {
            this.value = value;
        }
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        T result = this.value;
        if (result != null) {
            return result;
        } else {
            throw new IllegalArgumentException(property + " not initialize");
        }
    }

    public NotNullProperty() {
    }

    /**
     * Null means not yet set.
     */
    private T value;
}
