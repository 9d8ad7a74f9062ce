/*
 * Runs a contact form that collects a reason, product, subject, message text and up to five file
 * attachments, and hands each step to the presenter. onCreate attaches the view, wires spinners
 * and buttons, then starts the presenter, which fills the spinners through showContactOptions.
 * Tapping attach checks storage permission and opens a picker. Each picked file is checked for
 * count and size, wrapped as a multipart part, appended to files, and the whole list is sent
 * through uploadFiles. Two pieces of state travel together: files holds the parts to upload, and
 * attachments holds the map given back through showAttachments, which the send button submits.
 * removeFile keeps both in step.
 */
package com.lordetec.uol.meuappuol.ui.logged.contactus

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.showErrorToast
import com.lordetec.uol.meuappuol.text.showToast
import com.lordetec.uol.meuappuol.ui.logged.contactus.adapter.ContactFilesAdapter
import com.lordetec.uol.meuappuol.ui.logged.contactus.adapter.ContactSpinnerAdapter
import com.lordetec.uol.meuappuol.ui.logged.contactus.base.BaseToolbarActivity
import com.lordetec.uol.meuappuol.utils.UriPathResolver
import kotlinx.android.synthetic.main.activity_contact_us.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.get
import java.io.File

class ContactUsActivity : BaseToolbarActivity(), ContactUsView {
    /**
     * Resolved from the Koin container on first read, which happens at attachView in onCreate.
     */
    val presenter: ContactUsPresenter by lazy {
        get<ContactUsPresenter>()
    }

