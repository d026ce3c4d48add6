/*
 * Plain holder for a status code and a message in public, mutable fields.
 */
package com.dralalio.app.android.ui.page.tomorrow;

public class WhatToWearData {
    public int status;
    public String message;
}
