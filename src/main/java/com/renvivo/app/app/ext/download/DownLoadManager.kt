/*
 * Downloads one URL to a file with OkHttp and reports each stage as a DownloadResultState to a
 * listener function. downLoad emits Pending and can cover the top activity with a loading dialog.
 * It streams the body to disk on the IO dispatcher, emitting Progress for each buffer, then emits
 * Success or Error. It removes the dialog even when cancelled. downLoadExt turns an UnPeekLiveData
 * into such a listener.
 */
package com.renvivo.app.app.ext.download

import com.renvivo.app.app.ext.dismissLoadingDialog
import com.renvivo.app.app.ext.showLoadingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * State of one download, in the order Pending, Progress…, then Success or Error.
 */
sealed class DownloadResultState {
    object Pending : DownloadResultState()
    /**
     * progress is a whole percent from 0 to 100.
     */
    data class Progress(val soFarBytes: Long, val totalBytes: Long, val progress: Int) : DownloadResultState()
    data class Success(val filePath: String, val totalSize: Long) : DownloadResultState()
    object Pause : DownloadResultState()
    data class Error(val errorMsg: String?) : DownloadResultState()
}

typealias DownLoadListener = (DownloadResultState) -> Unit

/**
 * A listener that posts every state to liveData (safe from the download thread).
 */
fun downLoadExt(liveData: UnPeekLiveData<DownloadResultState>): DownLoadListener = { liveData.postValue(it) }

object DownLoadManager {
    /**
     * One client, built on first use and shared by all downloads.
     */
    private val client by lazy { OkHttpClient() }

    /**
     * Downloads url to dirPath/fileName on the IO dispatcher, reporting to listener. With
     * openDownLoadDialog a loading dialog covers the top activity meanwhile.
     */
    suspend fun downLoad(
        key: String,
        url: String,
        dirPath: String,
        fileName: String,
        openDownLoadDialog: Boolean = false,
        listener: DownLoadListener
    ) {
        listener(DownloadResultState.Pending)
        if (openDownLoadDialog) withContext(Dispatchers.Main) { showLoadingDialog(ActivityUtils.getTopActivity()) }
        try {
            val file = withContext(Dispatchers.IO) {
                // The request is tagged with key, and use closes the response whatever happens
                // inside the block.
                client.newCall(Request.Builder().url(url).tag(key).build()).execute().use { response ->
                    val body = response.body
                    // A non-success status becomes an IOException, which is reported as Error with
                    // the status code in its message.
                    if (!response.isSuccessful || body == null) throw IOException("download $url failed: HTTP ${response.code}")
                    val total = body.contentLength()
                    // mkdirs creates any missing directories, and outputStream overwrites an
                    // existing file.
                    val file = File(dirPath, fileName).also { it.parentFile?.mkdirs() }
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var soFar = 0L
                            var n = input.read(buffer)
                            while (n != -1) {
                                output.write(buffer, 0, n)
                                soFar += n
                                // Skipped when the length is unknown, since contentLength is -1
                                // then. The percent is computed in Long and truncated: 4096 of
                                // 10000 bytes gives 40. These calls run on the IO thread.
                                if (total > 0) listener(DownloadResultState.Progress(soFar, total, (soFar * 100 / total).toInt()))
                                n = input.read(buffer)
                            }
                        }
                    }
                    file
                }
            }
            listener(DownloadResultState.Success(file.absolutePath, file.length()))
        } catch (e: Exception) {
            // Rethrown so cancellation ends the coroutine instead of being reported as Error.
            if (e is CancellationException) throw e
            listener(DownloadResultState.Error(e.message))
        } finally {
            // NonCancellable lets the dialog close on the main thread even after the download was
            // cancelled.
            if (openDownLoadDialog) withContext(NonCancellable + Dispatchers.Main) { dismissLoadingDialog() }
        }
    }
}
