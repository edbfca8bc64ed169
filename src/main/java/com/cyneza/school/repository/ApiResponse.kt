package com.cyneza.school.repository

/**
 * The one shape of every reply of the school server; success is code == 0.
 */
data class ApiResponse<T>(val code: Int, val data: T, val message: String)
