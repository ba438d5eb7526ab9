/*
 * Checks the sign-in reward by editing the stored signDate and signCount, then checks that the
 * wheel adds one of the coin packs.
 */
package com.zmplay.ldzj2013hhb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.Play;
import com.dorvitia.mypay.RecordOpreate;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
	@Test
	public void signInRewardsOnceADayByTheRunAndTheWheelGrantsAPack() {
		Play.start();
		MymmPay pay = MymmPay.getInstance();
		RecordOpreate record = RecordOpreate.getInstance();
		pay.winSingDate();
		// The second call on the same day adds nothing, so 10 is the first day's reward alone.
		pay.winSingDate();
		assertEquals(10, Play.crystals());
		long today = LocalDate.now().toEpochDay();
		// Faking yesterday with a run of 2 makes today day 3, rewarded with 30.
		record.setData(RecordOpreate.signDate, String.valueOf(today - 1));
		record.setData(RecordOpreate.signCount, "2");
		pay.winSingDate();
		assertEquals(10 + 30, Play.crystals());
		// A two-day gap restarts the run at 1, worth 10 again.
		record.setData(RecordOpreate.signDate, String.valueOf(today - 2));
		pay.winSingDate();
		assertEquals(10 + 30 + 10, Play.crystals());

		pay.winZhuanPan();
		// The wheel's pack is random, so any of the three coin amounts is accepted on top of the
		// 50 already held.
		assertTrue(Arrays.asList(100, 220, 350).contains(Play.crystals() - 50));
	}
}
