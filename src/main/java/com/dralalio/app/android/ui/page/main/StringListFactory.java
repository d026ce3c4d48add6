/*
 * A stateless Kotlin function object whose invoke builds a new LinkedList on each call.
 */
package com.dralalio.app.android.ui.page.main;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Function0 singleton: the empty queue of dialog types.
 */
final class StringListFactory extends Lambda<LinkedList<String>>
        implements Function0<LinkedList<String>> {
    public static final StringListFactory INSTANCE = new StringListFactory();

    StringListFactory() {
        // Zero is the lambda's arity, matching Function0's no-argument invoke.
        super(0);
    }

    @Override
    public LinkedList<String> invoke() {
        // A fresh list per call keeps callers from sharing one queue.
        return new LinkedList<>();
    }
}
