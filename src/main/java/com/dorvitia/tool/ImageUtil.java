/*
 * Bitmap helpers that decode an image from the app's assets and scale a bitmap, either to a target
 * size or by factors, always by drawing through a scale matrix with filtering on.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
	public static Bitmap getImageFromAssetsFile(Context context, String path){
		try(InputStream in=context.getAssets().open(path)){
			return BitmapFactory.decodeStream(in);
		}catch(IOException e){
			// Only a failed open or read is wrapped here. BitmapFactory.decodeStream returns null,
			// rather than throwing, for data it cannot decode.
			throw new IllegalStateException(path,e);
		}
	}
	/** Scales bitmap to w x h. */
	public static Bitmap imgMatix(Bitmap bitmap, float w, float h){
		// Turns the target size into factors: a 400 x 240 bitmap scaled to 800 x 480 gives sx = sy
		// = 2.
		return imgMatixBili(bitmap,w/bitmap.getWidth(),h/bitmap.getHeight());
	}
	/** Scales bitmap by sx and sy. */
	public static Bitmap imgMatixBili(Bitmap bitmap, float sx, float sy){
		Matrix matrix=new Matrix();
		matrix.postScale(sx,sy);
		// Passing true filters the scaled pixels, which smooths them instead of picking the
		// nearest one.
		return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
	}
}
