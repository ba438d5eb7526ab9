/*
 * Checks the state right after launch with the shipped payconfig.xml: the game view as the
 * content's first child, the settings read into the pay module, and the start offer showing.
 */
package com.zmplay.ldzj2013hhb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.Play;
import com.dorvitia.tool.DialogPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsGameAndStartOfferWithShippedSettings() {
		MainActivity activity = Play.start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(GameDraw.gameDraw, content.getChildAt(0));
		MymmPay pay = MymmPay.getInstance();
		assertEquals("0", pay.clType);
		assertEquals("4", pay.Um_Number);
		// The Um_Number field and the value read through getUmNum agree after startup.
		assertEquals("4", pay.getUmNum());
		assertEquals("0", pay.getisStartFailecl());
		// Um_Number "4" makes init read limitMoneyArr[3], which must be 60.
		assertEquals(60f, com.dorvitia.tool.MymmPay.getInstance().limitMoney, 0);
		DialogPay offer = Play.latest();
		assertTrue(offer.isShowing());
		assertEquals(MymmPay.QDRMB10, offer.payBitIndex);
	}
}
