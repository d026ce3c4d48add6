package com.dralalio.app.android.utils;

/**
 * Has no members; the package-private constructor limits creation to this package.
 */
class ShareConstants {
    ShareConstants() {
    }
}
