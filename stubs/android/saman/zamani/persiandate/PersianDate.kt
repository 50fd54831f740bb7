// Stand-in for the PersianDate library (saman.zamani.persiandate, not served here): the members
// DataLoggerDateTimeSettingFragment reads. One instant in the default time zone, with its
// Gregorian parts and its Solar Hijri (Jalali) date.
package saman.zamani.persiandate

import java.util.Calendar
import java.util.Locale

class PersianDate(timeInMillis: Long) {
    private val calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

    val grgYear: Int get() = calendar.get(Calendar.YEAR)
    val grgMonth: Int get() = calendar.get(Calendar.MONTH) + 1
    val grgDay: Int get() = calendar.get(Calendar.DAY_OF_MONTH)
    val grgMonthName: String
        get() = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)!!
    val hour: Int get() = calendar.get(Calendar.HOUR_OF_DAY)
    val minute: Int get() = calendar.get(Calendar.MINUTE)
    val second: Int get() = calendar.get(Calendar.SECOND)

    /** The Jalali year, month and day of the same date (the 33-year-cycle arithmetic). */
    internal val shDate: IntArray
        get() {
            val sumDays = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
            val gy2 = if (grgMonth > 2) grgYear + 1 else grgYear
            var days = 355666 + 365 * grgYear + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                grgDay + sumDays[grgMonth - 1]
            var year = -1595 + 33 * (days / 12053)
            days %= 12053
            year += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                year += (days - 1) / 365
                days = (days - 1) % 365
            }
            val month = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
            val day = 1 + if (days < 186) days % 31 else (days - 186) % 30
            return intArrayOf(year, month, day)
        }
}
