/*
 * The game side of the offer windows: freeResult gets a success flag with time and coinnum, and
 * signResult gets datecount, the length of the current run of days.
 */
package com.dorvitia.mypay;

/**
 * The game's answers to the offer windows: exit, free grants, the start and enter offers and the
 * sign-in reward.
 */
public interface WinPayResultInterface {
	public void exitGame();
	public void winPayExitPay();
	public void freeResult(boolean success,int time,int coinnum);
	public void enterGameWinPay();
	public void startGameWinPay();
	public void signResult(int datecount);
}
