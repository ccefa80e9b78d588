/*
 * Checks that MaskConstraintLayout paints the outside colour from its attributes over everything
 * except the bounds of the child whose id frame_viewid names.
 */
package com.journeyapps.barcodescanner;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ltd.deepblue.invoiceexamination.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaskConstraintLayoutTest {

	@Test
	public void everythingOutsideTheFrameChildIsDarkened() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.frame_outsideColor, "#ff102030")
				.addAttribute(R.attr.frame_viewid, "@android:id/text1")
				.build();
		MaskConstraintLayout layout = new MaskConstraintLayout(RuntimeEnvironment.getApplication(), attrs);
		View frame = new View(layout.getContext());
		frame.setId(android.R.id.text1);
		layout.addView(frame);
		layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		layout.layout(0, 0, 100, 100);
		// The frame is laid out after its parent, so these bounds (20..60 across, 30..70 down) are
		// the ones the mask goes around.
		frame.layout(20, 30, 60, 70);

		// Native graphics mode means this draw writes real pixels into the bitmap, which starts
		// fully transparent.
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		layout.draw(new Canvas(bitmap));

		int mask = 0xff102030;
		// Points above-left of the frame, to its left, to its right and below it all get the mask
		// colour.
		assertEquals(mask, bitmap.getPixel(5, 5));
		assertEquals(mask, bitmap.getPixel(10, 50));
		assertEquals(mask, bitmap.getPixel(70, 50));
		assertEquals(mask, bitmap.getPixel(40, 90));
		// Nothing is drawn inside the frame, so those pixels stay 0. The pixel at (20, 30) shows
		// that the frame's left and top edges count as inside.
		assertEquals(0, bitmap.getPixel(40, 50));
		assertEquals(0, bitmap.getPixel(20, 30));
	}
}
