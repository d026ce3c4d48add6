/*
 * Model subclass that adds no fields or behavior of its own.
 */
package com.dralalio.app.android.ui.page.shopping.home.bean;

import com.dralalio.app.android.bean.CYZSModel;

public class EmptyModel extends CYZSModel{

}
