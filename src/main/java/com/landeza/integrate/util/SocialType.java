/*
 * Integer codes from 0 to 7 for social and store platforms, where ALL (0) means none is specified.
 */
package com.landeza.integrate.util;

public class SocialType {

	/**
	 * 不指定
	 */
	public static final int ALL=0;
	/**
	 * facebook
	 */
	public static final int FACEBOOK=1;
	/**
	 * googleplay
	 */
	public static final int GOOGLEPLAY=2;
	/**
	 * qq
	 */
	public static final int QQ=3;
	/**
	 * qq空间
	 */
	public static final int QQZONE=4;
	/**
	 * 新浪微博
	 */
	public static final int SINA=5;
	/**
	 * 微信
	 */
	public static final int WEIXIN=6;
	/**
	 * 微信朋友圈
	 */
	public static final int WEIXINFRIENDS=7;
	
}
