package h.o.b

/**
 * 平台相关实现：把 [exception] 记为 [cause] 的被抑制异常。
 */
object PlatformImplementations {
	/**
	 * JvmStatic lets Java call it on the class without the instance.
	 */
	@JvmStatic
	fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
}
