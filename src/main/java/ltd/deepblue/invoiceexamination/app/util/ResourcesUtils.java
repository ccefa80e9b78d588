/*
 * Static resource lookups that use the application instance as their Context, so callers need no
 * Context of their own. They work only after App.instance has been set.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import ltd.deepblue.invoiceexamination.app.App;

public class ResourcesUtils {

    public static Drawable getDrawable(@DrawableRes int id) {

        return ContextCompat.getDrawable(App.instance, id);//包含Vector type 的 Drawable
    }

    /**
     * Returns the resolved color value, not the resource id.
     */
    public static int getColor(@ColorRes int id) {

        return ContextCompat.getColor(App.instance, id);
    }

    public static String getString(@StringRes int id) {

        return App.instance.getResources().getString(id);
    }
}
