/*
 * Runs a round trip under Robolectric. A host activity starts TargetActivity through
 * ActivityNavigator with two extras, and the target reads them through extra delegates that fall
 * back to defaults. The target then finishes with a result, which is passed back to the host by
 * hand so that the callback receives it. The test also checks that no fragment tagged
 * "GhostFragment" is left on the host.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper

import androidx.fragment.app.FragmentActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityNavigatorTest {

    class TargetActivity : Activity() {
        val count: Int by extra("count", 0)
        val name: String by extra("name", "none")
        /**
         * No "missing" extra is ever put, so this property must give its default.
         */
        val missing: String by extra("missing", "none")
    }

    @Test
    fun extrasReachTheTargetAndItsResultReachesTheCallback() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Intent? = null
        ActivityNavigator.startTypedForResultFromActivity<TargetActivity>(host, "count" to 3, "name" to "票") {
            result = this
        }
        // Idling the main looper runs any work the start queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val request = shadowOf(host).nextStartedActivityForResult
        val target = Robolectric.buildActivity(TargetActivity::class.java, request.intent).setup().get()
        assertEquals(3, target.count)
        assertEquals("票", target.name)
        assertEquals("none", target.missing)

        ActivityNavigator.finishWithResult(target, "answer" to target.count * 2)
        // Robolectric doesn't carry results between activities on its own, so the target's result
        // code and intent are handed to the host here.
        shadowOf(host).receiveResult(request.intent, shadowOf(target).resultCode, shadowOf(target).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(6, result?.getIntExtra("answer", 0))
        assertNull(host.supportFragmentManager.findFragmentByTag("GhostFragment"))
    }
}
