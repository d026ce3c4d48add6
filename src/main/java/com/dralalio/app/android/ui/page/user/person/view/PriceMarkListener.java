package com.dralalio.app.android.ui.page.user.person.view;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;

/**
 * Told after a work is deleted on the server, with that work.
 */
public interface PriceMarkListener {
    void onDeleted(PersonalContentDetailModel model);
}
