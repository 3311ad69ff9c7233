/*
 * Bundles an invite's channel number, invite link and image link for passing between callers;
 * nothing is validated or defaulted.
 */
package com.landeza.integrate.bean;

/**
 * 邀请参数
 * 
 */
public class InviteParams {
	/**
	 * An int, not a String, so an unset channel reads as 0 rather than null in getInviteChannel
	 * and toString.
	 */
	private int inviteChannel;
	private String inviteUrl;
	private String inviteImageUrl;

	
	@Override
	public String toString() {
		return new StringBuffer()
		.append("inviteChannel:" + inviteChannel)
		.append(";inviteUrl:" + inviteUrl)
		.append(";inviteImageUrl:" + inviteImageUrl)
		.toString();
	}
	public int getInviteChannel() {
		return inviteChannel;
	}

	public String getInviteImageUrl() {
		return inviteImageUrl;
	}

	public String getInviteUrl() {
		return inviteUrl;
	}

	public void setInviteChannel(int inviteChannel) {
		this.inviteChannel = inviteChannel;
	}

	public void setInviteImageUrl(String inviteImageUrl) {
		this.inviteImageUrl = inviteImageUrl;
	}

	public void setInviteUrl(String inviteUrl) {
		this.inviteUrl = inviteUrl;
	}

}
