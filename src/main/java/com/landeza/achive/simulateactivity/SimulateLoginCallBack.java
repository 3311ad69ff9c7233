/*
 * The three outcomes a simulated login can report: failure, success or cancel.
 */
package com.landeza.achive.simulateactivity;

public interface SimulateLoginCallBack {

    void finishFail();//登录失败

    void finished();//登录成功

    void cancel();
}
