/*
 * Mutable filter entry; the colour, age data and remote image URL are optional and default to
 * null.
 */
package com.torvafen.app_real.real.model

import app.age.AgeInfo

data class RealPhotoFilterModel(
    var index: Int,
    var code: Int,
    var img: Int,
    var text: String,
    var show: Boolean,
    var rgbModel: rgbModel? = null,
    var ageInfo: AgeInfo? = null,
    var httpImgUrl:String? = null
)
