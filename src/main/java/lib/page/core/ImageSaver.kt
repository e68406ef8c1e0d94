/*
 * Writes a bitmap as a PNG into the device's DCIM storage or hands it to a share sheet. saveImage
 * disables the view while it works. On Android Q and later it saves through MediaStore; on older
 * versions it writes a file directly when write permission is held, and otherwise asks for storage
 * permissions and returns an empty string. A toast appears only when a path or uri came back. The
 * two save helpers return an empty string on failure rather than throwing, and shareImage writes a
 * fixed cache file and sends it through FileProvider.
 */
package lib.page.core

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageSaver {

    /**
     * Save To Image - It Save Image in DCIM/ImageSave (DCIM/imageSave below Q) directory
     * and returns its uri or path, or "" when nothing was saved.
     */
    fun saveImage(view: View, bitmap: Bitmap, fileName: String? = null): String {
        var imageUrl: String

        // The view stays disabled during the save, so it cannot be triggered again meanwhile, and
        // it is enabled again before returning.
        view.isEnabled = false
        Logger.log("RROE", "ImageExtension 실행")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageUrl = saveToMediaStore(bitmap, view, fileName)
            if (imageUrl.isNotEmpty()) Toast.makeText(view.context, view.resources.getString(lib.wordbit.R.string.statistic_image_download), Toast.LENGTH_SHORT).show()
        } else {
            if (ContextCompat.checkSelfPermission(view.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                imageUrl = saveToExternalStorage(bitmap, view, fileName)
                if (imageUrl.isNotEmpty()) Toast.makeText(view.context, view.resources.getString(lib.wordbit.R.string.statistic_image_download), Toast.LENGTH_SHORT).show()
            } else {
                // The request does not wait for the user's answer: this call returns an empty
                // string, and the save must be triggered again once permission is granted. The
                // view's context must be an Activity, or the cast throws.
                ActivityCompat.requestPermissions(view.context as Activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                imageUrl = ""
            }
        }
        view.isEnabled = true
        return imageUrl
    }

    /**
     * Pads one-digit values with a leading zero: 7 gives "07" and 12 gives "12". A null argument
     * throws NullPointerException.
     */
    private fun padTwoDigits(integer: Int?): String = if (integer!! < 10) "0$integer" else "$integer"

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveToMediaStore(bitmap: Bitmap, view: View, fileName: String? = null): String {
        val currentTime = System.currentTimeMillis()
        // Without a given name, the file is named wordbit followed by the current milliseconds and
        // .png.
        val name = fileName ?: "wordbit$currentTime.png"
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/ImageSave")
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // IS_PENDING set to 1 keeps the entry hidden from other apps until it is reset to 0 after
        // writing.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

        // A null uri from insert skips the write and yields an empty string.
        val uri = view.context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        return uri?.run {
            try {
                view.context.contentResolver.openFileDescriptor(this, "w", null)?.let { descriptor ->
                    // The stream and the descriptor are closed even when compress throws.
                    descriptor.use {
                        FileOutputStream(it.fileDescriptor).use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                    }

                    // The cleared values carry only IS_PENDING 0, so the update publishes the
                    // finished entry without touching its other columns.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    view.context.contentResolver.update(this, contentValues, null, null)
                }

                // The content uri is returned as a string.
                this.toString()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                ""
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: ""
    }

    private fun saveToExternalStorage(bitmap: Bitmap, view: View, fileName: String? = null): String {
        val currentTime = System.currentTimeMillis().toString()
        // Without a given name, the file is named by the current milliseconds plus .png.
        val name = fileName ?: "$currentTime.png"
        val storage = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/imageSave"
        val dirPath = File(storage)
        // mkdirs also creates any missing parent folders.
        if (!dirPath.exists()) dirPath.mkdirs()

        return try {
            val imgPath = File("$dirPath/$name")
            // An existing file of that name is kept and then overwritten by the stream.
            imgPath.createNewFile()

            FileOutputStream(imgPath).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }

            // The media scanner broadcast lets gallery apps pick up the new file.
            view.context?.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(imgPath)
                )
            )

            imgPath.absolutePath.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun shareImage(view: View, bitmap: Bitmap) {
        val imagesFolder = File(view.context?.externalCacheDir, "my_images/")
        imagesFolder.mkdirs()
        // Each share overwrites the same wordbit.png in the external cache folder.
        val file = File(imagesFolder, "wordbit.png")
        try {
            // PNG is lossless, so the quality value of 70 does not change the output.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, out)
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            // Nothing is shared when the image could not be written.
            e.printStackTrace()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        // The authority is the package name plus .provider and must match a FileProvider declared
        // for that folder, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            view.context,
            "${view.context.applicationContext?.packageName}.provider",
            file
        )
        val imageIntent = Intent(Intent.ACTION_SEND)
        // NEW_TASK lets the chooser start from a non-Activity context, and the read grant lets the
        // receiving app open the uri.
        imageIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        imageIntent.putExtra(Intent.EXTRA_STREAM, uri)
        imageIntent.type = "image/png"
        view.context.startActivity(Intent.createChooser(imageIntent, "Share with"))
    }
}
