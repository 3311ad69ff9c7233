/*
 * Simulated login screen. Its layout and view ids are looked up by name at runtime rather than
 * through R constants. It refills the fields from the last stored user. On click it applies the
 * same four checks as LoginClickListener, stores the user and opens the SimulateSDK dialog with
 * SDK_SWITCH. Leaving with back reports a login cancel to SDKHelper.
 */
package com.landeza.achive.simulateactivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.util.SharedPreUtil;
import com.landeza.integrate.util.UserEntity;

public class SimulateLoginActivity extends Activity {
    private EditText textAccount;
    private EditText textPassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getIdentifier resolves by resource name in this app's package, so renaming the layout or
        // the ids in XML breaks these lookups.
        setContentView(getResources().getIdentifier("activity_test_login", "layout", getPackageName()));
        // Initialised with the application context before the first SharedPreUtil.getInstance call
        // in this class.
        SharedPreUtil.initSharedPreference(getApplicationContext());
        textAccount = (EditText) findViewById(getResources().getIdentifier("account_test", "id", getPackageName()));
        textPassWord = (EditText) findViewById(getResources().getIdentifier("password_test", "id", getPackageName()));
        Button buttonTest = (Button) findViewById(getResources().getIdentifier("login_test", "id", getPackageName()));
        UserEntity userEntity = SharedPreUtil.getInstance().getUser();

        // Both stored values must be non-empty, and TextUtils.isEmpty also counts null as empty. A
        // stored name without a password leaves both fields blank.
        if (!TextUtils.isEmpty(userEntity.getPassword()) && !TextUtils.isEmpty(userEntity.getUserName())) {
            textAccount.setText(SharedPreUtil.getInstance().getUser().getUserName());
            textPassWord.setText(SharedPreUtil.getInstance().getUser().getPassword());
        }
        // These checks copy LoginClickListener's rules and messages, so a change to one must be
        // made in both.
        buttonTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String returnTextAccount = textAccount.getText().toString();
                String returnTextPassword = textPassWord.getText().toString();
                if (returnTextAccount.equals(""))
                {
                    Toast.makeText(SimulateLoginActivity.this, "userName为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Account length is accepted from 6 to 50 characters, both ends included.
                if (returnTextAccount.length() > 50 || returnTextAccount.length() < 6)
                {
                    Toast.makeText(SimulateLoginActivity.this, "userName的长度为6-50位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (returnTextPassword.equals(""))
                {
                    Toast.makeText(SimulateLoginActivity.this, "请您输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Password length is accepted from 6 to 20 characters, both ends included.
                if (returnTextPassword.length() < 6 || returnTextPassword.length() > 20)
                {
                    Toast.makeText(SimulateLoginActivity.this, "密码长度为6-20位", Toast.LENGTH_SHORT).show();
                    return;
                }

                UserEntity userEntity = new UserEntity();
                userEntity.setPassword(returnTextPassword);
                userEntity.setUserName(returnTextAccount);
                // Stored before the dialog is shown, so the prefill in onCreate sees these values
                // on the next launch.
                SharedPreUtil.getInstance().putUser(userEntity);
                SimulateSDK.getInstance().showDialog(SimulateLoginActivity.this, "登录中", "账号："+returnTextAccount+"  密码："+returnTextPassword, SimulateSDK.SDK_SWITCH,returnTextAccount,returnTextPassword);

            }
        });
    }

    // 供 LoginClickListener 读取输入框
    static EditText getTextAccount(SimulateLoginActivity activity) {
        return activity.textAccount;
    }

    static EditText getTextPassWord(SimulateLoginActivity activity) {
        return activity.textPassWord;
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity, and only then is the cancel reported.
        super.onBackPressed();
        SDKHelper.loginCancel();
    }
}
