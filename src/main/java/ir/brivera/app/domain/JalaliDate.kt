package ir.brivera.app.domain

import java.time.DayOfWeek
import java.time.LocalDate

/**
 * A day of the Solar Hijri (Jalali) calendar, the one every date in the UI is shown in.
 * [toString] gives `yyyy/MM/dd` with ASCII digits.
 */
data class JalaliDate(val year: Int, val month: Int, val day: Int) {

    override fun toString(): String = "%04d/%02d/%02d".format(java.util.Locale.US, year, month, day)

    companion object {
        private val MONTHS = listOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
        )

        /** Days before each Gregorian month in a common year. */
        private val DAYS_BEFORE = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        /** The Jalali day of the Gregorian [date], by the 33-year leap cycle. */
        fun of(date: LocalDate): JalaliDate {
            val gy = date.year
            val gy2 = if (date.monthValue > 2) gy + 1 else gy
            var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                date.dayOfMonth + DAYS_BEFORE[date.monthValue - 1]
            var jy = -1595 + 33 * (days / 12053)
            days %= 12053
            jy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                jy += (days - 1) / 365
                days = (days - 1) % 365
            }
            // The first six months have 31 days, the next five 30, and Esfand 29 or 30.
            return if (days < 186) JalaliDate(jy, 1 + days / 31, 1 + days % 31)
            else JalaliDate(jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30)
        }

        /** The name of Jalali [month], 1 to 12. */
        fun monthName(month: Int): String = MONTHS[month - 1]

        /** The Persian name of [date]'s weekday. */
        fun weekdayName(date: LocalDate): String = when (date.dayOfWeek) {
            DayOfWeek.SATURDAY -> "شنبه"
            DayOfWeek.SUNDAY -> "یکشنبه"
            DayOfWeek.MONDAY -> "دوشنبه"
            DayOfWeek.TUESDAY -> "سه\u200cشنبه"
            DayOfWeek.WEDNESDAY -> "چهارشنبه"
            DayOfWeek.THURSDAY -> "پنجشنبه"
            DayOfWeek.FRIDAY -> "جمعه"
        }
    }
}
