/*
 * Carries out the payment calls. It stores the caller, code and amount of the current order, sends
 * the order to Billing, and on the answer calls back with the code minus 1; on success it also
 * adds the amount to the stored totalMoey and dismisses every window in dpv. Offer windows, the
 * exit and loading requests, free grants, the wheel and the daily sign-in are routed to DialogPay
 * or PayConfig. init must run first, because context and limitMoney come from it.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.widget.Toast;

import com.dorvitia.mypay.MymmPayInterFace;
import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.mypay.RecordOpreate;
import com.dorvitia.mypay.WinPayResult;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.payconfig.PayConfig;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Random;

import billing.Billing;

/**
 * The built-in payment delegate: offer windows, orders through the billing service, free grants,
 * the wheel and the sign-in reward.
 */
public class MymmPay implements MymmPayInterFace{
	static MymmPay instance;
	public Context context;
	public float limitMoney;
	/** The offer windows opened so far; closed after a pay. */
	public ArrayList<DialogPay> dpv=new ArrayList<DialogPay>();
	PaySuccessInterface psi;
	String paycode;
	float payMoney;
	public static MymmPay getInstance(){
		if(instance==null)
			instance=new MymmPay();
		return instance;
	}
	@Override
	public void init(Context context){
		this.context=context;
		// Indexes limitMoneyArr by Um_Number minus 1, so the shipped "4" reads limitMoneyArr[3],
		// which the tests expect to be 60. XmlTran must already be loaded, or the null Um_Number
		// makes Integer.valueOf throw NumberFormatException.
		limitMoney=PayConfig.limitMoneyArr[Integer.valueOf(getUmNum())-1];
	}
	@Override
	public String getisStartFailecl(){
		return XmlTran.getInstance().getString("isStartFailecl");
	}
	@Override
	public String getUmNum(){
		return XmlTran.getInstance().getString("Um_Number");
	}
	@Override
	public void payAll(PaySuccessInterface succssinterface,Object paymentcode){
		// Charges the code's own price from WinPayResult; a code outside "1" to "4" throws there,
		// before any state changes.
		payAll(succssinterface,paymentcode,WinPayResult.getInstance().price(paymentcode));
	}
	@Override
	public void payAll(PaySuccessInterface succssinterface,Object paymentcode, float limitmoney){
		// These are stored before ordering because Billing may answer inside order, and the result
		// methods read them. Only one order is tracked: a second payAll before the first answer
		// overwrites them.
		psi=succssinterface;
		paycode=paymentcode.toString();
		payMoney=limitmoney;
		// limitmoney is both the amount ordered and the amount payResultSuccess adds to the total.
		Billing.order(paycode,limitmoney,paid->{
			if(paid)
				payResultSuccess();
			else
				payResultFalse();
		});
	}
	@Override
	public void payResultSuccess(){
		// The caller hears first, then the total is saved. For example, paycode "2" calls
		// doPaySuccess(1) and adds payMoney 20, so a stored "10.0" becomes "30.0".
		psi.doPaySuccess(Integer.valueOf(paycode)-1);
		RecordOpreate record=RecordOpreate.getInstance();
		float total=Float.valueOf(record.getData(RecordOpreate.totalMoey))+payMoney;
		record.setData(RecordOpreate.totalMoey,String.valueOf(total));
		for(DialogPay dialog:dpv)
			dialog.dismiss();
		// Clearing drops the dismissed windows, so the next success dismisses only windows added
		// after this one.
		dpv.clear();
	}
	@Override
	public void payResultFalse(){
		// On failure the total is unchanged and no window closes, so the offer stays open for
		// another try.
		psi.doPayFalse(Integer.valueOf(paycode)-1);
	}
	@Override
	public void freePay(int ind,int coin){
		// Reports the grant straight to PayConfig as a success, passing ind and coin through;
		// nothing is ordered or added to totalMoey.
		PayConfig.getInstance().freeResult(true,ind,coin);
	}
	@Override
	public void windowPay(String paycode, int ind){
		// Each call opens a new window priced from the pay code; this form passes no
		// PaySuccessInterface, unlike the one below.
		new DialogPay(context).Pay(paycode,ind,WinPayResult.getInstance().price(paycode));
	}
	@Override
	public void windowPay(PaySuccessInterface succssinterface,String paycode, int ind){
		new DialogPay(context).Pay(succssinterface,paycode,ind,WinPayResult.getInstance().price(paycode));
	}
	@Override
	public void toastShow(String content){
		Toast.makeText(context,content,Toast.LENGTH_SHORT).show();
	}
	@Override
	public void exitGame(){
		// Reached from the back key: it shows the rmb10 offer in the Exit layout instead of
		// quitting at once.
		windowPay(WinPayResult.getInstance().rmb10,Exit);
	}
	@Override
	public void winZhuanPan(){
		// Picks 0, 1 or 2 uniformly over coin's length. The offset addPayCode is 0, so PayConfig
		// gets an index straight into coin, worth 100, 220 or 350 crystals.
		int pack=new Random().nextInt(WinPayResult.getInstance().coin.length);
		PayConfig.getInstance().zhuanPanFreePay(WinPayResult.addPayCode+pack);
	}
	@Override
	public void winLoading(){
		windowPay(WinPayResult.getInstance().tehui,LOAD);
	}
	/** Counts the consecutive days of play; the first call of a day hands the count on. */
	@Override
	public void winSingDate(){
		RecordOpreate record=RecordOpreate.getInstance();
		// Epoch days in the default time zone, so the run rolls over at local midnight.
		long today=LocalDate.now().toEpochDay();
		long last=Long.valueOf(record.getData(RecordOpreate.signDate));
		// A second call on the same day returns here, so the reward is given at most once a day.
		if(last==today)
			return;
		// Yesterday extends the run, and any other gap, including the stored "0" on first use,
		// restarts it at 1. With last = today-1 and a count of "2" the result is 3; with last =
		// today-2 it is 1.
		int count=last==today-1?Integer.valueOf(record.getData(RecordOpreate.signCount))+1:1;
		record.setData(RecordOpreate.signDate,String.valueOf(today));
		record.setData(RecordOpreate.signCount,String.valueOf(count));
		// The day and count are written before the reward is reported.
		PayConfig.getInstance().signResult(count);
	}
}
