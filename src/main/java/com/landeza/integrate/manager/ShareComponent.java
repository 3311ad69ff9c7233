/*
 * Wraps one ShareAdapter from ComponentFactory and forwards share, parise and invite requests to
 * it. init must be called first, and any forwarding call made while the adapter is null is dropped
 * without notice.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.ShareAdapter;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.util.ConstantUtil;

public class ShareComponent {

    private  ShareAdapter shareComponent;
    private static ShareComponent instance;


    private ShareComponent() {
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static ShareComponent getInstance() {
        if (instance == null) {
            synchronized (ShareComponent.class) {
                if (instance == null) {
                    instance = new ShareComponent();
                }
            }
        }

        return instance;
    }

    public void init() {
        // A second init replaces the held adapter with whatever the factory returns.
        shareComponent = (ShareAdapter) ComponentFactory.getInstance().initComponent(ConstantUtil.TYPE_SHARE);
    }

    public String name() {
        return "";
    }

    public void share(Activity activity, ShareParams shareParams) {
        if (shareComponent != null) {

            shareComponent.share(activity, shareParams);
        }
    }

    public void parise(Activity activity, PariseParams pariseParams) {
        if (shareComponent != null) {

            shareComponent.parise(activity, pariseParams);
        }
    }

    public void invite(Activity activity, InviteParams inviteParams) {
        if (shareComponent != null) {

            shareComponent.invite(activity, inviteParams);
        }
    }
}
