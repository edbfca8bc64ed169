package h.k

/**
 * 返回一个空的只读 Set。
 */
public fun <T> emptySet(): Set<T> = EmptySet

/**
 * 根据集合的大小返回只读 Set：
 * 空集合返回 [emptySet]，只有一个元素时返回只含该元素的 Set，否则返回原集合。
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> {
	// Sets with more than one element are returned as is, not copied.
	return when (size) {
		0 -> emptySet()
		1 -> {
			setOf(iterator().next())
		}
		else -> this
	}
}
