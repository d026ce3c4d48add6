/*
 * Lazy initializer for the shared view stack: INSTANCE is passed to LazyKt.lazy, which calls
 * invoke once and keeps the resulting empty Stack for all later reads.
 */
package com.dralalio.app.android.ui.page.image.show.detect;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Stack;

final class ViewStackFactory extends Lambda<Stack<ArrayList<View>>> implements Function0<Stack<ArrayList<View>>> {
    public static final ViewStackFactory INSTANCE = new ViewStackFactory();

    public Stack<ArrayList<View>> invoke() {
        return this.create();
    }

    public final Stack<ArrayList<View>> create() {
        return new Stack<>();
    }

    ViewStackFactory() {
        super(0);
    }
}
