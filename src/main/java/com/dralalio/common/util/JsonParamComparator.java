package com.dralalio.common.util;

import java.util.Comparator;

/**
 * Orders JsonParam entries ascending by key; the result is lhs.key minus rhs.key, so only its sign
 * matters.
 */
final class JsonParamComparator implements Comparator<JsonParam>
{
public int compare(JsonParam lhs, JsonParam rhs)
    {
        return compareByKey(lhs, rhs);
    }

    public int compareByKey(JsonParam lhs, JsonParam rhs)
    {
        return lhs.key - rhs.key;
    }

}
