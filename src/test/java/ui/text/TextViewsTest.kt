/*
 * Checks the EditText helpers: the after-text-changed listener gets each new text, whitespace-only
 * text is blank but not empty, and getTrimmedText strips the surrounding spaces.
 */
package ui.text

import android.widget.EditText

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewsTest {

    @Test
    fun typedTextReachesTheListenerAndSpacesCountAsBlankNotEmpty() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        val typed = mutableListOf<String>()
        edit.addAfterTextChangedListener { typed += it }

        edit.setText(" \n")
        assertFalse(edit.isEditTextEmpty())
        assertTrue(edit.isEditTextBlank())

        edit.setText(" 12 ")
        assertEquals("12", getTrimmedText(edit))
        // Each setText reaches the listener once, in order and untrimmed.
        assertEquals(listOf(" \n", " 12 "), typed)
    }
}
