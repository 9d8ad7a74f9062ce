/*
 * Builds a w by running configure on a new x and then calling its b.
 */
@file:JvmName("y")

package androidx.navigation

public inline fun a(configure: x.() -> Unit): w {
    val builder = x()
    builder.configure()
    return builder.b()
}
