/*
 * Runs the rating screen: the user picks a whole-star rating and may type feedback, and the
 * activity passes the button label and rating to an injected RatingPresenter, to which it attaches
 * itself as the RatingView. The view methods switch the screen between rating, success and error
 * content, open a blocking dialog that starts as a saving spinner and is later filled with a
 * result, send the feedback with user data from PreferencesStore, or open the store page. Several
 * outcomes also write reminder values into PreferencesStore. The dialog fields exist only after
 * showSavingState, so the dialog result methods must come after it.
 */
package com.lordetec.uol.meuappuol.ui.common.rating

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.clearErrorOnTextChange
import com.lordetec.uol.meuappuol.text.hide
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.setVisibleOrInvisible
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker
import kotlinx.android.synthetic.main.activity_rating_new.*
import org.jetbrains.anko.browse
import org.koin.android.ext.android.inject

class RatingActivity : AppCompatActivity(), RatingView {

    private val prefs: PreferencesStore by inject()
    val presenter: RatingPresenter by inject()
    /**
     * Created directly rather than injected; it is only used to check connectivity before sending
     * a rating.
     */
    private var networkHelper = ConnectivityChecker()
    /**
     * Set only by showRatingDialog, so onDestroy checks isInitialized before touching it.
     */
    private lateinit var dialog: Dialog
    /**
     * Holds the inflated dialog layout. showSuccessDialog, showErrorPopup and showFailurePopup
     * read it without checking, so calling them before showSavingState would throw.
     */
    private lateinit var viewDialog: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating_new)
        // The toolbar must be set as the action bar before enableHomeButton, or supportActionBar
        // is null and the safe call does nothing.
        setSupportActionBar(toolbar_rating)
        this.trackScreen(getString(R.string.screenname_avaliacao))
        enableHomeButton()
        // The view is attached before start runs, so the presenter already holds this activity
        // when it starts.
        presenter.attachView(this)
        presenter.start()
        setupListeners()
        // With a step of 1 the bar reports only whole values such as 3.0, never 3.5.
        rating_evaluetion.stepSize = 1F
    }

    private fun setupListeners() {
        text_user_feedback.clearErrorOnTextChange(text_imp_layout_message)

        // Any rating change enables and restyles the submit button. Nothing disables it again if
        // the rating returns to zero.
        rating_evaluetion.setOnRatingBarChangeListener { _, _, _ ->
            btn_evaluetion.isEnabled = true
            btn_evaluetion.background = ContextCompat.getDrawable(this, R.drawable.buttom_background)
            btn_evaluetion.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        toolbar_rating.setNavigationOnClickListener {
            closeScreen()
        }
        // finish does not stop this block, so the preferences are still written. This path stores
        // 15 days, while the success and store paths store 30.
        text_no.setOnClickListener {
            finish()
            prefs.setUserCountNewDays(15)
            prefs.setFlagCountAccessMosaico("")
        }

        btn_evaluetion.setOnClickListener {
            // The bar is locked while the click is handled, and showZeroRatingError unlocks it.
            rating_evaluetion.isEnabled = false
            // The button's current label is passed because showRatingContent relabels the same
            // button for each state.
            presenter.onActionClick(btn_evaluetion.text, rating_evaluetion.rating)
        }
    }

    private fun enableHomeButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        closeScreen()
    }

    private fun closeScreen() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun showSuccessRating() {
        showRatingContent(
            image = R.drawable.ic_rating_success,
            title = getString(R.string.title_success_rating),
            body = getString(R.string.subtitle_success_rating),
            buttonText = getString(R.string.btn_success_rating),
            description = getString(R.string.subtitle_description_success_rating)
        )
        // Removes the rating bar, so no further rating change can re-enable the button from here.
        rating_evaluetion.visibility = View.GONE
    }

    override fun showRatingError() {
        showRatingContent(
            image = R.drawable.ic_rating_error,
            title = getString(R.string.title_error_rating),
            body = getString(R.string.subtitle_error_rating),
            buttonText = getString(R.string.btn_error_rating),
            description = getString(R.string.subtittle_description_error_rating)
        )
        rating_evaluetion.visibility = View.GONE
        // Unlike the success state, the error state also shows the feedback input layout.
        text_imp_layout_message.setVisibleOrGone(true)
    }

    override fun showSuccessDialog() {
        clearFeedbackText()
        prefs.setUserCountNewDays(30)
        prefs.setFlagCountAccessMosaico("")
        prefs.setUserAvailable(true)

        showDialogContent(
            view = viewDialog,
            image = R.drawable.ic_rating_positive,
            title = getString(R.string.rating_title_dialog_success),
            text = getString(R.string.rating_subtitle_text_dialog_success),
            buttonText = getString(R.string.rating_button_title_dialog_success)
        )
    }

    override fun showEmptyMessageError() {
        text_imp_layout_message.error = getString(R.string.edittext_message_is_empty)
    }

    override fun showErrorPopup() {
        showDialogContent(
            view = viewDialog,
            image = R.drawable.ic_erro_red,
            title = getString(R.string.rating_activity_error_pop_up_title),
            text = getString(R.string.rating_activity_pop_up_error_subtitile),
            buttonText = getString(R.string.rating_button_title_dialog_success)
        )
    }

    override fun showFailurePopup() {
        clearFeedbackText()

        showDialogContent(
            view = viewDialog,
            image = R.drawable.ic_erro_red,
            title = getString(R.string.rating_activity_error_pop_up_title),
            text = getString(R.string.rating_activity_pop_up_failure_subtitle),
            buttonText = getString(R.string.rating_button_title_dialog_success)
        )
    }

    override fun showZeroRatingError() {
        rating_evaluetion.isEnabled = true
        ToastUtils.showToast(this, getString(R.string.rating_activity_error_is_zero_value))
    }

    override fun showSavingState() {
        showSavingDialog()
    }

    /**
     * The text, the stored token, the name and the email are read only when the network check
     * passes. Otherwise only a toast is shown and nothing is sent.
     */
    override fun submitRating() {
        if (networkHelper.isNetworkAvailable(this)) {
            val message = text_user_feedback.text.toString()
            trackEvent("enviar_ava_negativa", featureTag = "MUA")
            presenter.sendRating(
                prefs.apiBearerToken,
                message,
                prefs.userName,
                prefs.userEmail,
                rating_evaluetion.rating
            )
        } else {
            ToastUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    override fun openPlayStore() {
        trackEvent("abrir_loja_ava_positiva", featureTag = "MUA")
        prefs.setUserCountNewDays(30)
        prefs.setFlagCountAccessMosaico("")
        prefs.setUserAvailable(true)
        // InAppReviewHelper adds 1 to this counter after each successful review flow, but this
        // path sets it directly to 4.
        prefs.maxAttemptsShowRatingStore = 4
        browse("https://play.google.com/store/apps/details?id=com.lordetec.uol.meuappuol")
        finish()
    }

    override fun onDestroy() {
        presenter.clear()
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    private fun clearFeedbackText() {
        text_user_feedback.text?.clear()
    }

    private fun showRatingContent(image: Int, title: String, body: String, buttonText: String, description: String) {
        findViewById<ImageView>(R.id.image_rating).setImageDrawable(ContextCompat.getDrawable(this, image))
        findViewById<Button>(R.id.btn_evaluetion).text = buttonText
        // The Float setter of textSize uses scaled sp units.
        text_rating.textSize = 29f
        text_rating.text = title
        text_evaluetion_body.text = body
        text_view_rating_description.text = description
        text_no.setVisibleOrInvisible(true)
        text_view_rating_description.setVisibleOrInvisible(true)
    }

    /**
     * A new non-cancelable dialog is built on each call and replaces the earlier one in the
     * fields. Its single button cancels the dialog and finishes the activity, and every later
     * result state reuses that same listener.
     */
    private fun showRatingDialog() {
        dialog = Dialog(this, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        viewDialog = layoutInflater.inflate(R.layout.dialog_rating, null)
        dialog.setContentView(viewDialog)
        dialog.show()
        viewDialog.findViewById<Button>(R.id.dialog_button).setOnClickListener {
            dialog.cancel()
            finish()
        }
    }

    /**
     * The button is hidden, and the dialog cannot be cancelled, so the user stays on the spinner
     * until showDialogContent shows the button again.
     */
    private fun showSavingDialog() {
        showRatingDialog()
        updateDialogText(
            view = viewDialog,
            title = getString(R.string.rating_activity_saving_loading),
            text = getString(R.string.rating_save_loading_subtitle)
        )
    }

    private fun updateDialogText(view: View, title: String, text: String) {
        view.findViewById<TextView>(R.id.text_title_dialog).text = title
        view.findViewById<TextView>(R.id.text_sub_title_dialog).text = text
        view.findViewById<Button>(R.id.dialog_button).hide()
    }

    private fun showDialogContent(
        view: View,
        image: Int,
        title: String,
        text: String,
        buttonText: String
    ) {
        // Turns the saving spinner into a result by hiding the progress bar and showing the button
        // and image that the saving state left hidden.
        view.findViewById<ProgressBar>(R.id.loading_rating_dialog).hide()
        view.findViewById<Button>(R.id.dialog_button).setVisibleOrGone(true)
        view.findViewById<ImageView>(R.id.image_rating_dialog).setVisibleOrGone(true)
        view.findViewById<ImageView>(R.id.image_rating_dialog).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                image
            )
        )
        view.findViewById<TextView>(R.id.text_title_dialog).text = title
        view.findViewById<TextView>(R.id.text_sub_title_dialog).text = text
        view.findViewById<Button>(R.id.dialog_button).text = buttonText
    }
}
