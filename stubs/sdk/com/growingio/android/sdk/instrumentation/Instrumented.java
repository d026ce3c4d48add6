// Stand-in for the GrowingIO SDK annotation com.growingio.android.sdk.instrumentation.Instrumented
// (marks methods the GrowingIO build plugin instrumented). No behaviour.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method whose body calls the VdsAgent hooks. */
@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
