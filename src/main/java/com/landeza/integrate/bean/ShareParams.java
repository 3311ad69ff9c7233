/*
 * Holds the target channel number and the image to share; an unset shareChannel reads as 0.
 */
package com.landeza.integrate.bean;

import android.graphics.Bitmap;

/**
 * 分享参数
 * 
 */
public class ShareParams {
	private int shareChannel; // 要分享到的渠道
	private Bitmap shareBitmap; // 分享的图片

	
	
	@Override
	public String toString() {
		// The Bitmap is concatenated as an object, so the log shows its toString rather than image
		// data.
		return new StringBuffer()
		.append("shareChannel:" + shareChannel)
		.append(";shareBitmap:" + shareBitmap)
		.toString();
	}
	public Bitmap getShareBitmap() {
		return shareBitmap;
	}

	public int getShareChannel() {
		return shareChannel;
	}
	public void setShareBitmap(Bitmap shareBitmap) {
		this.shareBitmap = shareBitmap;
	}
	public void setShareChannel(int shareChannel) {
		this.shareChannel = shareChannel;
	}
}
