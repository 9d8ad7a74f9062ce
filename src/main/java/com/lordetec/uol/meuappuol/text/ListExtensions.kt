/*
 * Swaps two elements in place; a bad index throws before anything is written.
 */
package com.lordetec.uol.meuappuol.text

import java.util.ArrayList

fun <E> ArrayList<E>.swap(i: Int, j: Int){ val a: E = this[i] ; this[i] = this[j] ; this[j] = a }
