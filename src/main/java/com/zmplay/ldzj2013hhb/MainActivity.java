/*
 * Builds the game view, initialises the pay module with this activity, then asks PayConfig for the
 * start offer. The back key opens the exit offer instead of closing the activity.
 */
package com.zmplay.ldzj2013hhb;

import android.app.Activity;
import android.os.Bundle;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.payconfig.PayConfig;

/** The launcher: the game view, the pay module and the start-of-game offer. */
public class MainActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The view is built first, so GameDraw.gameDraw and the loaded crystals exist before any
		// pay call can credit them.
		setContentView(new GameDraw(this));
		MymmPay.getInstance().init(this);
		PayConfig.getInstance().startGameWinPay();
	}
	@Override
	public void onBackPressed(){
		// super is not called, so back never finishes the activity by itself.
		MymmPay.getInstance().exitGame();
	}
}
