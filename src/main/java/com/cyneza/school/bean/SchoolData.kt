/*
 * A mutable list of SchoolDataItem whose overrides each just call the ArrayList version, so it
 * behaves like a plain ArrayList.
 */
package com.cyneza.school.bean

class SchoolData : ArrayList<SchoolDataItem>(){
    /**
     * contains, indexOf, lastIndexOf and remove match items by the data class's field-by-field
     * equals.
     */
    override fun contains(element: SchoolDataItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SchoolDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SchoolDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SchoolDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SchoolDataItem {
        return super.removeAt(index)
    }
}
