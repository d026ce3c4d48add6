/*
 * Empty CYZSModel subclass that adds no fields or behaviour.
 */
package com.dralalio.app.android.ui.page.suit.test.model;

import com.dralalio.app.android.bean.CYZSModel;

public final class SuitTestModel extends CYZSModel {
}
