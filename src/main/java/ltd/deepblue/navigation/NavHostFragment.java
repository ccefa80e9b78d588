/*
 * Extends androidx's NavHostFragment unchanged, and its static findNavController passes straight
 * through to the androidx lookup for the given fragment.
 */
package ltd.deepblue.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

/**
 * The app's navigation host (activity_main's graph host): androidx's NavHostFragment.
 */
public class NavHostFragment extends androidx.navigation.fragment.NavHostFragment {

    /**
     * The NavController of the host that holds fragment.
     */
    public static NavController findNavController(Fragment fragment) {
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
    }
}
