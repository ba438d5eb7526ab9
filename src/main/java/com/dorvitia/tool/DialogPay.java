/*
 * Shows a full-screen payment prompt whose custom view draws a background chosen by payBitIndex,
 * an animated hand cue and a close icon, and turns taps into purchase requests. The constructor
 * records the screen size. A Pay overload stores the pay code, image index, optional amount and
 * optional callback, then calls show(). onCreate builds the inner view, and its constructor reads
 * those fields once to load and scale every bitmap, so the first Pay call decides the images.
 * After that, onDraw keeps invalidating itself, and onTouchEvent either dismisses the dialog or
 * forwards the purchase to the MymmPay singleton.
 */
package com.dorvitia.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvitia.mypay.MymmPayInterFace;
import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.mypay.WinPayResult;

public class DialogPay extends Dialog{
	/**
	 * Loads and scales all bitmaps once in its constructor, redraws continuously, and maps touches
	 * to close or pay actions.
	 */
	class payWidowView extends View{
		int frameIndex=0;
		/**
		 * Grows by 10 each frame and is read as degrees in matixDraw, so the button pulse repeats
		 * every 36 frames.
		 */
		int swingAngle;
		double PI = 3.1415926;
		float y=0;
		float x;
		/**
		 * Time of the last hand-frame flip; it is set only in the clType "1" branch, otherwise it
		 * starts at 0 and the first onDraw flips at once.
		 */
		long lastFrameTime;
		public payWidowView(Context context)
		{
			super(context);
			bg = ImageUtil.getImageFromAssetsFile(context, "extendsImage/dialogBg.png");
			int min ;
			if(width<height)
				min = width;
			else
				min = height;
			// Scale against a 480-pixel shorter side, e.g. 720x1280 gives min 720 and scal 1.5;
			// only the variant exit rectangle uses it.
			float scal = min/480f;
			System.out.println("1111111111");
			System.out.println("min"+min);
			hand = ImageUtil.getImageFromAssetsFile(context, "extendsImage/tipsFrames3.png");
			button = ImageUtil.getImageFromAssetsFile(context, "extendsImage/mr_an11.png");
			button = ImageUtil.imgMatixBili(button, width/480, width/480);
			hand = ImageUtil.imgMatixBili(hand, width/480, width/480);
			// The hand image holds two stacked frames; the halves are drawn alternately by
			// drawHand.
			handTop = Bitmap.createBitmap(hand,0,0,hand.getWidth(),hand.getHeight()/2);
			handBottom = Bitmap.createBitmap(hand,0,hand.getHeight()/2,hand.getWidth(),hand.getHeight()/2);
			// Only clType "0" or "1" assigns payBG, back and exit, which onDraw and onTouchEvent
			// both need.
			if(com.dorvitia.mypay.MymmPay.getInstance().clType.equals("0"))
			{
			if(payBitIndex != MymmPayInterFace.Exit)
			{
			
				payArrayBit = new Bitmap[5];
				back =  ImageUtil.getImageFromAssetsFile(context, "extendsImage/close.png");
				bg = ImageUtil.getImageFromAssetsFile(context, "extendsImage/dialogBg.png");
				for(int i=0;i<payArrayBit.length;i++)
				  payArrayBit[i] = ImageUtil.getImageFromAssetsFile(context, "extendsImage/rdbg"+(i+1)+".png");
				if(payBitIndex == MymmPayInterFace.LOAD)
					payBG = ImageUtil.getImageFromAssetsFile(context, "extendsImage/gou_zi61.png");
				else if(payBitIndex == MymmPayInterFace.SUPERPAY)
					payBG = ImageUtil.getImageFromAssetsFile(context, "extendsImage/gou_zi6.png");
				else
					payBG = payArrayBit[payBitIndex-1];
				// The close icon is a square of one eighteenth of the shorter side, e.g. 720 gives
				// 40 pixels.
				back = ImageUtil.imgMatix(back, min/18, min/18);
				if(com.dorvitia.mypay.MymmPay.getInstance().Um_Number.endsWith("2"))
				{
					/*以下为2号代码*/
					backAlpha=255;
					back =  ImageUtil.getImageFromAssetsFile(context, "extendsImage/close_1.png");
					back = ImageUtil.imgMatix(back, min/10, min/10);
				}
				
				
			}
			else
			{
				payBG = ImageUtil.getImageFromAssetsFile(context, "extendsImage/exitbg.jpg");
				back =  ImageUtil.getImageFromAssetsFile(context, "extendsImage/close.png");
				back = ImageUtil.imgMatix(back, min/18, min/18);
				// The close hit area sits at the top-right corner and matches the icon size.
				exit = new RectF(width-back.getWidth(), 0, width, back.getHeight());
				
			}
			payBG = ImageUtil.imgMatix(payBG, width, height);
			bg = ImageUtil.imgMatix(bg, width, height); 
			// Recomputed after the branches so the hit area matches the final icon size.
			exit = new RectF(width-back.getWidth(), 0, width, back.getHeight());
			if(com.dorvitia.mypay.MymmPay.getInstance().Um_Number.endsWith("2"))
			{
				// In this variant the hit area is a fixed spot on a 480 reference, scaled, e.g.
				// scal 1.5 puts its top-left at 532.5, 273.
				exit = new RectF(355*scal, 182*scal, (back.getWidth()+355)*scal,(back.getHeight()+182)*scal);
			}
			}
			else if(com.dorvitia.mypay.MymmPay.getInstance().clType.equals("1"))
			{
				
				float num1;
				float num2;
				if(width<height)
				{
					num1 = width/480f;
					num2 = height/800f;
				}else
				{
					num1 = width/800f;
					num2 = height/480f;
				}
				payArrayBit = new Bitmap[5];
				back =  ImageUtil.getImageFromAssetsFile(context, "extendsImage/close.png");
				bg = ImageUtil.getImageFromAssetsFile(context, "extendsImage/dialogBg.png");
				for(int i=0;i<payArrayBit.length;i++)
				  payArrayBit[i] = ImageUtil.getImageFromAssetsFile(context, "extendsImage/rdbg"+(i+1)+".png");
				if(payBitIndex == MymmPayInterFace.Exit)
				{
					payBG = ImageUtil.getImageFromAssetsFile(context, "extendsImage/exitbg.jpg");
				}
				else if(payBitIndex == MymmPayInterFace.LOAD)
				{
					payBG = ImageUtil.getImageFromAssetsFile(context, "extendsImage/gou_zi61.png");
				}
				else if(payBitIndex == MymmPayInterFace.SUPERPAY)
				{
					payBG = ImageUtil.getImageFromAssetsFile(context, "extendsImage/gou_zi6.png");
				}
				else if(payBitIndex <= 5)
				{
				payBG = payArrayBit[payBitIndex-1];
				if(com.dorvitia.mypay.MymmPay.getInstance().Um_Number.endsWith("3"))
				{
					/*以下为3号代码*/
					backAlpha=255;
					back =  ImageUtil.getImageFromAssetsFile(context, "extendsImage/close_1.png");
					back = ImageUtil.imgMatix(back, min/10, min/10);
				}
				}
				payBG = ImageUtil.imgMatix(payBG, width, height);
				bg = ImageUtil.imgMatix(bg, width, height); 
				exit = new RectF(width-back.getWidth(), 0, width, back.getHeight());
				lastFrameTime = System.currentTimeMillis();
			}
			
		}
		 
