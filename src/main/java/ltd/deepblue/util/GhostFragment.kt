/*
 * Runs one startActivityForResult for its host. prepareRequest must store the request code, Intent
 * and callback before the fragment is created, because onCreate launches the Intent. When the
 * result arrives, only a matching request code reaches the callback. onDetach drops the Intent and
 * callback. If the fragment is recreated from saved state, the fields start empty, so nothing is
 * relaunched and no callback runs.
 */
package ltd.deepblue.util

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Headless fragment that starts one activity for a result and hands the result (null data when
 * there is none) to its callback, whatever the result code.
 */
class GhostFragment : Fragment() {

    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    /**
     * Has to precede the fragment being added; called after onCreate, the Intent is never
     * launched.
     */
    fun prepareRequest(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no Intent, which happens when prepareRequest was skipped, nothing starts and the
        // fragment stays idle.
        intent?.let {
            @Suppress("DEPRECATION")
            startActivityForResult(it, requestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored; the callback receives data, which may be
        // null, regardless of resultCode.
        if (requestCode == this.requestCode) {
            callback?.invoke(data)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing these lets the callback and whatever it captures be released once the fragment
        // is detached.
        intent = null
        callback = null
    }
}
