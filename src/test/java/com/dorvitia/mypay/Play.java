/*
 * Test helpers that run the real launcher under Robolectric and reach into the pay module's
 * singletons and the game's static view, so every test step shares that state. The newest dialog
 * stands for the offer just opened.
 */
package com.dorvitia.mypay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.dorvitia.tool.DialogPay;
import com.zmplay.ldzj2013hhb.GameDraw;
import com.zmplay.ldzj2013hhb.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game as the launcher does and plays it. Start once a test: each start adds a thread that never ends. */
public class Play {
	public static MainActivity start() {
		// setup() runs create, start and resume, so onCreate has built the view and asked for the
		// start offer by the time this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	/** Sets Um_Number at its source too, so that the facade's refresh keeps it. */
	public static void umNumber(String value) {
		XmlTran.getInstance().values.put("Um_Number", value);
		MymmPay.getInstance().Um_Number = value;
	}
	public static DialogPay latest() {
		// The last dialog shown anywhere in the test; the cast fails if that was not a DialogPay.
		return (DialogPay) ShadowDialog.getLatestDialog();
	}
	public static void tap(DialogPay dialog, float x, float y) {
		// Only a down event is sent, at view coordinates, so a view that reacted only on ACTION_UP
		// would see no tap.
		dialog.payWidowView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}
	/** What view draws on the game's 800 x 480 screen. */
	public static Bitmap picture(View view) {
		Bitmap picture = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		// The view draws at its current layout size, and anything outside 800 x 480 is cut off.
		view.draw(new Canvas(picture));
		return picture;
	}
	public static int crystals() {
		// Reads the static gameDraw, which is whichever GameDraw was built last.
		return GameDraw.gameDraw.game.shuijing;
	}
}