		@Override
		protected void onDraw(Canvas canvas) {
			Paint paint = new Paint();
			// payBG was scaled to the full screen, so drawing it at the origin covers the view.
			canvas.drawBitmap(payBG, 0, 0, paint);
			if (payBitIndex != MymmPayInterFace.Exit) {
				swingAngle+=10;
				// Flips frameIndex between 0 and 1 at most every 300 ms, independent of frame
				// rate.
				if(System.currentTimeMillis()-lastFrameTime>=300)
				{
					frameIndex++;
					frameIndex%=2;
					lastFrameTime = System.currentTimeMillis();
				}
				if(payBitIndex == MymmPayInterFace.LOAD)
				{
					// A zero-size rectangle: only its centre matters, because matixDraw centres
					// the pulsing button on it.
					matixDraw(button, new RectF(width/2 + width/30, 
							height/2 +height/8, 
							width/2 + width/30, 
							height/2 +height/8), swingAngle,canvas,paint);
					drawHand(width/2-width/20, height/2+height/10,frameIndex,canvas,paint);
				}else if(payBitIndex == MymmPayInterFace.SUPERPAY)
				{
					drawHand(width/2-width/20, height/2+height/4+height/30,frameIndex,canvas,paint);
				}
				else 
				{
				drawHand(width/2-width/15, height/2+height/15,frameIndex,canvas,paint);
				}
			}
			// backAlpha is static, 65 by default; once a variant sets it to 255 it stays for later
			// dialogs.
			paint.setAlpha(backAlpha);
			canvas.drawBitmap(back, exit.left, exit.top, paint);
			// Requesting another draw from onDraw keeps the animation running while the view is
			// shown.
			invalidate();
			super.onDraw(canvas);
		}

