/*
 * A list model that holds a single text value, and as a CYZSModel it can join the same item lists
 * as other rows.
 */
package com.dralalio.app.android.ui.page.forum.detail.model;

import com.dralalio.app.android.bean.CYZSModel;

public class BodyText extends CYZSModel {

    public String text;

}
