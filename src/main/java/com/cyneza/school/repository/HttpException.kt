package com.cyneza.school.repository

import java.io.IOException

/**
 * An HTTP status other than 2xx from the school server (401: the token was refused).
 */
class HttpException(val code: Int, message: String) : IOException("HTTP $code $message")