		public void matixDraw(Bitmap bitmap, RectF rect,int angle,Canvas canvas,Paint paint)
		{
			// y ranges from -1 to 1, so the button grows or shrinks by up to 20 pixels wide and 12
			// high; at angle 90 a 100x40 button becomes 120x52.
			y=(float) Math.sin(angle*PI/180);
			Bitmap scaled = ImageUtil.imgMatix(bitmap, bitmap.getWidth()+10*y*2, bitmap.getHeight()+6*y*2);
			canvas.drawBitmap(scaled, rect.centerX() - scaled.getWidth()/2, rect.centerY() - scaled.getHeight()/2, paint);
		}
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			final float x = event.getX();
			final float y = event.getY();
			// Closing always dismisses; for the Exit prompt it also ends the game through
			// WinPayResult.
			if (exit.contains(x, y)) {
				dismiss();
				if (payBitIndex == MymmPayInterFace.Exit) {
					WinPayResult.getInstance().exitGame();
				}
			} else {
				//3号只响应中间区域的点击
				if(com.dorvitia.mypay.MymmPay.getInstance().Um_Number.equals("3"))
				{
				if (
						x > width * 1 / 3 && x < width * 2 / 3
								&& y > height * 1 / 2
								&& y < height * 2 / 3) {
					// mymmpa is true when a Pay overload took a caller callback; otherwise results
					// go to the WinPayResult singleton.
					if (mymmpa) {
						com.dorvitia.mypay.MymmPay.getInstance().payAll(psi, paycode,
								payMoney);
					} else {
						com.dorvitia.mypay.MymmPay.getInstance().payAll(WinPayResult.getInstance(),
								paycode, payMoney);
					}
				}
				}
				else
				{
					// Here any tap outside the close area starts a payment.
					if (mymmpa) {
						com.dorvitia.mypay.MymmPay.getInstance().payAll(psi, paycode,
								payMoney);
					} else {
						com.dorvitia.mypay.MymmPay.getInstance().payAll(WinPayResult.getInstance(),
								paycode, payMoney);
					}
				}
			}

			invalidate();
			return super.onTouchEvent(event);
		}
		
		
	}
	private Context context;
	/**
	 * The context must be an Activity, since the display size is read through its WindowManager.
	 */
	public DialogPay(Context context) {
		super(context);
		this.width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		this.height = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
	}

	public static DialogPay instance;
	Boolean hasShow=false;
	Bitmap bg;
	boolean mymmpa;
	String paycode;
	float payMoney;
	/**
	 * Alpha for the close icon; static, so it is shared by all instances.
	 */
	public static int backAlpha=65,imageAlpha=255;
	public int width,height;
	PaySuccessInterface psi;
	WindowManager windowManager;
	Window dialogWindow;
	public View payWidowView;
	WindowManager.LayoutParams param;
	Bitmap payBG;
	Bitmap back;
	RectF exit;
	Bitmap hand,button;
	/**
	 * Static because the static drawHand reads them; each new view overwrites them.
	 */
	static Bitmap handTop,handBottom;
	Bitmap [] payArrayBit;
	/**
	 * Chooses the background: Exit, LOAD, SUPERPAY, or 1 to 5 for the rdbg images.
	 */
	public int payBitIndex;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//实例化view
		payWidowView = new payWidowView(getContext());
		//接收配置参数
		dialogWindow = getWindow();
		// Window features must be requested before setContentView adds content.
		dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
		// The view constructor has already loaded and scaled bg, so it can serve as the window
		// background.
		dialogWindow.setBackgroundDrawable(new BitmapDrawable(bg));
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setGravity(Gravity.CENTER);
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		lp.height = height;
		lp.width = width;
		setContentView(payWidowView);
		// Adds this dialog to MymmPay's dpv collection.
		MymmPay.getInstance().dpv.add(this);
	}
	/**
	 * Without a callback, results are routed to WinPayResult.
	 */
	public void Pay(String paycode, int payBitIndex, float payMoney)
	{
		mymmpa = false;
		this.paycode = paycode;
		this.payBitIndex = payBitIndex;
		this.payMoney = payMoney;
		pay();
	}
	public void Pay(PaySuccessInterface psi, String paycode, int payBitIndex, float payMoney)
	{
		mymmpa = true;
		this.paycode = paycode;
		this.psi = psi;
		this.payBitIndex = payBitIndex;
		this.payMoney = payMoney;
		pay();
	}
	/**
	 * payMoney keeps its earlier value, 0 on a fresh dialog.
	 */
	public void Pay(String paycode, int payBitIndex)
	{
		mymmpa = false;
		this.paycode = paycode;
		this.payBitIndex = payBitIndex;
		pay();
	}
	public void Pay(PaySuccessInterface psi, String paycode, int payBitIndex)
	{
		mymmpa = true;
		this.paycode = paycode;
		this.psi = psi;
		this.payBitIndex = payBitIndex;
		pay();
	}
	
	/**
	 * Only shows the dialog; payment starts later from a tap.
	 */
	public void pay()
	{
		show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning without calling the superclass keeps the back key from closing the prompt,
		// leaving the close icon as the way out.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Even index draws the bottom frame and odd draws the top frame, so toggling frameIndex
	 * animates the hand.
	 */
	public static void drawHand(float x,float y,int index,Canvas canvas,Paint paint)
	{
		if(index%2 == 0)
		{
			canvas.drawBitmap(handBottom, x, y, paint);
		}
		else
		{
			canvas.drawBitmap(handTop, x, y, paint);
		}
	}
	
	
	
}
