/*
 * Colours up to two substrings of a text with foreground spans and shows the result.
 */
package component

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shows parts of its text in another colour.
 */
class DiscolorationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows [text] with [first] and [second] in [color].
     */
    fun setHighlightText(text: String, first: String, second: String, color: Int) {
        val spannable = SpannableString(text)
        for (part in listOf(first, second)) {
            // Only the first occurrence is coloured and a part that isn't found is skipped; e.g.
            // "ab ab" with "ab" colours the first two characters only. An empty part matches at 0
            // with no length, so it colours nothing.
            val start = text.indexOf(part)
            if (start >= 0) {
                // With EXCLUSIVE_EXCLUSIVE, text later inserted at a span edge is not coloured.
                spannable.setSpan(
                    ForegroundColorSpan(color), start, start + part.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        setText(spannable)
    }
}
