/*
 * Converts between epoch seconds, milliseconds and formatted text, builds relative time labels,
 * and finds local day, week and month starts. Most conversions go through millis2String and
 * string2millis, which format or parse with TimeUtils. The variants that take a toPattern format
 * with pattern and parse back with toPattern, which drops fields finer than toPattern. The date
 * helpers format to "yyyy-MM-dd" and parse back, so they return local midnight in the default time
 * zone.
 */
package com.renvivo.app.app.ext

import com.renvivo.app.R
import com.renvivo.app.app.utils.TimeAsyncManager
import com.blankj.utilcode.util.TimeUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 将秒转换为字符串
 * @param pattern 时间格式
 */
fun second2String(second:Long,pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return millis2String(second*1000, pattern)
}
fun second2second(second:Long,pattern: String = "yyyy-MM-dd HH:mm:ss",toPattern:String = pattern): Long {
    // Parsing reads only the leading part that toPattern covers, so with toPattern "yyyy-MM-dd"
    // the result is that day's midnight in seconds; with the defaults the value comes back at
    // whole-second precision.
    return string2millis(millis2String(second*1000, pattern), toPattern)/1000
}
/**
 * 将字符串转换为秒
 * @param pattern 时间格式
 */
fun string2second(second:String,pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
    return string2millis(second, pattern)/1000
}
fun string2String(second:String,pattern: String = "yyyy-MM-dd HH:mm:ss",toPattern:String = pattern): String {
    return millis2String(string2millis(second, pattern), toPattern)
}

/**
 * 将毫秒转换为字符串
 * @param pattern 时间格式
 */
fun millis2String(millis: Long=System.currentTimeMillis(),pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    return TimeUtils.millis2String(millis,
        TimeUtils.getSafeDateFormat(pattern)
    )
}
fun millis2millis(millis: Long,pattern: String = "yyyy-MM-dd HH:mm:ss",toPattern:String = pattern): Long {
    // Same round trip as second2second but in milliseconds; formatting with the default pattern
    // also drops any milliseconds.
    return TimeUtils.string2Millis(TimeUtils.millis2String(millis, TimeUtils.getSafeDateFormat(pattern)),
        TimeUtils.getSafeDateFormat(toPattern)
    )
}
/**
 * 将字符串转换为毫秒
 * @param pattern 时间格式
 */
fun string2millis(millis: String,pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
    return TimeUtils.string2Millis(millis,
        TimeUtils.getSafeDateFormat(pattern)
    )
}
/**
 * Parses with pattern, then truncates to the precision of toPattern; the call in getExpiredDay
 * reaches this overload through the named toPattern.
 */
