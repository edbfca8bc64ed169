/*
 * Holds one banner entry; every field is nullable, so callers must null-check each one.
 */
package com.cyneza.school.bean

data class BannerDataItem(
    val description: String?,
    val id: Int?,
    val imageUrl: String?,
    val link: String?,
    val serialNumber: Int?
)
