package com.dralalio.common.util;

/**
 * Pairs a numeric key with its string value so entries can be sorted by key before joining.
 */
class JsonParam {
    public int key;
    public String value;
}