    /**
     * Parts picked so far, in pick order; every new pick re-sends this whole list, and
     * removeFromList trims it.
     */
    private val files = mutableListOf<MultipartBody.Part>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        // The view is attached before start so callbacks issued from start reach this activity,
        // and setupViews runs in between so the spinners already have the adapters that
        // showContactOptions fills.
        presenter.attachView(this)
        setupViews()
        presenter.start()
        this.trackScreen((this.getString(R.string.contact_us)))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearSubscriptions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, which is READ_MEDIA_IMAGES on API 33 and up and
        // READ_EXTERNAL_STORAGE below; on denial nothing happens and the user must tap attach
        // again.
        if (requestCode == PERMISSION_REQUEST_STORAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker()
        }
    }

    override fun showContactOptions(loadContactOptions: Triple<List<String>, List<String>, List<String>>) {
        // The triple order is reason, subject, product, which differs from the reason, product,
        // subject order passed to submitForm.
        reasonAdapter.setItems(loadContactOptions.first)
        subjectAdapter.setItems(loadContactOptions.second)
        productAdapter.setItems(loadContactOptions.third)
    }

    /**
     * Replaced as a whole by showAttachments; its size enforces the five-file limit, and it is the
     * attachment data submitForm receives.
     */
    private var attachments: MutableMap<String, Any> = hashMapOf()

    /**
     * Each of these stays empty until its spinner reports a selection, and is submitted as is
     * otherwise.
     */
    private var reason: String = ""
    private var product: String = ""
    private var subject: String = ""

    private val reasonAdapter by lazy { ContactSpinnerAdapter() }

    private val productAdapter by lazy { ContactSpinnerAdapter() }

    private val subjectAdapter by lazy { ContactSpinnerAdapter() }

    /**
     * An item's remove action passes a file name to removeFile.
     */
    private val attachmentsAdapter by lazy {
        ContactFilesAdapter(this) {
            this.removeFile(it)
        }
    }

    // Drops every queued part whose headers mention the given file name
    private fun removeFromList(fileName: String){
        // An explicit iterator lets parts be removed during the loop without a
        // ConcurrentModificationException; matching is a substring test on the rendered headers,
        // which carry the part's filename.
        val iterator = files.iterator()

        while (iterator.hasNext()) {
            val file = iterator.next()
            if (file.headers().toString().contains(fileName)) {
                Log.d("teste", "removeu")
                iterator.remove()
            }
        }
    }

    private fun requestStoragePermission() {
        // If the write permission is already held the picker opens at once; otherwise
        // onRequestPermissionsResult opens it once the first requested permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, getStoragePermissions(), PERMISSION_REQUEST_STORAGE)
        } else {
            openFilePicker()
        }
    }

    private fun setupViews() {
        spinner_reason.adapter = this.reasonAdapter
        spinner_product.adapter = this.productAdapter
        spinner_subject.adapter = this.subjectAdapter
        // Attachments scroll horizontally in a single row.
        recyclerView_itens_upload.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView_itens_upload.adapter = attachmentsAdapter

        linear_layout_add_more_archive.setOnClickListener {
            trackEvent(getString(R.string.contact_us_anex), "MFC")
            requestStoragePermission()
        }

        // Each listener caches the chosen text; the cast requires the adapter's items to be
        // Strings.
        spinner_reason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = parent?.getItemAtPosition(position)
                reason = selectedItem as String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        spinner_product.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = parent?.getItemAtPosition(position)
                product = selectedItem as String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        spinner_subject.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = parent?.getItemAtPosition(position)
                subject = selectedItem as String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        button_send_mail.setOnClickListener {
            // Sends the cached selections, the current message and the map last given to
            // showAttachments; the files list itself is not passed here.
            presenter.submitForm(reason, product, subject, edit_text_message.text.toString(), this.attachments)
        }
    }

    private fun openFilePicker() {
        // EXTRA_MIME_TYPES lists the accepted kinds: images, PDFs and text files.
        val mimeTypes = arrayOf("image/*", "application/pdf", "text/*")
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*|application/pdf|text/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {
            // A missing result intent or uri does nothing; a sixth file is refused with a message,
            // based on the size of the attachments map.
            data?.data?.let { uri ->
                if (this.attachments.size == 5) {
                    this.showMessage("Só é permitido anexar 5 arquivos!")
                } else {
                    // A uri that yields no file path is dropped without a message.
                    val filePath = UriPathResolver.getRealPathFromUri(this, uri)
                    filePath?.let {
                        val file = File(it)
                        // Size in MiB: 10,485,760 bytes gives exactly 10.0 and passes, while one
                        // byte more is rejected.
                        if (file.length() / 1024.0 / 1024.0 > 10.0) {
                            this.showMessage("O tamanho máximo do arquivo é de 10mb!")
                        } else {
                            // Every part goes under the form field files, carrying the file's own
                            // name.
                            val filePart = createFilePart("files", file)
                            filePart?.let { part ->
                                removeFromList(part.headers().toString())
                                // The new part is appended, and the full list, earlier picks
                                // included, goes to uploadFiles.
                                files.add(part)
                                this.presenter.uploadFiles(this.files)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showUploadLoading() {
        // Each call builds a new dialog. hideUploadLoading dismisses only the latest one, and calling
        // it before any showUploadLoading throws because the dialog is lateinit.
        dialog = Dialog(this, R.style.DialogThemeNoFade)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps cannot close it; only the OK button or hideUploadLoading can.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_loading_change_payment)
        val btnOK: Button = dialog.findViewById<View>(R.id.btn_ok) as Button
        val message: TextView = dialog.findViewById<View>(R.id.message_dialog) as TextView
        message.text = getString(R.string.carregando_arquivo)

        btnOK.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun hideUploadLoading() {
        dialog.dismiss()
    }

    override fun showAttachments(retMap: MutableMap<String, Any>) {
        // The local map is replaced, not merged; updateFiles returns the position that the list
        // scrolls to.
        attachments = retMap
        recyclerView_itens_upload.visibility = View.VISIBLE
        recyclerView_itens_upload.smoothScrollToPosition(attachmentsAdapter.updateFiles(attachments))
    }

    private fun createFilePart(partName: String, file: File): MultipartBody.Part? {
        // The content type comes from the file extension, e.g. report.pdf gives application/pdf; a
        // file whose extension has no known type goes without one.
        val requestFile = RequestBody.create(
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.toURI().toString()))?.let { MediaType.parse(it) },
            file
        )
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    private fun removeFile(fileName: String) {
        // Removing by name from both the map (shown and submitted) and the parts list (uploaded)
        // keeps them in step; the row hides once the map is empty.
        attachments.remove(fileName)
        this.removeFromList(fileName)
        attachmentsAdapter.updateFiles(attachments)
        if (attachments.isEmpty()) {
            recyclerView_itens_upload.visibility = View.GONE
        }
    }

    private fun getStoragePermissions(): Array<String> {
        // Below API 33 the read and write storage pair is requested; from API 33 only image read
        // access is requested, since the broad storage permissions no longer apply there.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
    }

    override fun showSendSuccess() {
        trackEvent(this.getString(R.string.contact_us_send), "MFC")
        // Hides the form and shows the response panel with its layout-defined success content; the
        // button then closes the screen.
        constraint_contact.visibility = View.GONE
        setVisible(ll_contact_layout_response)
        btn_back_home.setOnClickListener {
            finish()
        }
    }

    override fun showSendFailure() {
        trackEvent(this.getString(R.string.contact_us_failure), "MFC")
        constraint_contact.visibility = View.GONE
        // Failure reuses the same panel, rewriting the icon, both texts and the button label
        // before showing it.
        image_view_contact_status.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_contact_sad))
        text_contact_status.text = getString(R.string.ocorreu_um_erro_inesperado)
        text_success_contact_description.text = getString(R.string.tente_novamente_mais_tarde)
        btn_back_home.text = getString(R.string.tentar_mais_tarde)
        btn_back_home.setOnClickListener {
            finish()
        }
        setVisible(ll_contact_layout_response)
    }

    override fun getToolbarConfig(): Triple<Boolean, String, Boolean> {
        return Triple(true, "Fale Conosco", false)
    }

    override fun showAttachError() {
        showErrorToast(this, "Falha ao adicionar arquivos, tente novamente mais tarde.")
    }

    override fun showMessage(message: String) {
        showToast(this, message)
    }

    private lateinit var dialog: Dialog

    companion object {
        /**
         * Both codes are 1 without clashing, because one is only compared in onActivityResult and
         * the other only in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_PICK_FILE = 1
        private const val PERMISSION_REQUEST_STORAGE = 1
    }
}
