package com.renvivo.app.data.model.bean.login

// Parts of LoginUserResponse; no field of them is read by the app.

/** 教职工信息 */
class StaffInfo

/** 机构信息 */
class InstInfo

/** 家长信息 */
class ParentInfo

/** 学生信息 */
class StudentInfo
