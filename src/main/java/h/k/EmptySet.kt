/*
 * A stateless singleton that answers every query as an empty set, equals any other empty Set, and
 * hashes to 0 as the Set contract requires.
 */
package h.k

/**
 * 唯一的空只读 Set，[emptySet] 返回它。
 */
internal object EmptySet : Set<Nothing>, java.io.Serializable {
	override val size: Int get() = 0
	override fun isEmpty(): Boolean = true
	override fun contains(element: Nothing): Boolean = false
	override fun containsAll(elements: Collection<Nothing>): Boolean = elements.isEmpty()
	override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
	override fun equals(other: Any?): Boolean = other is Set<*> && other.isEmpty()
	override fun hashCode(): Int = 0
	override fun toString(): String = "[]"
}
