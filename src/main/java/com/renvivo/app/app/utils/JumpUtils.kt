package com.renvivo.app.app.utils

import android.content.Context
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.ui.common.activity.ReactNativeActivity
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object JumpUtils {

    /**
     * Helpers append extra values as "&key=value" after the route name without encoding, so the
     * whole string reaches ReactNativeActivity as built.
     */
    private const val RN_PATH_PREFIX = "rn://FaultStack?initialRoute="

    /**
     * 通用已知app页面类跳转
     */
    fun jump(context: Context? = null, routerPath: String) {
        ALog.dToFile("ReactJumpUtils", "jump: routerPath=$routerPath")
        when {
            routerPath.startsWith("rn://") -> {
                val path = routerPath.substring(5)
                ReactNativeActivity.start(context ?: ActivityUtils.getTopActivity(), path)
            }

            routerPath.startsWith("homework://") -> {
                jumpToApp(path = routerPath)
            }

            else -> {
                jumpToApp(path = "homework://$routerPath")
            }
        }

        // Runs for every routerPath, after the branch above has been started.
        setUMengEvent(routerPath)
    }

    private fun jumpToApp(path: String) {
        var target = path.substring(11)
        checkPermission(target) {
            // Query handling is checked before the home-tab branches, so "app/teacher/home/my?x=1"
            // goes to navigation instead of switching tabs. Only the text between the first and
            // second "?" is read as params.
            if (target.contains("?")) {
                val splitIndex = target.split("?")
                target = splitIndex[0]
                val params = if (splitIndex.size > 1) splitIndex[1] else ""
                if (params.isNotEmpty()) {
                    val paramsSplit = params.split("&")
                    if (paramsSplit.isNotEmpty()) {
                        // Example: "a=1&b=&=v&c" yields the pairs ("a","1") and ("b",""). "=v" is
                        // dropped for its empty key, and "c" is dropped for lacking "=". A value
                        // holding a second "=" is cut there, so "k=x=y" gives ("k","x").
                        navigation(
                            target,
                            *paramsSplit
                                .filter { it.isNotEmpty() && it.contains("=") }
                                .map {
                                    val paramSplit = it.split("=")
                                    if (paramSplit.isNotEmpty() && paramSplit[0].isNotEmpty()) {
                                        return@map paramSplit[0] to if (paramSplit.size > 1) paramSplit[1] else null
                                    }
                                    null
                                }
                                .filter { it != null }
                                .map { it!! }
                                .toTypedArray()
                        )

                    } else {
                        navigation(target)
                    }
                } else {
                    navigation(target)
                }
            } else if (target.startsWith("app/teacher/home/")) {
                // Teacher tabs use indexes 0, 2, 3 and 4 and never 1. An unknown tail such as
                // "app/teacher/home/other" posts nothing and navigates nowhere.
                val mainTag = target.split("app/teacher/home/")
                if (mainTag.size > 1) {
                    when (mainTag[1]) {
                        "campus" -> appViewModel.homePageChange.postValue(0)
                        "workbench" -> appViewModel.homePageChange.postValue(2)
                        "message" -> appViewModel.homePageChange.postValue(3)
                        "my" -> appViewModel.homePageChange.postValue(4)
                    }
                }
            } else if (target.startsWith("app/parent/home/")) {
                // Parent tabs map to indexes 0 to 3, in the order campus, time, message, my.
                val mainTag = target.split("app/parent/home/")
                if (mainTag.size > 1) {
                    when (mainTag[1]) {
                        "campus" -> appViewModel.homePageChange.postValue(0)
                        "time" -> appViewModel.homePageChange.postValue(1)
                        "message" -> appViewModel.homePageChange.postValue(2)
                        "my" -> appViewModel.homePageChange.postValue(3)
                    }
                }
            } else {
                navigation(target)
            }
        }
    }

    /**
     * 检测次页面activity所需的权限能力：拍照
     */
    private fun checkPermission(path: String, onGranted: () -> Unit) {
        // With no top activity there is nothing to request a permission from, so the continuation
        // runs without a check.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            onGranted()
            return
        }

        // The match compares the whole target, query string included, so only the bare paths
        // trigger the camera request.
        when (path) {
            "app/wrongshot", "app/QrCodeScan" -> {
                //拍照
                XXPermissions.with(topActivity).permission("android.permission.CAMERA")
                    .interceptor(RequestPermissionInterceptor(PermissionScene.CAMERA))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // Continues to the navigation whatever the allGranted flag says.
                            onGranted()
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // On denial the continuation never runs. The dialog's positive button
                            // opens the system permission settings for the denied permissions.
                            DialogPopup(
                                topActivity,
                                getString(R.string.permission_camera_denied),
                                getString(R.string.permission_camera_denied_do_not_ask_again),
                                onPositive = { XXPermissions.startPermissionActivity(topActivity, permissions) }
                            ).showPopupWindow()
                        }
                    })
            }

            else -> {
                onGranted()
            }
        }
    }

    private fun setUMengEvent(routerPath: String) {
        when {
            routerPath.startsWith("rn://") -> {
                val path = routerPath.substring(5)
                if (path.startsWith("NoticeStack")) {
                    //TODO 通知

                }
            }

            routerPath.startsWith("app://") -> {
                val path = routerPath.substring(6)
                if (path.startsWith("app/moment/list")) {
                    //TODO 动态打开

                }
            }
        }
    }

    /**
     * 练习统计页
     */
    fun practiceStatistics(context: Context?) {
        jump(context, "${RN_PATH_PREFIX}PracticeAnalysisIndexScreen")
    }

    /**
     * 卷子记录页
     */
    fun volumeRecord(context: Context?) {
        jump(context, "${RN_PATH_PREFIX}TestPaperLogIndexScreen")
    }

    /**
     * 拍照错题标记页
     * @param jsonData 数据，同步给rn中，格式举例：[\{\"isAgree\":true,\"ques_id\":277463,\"is_mark\":false\}]
     */
    fun wrongQuestionMark(context: Context?, jsonData: String) {
        // jsonData is inserted unencoded, so its quotes and commas reach ReactNativeActivity
        // exactly as given.
        jump(context, "${RN_PATH_PREFIX}FaultMarkIndexScreen&data=$jsonData")
    }

    /**
     * 题目详情页
     */
    fun titleDetails(context: Context?, quesId: String) {
        jump(context, "${RN_PATH_PREFIX}FaultDetailScreen&quesId=$quesId")
    }

    /**
     * 当前试卷页
     */
    fun volumeNow(context: Context?) {
        jump(context, "${RN_PATH_PREFIX}TestPaperIndexScreen")
    }

    /**
     * 科目试卷列表页
     * @param subjectID 科目：语文、数学等
     * @param name 导航栏的标题：语文、数学等
     */
    fun wrongQuestionList(context: Context?, subjectID: String, name: String) {
        jump(context, "${RN_PATH_PREFIX}TestPaperIndexScreen&subjectId=$subjectID&name=$name")
    }

    /**
     * 试卷搜索页
     */
    fun volumeSearch(context: Context?) {
        jump(context, "${RN_PATH_PREFIX}SearchScreen")
    }

    /**
     * 标记练习页
     */
    fun markingExercise(context: Context?, id: String, isOver: Boolean) {
        jump(context, "${RN_PATH_PREFIX}DetailScreen&id=$id&isOver=$isOver")
    }

    /**
     * 常见问题页
     */
    fun commonProblem(context: Context?) {
        jump(context, "${RN_PATH_PREFIX}CustomerService")
    }

    /**
     * 会员专区
     * @param isOpen 是否是开通会员页，false就是介绍页
     */
    fun memberArea(context: Context?, isOpen: Boolean = true) {
        jump(context, "${RN_PATH_PREFIX}MemberAreaScreen&type=${if (isOpen) 1 else 2}")
    }

    /**
     * 订单
     */
    fun orderList(context: Context?) {
        jump(context, "${RN_PATH_PREFIX}OrderListScreen")
    }

    /**
     * 在线客服，跳转常见问题页
     */
    fun onlineCustomerService(context: Context?) {
        // Opens the same CustomerService route as commonProblem.
        jump(context, "${RN_PATH_PREFIX}CustomerService")
    }
}
