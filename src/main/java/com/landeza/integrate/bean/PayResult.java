package com.landeza.integrate.bean;

/**
 * 支付回调结果
 * 
 */
public class PayResult {

}
