// Stand-in for the PersianDate library's formatter (see PersianDate.kt): Y is the Jalali year,
// m and d the two-digit month and day; every other character is copied as it is.
package saman.zamani.persiandate

class PersianDateFormat(private val pattern: String) {
    fun format(date: PersianDate): String {
        val (year, month, day) = date.shDate
        return buildString {
            for (c in pattern) when (c) {
                'Y' -> append(year)
                'm' -> append(month.toString().padStart(2, '0'))
                'd' -> append(day.toString().padStart(2, '0'))
                else -> append(c)
            }
        }
    }
}
