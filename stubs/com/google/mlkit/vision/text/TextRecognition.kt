// Stand-in for ML Kit text recognition (native Android code that cannot run on this host): the image
// goes to Debian's tesseract command, and its text comes back in a real play-services Task.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.IOException
import java.util.concurrent.Executors

class Text(val text: String)

class TextRecognizer internal constructor() {
    private val executor = Executors.newSingleThreadExecutor()

    fun process(image: InputImage): Task<Text> {
        val result = TaskCompletionSource<Text>()
        executor.execute {
            try {
                val process = ProcessBuilder("tesseract", image.file.path, "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start()
                val output = process.inputStream.bufferedReader().use { it.readText() }
                if (process.waitFor() != 0) throw IOException("tesseract failed on ${image.file}")
                result.setResult(Text(output.trim()))
            } catch (e: Exception) {
                result.setException(e)
            } finally {
                image.file.delete()
            }
        }
        return result.task
    }
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = TextRecognizer()
}
