/*
 * Builds styled text in place. Each addText moves a picked range forward through the text, and
 * setClickSpan and setColor attach spans to whatever range is picked at that moment. A part
 * therefore needs addText first, then the styles meant for it.
 */
package ui.text

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Text with clickable, coloured parts. addText picks the part the next calls style: its next
 * occurrence in the text (after the part picked before), or, when the text does not hold it, the
 * part appended at the end.
 */
class ClickSpanBuilder(private val context: Context, text: CharSequence) : SpannableStringBuilder(text) {
    /**
     * The picked range: start is inclusive and end exclusive. Both begin at 0, so a style set
     * before any addText covers an empty range.
     */
    private var start = 0
    private var end = 0

    fun addText(part: CharSequence): ClickSpanBuilder {
        // The search starts at the end of the previous pick, so repeated parts are taken in order.
        // In "a or a", addText("a") picks 0..1, and a second addText("a") picks 5..6.
        val at = indexOf(part.toString(), end)
        if (at >= 0) {
            start = at
        } else {
            // The part is not found from that point on, so it is appended and picked at the old
            // length; text of length 4 plus "ab" picks 4..6.
            start = length
            append(part)
        }
        end = start + part.length
        return this
    }

    /**
     * Makes the picked part call onClick when tapped in textView.
     */
    fun setClickSpan(textView: TextView, onClick: () -> Unit): ClickSpanBuilder {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setColor(@ColorRes color: Int): ClickSpanBuilder {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
