/*
 * Opens each of the eight offer layouts under clType "0" and "1" and compares one pixel of the
 * screen with one pixel of the matching art. It closes each window by tapping the top-right
 * corner, then checks where a paid tap buys.
 */
package com.dorvitia.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.dorvitia.tool.DialogPay;
import com.dorvitia.tool.ImageUtil;
import com.zmplay.ldzj2013hhb.MainActivity;

import billing.Billing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogPayTest {
	/**
	 * ART[ind - 1] is the art of layout ind, for ind 1 to 8.
	 */
	static final String[] ART = {"rdbg1.png", "rdbg2.png", "rdbg3.png", "rdbg4.png", "rdbg5.png",
			"exitbg.jpg", "gou_zi61.png", "gou_zi6.png"};

	@Test
	public void everyOfferShowsItsOwnArtUnderBothClTypesAndAnswersTaps() {
		MainActivity activity = Play.start();
		for (String clType : new String[] {"0", "1"}) {
			MymmPay.getInstance().clType = clType;
			for (int ind = 1; ind <= 8; ind++) {
				MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb10, ind);
				DialogPay dialog = Play.latest();
				Bitmap picture = Play.picture(dialog.payWidowView);
				Bitmap art = ImageUtil.getImageFromAssetsFile(activity, "extendsImage/" + ART[ind - 1]);
				// Compares the art's pixel (40, 24) with the view's pixel at (400, 240), the
				// centre of the 800 x 480 screen; the message names the failing case.
				assertEquals("clType " + clType + ", ind " + ind, art.getPixel(40, 24), picture.getPixel(400, 240));
				// The Exit window is left open, since its close corner ends the process.
				if (ind != MymmPay.Exit) {
					Play.tap(dialog, 795, 5);
					assertFalse(dialog.isShowing());
				}
			}
		}

		Billing.setPaid(true);
		// With payment on and Um_Number "3", a tap at (100, 240) must not buy, while a tap at
		// (400, 280) buys the 100-crystal pack.
		Play.umNumber("3");
		MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb10, MymmPay.QDRMB10);
		Play.tap(Play.latest(), 100, 240);
		assertEquals(0, Play.crystals());
		Play.tap(Play.latest(), 400, 280);
		assertEquals(100, Play.crystals());
	}
}
