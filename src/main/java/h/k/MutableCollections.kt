package h.k

/**
 * 向集合中添加 [elements] 的所有元素。
 *
 * @return 集合有变化时返回 `true`。
 */
public fun <T> MutableCollection<in T>.addAll(elements: Iterable<T>): Boolean {
	// Collections use the bulk addAll; other iterables are added one by one, true if any add
	// changed it.
	if (elements is Collection<T>) return addAll(elements)
	var result = false
	for (item in elements)
		if (add(item)) result = true
	return result
}

/**
 * 从集合中移除谓词结果等于 [matching] 的所有元素。
 *
 * @param iterable 移除元素的集合。
 * @param predicate 过滤条件。
 * @param matching 为 `true` 时移除谓词返回 `true` 的元素，为 `false` 时移除谓词返回 `false` 的元素。
 * @return `true` if any elements were removed.
 */
public fun <T> removeAllMatching(iterable: MutableIterable<T>, predicate: (T) -> Boolean, matching: Boolean): Boolean {
	var result = false
	val each = iterable.iterator()
	while (each.hasNext()) {
		// Removal goes through the iterator, so the collection can change while being walked.
		if (predicate(each.next()) == matching) {
			each.remove()
			result = true
		}
	}

	return result
}

/**
 * 只保留集合中与 [predicate] 匹配的元素。
 *
 * @param predicate 过滤条件。
 * @return `true` if any elements were removed.
 */
public infix fun <T> MutableIterable<T>.retainAll(predicate: (T) -> Boolean): Boolean {
	// Passing false removes elements whose predicate is false, keeping the matches.
	return removeAllMatching(this, predicate, false)
}
