package h

/**
 * 失败结果的容器：[failure] 创建，[checkFailure] 识别并抛出其中的异常。
 */
internal object Result {
	/**
	 * Holds the thrown exception in place of a value.
	 */
	class Failure(@JvmField val exception: Throwable)
}
