/*
 * Models the user data returned after login: staff, parent or student details, institutions,
 * server time and code values; lists default empty, single objects null.
 */
package com.renvivo.app.data.model.bean.login

data class LoginUserResponse(
    var forcePwdChange: Int = 0, // 是否强制修改密码
    var nowTime: Long = 0, // 服务器时间
    var staffInfo: StaffInfo? = null, // 教职工信息
    var instInfo: InstInfo? = null, // 机构信息
    var instList: List<InstInfo> = ArrayList<InstInfo>(), // 机构列表
    var parentInfo: ParentInfo? = null, // 家长信息
    var studentInfo: StudentInfo? = null, // 学生信息
    var studentList: List<StudentInfo> = ArrayList<StudentInfo>(),
    var codeList: MutableList<String>? = null // 码值列表
)
