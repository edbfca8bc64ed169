package com.cyneza.school.listener

/**
 * The answer of a confirm dialog: true when the user confirmed.
 */
interface ConfirmListener {
    /**
     * result is true only when the user confirmed; every other answer gives false.
     */
    fun onResult(result: Boolean)
}
