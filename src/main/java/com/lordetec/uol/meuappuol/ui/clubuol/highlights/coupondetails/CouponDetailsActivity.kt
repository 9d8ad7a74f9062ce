/*
 * Shows one club coupon passed in the launching Intent and lets the user copy its code, open the
 * partner site or save a picture of the details screen. onCreate wires the presenter, which
 * reveals the barcode, coupon code or browser section by calling back into this view, then binds
 * text and buttons. Saving runs checkPermissionAndSave, through the permission request when
 * needed, then captureAndSave, captureView, saveBitmap and compressBitmap. Each button click also
 * logs an analytics event, with a prefix when the screen came from a push notification.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.ScreenType
import com.lordetec.uol.meuappuol.analytics.ErrorReporter
import com.lordetec.uol.meuappuol.club.coupon.Coupon
import com.lordetec.uol.meuappuol.text.Dialer
import com.lordetec.uol.meuappuol.text.htmlToText
import com.lordetec.uol.meuappuol.text.setOnClickAction
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.ui.clubuol.ClubBaseActivity
import com.journeyapps.barcodescanner.BarcodeEncoder
import org.koin.android.ext.android.inject
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class CouponDetailsActivity : ClubBaseActivity(), CouponDetailsView {

    val presenter: CouponDetailsPresenter by inject()
    private lateinit var itemBarCode: Coupon
    private var urlSite: String? = null
    private var pushNotification: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_details)
        // The view must be set before start, because start immediately calls showUserName on it
        // and the lateinit field would otherwise throw.
        presenter.view = this
        presenter.start()
        val screenTitle: String = getString(R.string.club_details_screnn_name)
        analyticsScreen(screenTitle)
        // Callers must pass a Coupon under "itemcode". A missing extra makes this cast
        // throw during onCreate.
        itemBarCode = intent.extras?.getParcelable<Coupon>("itemcode") as Coupon
        urlSite = intent.extras?.getString("urlsite")
        pushNotification = intent.extras?.getBoolean("pushnotification") ?: false
        // Must follow reading itemBarCode; the presenter's callbacks may fill text_product_code,
        // which the copy button reads later.
        presenter.showCoupon(itemBarCode)
        setupButtons(urlSite)
        bindCouponData()
    }

    /**
     * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so a clock of 5,000 ms
     * writes 5 and 5,000 respectively.
     */
    private fun createImageValues(): ContentValues = ContentValues().apply {
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
    }

    /**
     * For example, a message "X" is logged as "notificacao_X" when the screen was opened from a
     * notification, and as "X" otherwise.
     */
    private fun showMessage(message: String) {
        analyticsEvents(
            if (pushNotification) "notificacao_$message" else message,
            screenType = ScreenType.CUPOM
        )
    }

    /**
     * Below API 33 the legacy read and write storage permissions are requested; from API 33 only
     * READ_MEDIA_IMAGES is requested.
     */
    private fun storagePermissions(): Array<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    } else {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun saveBitmap(bitmap: Bitmap, context: Context, folderName: String) {
        // Android 10+ writes through MediaStore; older versions write the file and register it
        if (Build.VERSION.SDK_INT >= 29) {
            val values = createImageValues().apply {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + folderName
                )
                // While IS_PENDING is set, the new entry stays hidden from other apps until the
                // bytes are written and the flag is cleared below.
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            // If insert returns null, nothing is written and no exception is raised, so
            // captureAndSave still shows its dialog.
            if (uri != null) {
                try {
                    compressBitmap(bitmap, context.contentResolver.openOutputStream(uri))
                } catch (e: Exception) {
                    // Removes the half-written entry before rethrowing, so captureAndSave can
                    // report the failure.
                    context.contentResolver.delete(uri, null, null)
                    throw e
                }
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                context.contentResolver.update(uri, values, null, null)
            }
        } else {
            val directory = File(
                (getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                    ?: "") + File.separator + folderName
            )
            if (!directory.exists()) directory.mkdirs()
            // A millisecond timestamp name keeps successive saves from overwriting each other.
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(directory, fileName)
            compressBitmap(bitmap, FileOutputStream(file))
            val values = createImageValues().apply {
                // Registers the written file's path so the media store lists it.
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    /**
     * A null stream writes nothing and raises no error. PNG is lossless, so the quality value of
     * 100 has no effect. Errors are logged and rethrown so callers can clean up and tell the user.
     */
    private fun compressBitmap(bitmap: Bitmap, outStream: OutputStream?) {
        outStream?.let {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReporter.logError(e)
                throw e
            }
        }
    }

    private fun captureView(view: View) {
        // The bitmap takes the view's width and height at call time; a view of zero size makes
        // createBitmap throw, and captureAndSave catches that.
        val bmpScreenShot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmpScreenShot))
        saveBitmap(bmpScreenShot, this, "clubeuol")
    }

    private fun captureAndSave() {
        val viewToCapture = findViewById<NestedScrollView>(
            R.id.ll_details_coupon
        )
        // Any failure while drawing or saving ends in a short snackbar, and the download dialog is
        // not shown.
        try {
            captureView(viewToCapture)
        } catch (e: Exception) {
            Snackbar.make(viewToCapture, "Erro Inesperado", Snackbar.LENGTH_SHORT).show()
            return
        }
        // The dialog is shown once captureView returns without an error.
        val newDialogFragment = DownloadCouponDialogFragment.newInstance()
        newDialogFragment.show(supportFragmentManager, DownloadCouponDialogFragment::class.java.simpleName)
    }

    private fun bindCouponData() {
        // Joins the two dates with " a ", so "A" and "B" become "A a B".
        findViewById<TextView>(R.id.text_coupon_valid).text =
            itemBarCode.createdAtText + " a " + itemBarCode.expiredAtText
        Glide.with(this).load(itemBarCode.imagesCard?.get(5)?.url)
            .into(findViewById<ImageView>(R.id.image_coupon))
        // Offer and observation text arrive as HTML and are converted to plain text; a null field
        // leaves the view empty.
        findViewById<TextView>(R.id.text_coupon_subtitle).text =
            itemBarCode.desOffer?.htmlToText()
        findViewById<TextView>(R.id.text_coupon_complete_descri).text =
            itemBarCode.desObservation?.htmlToText()
        findViewById<TextView>(R.id.text_product_name).text = itemBarCode.nickName
    }

    private fun setupButtons(urlsite: String?) {
        // Every button logs the same access event, whether or not its action succeeded.
        val accessCoupon: () -> Unit = {
            showMessage(getString(R.string.club_details_access_benefit))
        }

        // Copies whatever text_product_code holds, which showCouponCode sets; then it opens the
        // site, or shows a snackbar when there is no URL.
        findViewById<MaterialButton>(R.id.btn_copy_next).setOnClickListener {
            Dialer.copyToClipboard(
                this,
                findViewById<TextView>(R.id.text_product_code).text.toString()
            )
            if (urlsite != null) {
                Dialer.openBrowser(this, urlsite)
            } else {
                Snackbar.make(it, "Erro Inesperado", Snackbar.LENGTH_SHORT).show()
            }
            accessCoupon()
        }

        findViewById<MaterialButton>(R.id.btn_open_browser).setOnClickAction {
            // With no URL this button does nothing visible, but the access event is still logged.
            if (urlsite != null) Dialer.openBrowser(this, urlsite)
            accessCoupon()
        }

        findViewById<MaterialButton>(R.id.btn_download).setOnClickAction {
            checkPermissionAndSave()
            // The event is logged right away, before the permission result or the save has
            // finished.
            accessCoupon()
        }
    }

    private fun checkPermissionAndSave() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 1 must match the check in onRequestPermissionsResult, or the save will
            // not resume after the user grants access.
            ActivityCompat.requestPermissions(
                this,
                storagePermissions(),
                1
            )
        } else {
            captureAndSave()
        }
    }

    /**
     * Reveals the divider and the browser button and relabels it; the presenter calls this when a
     * browser coupon has no code.
     */
    override fun showBrowserButton() {
        findViewById<View>(R.id.view_divider).apply { this.setVisible() }
        findViewById<MaterialButton>(R.id.btn_open_browser).apply { this.setVisible() }
        findViewById<MaterialButton>(R.id.btn_open_browser).text =
            getString(R.string.coupon_details_accept_benefit)
    }

    override fun showBarcode(couponCode: String) {
        findViewById<LinearLayout>(R.id.ll_barcode).apply { this.setVisible() }
        findViewById<TextView>(R.id.text_code).text = couponCode
        try {
            val encoder = BarcodeEncoder()
            // Encodes the code as CODE_128 at 1000 by 300 pixels; on failure the error is logged,
            // the image stays empty and the text code still shows.
            val bitMatrix = encoder.encodeBitmap(couponCode, BarcodeFormat.CODE_128, 1000, 300)
            findViewById<ImageView>(R.id.image_barcode).setImageBitmap(bitMatrix)
        } catch (e: Exception) {
            ErrorReporter.logError(e)
        }
    }

    override fun showCouponCode(couponCode: String) {
        findViewById<LinearLayout>(R.id.ll_coupon_code).apply { this.setVisible() }
        findViewById<MaterialButton>(R.id.btn_copy_next).text =
            getString(R.string.coupon_details_copy_next)
        findViewById<TextView>(R.id.text_product_code).text = couponCode
    }

    override fun getToolbarConfig(): Triple<Boolean, String, Boolean> {
        return Triple(true, getString(R.string.text_toolbar_club), false)
    }

    override fun showUserName(name: String) {
        findViewById<TextView>(R.id.text_user_name).text = name
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is READ_EXTERNAL_STORAGE below API 33 and
        // READ_MEDIA_IMAGES above it.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            captureAndSave()
        }
    }
}
