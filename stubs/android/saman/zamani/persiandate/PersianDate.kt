// Stand-in for the PersianDate library (saman.zamani.persiandate; no package of it can be had): the
// members DataLoggerDateTimeSettingFragment reads. One instant in the default time zone, with its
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

    /** The Jalali year, month and day of the same instant, from the platform's Persian calendar. */
    internal val shDate: IntArray
        get() {
            val persian = android.icu.util.Calendar.getInstance(android.icu.util.ULocale("fa_IR@calendar=persian"))
            persian.timeInMillis = calendar.timeInMillis
            return intArrayOf(
                persian.get(android.icu.util.Calendar.YEAR),
                persian.get(android.icu.util.Calendar.MONTH) + 1,
                persian.get(android.icu.util.Calendar.DAY_OF_MONTH)
            )
        }
}
