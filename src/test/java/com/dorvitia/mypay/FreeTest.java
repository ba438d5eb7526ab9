/*
 * Checks that a free grant adds its crystals, shows the expected toast, then opens an offer chosen
 * by Um_Number: JDRMB20 under "3", QDRMB30 under "2", and none under "4".
 */
package com.dorvitia.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dorvitia.tool.DialogPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeTest {
	@Test
	public void freeCrystalsAreAddedToastedAndFollowedByTheOfferOfUmNumber() {
		Play.start();
		MymmPay pay = MymmPay.getInstance();
		Play.umNumber("3");
		pay.freePay(1, 50);
		assertEquals(50, Play.crystals());
		assertEquals("恭喜免费领取成功", ShadowToast.getTextOfLatestToast());
		assertEquals(MymmPay.JDRMB20, Play.latest().payBitIndex);

		Play.umNumber("2");
		pay.freePay(1, 50);
		assertEquals(MymmPay.QDRMB30, Play.latest().payBitIndex);

		Play.umNumber("4");
		DialogPay before = Play.latest();
		pay.freePay(1, 50);
		assertEquals(50 + 50 + 50 + 100, Play.crystals());
		// Under "4" no new window opens, so the latest dialog is still the one from before.
		assertSame(before, Play.latest());

		// toastShow shows the given text unchanged.
		pay.toastShow("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
