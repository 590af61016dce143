/*
 * Immutable record of one upload whose toString prints it under the name UpResult.
 */
package com.tallarix.trtc

data class UploadResult(
    val imageType: String,
    val imageHeight: String,
    val url: String,
    val time: Long
) {
    override fun toString(): String {
        return "UpResult(imageType=$imageType, imageHeight=$imageHeight, url=$url, time=$time)"
    }
}
