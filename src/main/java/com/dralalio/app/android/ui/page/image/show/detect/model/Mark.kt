/*
 * Describes one mark placed at x, y on an image, with helpers that turn raw fields into display
 * values.
 */
package com.dralalio.app.android.ui.page.image.show.detect.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class Mark(val x: Double,
                val y: Double,
                val title: String,
                val link: String,
                val direction: Int,
                val titleReplace: String,
                val subImage: CYZSImage) : CYZSModel() {

    fun convertDirection(): String {
        // Only 1 gives "left"; 0, 2 or any other value gives "right".
        return when (direction) {
            1 -> "left"
            else -> "right"
        }
    }

    fun convertTitle(): String {
        // A non-empty titleReplace overrides title; an empty one falls back to title.
        return when (titleReplace.isNullOrEmpty()) {
            true -> title
            else -> titleReplace
        }
    }
}
