/*
 * Gson-mapped data for one listed person, plus a section letter derived from the pinyin name.
 * nameFirstPinYin computes that letter on its first call and caches it in a private field.
 */
package com.dralalio.app.android.ui.page.icon.list.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

class IconInfoModel : CYZSModel() {

    @SerializedName("bloggerId")
    var bloggerId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("namePinYin")
    var namePinYin: String = ""

    @SerializedName("avatar")
    var avatar: CYZSImage? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("identity")
    var identity: String? = null

    @SerializedName("isFollowed")
    var isFollowed: Int = 0

    private var nameFirstPinYin: String = ""

    /** Upper-case first letter of the pinyin name, or "#" when it is not A-Z. */
    fun nameFirstPinYin(): String {
        if (TextUtils.isEmpty(nameFirstPinYin)) {
            if (namePinYin.isNotEmpty()) {
                nameFirstPinYin = namePinYin[0].toString().toUpperCase()
            }
            // Only A to Z are kept after upper-casing: "zhang" gives "Z", "3d" gives "#" because
            // '3' < 'A', and an empty namePinYin gives "#". Because "#" is non-empty, later calls
            // return it from the cache.
            if (nameFirstPinYin.isEmpty() || nameFirstPinYin[0] < 'A') {
                nameFirstPinYin = "#"
            } else if (nameFirstPinYin[0] > 'Z') {
                nameFirstPinYin = "#"
            }
        }
        return nameFirstPinYin
    }
}
