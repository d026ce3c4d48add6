/*
 * Gson TypeToken that carries Map<String,String> past erasure for deserialization.
 */
package com.dralalio.app.android.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StringMapTypeToken extends TypeToken<Map<String,String>>
{

    StringMapTypeToken()
    {
    }
}
