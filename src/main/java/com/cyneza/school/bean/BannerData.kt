/*
 * Gives a list of BannerDataItem objects its own named type by extending ArrayList.
 */
package com.cyneza.school.bean

class BannerData : ArrayList<BannerDataItem>()
