/*
 * Forwards the three payment outcomes and the exit request unchanged to the PayConfig singleton.
 * It also holds the shared pay tables: the pay codes "1" to "4" as strings, the crystals of each
 * pack in coin and each code's price in money.
 */
package com.dorvitia.mypay;

import com.dorvitia.payconfig.PayConfig;

/**
 * Relays the results of the offer windows to PayConfig. Holds the pay codes, the crystals of each
 * pack and each code's price.
 */
public class WinPayResult implements PaySuccessInterface{
	static WinPayResult instance;
	/** coin[payCode-addPayCode] is the crystals of the pack with that int pay code. */
	public static final int addPayCode=0;
	public String rmb10="1",rmb20="2",rmb30="3",tehui="4";
	public int[] coin={100,220,350};
	/** Price in yuan, by pay code value minus 1. */
	float[] money={10,20,30,20};
	public static WinPayResult getInstance(){
		if(instance==null)
			instance=new WinPayResult();
		return instance;
	}
	public float price(Object paycode){
		// Parses the code and indexes money by it minus 1, so "4" (tehui) gives money[3], which is
		// 20. A code outside "1" to "4" throws ArrayIndexOutOfBoundsException, and a non-number
		// throws NumberFormatException.
		return money[Integer.valueOf(paycode.toString())-1];
	}
	@Override
	public void doPaySuccess(int payCode){
		PayConfig.getInstance().doPaySuccess(payCode);
	}
	@Override
	public void doPayFalse(int payCode){
		PayConfig.getInstance().doPayFalse(payCode);
	}
	@Override
	public void doPayCancel(int payCode){
		PayConfig.getInstance().doPayCancel(payCode);
	}
	public void exitGame(){
		PayConfig.getInstance().exitGame();
	}
}
