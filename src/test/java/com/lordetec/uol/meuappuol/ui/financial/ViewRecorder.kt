package com.lordetec.uol.meuappuol.ui.financial

import android.os.Looper
import com.lordetec.uol.meuappuol.testing.awaitMain
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * A view for presenter tests: any view interface, implemented by a proxy that records each call
 * (name and arguments) and answers the ones given in [answers].
 */
class ViewRecorder<T>(type: Class<T>, private val answers: Map<String, (List<Any?>) -> Unit> = mapOf()) {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    val view: T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        val arguments = args?.toList().orEmpty()
        synchronized(calls) { calls += method.name to arguments }
        answers[method.name]?.invoke(arguments)
        null
    })

    fun names() = synchronized(calls) { calls.map { it.first } }

    fun args(name: String) = synchronized(calls) { calls.last { it.first == name }.second }

    /**
     * Runs the main looper (Retrofit callbacks, delayed handler posts: its clock moves on 100 ms a
     * turn) until the view gets [name]; its arguments.
     */
    fun await(name: String): List<Any?> {
        awaitMain { (name in names()).also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) } }
        return args(name)
    }
}
