/*
 * Presses back on the launcher and expects the Exit offer, then taps its close corner while a
 * SecurityManager intercepts System.exit. It checks for status 0, a closed dialog and a finishing
 * activity.
 */
package com.zmplay.ldzj2013hhb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.Play;
import com.dorvitia.tool.DialogPay;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	@Test
	public void backKeyOpensExitDialogWhoseCloseButtonEndsTheGame() {
		MainActivity activity = Play.start();
		// Both down and up are sent, because Activity acts on the back key when it is released.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		DialogPay exit = Play.latest();
		assertEquals(MymmPay.Exit, exit.payBitIndex);
		// PayConfig.exitGame ends the process: refuse that to keep the test JVM.
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission keeps the test runner working under this manager;
			// only exit is refused.
			@Override
			public void checkPermission(Permission perm) {
			}
			// The exception thrown out of System.exit ends the tap and carries the status to the
			// catch.
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Play.tap(exit, 795, 5);
			// Reached only if the tap returned without trying to exit.
			fail("the process did not exit");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// Removed in finally, so the rest of the JVM runs without the manager whether or not
			// the test passed.
			System.setSecurityManager(null);
		}
		// The dialog is closed and the activity is finishing even though the exit itself was
		// refused.
		assertFalse(exit.isShowing());
		assertTrue(activity.isFinishing());
	}
}
