/*
 * Declares three social operations, share, invite and parise, each taking the calling Activity and
 * a params object of its own type.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;

public interface IShare {
	public abstract void share(Activity context, ShareParams params);
	public abstract void invite(Activity context, InviteParams params);
	public abstract void parise(Activity context, PariseParams params);
}
