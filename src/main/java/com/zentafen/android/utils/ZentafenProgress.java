/*
 * Keeps one ZentafenDialog in a static field: getInstance builds it on first use and, on each
 * later call, cancels the existing dialog before returning it.
 */
package com.zentafen.android.utils;

import android.content.Context;

public class ZentafenProgress {
	
	private static ZentafenDialog mDialog;
	
	private static ZentafenDialog getInstance(Context context){
		if(mDialog == null)
			mDialog = new ZentafenDialog(context);
		else{
			try{
				mDialog.cancel();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		return mDialog;
	}
	
	public static void showProgress(Context context){
	}
	
	public static void closeProgress(){
	}

}
