/*
 * A full-screen view that makes itself the static gameDraw when built, loads the saved crystals
 * and draws the count in white on dark blue. It also credits a paid special pack by adding a fixed
 * amount and saving at once.
 */
package com.zmplay.ldzj2013hhb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The game view: shows the player's crystals. */
public class GameDraw extends View{
	public static GameDraw gameDraw;
	/** Crystals of the special (tehui) pack. */
	static final int tehuiShuijing=500;
	public Game game=new Game();
	Paint paint=new Paint();
	public GameDraw(Context context){
		super(context);
		// Must come before Data.load, which reaches the game through this static field.
		gameDraw=this;
		Data.load();
		paint.setColor(Color.WHITE);
		paint.setTextSize(40);
	}
	/** Delivers the special (tehui) pack. */
	public void doPaySuccess(int payCode){
		// payCode is not used: every call adds 500, whatever the code.
		game.addShuijing(tehuiShuijing);
		Data.save();
	}
	@Override
	protected void onDraw(Canvas canvas){
		canvas.drawColor(0xff1e3a5f);
		canvas.drawText("Crystals: "+game.shuijing,30,60,paint);
		// Schedules another draw after every frame, so the shown count follows any change without
		// a separate invalidate call.
		invalidate();
	}
}
