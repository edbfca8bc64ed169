/*
 * Adds addSuppressed as a Throwable extension that passes both throwables to
 * PlatformImplementations.
 */
package h

public fun Throwable.addSuppressed(exception: Throwable): Unit = h.o.b.PlatformImplementations.addSuppressed(this, exception)
