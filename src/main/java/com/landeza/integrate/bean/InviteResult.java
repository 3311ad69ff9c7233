package com.landeza.integrate.bean;

/**
 * 邀请返回参数
 *
 */
public class InviteResult {
}
