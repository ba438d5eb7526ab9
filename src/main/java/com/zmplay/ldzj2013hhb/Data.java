/*
 * Saves and restores the crystal count of the current GameDraw's game under "shuijing" in the
 * private "data" preferences. GameDraw.gameDraw must be set before either call.
 */
package com.zmplay.ldzj2013hhb;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the game's crystals across starts. */
public class Data {
	static SharedPreferences prefs(){
		return GameDraw.gameDraw.getContext().getSharedPreferences("data",Context.MODE_PRIVATE);
	}
	public static void save(){
		prefs().edit().putInt("shuijing",GameDraw.gameDraw.game.shuijing).commit();
	}
	public static void load(){
		// Gives 0 when nothing has been saved yet.
		GameDraw.gameDraw.game.shuijing=prefs().getInt("shuijing",0);
	}
}
