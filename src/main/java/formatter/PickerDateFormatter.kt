/*
 * Formats the date picker wheel values with their Chinese units. Months and days are padded to two
 * digits, so month 3 becomes "03月".
 */
package formatter

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter

/** Writes the date wheels' numbers with their units: "2024年", "03月", "09日". */
class PickerDateFormatter : DateFormatter {
    override fun formatYear(year: Int): String = "${year}年"
    override fun formatMonth(month: Int): String = "%02d月".format(month)
    override fun formatDay(day: Int): String = "%02d日".format(day)
}
