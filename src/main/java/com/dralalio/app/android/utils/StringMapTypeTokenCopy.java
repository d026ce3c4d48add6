/*
 * Gson TypeToken for Map<String,String>, declared as its own class alongside StringMapTypeToken.
 */
package com.dralalio.app.android.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeTokenCopy extends TypeToken<Map<String,String>>
{

    StringMapTypeTokenCopy()
    {
    }
}
