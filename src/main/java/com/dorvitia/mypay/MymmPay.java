/*
 * Forwards each payment interface call to a delegate chosen in init, so callers use one shared
 * instance whatever implementation sits behind it. The delegate is either a class loaded from an
 * APK copied out of the app's assets, or the bundled com.dorvitia.tool.MymmPay singleton. init
 * must run first: it stores the context, reads settings through XmlTran, picks and initialises the
 * delegate, caches its Um_Number, then starts a thread that keeps that cache current. Each
 * overridden method other than init simply calls the same method on the delegate, so calling one
 * before init throws a NullPointerException.
 */
package com.dorvitia.mypay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import dalvik.system.DexClassLoader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MymmPay implements MymmPayInterFace{
	public static MymmPay instance;
	public Context context;
	/**
	 * Cached copy of the delegate's getUmNum result. It is empty until init runs, and PayConfig
	 * reads this field directly rather than calling getUmNum.
	 */
	public String  Um_Number="";
	String  islib="0";
	/**
	 * Read from config in init. PayConfig compares it with "0" and "1" to pick which start-game
	 * offers to show.
	 */
	public String clType="0";
	MymmPayInterFace payDelegate;

	@Override
	@SuppressLint("NewApi")
	public void init(Context context) {
	  this.context=context;
	  XmlTran.getInstance().init(this.context);
	  islib=XmlTran.getInstance().getString("islib");
	  clType=XmlTran.getInstance().getString("clType");
	  islib="0";
	  if(islib.equals("1")){
		 // The copy is written to this path and DexClassLoader reads from the same path, so the
		 // copy must finish before the loader is built.
		 String dexInternalStoragePath = context.getApplicationInfo().dataDir + "/MyPaySdk.apk";   
		 try {
			this.copyPaySdkToDataDir(dexInternalStoragePath);
		 } catch (IOException e) {
			e.printStackTrace();
		 }
		 String dexOutputDirs = Environment.getExternalStorageDirectory().toString();
		 System.out.println("dexOutputDirs:"+dexOutputDirs);
		 // The app's own class loader is the parent, so MymmPayInterFace resolves to the same
		 // class in both loaders and the cast below succeeds.
		 DexClassLoader cl = new DexClassLoader(dexInternalStoragePath, context.getApplicationInfo().dataDir, null, context.getClassLoader());   
		 try {
		     Class<?> libProviderClazz = null;   
		     // newInstance needs a public no-argument constructor on the loaded class.
		     libProviderClazz = cl.loadClass("com.dorvitia.tool.MymmPay");   
		     payDelegate =(MymmPayInterFace)libProviderClazz.newInstance(); 
		 }catch (Exception exception) {   
	        exception.printStackTrace();   
	     }   
	  }else{
		 payDelegate=com.dorvitia.tool.MymmPay.getInstance();
	  }
	  payDelegate.init(context);
	  // Caches the value once before init returns, because the polling thread's first refresh
	  // comes only after more than 3000 ms.
	  Um_Number=payDelegate.getUmNum();
	  // Refresh Um_Number from the delegate every 3 seconds
	  new Thread(new Runnable() {
		long st=System.currentTimeMillis();
		@Override
		public void run() {
		   while(true){
			  if((System.currentTimeMillis()-st)>3000){
				  // Resetting st to the current time spaces each later refresh more than 3000 ms
				  // after the previous one.
				  st=System.currentTimeMillis();
				  Um_Number=payDelegate.getUmNum();
				  
			  }
		  } 
	    }
	}).start();
	}
	//-----------------------------------将apk从asset文件夹拷贝到data下dex缓存文件
	private void copyPaySdkToDataDir(String strOutFileName) throws IOException {
		// Copies the asset in 1024-byte chunks until read returns a count of zero or less.
		// FileOutputStream truncates any existing file at this path.
		OutputStream myOutput = new FileOutputStream(strOutFileName);
		InputStream myInput = context.getAssets().open("MyPaySdk.jar");
		byte[] buffer = new byte[1024];
		int length = myInput.read(buffer);
		while (length > 0) {
			myOutput.write(buffer, 0, length);
		length = myInput.read(buffer);
		}
		myOutput.flush();
		myInput.close();
		myOutput.close();
		}
	  /**
	   * The first call creates the object. Later calls return that same object, whose fields stay
	   * unset until init is called on it.
	   */
	  public static MymmPay getInstance(){
		if(instance==null)
			instance=new MymmPay();
		return instance;
	 }
	  @Override
	  public String getUmNum(){
		return payDelegate.getUmNum();  
	  }
	@Override
	public void payAll(PaySuccessInterface succssinterface,Object paymentcode){
		 payDelegate.payAll(succssinterface,paymentcode);
	}
	@Override
	public void payAll(PaySuccessInterface succssinterface,Object paymentcode, float limitmoney){
	     payDelegate.payAll(succssinterface,paymentcode,limitmoney);
	  }
	@Override
	public void freePay(int ind,int coin){
		payDelegate.freePay(ind,coin);
    }
	@Override
	public void windowPay(String paycode, int ind){
		payDelegate.windowPay(paycode,ind);
    }
	@Override
	public void windowPay(PaySuccessInterface succssinterface, String paycode, int ind){
		payDelegate.windowPay(succssinterface,paycode,ind);
	}
	@Override
	public void payResultSuccess(){
		payDelegate.payResultSuccess();
	}
	@Override
	public void payResultFalse(){
		payDelegate.payResultFalse();	
	}
	@Override
	public void toastShow(String content){
		payDelegate.toastShow(content);
	}
	@Override
	public void exitGame(){
		payDelegate.exitGame();
	}
	@Override
	public void winZhuanPan() {
		payDelegate.winZhuanPan();
	}
	@Override
	public String getisStartFailecl() {
		return payDelegate.getisStartFailecl();
	}
	@Override
	public void winLoading() {
		payDelegate.winLoading();
	}
	@Override
	public void winSingDate() {
		payDelegate.winSingDate();
	}
}
