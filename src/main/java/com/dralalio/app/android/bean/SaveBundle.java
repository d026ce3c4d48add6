/*
 * Serializable holder that carries one CYZSNotice, given at construction and read back through
 * getNotice.
 */
package com.dralalio.app.android.bean;

import java.io.Serializable;

public class SaveBundle  implements  Serializable{
    private CYZSNotice mNotice;

    public SaveBundle(CYZSNotice notice) {
        mNotice = notice;
    }

    public CYZSNotice getNotice() {
        return mNotice;
    }
}
