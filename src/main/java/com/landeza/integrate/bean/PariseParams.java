/*
 * Carries a single face-image URL; toString prints "mainFaceUrl:null" when it is unset.
 */
package com.landeza.integrate.bean;

/**
 * 赞参数
 *
 */
public class PariseParams {
	private String mainFaceUrl;

	
	@Override
	public String toString() {
		return new StringBuffer()
		.append("mainFaceUrl:" + mainFaceUrl)
		.toString();
	}
	public String getMainFaceUrl() {
		return mainFaceUrl;
	}
	public void setMainFaceUrl(String mainFaceUrl) {
		this.mainFaceUrl = mainFaceUrl;
	}
	
	
}
