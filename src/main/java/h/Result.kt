/*
 * Wraps a throwable as Result.Failure; checkFailure rethrows it and ignores any other value.
 */
package h

public fun failure(exception: Throwable): Any = Result.Failure(exception)

// 如果值是失败结果，则抛出其中的异常
public fun Any?.checkFailure() {
	if (this is Result.Failure) throw exception
}
