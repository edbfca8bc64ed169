package app.common.core.listener

import com.cyneza.school.bean.SchoolDataItem

/**
 * A school/student entry picked in the school list.
 */
interface SchoolInterface {
    /**
     * Receives the tapped item itself, not its position in the list.
     */
    fun onItemClick(schoolDataItem: SchoolDataItem)
}
