package com.dralalio.app.android.ui.page.main;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Function0 singleton: the empty queue of dialog arguments, one array per queued type.
 */
final class DialogParamsListFactory extends Lambda<LinkedList<DialogWrapParams[]>>
        implements Function0<LinkedList<DialogWrapParams[]>> {
    public static final DialogParamsListFactory INSTANCE = new DialogParamsListFactory();

    DialogParamsListFactory() {
        super(0);
    }

    @Override
    public LinkedList<DialogWrapParams[]> invoke() {
        return new LinkedList<>();
    }
}
