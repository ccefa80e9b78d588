/*
 * Launches activities from a Context, Fragment or FragmentActivity, attaching extras through
 * applyWithExtras, and routes results back to callers. Each for-result path creates a
 * GhostFragment and takes a fresh code from the shared requestCounter. It passes that code, the
 * intent and a completion lambda to prepareRequest, then adds the fragment to the host's fragment
 * manager. The lambda runs the caller's callback and then removes the fragment. finishWithResult
 * covers the launched side by setting RESULT_OK and finishing.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ltd.deepblue.util.GhostFragment

import kotlin.reflect.KClass

object ActivityNavigator {

    // Request code handed to each GhostFragment
    @PublishedApi
    @JvmField
    internal var requestCounter: Int = 0

    /**
     * Published so the public inline functions can call it. Values at or above Int.MAX_VALUE wrap
     * to 1: if the counter is Int.MAX_VALUE - 1, the next request gets 1 rather than
     * Int.MAX_VALUE, so the + 1 at call sites never overflows to a negative code.
     */
    @PublishedApi
    internal fun setRequestCounter(value: Int) {
        requestCounter = if (value >= Int.MAX_VALUE) 1 else value
    }

    fun startActivityFromContext(
        starter: Context,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
        starter.startActivity(
            Intent(starter, target.java)
                .applyWithExtras(*params)
        )
    }

    /**
     * Reified variant: the target class comes from the type argument, so no KClass is passed.
     */
    inline fun <reified TARGET : Activity> startTypedActivityFromContext(
        starter: Context, vararg params: Pair<String, Any?>
    ) {
        starter.startActivity(
            Intent(starter, TARGET::class.java)
                .applyWithExtras(*params)
        )
    }

    fun startActivityFromFragment(
        starter: Fragment,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
        starter.startActivity(
            Intent(starter.getContext(), target.java)
                .applyWithExtras(*params)
        )
    }

    inline fun <reified TARGET : Activity> startTypedActivityFromFragment(
        starter: Fragment,
        vararg params: Pair<String, Any?>
    ) {
        starter.startActivity(
            Intent(starter.context, TARGET::class.java)
                .applyWithExtras(*params)
        )
    }

    fun startActivityFromFragmentActivity(
        starter: FragmentActivity,
        target: KClass<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
        starter.startActivity(
            Intent(starter, target.java)
                .applyWithExtras(*params)
        )
    }

    inline fun <reified TARGET : Activity> startTypedActivityFromFragmentActivity(
        starter: FragmentActivity, vararg params: Pair<String, Any?>
    ) {
        starter.startActivity(
            Intent(starter, TARGET::class.java)
                .applyWithExtras(*params)
        )
    }

    inline fun <reified TARGET : Activity> startTypedForResultFromFragment(
        starter: Fragment,
        vararg params: Pair<String, Any?>,
        noinline callback: Intent?.() -> Unit
    ) {
        // Returns without launching anything when the fragment is not attached to an activity.
        val fragmentActivity = starter.activity ?: return

        val intent = Intent(fragmentActivity, TARGET::class.java)
            .applyWithExtras(*params)

        val fragmentManager = fragmentActivity.supportFragmentManager
        val fragment = GhostFragment()

        // The counter is incremented first and then read, so the code handed to prepareRequest is
        // the updated value and the first request in a process uses 1.
        setRequestCounter(requestCounter + 1)
        fragment.prepareRequest(requestCounter, intent) { data ->
            callback(data)
            // Removal happens inside the completion lambda, after the caller's callback, so the
            // fragment stays added until that lambda is invoked.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }

        // prepareRequest runs before this add, so the fragment already holds its code, intent and
        // lambda when the transaction executes; commitAllowingStateLoss lets the add proceed even
        // after the host has saved its state.
        fragmentManager.beginTransaction().add(fragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Finishes the fragment's host activity with RESULT_OK and the given extras via
     * finishWithResult; evaluates to null when the fragment has no activity.
     */
    fun startForResultFromFragment(
        src: Fragment,
        vararg params: Pair<String, Any?>
    ) = src.activity?.let {
        finishWithResult(it, *params)
    }

    /**
     * Same ghost-fragment flow for a prebuilt intent; a null starter makes the call do nothing.
     */
    fun startIntentForResult(starter: FragmentActivity?, intent: Intent, callback: Intent?.() -> Unit) {
        starter?.let {
            val fragmentManager = it.supportFragmentManager
            val fragment = GhostFragment()

            setRequestCounter(requestCounter + 1)
            fragment.prepareRequest(requestCounter, intent) { data ->
                callback(data)
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }

            fragmentManager.beginTransaction().add(fragment, GhostFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Takes params as an array rather than a vararg, and does nothing when starter is null.
     */
    fun startActivityForResultFromActivity(
        starter: FragmentActivity?,
        target: KClass<out Activity>,
        params: Array<out Pair<String, Any?>>,
        callback: Intent?.() -> Unit
    ) {
        starter?.let {
            val intent = Intent(starter, target.java)
                .applyWithExtras(*params)

            val fragmentManager = it.supportFragmentManager
            val fragment = GhostFragment()

            setRequestCounter(requestCounter + 1)
            fragment.prepareRequest(requestCounter, intent) { data ->
                callback(data)
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }

            fragmentManager.beginTransaction().add(fragment, GhostFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    inline fun <reified TARGET : Activity> startTypedForResultFromActivity(
        starter: FragmentActivity,
        vararg params: Pair<String, Any?>,
        noinline callback: Intent?.() -> Unit
    ) {
        val intent = Intent(starter, TARGET::class.java)
            .applyWithExtras(*params)

        val fragmentManager = starter.supportFragmentManager
        val fragment = GhostFragment()

        setRequestCounter(requestCounter + 1)
        fragment.prepareRequest(requestCounter, intent) { data ->
            callback(data)
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }

        fragmentManager.beginTransaction().add(fragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * The result code is always RESULT_OK, and setResult comes before finish so the result is
     * recorded when the activity closes.
     */
    fun finishWithResult(src: Activity, vararg params: Pair<String, Any?>) {
        src.setResult(Activity.RESULT_OK, Intent().applyWithExtras(*params))
        src.finish()
    }
}
