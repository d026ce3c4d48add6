/*
 * Callback interface that receives a single int index.
 */
package com.dralalio.app.android.data;

public interface IndexCallback
{
    public void onIndex(int index);
}
