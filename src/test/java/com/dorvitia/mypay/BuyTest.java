/*
 * Drives purchases through the start offer and its own offers, with Billing first unpaid and then
 * paid. It checks the crystals, the saved crystals, totalMoey and which windows close.
 */
package com.dorvitia.mypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorvitia.tool.DialogPay;
import com.zmplay.ldzj2013hhb.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.Billing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
	final List<String> ownResults = new ArrayList<>();
	final PaySuccessInterface own = new PaySuccessInterface() {
		public void doPaySuccess(int payCode) { ownResults.add("success " + payCode); }
		public void doPayFalse(int payCode) { ownResults.add("false " + payCode); }
		public void doPayCancel(int payCode) { ownResults.add("cancel " + payCode); }
	};

	float totalMoney() {
		return Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
	}

	@Test
	public void tapOnOfferBuysThePackOnlyWhenPaid() {
		MainActivity activity = Play.start();
		DialogPay offer = Play.latest();
		// Billing still answers unpaid, so the tap buys nothing and the offer stays open.
		Play.tap(offer, 400, 240);
		assertEquals(0, Play.crystals());
		assertEquals("0", RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		assertTrue(offer.isShowing());
		// own gets results directly: the unpaid answer for code "2" arrives as "false 1", the code
		// minus 1.
		MymmPay.getInstance().windowPay(own, WinPayResult.getInstance().rmb20, MymmPay.QDRMB20);
		DialogPay ownOffer = Play.latest();
		Play.tap(ownOffer, 400, 240);
		assertEquals(Arrays.asList("false 1"), ownResults);

		// From here on every order is answered paid; the flag is static and stays set.
		Billing.setPaid(true);
		Play.tap(offer, 400, 240);
		// The start offer's pack is 100 crystals, saved by Data, and its price 10 is added to
		// totalMoey.
		assertEquals(100, Play.crystals());
		assertEquals(100, activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("shuijing", 0));
		assertEquals(10f, totalMoney(), 0);
		// One success dismisses every window in dpv, the own offer included.
		assertFalse(offer.isShowing());
		assertFalse(ownOffer.isShowing());

		// The loading offer uses tehui: GameDraw adds 500 crystals, and its price 20 brings the
		// total to 30.
		MymmPay.getInstance().winLoading();
		assertEquals(MymmPay.LOAD, Play.latest().payBitIndex);
		Play.tap(Play.latest(), 400, 240);
		assertEquals(100 + 500, Play.crystals());
		assertEquals(30f, totalMoney(), 0);

		MymmPay.getInstance().windowPay(own, WinPayResult.getInstance().rmb20, MymmPay.QDRMB20);
		Play.tap(Play.latest(), 400, 240);
		// With own given, success goes to own as "success 1", so the crystals stay at 600 while
		// the price 20 still counts, making the total 50.
		assertEquals(Arrays.asList("false 1", "success 1"), ownResults);
		assertEquals(600, Play.crystals());
		assertEquals(50f, totalMoney(), 0);
	}
}
