package com.cyneza.school.util

/**
 * The parameters of one request to the school server.
 */
class ParamsMap : HashMap<String, Any?>()
