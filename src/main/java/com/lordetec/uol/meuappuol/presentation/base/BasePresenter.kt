package com.lordetec.uol.meuappuol.presentation.base

/**
 * Base interface that any class that wants to act as a presenter in the MVP (Model View Presenter) pattern
 * must implement.
 */
interface BasePresenter<in T> {


    /**
     * Must be called before start; the presenter shown keeps this view in a lateinit field.
     */
    fun attachView(view: T)

    fun start()



}
