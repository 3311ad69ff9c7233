package com.landeza.integrate.bean;

/**
 * 分享返回参数
 *
 */
public class ShareResult {
}
