/*
 * Holds the three cells of one grid row, left to right, all created up front so initRow can fill
 * each one.
 */
package com.dralalio.app.android.adapter;

class RowHolder {

    final TagGridAdapter owner;
    CellHolder first;
    CellHolder second;
    CellHolder third;

    RowHolder(TagGridAdapter owner) {
        this.owner = owner;

        this.first = new CellHolder(owner);
        this.second = new CellHolder(owner);
        this.third = new CellHolder(owner);
    }
}
