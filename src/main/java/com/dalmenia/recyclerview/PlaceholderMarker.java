/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalmenia.recyclerview;

class PlaceholderMarker {
}
