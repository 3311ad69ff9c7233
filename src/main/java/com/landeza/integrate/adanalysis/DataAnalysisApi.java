/*
 * Declares hooks, each given the current Activity, for startup, for the login and register flows
 * (open, click, success, fail, plus fast register) and for payment start, success and failure.
 */
package com.landeza.integrate.adanalysis;

import android.app.Activity;

public interface DataAnalysisApi {
    void onInit(Activity context);

    void onClickLogin(Activity context);
    void onOpenLogin(Activity context);
    void onLoginSuccess(Activity context);
    void onLoginFail(Activity context);

    void onClickRegister(Activity context);
    void onOpenRegister(Activity context);
    void onRegisterSuccess(Activity context);
    void onRegisterFail(Activity context);
    void onFastRegister(Activity context);

    void onInitSuccess(Activity context);

    void onPayInit(Activity context);
    void onPaySuccess(Activity context);
    void onPayFail(Activity context);
}
