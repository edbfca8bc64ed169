/*
 * Maps each LazyThreadSafetyMode to its own lazy implementation; the single-argument overload
 * always uses the synchronized one.
 */
package h

/**
 * 按照给定的线程安全模式创建延时初始化的实例。
 */
public fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
		when (mode) {
			LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
			LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
			LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
		}

/**
 * 创建同步初始化的延时实例。
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
