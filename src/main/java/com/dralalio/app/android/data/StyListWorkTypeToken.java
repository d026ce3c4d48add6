package com.dralalio.app.android.data;

import com.google.gson.reflect.TypeToken;
import com.dralalio.app.android.bean.stylist.StyListWork;

import java.util.List;

// Gson type for parsing a list of StyListWork
class StyListWorkTypeToken extends TypeToken<List<StyListWork>>
{

    final StyListWorkCallback outer;

    /**
     * Must stay a subclass: Gson reads the list's element type from the generic superclass.
     */
    StyListWorkTypeToken(StyListWorkCallback callback)
    {
        outer = callback;
    }
}
