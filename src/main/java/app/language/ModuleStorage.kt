/*
 * Downloads a book's image and saves it as a JPEG in a folder under the app's private files
 * directory, named by the book id. downloadImage is the entry point and hands off to
 * saveImageToFile on the IO dispatcher. If a file for that id already exists, its path is returned
 * without downloading again. Any failure gives null rather than an exception.
 */
package app.language

import android.content.Context
import android.graphics.Bitmap
import app.language2.LanguageReadingBook
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * 파일 경로 생성해주는 클래스.
 */
object ModuleStorage {

    /**
     * root 디렉토리 생성해주는 메서드
     */
    private fun createModuleDir(context: Context): File {
        // root folder directory
        val file = File(context.filesDir, "LanguageReadingModule")
        // The folder is created only when missing, and the same path is returned either way.
        if (!file.exists()) {
            file.mkdir()
        }

        return file
    }


    class ImageDownloader(val context: Context) {

        /**
         * 이미지를 파일로 저장하고 그 경로를 반환한다. 실패하면 null.
         */
        private suspend fun saveImageToFile(data: LanguageReadingBook): String? = withContext(Dispatchers.IO) {
            try {
                val moduleFolder = createModuleDir(context)
                val file = File(moduleFolder, "${data.id}.jpg")

                // Reuses any saved file for this id, so a new imgUrl under the same id is not
                // fetched again.
                if (file.exists()) {
                    return@withContext file.absolutePath
                }

                // get() blocks until Glide finishes loading at full size, which is why this runs
                // on the IO dispatcher.
                val bitmapImage = Glide.with(context).asBitmap()
                    .load(data.imgUrl)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()

                try {
                    FileOutputStream(file).use { out ->
                        check(bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, out)) { "JPEG compression failed" }
                        out.flush()
                    }
                } catch (e: Exception) {
                    // Removes a partly written file before rethrowing, so a later call does not
                    // take it for a finished image.
                    file.delete()
                    throw e
                }

                println("Image saved successfully: ${file.absolutePath}")

                file.absolutePath

            } catch (e: Exception) {
                e.printStackTrace()
                println("Failed to download and save image")

                // Every failure, including a failed download or a failed JPEG compression, comes
                // back to the caller as null.
                return@withContext null
            }
        }

        suspend fun downloadImage(
            data: LanguageReadingBook
        ): String? = withContext(Dispatchers.IO) {
            // Runs saveImageToFile in a child coroutine and waits for it, so the caller receives
            // the saved path or null.
            val job = async {
                saveImageToFile(data)
            }

            job.await()
        }
    }

}
