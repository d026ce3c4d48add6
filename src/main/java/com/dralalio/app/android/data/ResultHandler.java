/*
 * Abstract handler whose success and failure methods both receive a result of type M.
 */
package com.dralalio.app.android.data;

public abstract class ResultHandler<M>
{
    public abstract void onSuccess(M result);

    public abstract void onFailure(M result);
}
