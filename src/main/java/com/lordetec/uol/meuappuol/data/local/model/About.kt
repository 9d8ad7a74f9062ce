/*
 * Pairs a topic name with its list of title and answer questions.
 */
package com.lordetec.uol.meuappuol.data.local.model

data class About(
    val topic: String,
    val questions: List<Question>
) {

    data class Question(
        val title: String,
        val answer: String
    )
}
