/*
 * Holds the crystal count; addShuijing changes it in memory only, and Data.save must follow to
 * keep it.
 */
package com.zmplay.ldzj2013hhb;

/** The running game: the player's crystals (shuijing). */
public class Game {
	public int shuijing;
	public void addShuijing(int num){
		shuijing+=num;
	}
}
