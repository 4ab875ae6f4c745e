/*
 * True for null or zero-length text; whitespace-only text counts as not empty.
 */
package app.call

object StringUtils {
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()
}
