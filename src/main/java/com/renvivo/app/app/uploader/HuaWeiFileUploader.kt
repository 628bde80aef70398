/*
 * Uploads a local file to Huawei OBS through ObsClient, sends an optional cover image first, and
 * reports the outcome through listener callbacks. startUpload checks that the compressed file
 * exists and gets a credential from getUploadToken, which caches it in MMKV under "hwUploadToken"
 * and fetches a new one when it is missing or expired. It builds the client from that credential,
 * then uploads the cover and the main file with requests made by buildRequest. handleUploadResult
 * stores the URL and flags on the UploaderFile. On a 403 it drops the cached token and runs
 * startUpload once more. The token fetch and both uploads block the calling thread.
 */
package com.renvivo.app.app.uploader

import android.util.Log
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.UploadToken
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.CompleteMultipartUploadResult
import com.obs.services.model.ProgressListener
import com.obs.services.model.UploadFileRequest
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Singleton. The file, token and listeners of an upload are kept in fields, and each startUpload
 * overwrites them, so uploads run one at a time.
 */
class HuaWeiFileUploader private constructor() {

    /**
     * The holder's initializer creates the one instance, and sInstance exposes it.
     */
    private object SingletonHolder {
        val holder: HuaWeiFileUploader = HuaWeiFileUploader()
    }

    private val TAG: String = "HuaWeiFileUploader"

    /**
     * This is true only while the 403 retry inside handleUploadResult is running, which limits
     * each upload to one retry.
     */
    private var isAbortUpload = false
    /**
     * The time is set before the cover upload, so the durations logged in handleUploadResult
     * include the cover's upload time.
     */
    private var mStartUploadTime: Long = 0
    /**
     * The client is reused while the token stays the same. Every new token fetch closes it and
     * sets it to null, so startUpload rebuilds it with the new credentials.
     */
    private var mObsClient: ObsClient? = null
    private var mUploadToken: UploadToken? = null
    private var mUploaderFile: UploaderFile? = null

    private var mUploadProgressListener: UploadProgressListener? = null
    private var mUploadResultListener: UploadResultListener? = null

    /**
     * Only the main file reports progress, because the cover's request is built without a
     * listener. startUpload never clears this listener, so it stays set across uploads.
     */
    interface UploadProgressListener {
        /**
         * 文件上传进度回调
         */
        fun onUploadProgress(objectKey: String, percent: Int)
    }

    /**
     * Both callbacks run on the thread that called startUpload. Each startUpload that ends
     * normally or through an ObsException calls exactly one of them.
     */
    interface UploadResultListener {
        /**
         * 文件上传成功
         */
        fun onUploadFileSuccess()

        /**
         * 文件上传失败
         */
        fun onUploadFileFailed()
    }

    companion object {
        val sInstance: HuaWeiFileUploader = SingletonHolder.holder
    }

    //构建上传请求
    private fun buildRequest(
        filePath: String, objectKey: String, bucketName: String, isSetProgressListener: Boolean = true
    ): UploadFileRequest {
        // Parts are 2 MiB (2,097,152 bytes) and up to three are sent at once. A 5 MiB file, for
        // example, goes as three parts of 2, 2 and 1 MiB. The checkpoint lets the SDK resume an
        // interrupted upload.
        val uploadFileRequest = UploadFileRequest(bucketName, objectKey)
        //待上传的本地文件路径
        uploadFileRequest.uploadFile = filePath
        //设置上传并发任务数
        uploadFileRequest.taskNum = 3
        //设置分段大小
        uploadFileRequest.partSize = (2 * 1024 * 1024).toLong()
        uploadFileRequest.setEnableCheckpoint(true)
        if (isSetProgressListener) {
            uploadFileRequest.progressListener = ProgressListener { status ->
                Log.d(
                    TAG,
                    "上传进度回调: " + "transferPercentage=" + status.transferPercentage + ", " + "averageSpeed=" + status.averageSpeed + ", " + "instantaneousSpeed=" + status.instantaneousSpeed + ", " + "totalBytes=" + status.totalBytes + ", " + "transferredBytes=" + status.transferredBytes + ", " + "newlyTransferredBytes=" + status.newlyTransferredBytes
                )
                // The percentage comes paired with the object key, so the receiver can tell which
                // upload it belongs to.
                mUploadProgressListener?.onUploadProgress(objectKey, status.transferPercentage)
            }
        }
        return uploadFileRequest
    }

