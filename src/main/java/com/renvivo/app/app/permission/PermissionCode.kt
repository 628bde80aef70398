/*
 * Collects the permission codes as string constants, one per module or action, so callers compare
 * against fixed values instead of literals. Codes follow a pattern of a bare module code plus
 * suffixes such as _views, _publish, _management or _mgr, and every value is distinct.
 */
package com.renvivo.app.app.permission

/**
 * Being const val, each value is inlined where it is used, so changing a value needs a rebuild of
 * the callers. Names do not always mirror values: monitor_management holds "control_center_views"
 * and cloudDisk holds "clouddisk", so match codes by value, not by name.
 */
object PermissionCode {

    /** 云盘 */
    const val cloudDisk = "clouddisk"

    /** 云盘-管理权限 */
    const val cloudDiskMgr = "clouddisk_mgr"

    /** 云盘-查看权限 */
    const val cloudDiskView = "clouddisk_view"

    /** 监控 */
    const val monitor = "monitor"

    /** 添加为视频监控 */
    const val monitor_contract = "monitor_contract"

    /** 监控管理-查看权限 */
    const val monitor_views = "monitor_views"

    /** 监控管理 */
    const val monitor_management = "control_center_views"

    /** 查看监控回放权限 */
    const val monitor_playback = "monitor_playback"

    /** 管理-班级学生模块 */
    const val school_management = "school_management"

    /** 班级管理-查看权限 */
    const val student_views = "student_views"

    /** 班级管理 */
    const val student_management = "student_management"

    /** 教职工 */
    const val staff_face = "staff_face"

    /** 家长 */
    const val parent_face = "parent_face"

    /** 老师模块 */
    const val teacher_signin = "teacher_signin"

    /** 老师模块-查看权限 */
    const val teacher_views = "teacher_views"

    /** 统计-老师模块 */
    const val teacher_statistics = "teacher_statistics"

    /** 老师-管理员权限 */
    const val teacher_management = "teacher_management"

    /** 幼儿模块 */
    const val baby_signin = "baby_signin"

    /** 统计-宝宝模块 */
    const val baby_statistics = "baby_statistics"

    /** 签到设置-管理员权限 */
    const val business_setting = "business_setting"

    /** 人脸识别 */
    const val face = "face"

    /** 通知-查看权限 */
    const val notice_views = "notice_views"

    /** 通知-待发布 */
    const val notice_publish = "notice_publish"

    /** 通知-待审批 */
    const val notice_examine = "notice_examine"

    /** 统计 */
    const val notice_statistics = "notice_statistics"

    /** 通知 */
    const val notice = "notice"

    /** 时刻 */
    const val moment = "moment"

    /** 动态-查看权限 */
    const val moment_views = "moment_views"

    /** 设置时刻的"负责班级" */
    const val moment_range_modify = "moment_range_modify"

    /** 考勤 */
    const val attendance = "attendance"

    /** 考勤调整权限 */
    const val attendance_modify = "attendance_modify"

    /** 家庭作业 */
    const val family_task = "family_task"

    /** 家庭作业-查看权限 */
    const val family_task_views = "family_task_views"

    /** 家庭作业-发布 */
    const val family_task_publish = "family_task_publish"

    /** 食谱看板 */
    const val cook_book = "cook_book"

    /** 食谱看板-查看权限 */
    const val cook_book_views = "cook_book_views"

    /** 食谱看板-编辑权限 */
    const val cook_book_publish = "cook_book_publish"
}
