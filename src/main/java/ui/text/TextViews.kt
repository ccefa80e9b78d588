package ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * Inline with a crossinline lambda, because the lambda runs later inside an anonymous TextWatcher
 * and so cannot return from the caller.
 */
inline fun EditText.addAfterTextChangedListener(crossinline afterTextChanged: (input: String) -> Unit) {

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            // A null Editable reaches the callback as the string "null", since Kotlin's toString
            // on a null receiver gives that.
            afterTextChanged.invoke(text.toString())
        }

        // TextWatcher requires all three methods; only the after-change event is forwarded.
        override fun beforeTextChanged(text: CharSequence?, fromInt: Int, toInt: Int, afterInt: Int) {}
        override fun onTextChanged(text: CharSequence?, fromInt: Int, beforeInt: Int, countInt: Int) {}
    })
}
//region empty check getters with widget as a receiver

/**
 * Get a [Boolean] value of whether this [EditText]'s text content is empty.
 */
fun EditText.isEditTextEmpty(): Boolean = getText(this).isEmpty()

/**
 * Get a [Boolean] value of whether this [TextView]'s text content is empty.
 */
fun TextView.isTextViewEmpty(): Boolean = getText(this).isEmpty()


/**
 * Get a [Boolean] whether this [EditText]'s trimmed text content is empty. Note that this text is
 * trimmed, so spaces and new lines are disregarded.
 */
fun EditText.isEditTextBlank(): Boolean = getTrimmedText(this).isEmpty()

/**
 * Get a [Boolean] value of whether this [TextView]'s trimmed text content is empty. Note that
 * this text is trimmed, so spaces and new lines are disregarded.
 */
fun TextView.isTextViewBlank(): Boolean = getTrimmedText(this).isEmpty()


//endregion

//region text getters
fun getText(text: EditText): String = text.text.toString()

/**
 * EditText is a TextView, so the EditText overload is chosen for it; both give the same result.
 */
fun getText(text: TextView): String = text.text.toString()

/**
 * trim drops leading and trailing whitespace, so "  \n" becomes "" and counts as blank.
 */
fun getTrimmedText(text: EditText): String = getText(text).trim()

fun getTrimmedText(text: TextView): String = getText(text).trim()
//endregion
