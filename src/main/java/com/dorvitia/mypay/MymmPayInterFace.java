/*
 * Declares the payment operations that the wrapper and its delegate both implement. It also holds
 * integer offer codes that callers pass as the ind argument of windowPay. Implementations receive
 * a Context through init before the other calls.
 */
package com.dorvitia.mypay;

import android.content.Context;

public interface MymmPayInterFace {
	 /**
	  * PayConfig uses these values as the ind argument of windowPay to label which offer window
	  * opens.
	  */
	 public static final int QDRMB10=1;
	 public static final int QDRMB20=2;
	 public static final int QDRMB30=3;
	 public static final int JDRMB10=4;
	 public static final int JDRMB20=5;
	 public static final int Exit=6;
	 public static final int LOAD=7;
	 public static final int SUPERPAY=8;
    public void init(Context context);
    public String getisStartFailecl();
	public void payAll(PaySuccessInterface succssinterface,Object paymentcode);
	public void payAll(PaySuccessInterface succssinterface,Object paymentcode, float limitmoney);
	public void freePay(int ind,int coin);
	public void windowPay(String paycode, int ind);
	public void windowPay(PaySuccessInterface succssinterface,String paycode, int ind);
	public void payResultSuccess();
	public void payResultFalse();
	public void toastShow(String content);
	public void exitGame();
	public String getUmNum();
	public void winZhuanPan();//免费转盘
	public void winLoading();//展示loading用的dialog
	public void winSingDate();//连续登陆领奖
}
