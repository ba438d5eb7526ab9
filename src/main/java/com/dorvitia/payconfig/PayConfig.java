/*
 * Game-side callbacks for the payment layer. They turn successful payments, free claims and
 * sign-in rewards into addShuijing calls on GameDraw followed by Data.save, and they choose which
 * paid offer window opens at game start and on entry. That choice depends on the Um_Number and
 * clType cached on the mypay MymmPay singleton. It is skipped once the recorded total money
 * reaches limitMoney of the tool MymmPay singleton. freeResult can chain a further offer after the
 * first or second free claim.
 */
package com.dorvitia.payconfig;

import android.app.Activity;
import android.widget.Toast;

import com.dorvitia.mypay.MymmPayInterFace;
import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.mypay.RecordOpreate;
import com.dorvitia.mypay.WinPayResult;
import com.dorvitia.mypay.WinPayResultInterface;
import com.dorvitia.tool.MymmPay;
import com.zmplay.ldzj2013hhb.Data;
import com.zmplay.ldzj2013hhb.GameDraw;

public class PayConfig  implements PaySuccessInterface,WinPayResultInterface{
  public static PayConfig instance;
  public static PayConfig getInstance(){
	  if(instance==null)
		  instance=new PayConfig();
	     return instance;
	} 
  
	 public static int[] zp = new int[] {
			    0,0, 20, 0, 0, 30, 0, 0,30, 0, 0,20
			};
	 public static float[] limitMoneyArr=new float[]{9999,30,40,60,9999};
    @Override
     public void doPaySuccess(int payCode) {
	   // tehui is parsed as an integer and reduced by one to give the special-offer code, which
	   // goes to GameDraw's own doPaySuccess. Any other code adds coins found by offset from
	   // addPayCode; for example, with addPayCode 1, payCode 3 reads coin[2].
	   if(payCode==(Integer.valueOf(WinPayResult.getInstance().tehui)-1)){
		   GameDraw.gameDraw.doPaySuccess(payCode);
	   }else{
       GameDraw.gameDraw.game.addShuijing(WinPayResult.getInstance().coin[(payCode-WinPayResult.addPayCode)]);
       Data.save();
	 }
	}
	@Override
	  public void doPayFalse(int payCode) {
	  }
	@Override
	  public void doPayCancel(int payCode) {
		System.out.println("zhifuquxiao");
	  }
	/**
	 * Casts the mypay singleton's context to Activity and finishes it, then System.exit ends the
	 * process. A context that is not an Activity makes the cast throw.
	 */
	@Override
	  public void exitGame() {
		((Activity)com.dorvitia.mypay.MymmPay.getInstance().context).finish();
		System.exit(0);
	  }
	  
	@Override
	public void winPayExitPay() {
		
	}
	@Override
	public void freeResult(boolean success,int time,int coinnum) {
		if(success){
		  GameDraw.gameDraw.game.addShuijing(coinnum);
		  Data.save();
		  System.out.println("恭喜免费领取成功");
		  Toast.makeText(com.dorvitia.mypay.MymmPay.getInstance().context, "恭喜免费领取成功", Toast.LENGTH_SHORT).show();
        }else{
		  System.out.println("领取失败");	
		}
		System.out.println("tiem========"+time);
		// After the first claim, Um_Number "3" opens the 20 offer, "2" opens the 30 offer, and any
		// other value starts another free pay with index 2 and 100 coins. After the second claim
		// only "5" opens the 30 offer.
		if(time==1){
			if(com.dorvitia.mypay.MymmPay.getInstance().Um_Number.equals("3")){
				com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb20,MymmPayInterFace.JDRMB20);
			  }else if(com.dorvitia.mypay.MymmPay.getInstance().Um_Number.equals("2")){
				com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb30,MymmPayInterFace.QDRMB30);
			  }else{
				com.dorvitia.mypay.MymmPay.getInstance().freePay(2,100); 
			  }
		}else if(time==2){
			if(com.dorvitia.mypay.MymmPay.getInstance().Um_Number.equals("5")){
				com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb30,MymmPayInterFace.QDRMB30);
			}
		}
	}
	@Override
	public void enterGameWinPay() {
		// The stored total is parsed as a float, and a missing or non-numeric value makes
		// Float.valueOf throw. No offer appears once the total reaches limitMoney.
		float curMoney=Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		if(curMoney>=MymmPay.getInstance().limitMoney){
          return;
	    }
		// Um_Number must hold a decimal integer here, so the empty value it has before init makes
		// Integer.valueOf throw.
		int Um_Number=Integer.valueOf(com.dorvitia.mypay.MymmPay.getInstance().Um_Number);
		  // Values 2 and 3 start a free pay of 50 coins, 4 opens the 30 offer, 5 opens the 20
		  // offer as SUPERPAY, and any other value shows nothing.
		  if(Um_Number==2){
				com.dorvitia.mypay.MymmPay.getInstance().freePay(1,50);
		  }else if(Um_Number==3){
				com.dorvitia.mypay.MymmPay.getInstance().freePay(1,50);
		  }else if(Um_Number==4){
				com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb30,MymmPayInterFace.QDRMB30);
		  }else if(Um_Number==5){
				com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb20,MymmPayInterFace.SUPERPAY);
		  }   
	}
	@Override
	public void startGameWinPay() {
		float curMoney=Float.valueOf(RecordOpreate.getInstance().getData(RecordOpreate.totalMoey));
		if(curMoney>=MymmPay.getInstance().limitMoney){
          return;
	    }
		int Um_Number=Integer.valueOf(com.dorvitia.mypay.MymmPay.getInstance().Um_Number);
		// With clType "0", values 3 to 5 all open the 10 offer as QDRMB10. With "1", 3 uses
		// JDRMB10 and 5 opens the tehui offer as LOAD. Any other clType shows nothing.
		if(com.dorvitia.mypay.MymmPay.getInstance().clType.equals("0")){
		  if(Um_Number==3){
			com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb10,MymmPayInterFace.QDRMB10);
		  }else if(Um_Number==4){
			com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb10,MymmPayInterFace.QDRMB10);
		  }else if(Um_Number==5){
			com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb10,MymmPayInterFace.QDRMB10);
		  }   
		}else if(com.dorvitia.mypay.MymmPay.getInstance().clType.equals("1")){
		  if(Um_Number==3){
			com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb10,MymmPayInterFace.JDRMB10);
		  }else if(Um_Number==4){
			com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb10,MymmPayInterFace.QDRMB10);
		  }else if(Um_Number==5){
			com.dorvitia.mypay.MymmPay.getInstance().windowPay(WinPayResult.getInstance().tehui,MymmPayInterFace.LOAD);
		  }   
		}
	}
	/**
	 * A wheel win is handled exactly like a successful payment with the same id.
	 */
	public void zhuanPanFreePay(int payid){
		doPaySuccess(payid);
	}
	
	@Override
	public void signResult(int datecount) {
		// Each counted day adds 10, so a datecount of 3 adds 30.
		GameDraw.gameDraw.game.addShuijing(10*datecount);
		Data.save();
	}
	
	
}
