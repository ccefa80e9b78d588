/*
 * Gives other code the top activity as a Context, or null when AndroidUtilCode has none on record.
 */
package ltd.deepblue.invoiceexamination.app.util

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

/**
 * The activity in front, as AndroidUtilCode tracks it.
 */
object ActivityManager {
    fun getCurrentActivity(): Context? = ActivityUtils.getTopActivity()
}
