/*
 * Lists the screen updates and actions that RatingActivity implements for the rating flow, from
 * saving and errors to success and opening the store.
 */
package com.lordetec.uol.meuappuol.ui.common.rating

interface RatingView {
    fun showRatingError()
    fun showEmptyMessageError()
    fun submitRating()
    fun showErrorPopup()
    fun showZeroRatingError()
    fun showSavingState()
    fun showSuccessRating()
    fun showSuccessDialog()
    fun openPlayStore()
    fun showFailurePopup()
}
