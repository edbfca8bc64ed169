package h.k

import java.util.Arrays
import java.util.Collections

/**
 * 把数组转成元素类型为 Any? 的数组。
 * 只有 [isVarargs] 为 true 且数组本身就是 Object[] 时才直接返回原数组，否则复制一份。
 */
public fun <T> Array<T>.copyToArrayOfAny(isVarargs: Boolean): Array<out Any?> =
		if (isVarargs && this.javaClass == Array<Any?>::class.java)
			/**
			 * Returned without copying, so writes through the result change the caller's array.
			 */
			this
		else
			Arrays.copyOf(this, size, Array<Any?>::class.java)

/**
 * 返回只包含一个元素的只读列表。
 *
 * @param element 包含的元素
 */
public fun <T> listOf(element: T): List<T> = Collections.singletonList(element)
