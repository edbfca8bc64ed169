package app.callback

/**
 * The result of clearing the cache: true when everything was deleted.
 */
interface ClearInterface {
    /**
     * success is false when anything could not be deleted.
     */
    fun onClear(success: Boolean)
}
