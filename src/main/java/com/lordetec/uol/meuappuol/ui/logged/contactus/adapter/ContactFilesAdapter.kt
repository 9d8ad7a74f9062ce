/*
 * Shows one row per attachment, taking the rows from the keys of the map passed to updateFiles.
 * Each key is split into a name and an extension, and the extension picks the icon that Glide
 * draws. Tapping a row passes its full key back through clickListener.
 */
package com.lordetec.uol.meuappuol.ui.logged.contactus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds

class ContactFilesAdapter(
    private val context: Context,
    val clickListener: (String) -> Unit
) : RecyclerView.Adapter<ContactFilesAdapter.FileViewHolder>() {

    /**
     * Only the keys are read, and row order follows the map's key iteration order.
     */
    private var files: Map<String, Any> = HashMap()

    inner class FileViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        // elementAt walks the key set, so each bind takes time in proportion to position.
        val fileName = files.keys.elementAt(position)
        // Only the text between the first and second dot counts: "report.final.pdf" shows name
        // "report" and extension ".final". A key with no dot, such as "readme", shows a lone dot.
        val fileExtension = fileName.split(".").getOrElse(1) { "" }
        val name = fileName.split(".")[0]

        holder.itemView.findViewById<AppCompatTextView>(ViewIds.text_view_file_name).text = name
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.textView_extension).text = ".$fileExtension"

        Glide.with(context)
            .load(ContextCompat.getDrawable(context, getFileIconResource(fileExtension)))
            .apply(RequestOptions().override(
                holder.itemView.findViewById<AppCompatImageView>(ViewIds.imageView_file_picture).width,
                holder.itemView.findViewById<AppCompatImageView>(ViewIds.imageView_file_picture).height
            )).into(holder.itemView.findViewById<AppCompatImageView>(ViewIds.imageView_file_picture))

        // setting onclick
        holder.itemView.setOnClickListener { clickListener(fileName) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.adapter_contact_us_files, parent, false)
        return FileViewHolder(itemView)
    }

    override fun getItemCount(): Int = files.size

    /**
     * Replaces the whole map and redraws every row, then returns the new row count.
     */
    fun updateFiles(files: Map<String, Any>): Int {
        this.files = files
        notifyDataSetChanged()
        return this.files.size
    }

    private fun getFileIconResource(extension: String): Int {
        // Matching is case-sensitive, so "JPG" or "Pdf" fall through to the generic document icon.
        return when (extension) {
            "pdf" -> R.drawable.ic_icon_pdf

            "jpg", "jpeg", "png", "bitmap", "JFIF", "TIFF" -> R.drawable.ic_icon_image

            "txt" -> R.drawable.ic_doc

            else -> R.drawable.ic_doc
        }
    }
}
