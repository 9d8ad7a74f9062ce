@file:JvmName("i_2")

package androidx.navigation

import android.os.Bundle
import e.d.a
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** Parameter types of the static `fromBundle` method. */
@get:JvmName("b")
internal val a = arrayOf(Bundle::class.java)

/** `fromBundle` methods cached per args class. */
@get:JvmName("a")
internal val b = a<KClass<out g_2>, Method>()
