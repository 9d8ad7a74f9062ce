package androidx.navigation

class x {
    private val a = w.a()
    private var b = false
    private var c = -1
    private var d = false

    /**
     * Copies the four values set in [animBuilder] onto the shared builder.
     */
    fun a(animBuilder: d_2.() -> Unit) {
        d_2().apply(animBuilder).also {
            a.b(it.a())
            a.c(it.b())
            a.e(it.c())
            a.f(it.d())
        }
    }

    /**
     * The flag and id from [c] and [d] are pushed only here, when building.
     */
    fun b(): w = a.apply {
        d(this@x.b)
        g(this@x.c, this@x.d)
    }.a()

    /** Sets the flag handed to the builder's [w.a.d] in [b]. */
    fun c(value: Boolean) {
        b = value
    }

    /** Sets the id handed to the builder's [w.a.g] in [b] and resets its flag to false. */
    fun d(value: Int) {
        c = value
        d = false
    }
}
