package ir.brivera.app.core.text

import ir.brivera.app.domain.JalaliDate
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlin.math.abs

/**
 * Formats money, counts and dates for display in the UI.
 *
 * Everything in here is a pure function of its arguments, so it can be
 * called several times during a recomposition without caring.
 *
 * The money functions take toman and do no conversion.
 */
object AppFormat {

    // ── Numbers ──────────────────────────────────────────────────────────

    /** The Persian thousands separator (U+066C). */
    const val THOUSANDS = '\u066C'

    /** Shown where there is no value. A dash, never the word "empty". */
    const val NONE = "—"

    // ── Counts ───────────────────────────────────────────────────────────

    /**
     * A count, a total, anything that is a number rather than money. Same
     * digits as [amount], but with no "تومان" after it and no sign treatment.
     */
    fun count(value: Long?): String = value?.let { group(it.toString()).toPersianDigits() } ?: NONE

    fun count(value: Int?): String = count(value?.toLong())

    // ── Money ────────────────────────────────────────────────────────────

    /** `۱٬۲۵۰٬۰۰۰` — no unit; a negative amount gets a minus sign (U+2212). */
    fun amount(toman: Long?): String {
        if (toman == null) return NONE
        val digits = group(abs(toman).toString()).toPersianDigits()
        // Negative amounts use U+2212 here, while signed uses a hyphen-minus.
        return if (toman < 0) "\u2212$digits" else digits
    }

    /**
     * `+۱٬۲۵۰٬۰۰۰` / `-۱٬۲۵۰٬۰۰۰`.
     *
     * The result is wrapped so the sign stays on the left when it ends up
     * next to Persian text.
     */
    fun signed(toman: Long, showPlus: Boolean = true): String {
        // The sign is stripped before grouping, because group leaves any string containing a
        // non-digit character unchanged.
        val magnitude = group(kotlin.math.abs(toman).toString()).toPersianDigits()
        val sign = when {
            toman < 0 -> "-"
            showPlus && toman > 0 -> "+"
            else -> ""
        }
        return ltr("$sign$magnitude")
    }

    /** `۱٬۲۵۰٬۰۰۰ تومان`. */
    fun toman(value: Long?): String = if (value == null) NONE else "${amount(value)} تومان"

    // ── Dates ────────────────────────────────────────────────────────────

    /** The zone every shown date and time is in. */
    val TEHRAN: ZoneId = ZoneId.of("Asia/Tehran")

    /** `۱۴۰۵/۰۹/۱۴ ۱۴:۳۰`. */
    fun dateTime(instant: Instant?): String {
        if (instant == null) return NONE
        // The instant is shown in Tehran time whatever the phone's zone, so near midnight the date
        // can differ from the phone's own.
        val local = instant.atZone(TEHRAN)
        val date = JalaliDate.of(local.toLocalDate()).toString()
        // Locale.US keeps the digits ASCII so the final toPersianDigits converts them all. A time
        // of 9:05 becomes "09:05".
        val time = "%02d:%02d".format(Locale.US, local.hour, local.minute)
        return "$date $time".toPersianDigits()
    }

    /** Date alone: `۱۴۰۵/۰۹/۱۴`. */
    fun date(instant: Instant?): String {
        if (instant == null) return NONE
        val local = instant.atZone(TEHRAN)
        return JalaliDate.of(local.toLocalDate()).toString().toPersianDigits()
    }

    /**
     * Date with the weekday and the month in words:
     * `پنجشنبه ۱۴ آذر ۱۴۰۵`.
     */
    fun longDate(instant: Instant): String {
        // Weekday and Jalali date come from the same Tehran-zone day, so they always agree.
        val date = instant.atZone(TEHRAN).toLocalDate()
        val jalali = JalaliDate.of(date)
        return buildString {
            append(JalaliDate.weekdayName(date))
            append(' ')
            append(jalali.day.toPersian())
            append(' ')
            append(JalaliDate.monthName(jalali.month))
            append(' ')
            append(jalali.year.toPersian())
        }
    }

    /** Parses a timestamp and formats it in one step. */
    fun dateTime(iso: String?): String = dateTime(parseInstant(iso))

    /** Just the time of day of a timestamp. */
    fun time(instant: Instant?): String = dateTime(instant).substringAfterLast(' ')

    /**
     * Blank or unparseable text gives NONE, since parseInstant returns null for it.
     */
    fun date(iso: String?): String = date(parseInstant(iso))

    /** A duration in seconds, never below zero. */
    fun seconds(value: Long): String = value.coerceAtLeast(0).toPersian()

    /**
     * Wraps `text` in the two marks that tell the bidi algorithm it is
     * left-to-right, so it stays readable when it ends up next to Persian.
     */
    fun ltr(text: String): String = if (text.isEmpty()) text else "\u2066$text\u2069"

    /**
     * Shows a 16-character card number in four groups of four; anything else
     * is shown as it is. Either way it is marked left-to-right so it is not
     * reversed inside a Persian sentence.
     */
    fun cardNumber(masked: String?): String {
        if (masked.isNullOrBlank()) return NONE
        val digits = masked.trim()
        // Length is checked after trimming, and any other length keeps its trimmed form.
        if (digits.length != 16) return ltr(digits)
        // Sixteen characters become four space-separated groups of four.
        return ltr(digits.chunked(4).joinToString(" "))
    }

    /** Fallback patterns for timestamps without an offset. */
    private val PLAIN: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * Tried after PLAIN, for text without seconds.
     */
    private val PLAIN_SHORT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)

    /**
     * Turns whatever a date field holds into an instant.
     *
     * It reads an offset if there is one, else an instant, and only then a
     * date-time without offset, treating what it finds as Tehran.
     *
     * Returns null for blank or unparseable text.
     */
    fun parseInstant(text: String?): Instant? {
        if (text.isNullOrBlank()) return null
        val value = text.trim()
        // The return inside runCatching leaves the function on success. A failure falls through to
        // the next format.
        runCatching { return OffsetDateTime.parse(value).toInstant() }
        runCatching { return Instant.parse(value) }
        // Without an offset the time is read as Tehran time, not as the
        // phone's zone.
        for (pattern in listOf(PLAIN, PLAIN_SHORT)) {
            try {
                // 'T' becomes a space so ISO-style text fits the patterns, and everything from the
                // first dot on, such as fractional seconds, is dropped.
                return LocalDateTime.parse(value.replace('T', ' ').substringBefore('.'), pattern)
                    .atZone(TEHRAN)
                    .toInstant()
            } catch (e: DateTimeParseException) {
            }
        }
        return null
    }

    // ── Internals ────────────────────────────────────────────────────────

    /** `1250000` → `1٬250٬000`. Pure formatting; never changes the magnitude. */
    fun group(digits: String): String {
        // Three digits or fewer never need a separator.
        if (digits.length <= 3) return digits
        // Only plain ASCII digit strings are grouped.
        if (!digits.all { it in '0'..'9' }) return digits
        val out = StringBuilder(digits.length + digits.length / 3)
        for ((index, char) in digits.withIndex()) {
            // A separator goes before a digit when the digits left, counting it, are a multiple of
            // three. For "1250000" that is before index 1 and index 4, giving 1٬250٬000.
            if (index > 0 && (digits.length - index) % 3 == 0) out.append(THOUSANDS)
            out.append(char)
        }
        return out.toString()
    }
}
