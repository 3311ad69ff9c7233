/*
 * Checks the account and password typed into a SimulateLoginActivity, read through its static
 * field accessors, then saves them and opens the simulated login dialog. The checks run in a fixed
 * order: empty account, account length, empty password, password length. The first one that fails
 * shows a toast and ends the click. Only input that passes all four is stored and passed on.
 */
package com.landeza.achive.simulateactivity;

import android.view.View;
import android.widget.Toast;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.util.SharedPreUtil;
import com.landeza.integrate.util.UserEntity;

final class LoginClickListener implements View.OnClickListener {
    final SimulateLoginActivity activity;

    LoginClickListener(SimulateLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String returnTextAccount = SimulateLoginActivity.getTextAccount(activity).getText().toString();
        String returnTextPassword = SimulateLoginActivity.getTextPassWord(activity).getText().toString();
        // The empty case gets its own message before the length check, although an empty string
        // would also fail the minimum length.
        if (returnTextAccount.equals(""))
        {
            Toast.makeText(activity, "userName为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Bounds are inclusive: "user1" (5 chars) is rejected, "user12" (6) passes, and 50 chars
        // is the longest accepted.
        if (returnTextAccount.length() > 50 || returnTextAccount.length() < 6)
        {
            Toast.makeText(activity, "userName的长度为6-50位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (returnTextPassword.equals(""))
        {
            Toast.makeText(activity, "请您输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Inclusive 6 to 20: a 21-character password is rejected here.
        if (returnTextPassword.length() < 6 || returnTextPassword.length() > 20)
        {
            Toast.makeText(activity, "密码长度为6-20位", Toast.LENGTH_SHORT).show();
            return;
        }

        UserEntity userEntity = new UserEntity();
        userEntity.setPassword(returnTextPassword);
        userEntity.setUserName(returnTextAccount);
        // Saved before the dialog opens, so SimulateLoginActivity.onCreate can fill both fields
        // from storage next time.
        SharedPreUtil.getInstance().putUser(userEntity);
        SimulateSDK.getInstance().showDialog(activity, "登录中", "账号："+returnTextAccount+"  密码："+returnTextPassword, SimulateSDK.SDK_SWITCH,returnTextAccount,returnTextPassword);
    }
}
