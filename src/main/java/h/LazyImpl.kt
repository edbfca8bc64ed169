/*
 * Three Lazy implementations share the UNINITIALIZED_VALUE marker, so a null result still counts
 * as initialized; they differ in how concurrent first reads are handled. Each drops its
 * initializer once a result is stored; if it throws, nothing is stored and the next read runs it
 * again.
 */
package h

import java.util.concurrent.atomic.AtomicReference

private object UNINITIALIZED_VALUE

/**
 * 加锁初始化：只有一个线程运行 [initializer]，其余线程等待并得到同一个值。
 */
internal class SynchronizedLazyImpl<out T>(initializer: () -> T) : Lazy<T> {
	private var initializer: (() -> T)? = initializer
	@Volatile private var _value: Any? = UNINITIALIZED_VALUE

	override val value: T
		get() {
			if (_value === UNINITIALIZED_VALUE) {
				// Double-checked: the volatile read skips the lock once set, and the recheck stops
				// a thread that waited from running the initializer a second time.
				synchronized(this) {
					if (_value === UNINITIALIZED_VALUE) {
						_value = initializer!!()
						initializer = null
					}
				}
			}
			@Suppress("UNCHECKED_CAST")
			return _value as T
		}

	override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE
}

/**
 * 不加锁：多个线程可能同时运行 [initializer]，但只有第一个写入的值被采用。
 */
internal class SafePublicationLazyImpl<out T>(initializer: () -> T) : Lazy<T> {
	@Volatile private var initializer: (() -> T)? = initializer
	private val _value = AtomicReference<Any?>(UNINITIALIZED_VALUE)

	override val value: T
		get() {
			if (_value.get() === UNINITIALIZED_VALUE) {
				val init = initializer
				if (init != null) {
					// Racing threads may each run init(), but compareAndSet keeps only the first
					// stored result and every reader returns that one.
					if (_value.compareAndSet(UNINITIALIZED_VALUE, init())) initializer = null
				}
			}
			@Suppress("UNCHECKED_CAST")
			return _value.get() as T
		}

	override fun isInitialized(): Boolean = _value.get() !== UNINITIALIZED_VALUE
}

/**
 * 无任何同步，只能在单线程中使用。
 */
internal class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T> {
	private var initializer: (() -> T)? = initializer
	private var _value: Any? = UNINITIALIZED_VALUE

	override val value: T
		get() {
			if (_value === UNINITIALIZED_VALUE) {
				_value = initializer!!()
				initializer = null
			}
			@Suppress("UNCHECKED_CAST")
			return _value as T
		}

	override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE
}
