/*
 * Declares an empty singleton object that has no members or state.
 */
package com.lordetec.uol.meuappuol.di.providers

object PlaceholderHolder
