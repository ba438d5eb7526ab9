/*
 * Callbacks for how one payment ended, each given the int pay code of that order.
 */
package com.dorvitia.mypay;

/**
 * Receives the result of a payment. payCode is the int pay code: the pay code's value minus 1.
 */
public interface PaySuccessInterface {
	public void doPaySuccess(int payCode);
	public void doPayFalse(int payCode);
	public void doPayCancel(int payCode);
}