    /**
     * The instance lock puts concurrent callers in a queue. The lock is reentrant, so the retry
     * that handleUploadResult starts on the same thread can enter again.
     */
    @Synchronized
    fun startUpload(mUploaderFile: UploaderFile, listener: UploadResultListener? = null) {
        // The parameter has the same name as the field, which is why the field is always reached
        // through "this.".
        this.mUploaderFile = mUploaderFile
        setUploadResultListener(listener)

        Log.d(TAG, "startUpload: filePath=${this.mUploaderFile?.compressFilePath}")
        // A missing file fails before any token fetch or network call.
        if (!FileUtils.isFileExists(this.mUploaderFile?.compressFilePath)) {
            Log.e(TAG, "上传文件不存在!!!")
            mUploadResultListener?.onUploadFileFailed()
            return
        }

        getUploadToken()
        if (mUploadToken == null) {
            Log.e(TAG, "获取上传token失败!!!")
            mUploadResultListener?.onUploadFileFailed()
            return
        }
        // If getUploadToken fetched a new token, release() has already set the client to null, so
        // it is rebuilt here with the new ak, sk, securityToken and endpoint.
        if (mObsClient == null) {
            mObsClient = ObsClient(
                mUploadToken!!.ak,
                mUploadToken!!.sk,
                mUploadToken!!.securityToken,
                mUploadToken!!.endpoint
            )
        }

        mStartUploadTime = System.currentTimeMillis()

        //上传视频前，判断是否需要上传视频缩略图，如果需要，先上传视频缩略图
        if (FileUtils.isFileExists(this.mUploaderFile!!.coverFilePath)) {
            // A failed cover upload is only logged, and the main upload goes ahead. hwKey is
            // shared, so the cover's key must be made and used before the main key replaces it.
            try {
                //先上传缩略图
                this.mUploaderFile!!.generateHuaWeiKey(this.mUploaderFile!!.coverFilePath)
                val request = mObsClient?.uploadFile(
                    buildRequest(
                        this.mUploaderFile!!.coverFilePath, this.mUploaderFile!!.hwKey, mUploadToken!!.bucket, false
                    )
                )
                if (request != null && request.statusCode == 200) {
                    Log.i(TAG, "上传视频缩略图文件结果: result2=" + request)
                    // The domain D and the object key k/c.jpg give the URL D/k/c.jpg.
                    this.mUploaderFile!!.cover = mUploadToken!!.domain + "/" + request.objectKey
                } else {
                    Log.e(TAG, "视频缩略图文件上传失败!!!!!")
                }
            } catch (e: ObsException) {
                Log.e(TAG, "视频缩略图文件上传失败:" + e.errorMessage)
                e.printStackTrace()
            }
        }

        try {
            // This call replaces the cover's hwKey with the main file's key, so that key is the
            // one used for the request and in the failure path's URL.
            this.mUploaderFile!!.generateHuaWeiKey()
            val result = mObsClient?.uploadFile(
                buildRequest(
                    this.mUploaderFile!!.compressFilePath, this.mUploaderFile!!.hwKey, mUploadToken!!.bucket
                )
            )
            // If the result is null the URL ends in "null", but handleUploadResult treats a null
            // result as a failure, so that URL is never stored.
            handleUploadResult(mUploadToken!!.domain + "/" + result?.objectKey, result)
        } catch (e: ObsException) {
            Log.e(TAG, "uploadFile error:" + e.errorMessage)
            e.printStackTrace()
            // A device clock that is too far off is reported with a toast. Every failure then goes
            // through handleUploadResult with a null result, which ends in onUploadFileFailed.
            if (e.responseCode == 403 && e.errorCode == "RequestTimeTooSkewed") {
                showToast("文件上传失败，服务器时间与手机时间差异过大，请检查手机时间！")
            } else {
                NetworkUtils.isAvailable()
            }
            // The URL is built from hwKey here because there is no result to read the object key
            // from.
            handleUploadResult("${mUploadToken!!.domain}/${this.mUploaderFile!!.hwKey}", null)
        }
    }

