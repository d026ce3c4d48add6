/*
 * Declares a final public class with no members.
 */
package com.dralalio.app.android;

public final class ReservedHolder
{
}
