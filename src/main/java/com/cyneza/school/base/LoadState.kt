package com.cyneza.school.base

/**
 * The states a view model reports while it loads a screen or a further page.
 */
enum class LoadState {
    /**
     * The LOAD_MORE_ states concern a further page. The others concern the first load.
     */
    LOADING, SUCCESS, FAIL, EMPTY, LOAD_MORE_LOADING, LOAD_MORE_ERROR, LOAD_MORE_EMPTY
}
