/*
 * Checks two dialogs under Robolectric. The single-button privacy notice stays open on back, and
 * when its confirm button is clicked it is dismissed before its listener runs. The loading dialog
 * also stays open on back, shows its text only when built with a message, and hides the text view
 * when built from a style.
 */
package privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.deepblue.invoiceexamination.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void confirmDismissesTheNoticeThenCallsTheListener() {
		// Arrays let the lambda set a flag and read the dialog, which is assigned only after the
		// lambda is made.
		boolean[] dismissedFirst = {false};
		SingleButtonPrivacyDialog[] dialog = {null};
		// The listener records whether the dialog was already hidden when it ran, which shows the
		// order of dismiss and callback.
		dialog[0] = new SingleButtonPrivacyDialog(activity, v -> dismissedFirst[0] = !dialog[0].isShowing());
		dialog[0].show();
		dialog[0].onBackPressed();
		assertTrue(dialog[0].isShowing());

		dialog[0].findViewById(R.id.btnComfirm).performClick();
		assertFalse(dialog[0].isShowing());
		assertTrue(dismissedFirst[0]);
	}

	@Test
	public void loadingShowsItsMessageOnlyWhenGivenOneAndIgnoresBack() {
		LoadingDialog withMessage = new LoadingDialog(activity, "正在查验");
		withMessage.show();
		withMessage.onBackPressed();
		assertTrue(withMessage.isShowing());
		assertEquals("正在查验", ((TextView) withMessage.findViewById(R.id.mTextView)).getText().toString());
		withMessage.dismiss();
		assertFalse(withMessage.isShowing());

		// This constructor takes a style id and no message, so the text view must be GONE.
		LoadingDialog plain = new LoadingDialog(activity, R.style.dialog_for_loading);
		plain.show();
		assertEquals(View.GONE, plain.findViewById(R.id.mTextView).getVisibility());
	}
}
