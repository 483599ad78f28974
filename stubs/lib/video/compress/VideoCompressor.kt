/*
 * Stand-in for a video compression library (no served package transcodes video on the JVM): a
 * plain one that writes the input to the output unchanged, so that uploads go on with the video.
 */
package video.compress

import android.content.Context
import android.net.Uri
import java.io.File

object VideoCompressor {
    /** Writes [input] to [output]; false when the input cannot be read. */
    fun compress(context: Context, input: Uri, output: File): Boolean = runCatching {
        context.contentResolver.openInputStream(input)!!.use { src ->
            output.outputStream().use { src.copyTo(it) }
        }
    }.isSuccess
}
