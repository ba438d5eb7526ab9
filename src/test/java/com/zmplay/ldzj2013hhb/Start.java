/*
 * Builds one picture from separate windows: each dialog has its own window, so it is drawn over
 * the activity's decor view by hand.
 */
package com.zmplay.ldzj2013hhb;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.dorvitia.mypay.Play;
import com.dorvitia.tool.DialogPay;
import com.dorvitia.tool.MymmPay;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher Activity under Robolectric, saves what the screen shows as target/start.png and prints what is open. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		MainActivity activity = Play.start();
		Bitmap screen = Play.picture(activity.getWindow().getDecorView());
		Canvas canvas = new Canvas(screen);
		System.out.println("Open: MainActivity, game view with " + Play.crystals() + " crystals");
		// Only dialogs still in dpv and showing are drawn, in dpv's order, so later entries paint
		// over earlier ones.
		for (DialogPay dialog : MymmPay.getInstance().dpv) {
			if (dialog.isShowing()) {
				dialog.getWindow().getDecorView().draw(canvas);
				System.out.println("Open: offer dialog " + dialog.payBitIndex);
			}
		}
		// The target folder must already exist, because FileOutputStream does not create it.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/start.png");
	}
}
