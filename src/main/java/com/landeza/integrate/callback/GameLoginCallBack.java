/*
 * Login outcome callbacks; only success carries data, a LoginResult, while failure and cancel
 * carry nothing.
 */
package com.landeza.integrate.callback;

import com.landeza.integrate.bean.LoginResult;

public interface GameLoginCallBack
{
    /**
     * 登录成功时回调
     */
    void loginSuccess(LoginResult pLoginResult);
    
    /**
     * 登录失败时回调
     */
    void loginFail();
    
    /**
     * 登录取消时回调
     */
    void loginCancel();
}
