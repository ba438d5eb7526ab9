/*
 * Keeps the pay module's lasting record as strings in the private "record" preferences file,
 * through one shared instance. Every read falls back to "0", so callers can parse numbers without
 * checking for a missing value.
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pay module's record, kept as text in SharedPreferences: the money paid and the sign-in run.
 */
public class RecordOpreate {
	public static final String totalMoey="totalMoey",signDate="signDate",signCount="signCount";
	static RecordOpreate instance;
	public static RecordOpreate getInstance(){
		if(instance==null)
			instance=new RecordOpreate();
		return instance;
	}
	SharedPreferences prefs(){
		// Reads MymmPay's context on every call, so that context must be set before any read or
		// write here.
		return MymmPay.getInstance().context.getSharedPreferences("record",Context.MODE_PRIVATE);
	}
	/** The value stored under key, "0" if nothing is. */
	public String getData(String key){
		// The "0" default counts as 0 yuan for totalMoey and as epoch day 0 for signDate, so a
		// first sign-in is never taken as yesterday.
		return prefs().getString(key,"0");
	}
	public void setData(String key,String value){
		// commit writes before returning, so the next getData sees the new value at once.
		prefs().edit().putString(key,value).commit();
	}
}