    /**
     * Success needs a non-null result with status 200. The extension checks are case-sensitive and
     * only choose which time to log, so a file ending in, say, "gif" still succeeds but logs no
     * time.
     */
    private fun handleUploadResult(backUrl: String, result: CompleteMultipartUploadResult?) {
        if (result != null) {
            Log.i(TAG, "上传文件结果: ")
            Log.d(TAG, "backUrl=$backUrl")
            Log.d(TAG, "result=$result")
        }
        if (result != null && result.statusCode == 200) {
            if (backUrl.endsWith("png") || backUrl.endsWith("jpg") || backUrl.endsWith("jpeg")) {
                Log.d(TAG, "上传图片耗时：" + (System.currentTimeMillis() - mStartUploadTime) + "ms")
            } else if (backUrl.endsWith("mp4")) {
                Log.d(TAG, "上传视频耗时：" + (System.currentTimeMillis() - mStartUploadTime) + "ms")
            }
            // Both the flag and the URL are written onto the caller's UploaderFile object.
            mUploaderFile?.upSuccessFlag = true
            mUploaderFile?.url = backUrl
            mUploadResultListener?.onUploadFileSuccess()
        } else {
            // On 403 the cached token is cleared and the whole upload restarts with the same file
            // and listener. A further 403 during that restart is reported as a failure.
            if (result != null && result.statusCode == 403 && !isAbortUpload) {
                Log.e(TAG, "上传文件结果失败: statusCode == 403，开始重新请求token")
                // Clearing the cache forces the next getUploadToken to fetch a new token and drop
                // the old client.
                putMmkvObject("hwUploadToken", null)
                isAbortUpload = true
                // The new token goes into the cache, and the nested startUpload reads it from
                // there. That nested call uploads the cover again as well.
                getUploadToken()
                startUpload(mUploaderFile!!, mUploadResultListener)
                // The flag is reset only after the nested startUpload returns, because the retry
                // runs synchronously.
                isAbortUpload = false
            } else {
                Log.e(TAG, "上传文件结果失败!!!!!")
                mUploaderFile?.upFailedFlag = true
                mUploadResultListener?.onUploadFileFailed()
            }
        }

    }

    /**
     * Expiry is checked in seconds. With expiresAt 1000, a time of 999,999 ms (999 s) keeps the
     * cached token, while 1,000,000 ms (1000 s) fetches a new one. Exceptions from the fetch are
     * logged and not rethrown.
     */
    private fun getUploadToken() {
        mUploadToken = getMmkvObject("hwUploadToken", UploadToken::class.java)

        if (mUploadToken == null || (System.currentTimeMillis() / 1000 >= mUploadToken!!.expiresAt.toLong())) {
            try {
                // This blocks the calling thread until the credential request finishes.
                runBlocking(Dispatchers.IO) {
                    mUploadToken = apiService.getTemporaryCredential()
                }
                if (mUploadToken != null) {
                    Log.e(TAG, "当前时间戳：${System.currentTimeMillis() / 1000}")
                    putMmkvObject("hwUploadToken", mUploadToken)
                    // The client is released so the next upload builds it from the new token. If
                    // close throws, the client is still set to null.
                    try {
                        release()
                    } catch (e: IOException) {
                        mObsClient = null
                    }
                } else {
                    Log.e(TAG, "获取上传token出异常了...")
                }
            } catch (e: Exception) {
                Log.e(TAG, "获取上传token出异常了: " + e.message)
                e.printStackTrace()
            }
        }
    }


    /**
     * Closes the client and sets it to null. Only getUploadToken calls this, right after a new
     * token is cached.
     */
    @Throws(IOException::class)
    private fun release() {
        if (mObsClient != null) {
            mObsClient!!.close()
            mObsClient = null
        }
    }

    fun setUploadProgressListener(listener: UploadProgressListener) {
        mUploadProgressListener = listener
    }

    /**
     * startUpload calls this with its own argument, so each upload replaces the listener, even
     * with null.
     */
    fun setUploadResultListener(listener: UploadResultListener?) {
        mUploadResultListener = listener
    }

}
