/*
 * Declares no members; being final with no constructor, it keeps Java's implicit public one.
 */
package com.dralalio.common;

public final class CommonConstants {
}
