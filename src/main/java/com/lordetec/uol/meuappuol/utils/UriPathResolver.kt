/*
 * Turns a document URI into a file-system path string. Only document URIs are handled. The
 * authority picks a handler for external storage, downloads or media, and any other document URI
 * falls back to its scheme. Handlers either build a path from the document id or query a content
 * provider through queryDataColumn and queryDisplayName. Null means no path could be produced.
 */
package com.lordetec.uol.meuappuol.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

object UriPathResolver {

    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        if (!DocumentsContract.isDocumentUri(context, uri)) return null
        // The content and file branches only see document URIs outside the three known
        // authorities, because of the check above; a Google Photos URI returns its last path
        // segment as is.
        return when {
            isExternalStorageDocument(uri) -> handleExternalStorageUri(context, uri)
            isDownloadsDocument(uri) -> handleDownloadsUri(context, uri)
            isMediaDocument(uri) -> handleMediaUri(context, uri)
            "content".equals(uri.scheme, true) -> if (isGooglePhotosUri(uri)) uri.lastPathSegment else queryDataColumn(context, uri, null, null)
            "file".equals(uri.scheme, true) -> uri.path
            else -> null
        }
    }

    private fun handleExternalStorageUri(context: Context, uri: Uri): String? {
        val documentId = DocumentsContract.getDocumentId(uri)
        val split = documentId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
        // Example: id "primary:Docs/a.pdf" gives the app's external Downloads directory plus
        // "/Docs/a.pdf", while id "1234-5678:x/y" gives "/storage/1234-5678/x/y".
        return if ("primary".equals(split[0], true)) {
            "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath.orEmpty()}${if (split.size > 1) "/${split[1]}" else ""}"
        } else {
            "/storage/${documentId.replace(":", "/")}"
        }
    }

    private fun handleDownloadsUri(context: Context, uri: Uri): String? {
        val fileName = queryDisplayName(context, uri)
        // Prefers the display name joined to the app's external Downloads directory; without one,
        // the document id must parse as a Long, otherwise toLong throws NumberFormatException.
        return fileName?.let {
            "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath.orEmpty()}/$fileName"
        } ?: queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), DocumentsContract.getDocumentId(uri).toLong()), null, null)
    }

    private fun handleMediaUri(context: Context, uri: Uri): String? {
        val documentId = DocumentsContract.getDocumentId(uri)
        val split = documentId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
        // Example: id "image:42" queries the Images table with _id=42; a type other than image,
        // video or audio returns null.
        val contentUri = when (split[0]) {
            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> return null
        }
        return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
    }

    private fun queryDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        // use closes the cursor; only the first row's DATA column is read, and a null cursor or an
        // empty result returns null.
        context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
            }
        }
        return null
    }

    private fun queryDisplayName(context: Context, uri: Uri): String? {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            }
        }
        return null
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }
}
