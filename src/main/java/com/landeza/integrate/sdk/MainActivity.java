package com.landeza.integrate.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.landeza.integrate.ZYSDK;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;

import java.util.Random;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(getResources().getIdentifier("cg_test_activity",
				"layout", getPackageName()));
		initView();
		initSDK();
	}

	public void initView() {
		Button loginView = (Button) findViewById(getResources().getIdentifier(
				"login_view_btn", "id", getPackageName()));
		Button login = (Button) findViewById(getResources().getIdentifier(
				"login_btn", "id", getPackageName()));
		Button pay = (Button) findViewById(getResources().getIdentifier(
				"pay_btn", "id", getPackageName()));
		Button bindZone = (Button) findViewById(getResources().getIdentifier(
				"bind_zone", "id", getPackageName()));
		Button parise = (Button) findViewById(getResources().getIdentifier(
				"parise", "id", getPackageName()));
		Button share = (Button) findViewById(getResources().getIdentifier(
				"share", "id", getPackageName()));
		Button invite = (Button) findViewById(getResources().getIdentifier(
				"invite", "id", getPackageName()));
		loginView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZYSDK.changeAccount(MainActivity.this,
						new GameLoginCallBack() {
							@Override
							public void loginSuccess(LoginResult loginResult) {
								Toast("\u5207\u6362\u8d26\u53f7\u6210\u529f\uff01");
								System.out.println("token  ::::::: "
										+ loginResult.getToken() + "subChannel :::::" +loginResult.getSubChannel());
							}

							@Override
							public void loginFail() {
								Toast("\u5207\u6362\u8d26\u53f7\u5931\u8d25\uff01");
							}

							@Override
							public void loginCancel() {
								Toast("login cancel");
							}
						});
			}
		});
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZYSDK.login(MainActivity.this, "", new GameLoginCallBack() {
					@Override
					public void loginSuccess(LoginResult loginResult) {
						Toast("\u8d26\u53f7\u767b\u5f55\u6210\u529f\uff01");
					}

					@Override
					public void loginFail() {
						Toast("\u8d26\u53f7\u767b\u5f55\u5931\u8d25\uff01");
					}

					@Override
					public void loginCancel() {
					}
				});
			}
		});
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Random r = new Random();
				PayParams payParams = new PayParams();
				payParams.setOrderId("" + Math.random());
				payParams.setServerId("3");
				payParams.setRoleId("3234");
				payParams.setRoleLevel("99");
				payParams.setRoleName("oppoRoleName");
				payParams.setMoney("6.0");
				payParams.setCoinType("\u4eba\u6c11\u5e01");
				payParams.setProductId("1413");
				payParams.setProductName("\u5927\u793c\u5305");
				payParams.setProductDesc("");
				payParams.setoExInfo("");
				payParams.setCount(1);
				ZYSDK.startPay(MainActivity.this, payParams,
						new GameNewPayCallBack() {
							@Override
							public void paySuccess() {
								Toast("\u652f\u4ed8\u6210\u529f\uff01");
							}

							@Override
							public void payFail() {
								Toast("\u652f\u4ed8\u5931\u8d25\uff01");
							}

							@Override
							public void payCancel() {
								Toast("\u53d6\u6d88\u652f\u4ed8\uff01");
							}

							@Override
							public void payTransactionId(String paramString) {
							}
						});
			}
		});
		bindZone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SubmitExtraDataParams extraData = new SubmitExtraDataParams();
				extraData.setRoleLevel("99");
				extraData.setRoleId("lyss");
				extraData.setServerName("天涯过客");
				extraData.setRoleName("ss");
				extraData.setSubmitType(3);
				extraData.setRoleVIPLevel("34");
				extraData.setrExInfo("");
				ZYSDK.setData(MainActivity.this, extraData,
						new GameSetDataBack() {
							@Override
							public void setDataSuccess() {
							}

							@Override
							public void setDataFail() {
							}
						});
			}
		});
		parise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PariseParams p = new PariseParams();
				p.setMainFaceUrl("https://www.facebook.com/samplegamepage");
				ZYSDK.parise(MainActivity.this, p, new GamePariseCallBack() {
					@Override
					public void pariseSuccess() {
						Toast("\u70b9\u8d5e\u6210\u529f\uff01");
					}

					@Override
					public void pariseFail() {
						Toast("\u70b9\u8d5e\u5931\u8d25\uff01");
					}

					@Override
					public void pariseCancel() {
						Toast("\u53d6\u6d88\u70b9\u8d5e\uff01");
					}
				});
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareParams p = new ShareParams();
				p.setShareBitmap(BitmapFactory.decodeResource(getResources(),
						getResources().getIdentifier("logo", "drawable",
								getPackageName())));
				p.setShareChannel(1);
				ZYSDK.share(MainActivity.this, p, new GameShareCallBack() {
					@Override
					public void shareSuccess() {
						Toast("\u5206\u4eab\u6210\u529f\uff01");
					}

					@Override
					public void shareFail() {
						Toast("\u5206\u4eab\u5931\u8d25\uff01");
					}

					@Override
					public void shareCancel() {
						Toast("\u53d6\u6d88\u5206\u4eab\uff01");
					}
				});
			}
		});
		invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InviteParams p = new InviteParams();
				p.setInviteChannel(1);
				p.setInviteImageUrl("http://i2.tietuku.com/7f22c5643f755944.png");
				p.setInviteUrl("https://fb.me/YOUR_APP_LINK_ID");
				ZYSDK.invite(MainActivity.this, p, new GameInviteCallBack() {
					@Override
					public void inviteSuccess() {
						Toast("\u9080\u8bf7\u597d\u53cb\u6210\u529f\uff01");
					}

					@Override
					public void inviteFail() {
						Toast("\u9080\u8bf7\u597d\u53cb\u5931\u8d25");
					}

					@Override
					public void inviteCancel() {
						Toast("\u53d6\u6d88\u9080\u8bf7\u597d\u53cb\uff01");
					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZYSDK.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZYSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZYSDK.onPause();
	}

	@Override
	protected void onDestroy() {
		ZYSDK.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void exit() {
		ZYSDK.exit(this, new GameExitCallBack() {
			@Override
			public void didExit() {
				ZYSDK.onBackPressed();
			}

			@Override
			public void cancelExit() {
			}
		});
	}

	private void initSDK() {
		ZYSDK.initSDK(this, "", new GameInitCallBack() {
			@Override
			public void initSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MainActivity.this, "\u521d\u59cb\u5316\u6210\u529f\uff01",
								Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void initFail() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MainActivity.this, "\u521d\u59cb\u5316\u5931\u8d25\uff01",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	public void Toast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT)
						.show();

			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
