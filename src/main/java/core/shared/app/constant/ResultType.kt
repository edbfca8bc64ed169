package core.shared.app.constant

/**
 * What a result dialog reports.
 */
enum class ResultType {
    /**
     * A course change, the only result type defined here.
     */
    CHANGE_COURSE
}
