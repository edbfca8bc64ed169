package h

public fun Throwable.addSuppressed(exception: Throwable): Unit = h.o.b.a.a(this, exception)
