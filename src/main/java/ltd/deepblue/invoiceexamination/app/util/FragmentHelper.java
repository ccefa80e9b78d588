/*
 * Adds a fragment to an activity's container in one transaction.
 */
package ltd.deepblue.invoiceexamination.app.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentHelper {
    /**
     * Puts fragment into the container view of activity.
     */
    public static void addFragment(FragmentActivity activity, Fragment fragment, @IdRes int containerId) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment)
                .commit();
    }
}
