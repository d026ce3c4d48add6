package com.dralalio.common.util;

import java.util.Comparator;

/**
 * Compares strings by their integer values.
 */
final class NumericStringComparator implements Comparator<String> {

    @Override
    public int compare(String s1, String s2) {
        return compareNumericStrings(s1, s2);
    }

    /**
     * Parses both strings as integers and compares them.
     *
     * @param o1
     *            first string
     * @param o2
     *            second string
     *
     * @return -1 if the first is smaller, 0 if equal, otherwise 1.
     */
    public int compareNumericStrings(String o1, String o2) {
        // If either string is null or not a decimal int in int range, Integer.parseInt throws
        // NumberFormatException.
        return Integer.compare(Integer.parseInt(o1), Integer.parseInt(o2));
    }
}
