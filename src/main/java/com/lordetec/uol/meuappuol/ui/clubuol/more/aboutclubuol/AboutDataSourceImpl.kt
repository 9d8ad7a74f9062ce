/*
 * Builds the about content from string resources as six topics, each a title plus its
 * question-and-answer pairs, returned in a fixed order. Every call reads the strings through the
 * held context and creates new lists, so the result follows the context's current resources and
 * callers may change it freely.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol

import android.content.Context
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.local.model.About

class AboutDataSourceImpl(private var context: Context) : AboutDataSource {
    /**
     * 32 getString calls in total: six topic titles plus 13 question and answer pairs, split 3, 3,
     * 3, 2, 1 and 1 across the topics.
     */
    override fun getAboutItems(): MutableList<About> {
        val listAbout = mutableListOf<About>()
        val listOfQuestionsClub = mutableListOf<About.Question>()
        // Each Question gets the question string first and the answer string second; the two come
        // from separate resources, so they must be kept paired by hand.
        listOfQuestionsClub.add(About.Question(context.getString(R.string.about_club_first_question), context.getString(R.string.about_club_first_answer)))
        listOfQuestionsClub.add(About.Question(context.getString(R.string.about_club_second_question), context.getString(R.string.about_club_second_answer)))
        listOfQuestionsClub.add(About.Question(context.getString(R.string.about_club_third_question), context.getString(R.string.about_club_third_answer)))
        val oAboutTopicClubQuestions = About(context.getString(R.string.about_club_topic), listOfQuestionsClub)

        // The same pattern repeats for each topic: a new question list, filled in list order, then
        // wrapped in an About with the topic title.
        val listOfQuestionsBenefitsLocation = mutableListOf<About.Question>()
        listOfQuestionsBenefitsLocation.add(About.Question(context.getString(R.string.benefits_location_first_question), context.getString(R.string.benefits_location_first_answer)))
        listOfQuestionsBenefitsLocation.add(About.Question(context.getString(R.string.benefits_location_second_question), context.getString(R.string.benefits_location_second_answer)))
        listOfQuestionsBenefitsLocation.add(About.Question(context.getString(R.string.benefits_location_third_question), context.getString(R.string.benefits_location_third_answer)))
        val oAboutTopicBenefitsLocation = About(context.getString(R.string.benefits_location_topic), listOfQuestionsBenefitsLocation)

        val listOfQuestionsBenefitsHowUse = mutableListOf<About.Question>()
        listOfQuestionsBenefitsHowUse.add(About.Question(context.getString(R.string.how_use_benefits_first_question), context.getString(R.string.how_use_benefits_first_answer)))
        listOfQuestionsBenefitsHowUse.add(About.Question(context.getString(R.string.how_use_benefits_second_question), context.getString(R.string.how_use_benefits_second_answer)))
        listOfQuestionsBenefitsHowUse.add(About.Question(context.getString(R.string.how_use_benefits_third_question), context.getString(R.string.how_use_benefits_third_answer)))
        val oAboutTopicBenefitsHowUse = About(context.getString(R.string.how_use_benefits_topic), listOfQuestionsBenefitsHowUse)

        // This topic and the two after it have fewer questions; adding one means adding a matching
        // pair of string resources and one more add call here.
        val listOfQuestionsPart = mutableListOf<About.Question>()
        listOfQuestionsPart.add(About.Question(context.getString(R.string.part_first_question), context.getString(R.string.part_first_answer)))
        listOfQuestionsPart.add(About.Question(context.getString(R.string.part_second_question), context.getString(R.string.part_second_answer)))
        val oAboutTopicPart = About(context.getString(R.string.part_topic), listOfQuestionsPart)

        val listOfQuestionsContactUs = mutableListOf<About.Question>()
        listOfQuestionsContactUs.add(About.Question(context.getString(R.string.contact_us_first_question), context.getString(R.string.contact_us_first_answer)))
        val oAboutTopicContactUs = About(context.getString(R.string.contact_us_topic), listOfQuestionsContactUs)

        val listOfQuestionsComunication = mutableListOf<About.Question>()
        listOfQuestionsComunication.add(About.Question(context.getString(R.string.comunication_first_question), context.getString(R.string.comunication_first_answer)))
        val oAboutTopicComunication = About(context.getString(R.string.comunication_topic), listOfQuestionsComunication)
        // Topics go into the result only here, so this sequence alone sets their order; a topic
        // built above but not added here would not appear.
        listAbout.add(oAboutTopicClubQuestions)
        listAbout.add(oAboutTopicBenefitsLocation)
        listAbout.add(oAboutTopicBenefitsHowUse)
        listAbout.add(oAboutTopicPart)
        listAbout.add(oAboutTopicContactUs)
        listAbout.add(oAboutTopicComunication)
        return listAbout
    }
}