fun string2millis(millis: String,pattern: String = "yyyy-MM-dd HH:mm:ss",toPattern:String = pattern): Long {
    return millis2millis(TimeUtils.string2Millis(millis, TimeUtils.getSafeDateFormat(pattern)), toPattern)
}
fun getTimeSpanByNow(millis: String): String{
    return getTimeSpanByNow(string2millis(millis))
}
fun getTimeSpanByNow(millis: Long): String{
    // Clearing the time fields gives today's local midnight, the boundary every branch below is
    // measured from.
    val today = Calendar.getInstance()
    today[Calendar.HOUR_OF_DAY] = 0
    today[Calendar.MINUTE] = 0
    today[Calendar.SECOND] = 0
    today[Calendar.MILLISECOND] = 0

    val currentTime = today.timeInMillis
    return when {
        // Any time from today's midnight onward, including future times, shows as a 24-hour
        // "HH:mm" clock time from %tR.
        millis >= currentTime -> // 0:00 - 23:59 显示具体时间
            String.format("%tR", millis)
        // With midnight M, a value of M-1 falls here, and M-86400001 falls to the next branch,
        // which reaches back to M-172800000.
        millis >= currentTime - 24 * 60 * 60 * 1000 -> // 23:59~0:00: 昨天
            getString(R.string.time_format_yesterday, millis)
        millis >= currentTime - 2 * 24 * 60 * 60 * 1000 -> // 前天
            getString(R.string.time_format_before_yesterday, millis)
        isThisYear(millis) -> // 前天之前且是今年 显示月日
            millis2String(millis, getString(R.string.time_format))
        else -> // 以前的时间显示年月日
            millis2String(millis, getString(R.string.time_format_yyyyMMdd))
    }
}
fun secondToTime(second: Long): String{

    // Splits the seconds into whole units and leaves out zero units: 90061 gives 1 day, 1 hour, 1
    // minute and 1 second, and 0 gives an empty string.
    val day = second / (24 * 3600)
    val hour = second % (24 * 3600) / 3600
    val minute = second % 3600 / 60
    val remainSecond = second % 60
    return (if (day>0) day.toString() + getString(R.string.day) else "") +
            (if (hour>0) hour.toString() + getString(R.string.hour) else "") +
            (if (minute>0) minute.toString() + getString(R.string.minute) else "") +
            (if (remainSecond>0) remainSecond.toString() + getString(R.string.second) else "")
}
fun getWeekStartDate(): Date{
    val calendar = Calendar.getInstance()
    // Calendar places this Monday in the current week as the default locale defines the first day
    // of the week.
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)  //移到本周的星期一
    val currentDate = calendar.time
    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val dateString = formatDate.format(currentDate)
    return formatDate.parse(dateString, ParsePosition(0))
}
fun getWeekEndDate(): Date{
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)  //移到本周的星期一
    // Seven days after that Monday gives the next Monday's midnight, so the end lies one full week
    // after getWeekStartDate.
    calendar.add(Calendar.DAY_OF_MONTH,7)
    val currentDate = calendar.time
    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val dateString = formatDate.format(currentDate)
    return formatDate.parse(dateString, ParsePosition(0))
}
fun getAdjacentStartDate(diffDay:Int = 0): Date {
    val calendar = Calendar.getInstance()
    // A negative diffDay moves back, so -1 gives yesterday's midnight.
    calendar.add(Calendar.DAY_OF_MONTH,diffDay)
    val currentDate = calendar.time
    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val dateString = formatDate.format(currentDate)
    return formatDate.parse(dateString, ParsePosition(0))
}
fun getAdjacentStartDate(date: Date,diffDay:Int = 0): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.DAY_OF_MONTH,diffDay)
    val currentDate = calendar.time
    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val dateString = formatDate.format(currentDate)
    return formatDate.parse(dateString, ParsePosition(0))
}
fun getAdjacentMonthStartDate(diffMonth:Int = 0): Date{
    val calendar = Calendar.getInstance()
    // Calendar normalizes month overflow, so December plus 1 becomes January of the next year,
    // always on day 1.
    calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+diffMonth,1)
    val currentDate = calendar.time
    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val dateString = formatDate.format(currentDate)
    return formatDate.parse(dateString, ParsePosition(0))
}

/**
 * 是否是今年
 */
fun isThisYear(millis: Long): Boolean {
    return isThisTime(Date(millis), "yyyy")
}
/**
 * 按指定格式判断是否与当前时间相同
 */
fun isThisTime(time: Date, pattern: String): Boolean {
    // The comparison works at the granularity of pattern: "yyyy" only checks that both fall in the
    // same calendar year.
    val param = SimpleDateFormat(pattern, Locale.CHINA)
    val date = param.format(time)
    val now = param.format(Date())
    return date == now
}

/**
 * 判断时间是否在指定时间段内
 */
fun duringTime(time: String,startTime:String,endTime:String): Boolean {
    val date = TimeUtils.string2Date(time,"HH:mm")
    val start = TimeUtils.string2Date(startTime,"HH:mm")
    val end = TimeUtils.string2Date(endTime,"HH:mm")
    // Only hour and minute are compared, and both ends are excluded, so a time equal to startTime
    // or endTime returns false. A range past midnight such as 22:00 to 06:00 never matches, and
    // any unparsable input also returns false.
    return date!=null&&start!=null&&end!=null&&date.after(start) && date.before(end)
}
fun getExpiredDay(openEndDate: String):Int{
    // Both values are cut to midnight, so the difference is a whole number of days: an end three
    // days after today gives 3, and an end that has passed gives a negative count.
    val endDate = string2millis(openEndDate, toPattern = "yyyy-MM-dd") //结束日期
    val currentDate = millis2millis(TimeAsyncManager.getCurrentTimeStamp(), "yyyy-MM-dd") //当前日期
    return ((endDate -currentDate)/(1000 * 60 * 60 * 24) ).toInt()
}
