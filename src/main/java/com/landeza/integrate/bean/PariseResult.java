package com.landeza.integrate.bean;

/**
 * 赞返回参数
 *
 */
public class PariseResult {
}
