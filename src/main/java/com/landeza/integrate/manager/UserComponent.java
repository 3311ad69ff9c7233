/*
 * Forwards account operations (login, account switch, extra-data submission, exit, float
 * visibility, data setting and anti-addiction) to one UserAdapter made by ComponentFactory. The
 * no-argument init must run before anything else: it fetches the adapter, while init(Activity)
 * only passes the activity to that adapter. Each forwarding method returns without effect while
 * the adapter is null, so calls made too early are lost with no error.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.UserAdapter;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.util.ConstantUtil;

public class UserComponent {

    private UserAdapter userComponent;
    private static UserComponent instance;

    private UserComponent() {
    }

    public static UserComponent getInstance() {
        if (instance == null) {
            instance = new UserComponent();
        }

        return instance;
    }

    /**
     * This is the adapter lookup. Calling it again replaces the adapter held here.
     */
    public void init() {
        userComponent = (UserAdapter) ComponentFactory.getInstance().initComponent(ConstantUtil.TYPE_USER);
    }

    /**
     * This overload hands the activity to the adapter's own init, and it does nothing unless
     * init() ran first.
     */
    public void init(Activity activity) {
        if(userComponent == null){
            return;
        }

        userComponent.init(activity);
    }
    public void login(Activity activity, String type) {
        if (userComponent == null){
            return;
        }

        userComponent.login(activity, type);
    }

    public void switchAccount(Activity activity) {
        if (userComponent == null){
            return;
        }

        userComponent.switchAccount(activity);
    }


    public void submitExtraData(Activity activity, SubmitExtraDataParams extraDataParams) {
        if (userComponent == null) {
            return;
        }

        userComponent.submitExtraData(activity, extraDataParams);
    }

    public void exit(Activity activity) {
        if (userComponent == null){
            return;
        }

        userComponent.exit(activity);

    }

    public void setFloatVisible(boolean isVisible) {
        if (userComponent == null){
            return;
        }

        userComponent.setFloatVisible(isVisible);
    }

    public void setData(Activity activity,SubmitExtraDataParams submitExtraDataParams){
        if (userComponent == null){
            return;
        }

        userComponent.setData(activity,submitExtraDataParams);
    }


    /**
     * The name here differs from the adapter method it forwards to, which is antiAddiction.
     */
    public void doAntiAddiction(Activity activity) {
        if (userComponent == null){
            return;
        }

        userComponent.antiAddiction(activity);
    }
}
