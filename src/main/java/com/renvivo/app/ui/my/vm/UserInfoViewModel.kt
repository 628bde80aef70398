/*
 * Holds the profile fields shown on the user-info screen and runs the edits to them.
 * updateUserInfo sends only the fields it is given and, on success, asks appViewModel to reload
 * the user info. uploadImg turns a local image into an uploaded URL. The edit and choose methods
 * open routed screens that return the chosen text through a listener, with lambda overloads that
 * wrap it.
 */
package com.renvivo.app.ui.my.vm

import androidx.lifecycle.viewModelScope
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.uploader.HuaWeiFileUploader
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import com.renvivo.app.ui.common.activity.CommonEditTextActivity
import com.renvivo.app.ui.my.activity.ChooseGradeActivity
import com.renvivo.base.callback.databind.StringObservableField
import com.renvivo.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoViewModel : BaseViewModel() {

    val mNickName = StringObservableField()
    val mMobile = StringObservableField()
    val mSchoolName = StringObservableField()
    val mGradeName = StringObservableField()

    /**
     * Sends only the given fields (school/grade from either name), then reloads the user info.
     */
    fun updateUserInfo(
        avatar: String? = null,
        nickName: String? = null,
        schoolName: String? = null,
        gradeName: String? = null,
        school: String? = null,
        grade: String? = null,
        fail: (() -> Unit)? = null
    ) {
        // listOfNotNull drops each null, so only the fields passed are sent. For example,
        // updateUserInfo(gradeName = "G1", grade = "3") sends only grade=G1, because gradeName
        // wins over grade and schoolName over school.
        val params = listOfNotNull(
            avatar?.let { "avatar" to it },
            nickName?.let { "nickname" to it },
            (schoolName ?: school)?.let { "school" to it },
            (gradeName ?: grade)?.let { "grade" to it }
        )
        // On failure the caller's fail runs, if one was given. On success nothing here changes
        // directly; only the user info is reloaded.
        request({ apiService.updateUserInfo(createParams(*params.toTypedArray())) },
            onFail = { fail?.invoke() },
            onSuccess = { appViewModel.getUserInfo() })
    }

    /**
     * Uploads the image as an avatar; success gets its url.
     */
    fun uploadImg(imgUri: String, success: (String) -> Unit, fail: () -> Unit) {
        viewModelScope.launch {
            val file = UploaderFile().apply {
                dirType = "avatar"
                filePath = imgUri
                // The same path is given as both the source and the compressed file.
                compressFilePath = imgUri
            }
            // The upload runs on IO. runCatching turns any thrown error into false instead of
            // ending the coroutine with an exception.
            val done = withContext(Dispatchers.IO) {
                runCatching { HuaWeiFileUploader.sInstance.startUpload(file) }.isSuccess
            }
            // Success needs both a normal return and a non-empty url, so an upload that returns
            // without a url counts as a failure.
            if (done && file.url.isNotEmpty()) success(file.url) else fail()
        }
    }

    fun editNickName(listener: CommonEditTextActivity.OnCompleteListener) {
        // Opens the edit-text screen filled with the current nickname and passes a maxLength of
        // 16.
        navigation("app/common/editText", "title" to getString(R.string.user_info_edit_nickname),
            "hint" to getString(R.string.user_info_nickname_hint), "text" to mNickName.get(), "maxLength" to 16,
            "onCompleteListener" to listener)
    }

    fun chooseSchool(current: String?, listener: CommonEditTextActivity.OnCompleteListener) {
        // Opens the same screen as nickname editing, with the caller's current school and a
        // maxLength of 30.
        navigation("app/common/editText", "title" to getString(R.string.user_info_edit_school),
            "hint" to getString(R.string.user_info_school_hint), "text" to current, "maxLength" to 30,
            "onCompleteListener" to listener)
    }

    /**
     * Wraps the lambda in the listener interface so Kotlin callers can pass a function.
     */
    fun chooseSchool(current: String?, complete: (String) -> Unit) {
        chooseSchool(current, object : CommonEditTextActivity.OnCompleteListener {
            override fun onComplete(text: String) = complete(text)
        })
    }

    fun chooseGrade(current: String?, listener: ChooseGradeActivity.OnCompleteListener) {
        // These argument names are the ones the ChooseGradeActivity injector reads.
        navigation("app/my/chooseGrade", "chooseGradeName" to current, "onCompleteListener" to listener)
    }

    fun chooseGrade(current: String?, complete: (String) -> Unit) {
        chooseGrade(current, object : ChooseGradeActivity.OnCompleteListener {
            override fun onComplete(gradeName: String) = complete(gradeName)
        })
    }
}
