/*
 * Demo screen for ZYSDK that shows a fullscreen layout and starts SDK initialisation. It wires
 * seven buttons to SDK calls for account switch, login, pay, role data, like, share and invite,
 * each with fixed sample values. Activity lifecycle and result events are forwarded to the
 * matching ZYSDK methods, and the back key goes through ZYSDK.exit. SDK callbacks report through
 * the Toast helper or runOnUiThread, so results appear on the UI thread whichever thread calls
 * back.
 */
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
import com.landeza.integrate.util.ConstantUtil;
import com.landeza.integrate.util.SocialType;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, since window features can't be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout is found by name at run time; getIdentifier returns 0 if no layout of that
		// name exists in this package.
		setContentView(getResources().getIdentifier("cg_test_activity",
				"layout", getPackageName()));
		initView();
		// Buttons get their listeners before SDK initialisation is started.
		initSDK();
	}

	public void initView() {
		// Each button id is looked up by name, so the layout must hold all seven; a missing one
		// makes findViewById return null, and its setOnClickListener call below then throws.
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
				// This button switches account; on success it prints the login token and sub
				// channel to standard output.
				ZYSDK.changeAccount(MainActivity.this,
						new GameLoginCallBack() {
							@Override
							public void loginSuccess(LoginResult loginResult) {
								Toast("切换账号成功！");
								System.out.println("token  ::::::: "
										+ loginResult.getToken() + "subChannel :::::" +loginResult.getSubChannel());
							}

							@Override
							public void loginFail() {
								Toast("切换账号失败！");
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
				// Logs in with an empty string as the second argument; a cancelled login shows
				// nothing.
				ZYSDK.login(MainActivity.this, "", new GameLoginCallBack() {
					@Override
					public void loginSuccess(LoginResult loginResult) {
						Toast("账号登录成功！");
					}

					@Override
					public void loginFail() {
						Toast("账号登录失败！");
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
				PayParams payParams = new PayParams();
				// Math.random gives a new order id on each click, such as 0.73..., so repeated
				// taps almost surely differ; the other fields are fixed sample values.
				payParams.setOrderId("" + Math.random());
				payParams.setServerId("3");
				payParams.setRoleId("3234");
				payParams.setRoleLevel("99");
				payParams.setRoleName("oppoRoleName");
				payParams.setMoney("6.0");
				payParams.setCoinType("人民币");
				payParams.setProductId("1413");
				payParams.setProductName("大礼包");
				payParams.setProductDesc("");
				payParams.setoExInfo("");
				payParams.setCount(1);
				ZYSDK.startPay(MainActivity.this, payParams,
						new GameNewPayCallBack() {
							@Override
							public void paySuccess() {
								Toast("支付成功！");
							}

							@Override
							public void payFail() {
								Toast("支付失败！");
							}

							@Override
							public void payCancel() {
								Toast("取消支付！");
							}

							// The transaction id is ignored, so only success, failure and cancel
							// are shown.
							@Override
							public void payTransactionId(String transactionId) {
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
				// Reports the sample role as a level-up; both outcomes are ignored, so nothing is
				// shown.
				extraData.setSubmitType(ConstantUtil.LEVEL_UP);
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
				// Only the page URL is set before asking the SDK to like it.
				p.setMainFaceUrl("https://www.facebook.com/samplegamepage");
				ZYSDK.parise(MainActivity.this, p, new GamePariseCallBack() {
					@Override
					public void pariseSuccess() {
						Toast("点赞成功！");
					}

					@Override
					public void pariseFail() {
						Toast("点赞失败！");
					}

					@Override
					public void pariseCancel() {
						Toast("取消点赞！");
					}
				});
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareParams p = new ShareParams();
				// The share image is the drawable named logo, found by name; decodeResource gives
				// null if it can't be decoded.
				p.setShareBitmap(BitmapFactory.decodeResource(getResources(),
						getResources().getIdentifier("logo", "drawable",
								getPackageName())));
				p.setShareChannel(SocialType.FACEBOOK);
				ZYSDK.share(MainActivity.this, p, new GameShareCallBack() {
					@Override
					public void shareSuccess() {
						Toast("分享成功！");
					}

					@Override
					public void shareFail() {
						Toast("分享失败！");
					}

					@Override
					public void shareCancel() {
						Toast("取消分享！");
					}
				});
			}
		});
		invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InviteParams p = new InviteParams();
				// Invites through Facebook with a fixed image URL and app link.
				p.setInviteChannel(SocialType.FACEBOOK);
				p.setInviteImageUrl("http://i2.tietuku.com/7f22c5643f755944.png");
				p.setInviteUrl("https://fb.me/YOUR_APP_LINK_ID");
				ZYSDK.invite(MainActivity.this, p, new GameInviteCallBack() {
					@Override
					public void inviteSuccess() {
						Toast("邀请好友成功！");
					}

					@Override
					public void inviteFail() {
						Toast("邀请好友失败");
					}

					@Override
					public void inviteCancel() {
						Toast("取消邀请好友！");
					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Lifecycle events reach the SDK after the activity's own handling in super.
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
		// Here the SDK is told first, before the activity's own teardown in super.onDestroy.
		ZYSDK.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, not key repeats while the key is held, starts the SDK exit
		// flow; returning true consumes it, so the activity does not close by itself here.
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
				// A confirmed exit is handed to ZYSDK.onBackPressed; cancelExit does nothing,
				// which leaves the activity open.
				ZYSDK.onBackPressed();
			}

			@Override
			public void cancelExit() {
			}
		});
	}

	private void initSDK() {
		// Starts SDK init with an empty string as the second argument; both results are toasted on
		// the UI thread.
		ZYSDK.initSDK(this, "", new GameInitCallBack() {
			@Override
			public void initSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MainActivity.this, "初始化成功！",
								Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void initFail() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MainActivity.this, "初始化失败！",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	/**
	 * Toast.makeText inside still refers to android.widget.Toast, since Java keeps method names
	 * apart from type names; posting through runOnUiThread lets callbacks on any thread call this.
	 */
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
