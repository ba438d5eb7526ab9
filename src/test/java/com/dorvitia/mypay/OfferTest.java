/*
 * Lists which offer startGameWinPay and enterGameWinPay open for each clType and Um_Number pair.
 * It also checks that neither opens once totalMoey reaches 60.
 */
package com.dorvitia.mypay;

import static org.junit.Assert.assertEquals;

import com.dorvitia.payconfig.PayConfig;
import com.dorvitia.tool.DialogPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferTest {
	/** The ind of the offer that call opens under these settings, 0 if none. */
	int offer(String clType, String umNumber, Runnable call) {
		MymmPay.getInstance().clType = clType;
		Play.umNumber(umNumber);
		DialogPay before = Play.latest();
		call.run();
		// An unchanged latest dialog means nothing opened; otherwise the new dialog's payBitIndex
		// is returned.
		return Play.latest() == before ? 0 : Play.latest().payBitIndex;
	}

	@Test
	public void startAndEnterOffersFollowTheSettingsUntilTheLimit() {
		Play.start();
		Runnable start = PayConfig.getInstance()::startGameWinPay;
		Runnable enter = PayConfig.getInstance()::enterGameWinPay;
		assertEquals(1, offer("0", "5", start));
		assertEquals(0, offer("0", "2", start));
		assertEquals(4, offer("1", "3", start));
		assertEquals(1, offer("1", "4", start));
		assertEquals(7, offer("1", "5", start));
		assertEquals(3, offer("0", "4", enter));
		assertEquals(8, offer("0", "5", enter));
		assertEquals(0, Play.crystals());
		// Under Um_Number "2", enter opens layout 3 and also grants 50 crystals, which the earlier
		// calls did not.
		assertEquals(3, offer("0", "2", enter));
		assertEquals(50, Play.crystals());

		RecordOpreate.getInstance().setData(RecordOpreate.totalMoey, "59.5");
		// 59.5 is still under the limit of 60, so the start offer opens; at exactly 60 neither
		// start nor enter opens one.
		assertEquals(1, offer("0", "4", start));
		RecordOpreate.getInstance().setData(RecordOpreate.totalMoey, "60");
		assertEquals(0, offer("0", "4", start));
		assertEquals(0, offer("0", "4", enter));
	}
}
