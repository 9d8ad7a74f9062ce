package com.lordetec.uol.meuappuol.ui.clubuol

import java.lang.reflect.Proxy

/** A view of any interface that records the calls the presenter makes on it (from any thread). */
class ViewCalls {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    fun <T> of(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> type.simpleName
            else -> { synchronized(calls) { calls += method.name to (args?.toList() ?: emptyList()) }; null }
        }
    })

    fun names() = synchronized(calls) { calls.map { it.first } }

    /** The arguments of the last call to the named method. */
    fun last(name: String): List<Any?> = synchronized(calls) { calls.last { it.first == name }.second }
}
