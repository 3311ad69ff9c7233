/*
 * Simulates a channel SDK so the integration layer can be exercised without a real channel. Init,
 * pay, share, like, invite, bind zone, submit or set data, and exit all go through showDialog,
 * which runs a TestTask. That task shows a spinner for about one second and then reports success
 * to SDKHelper, unless the user pressed the fail or cancel button, which report those outcomes
 * instead. Login and account switch open SimulateLoginActivity. initSDK also registers a lifecycle
 * listener with SDKZY that builds the floating menu on resume and destroys it on destroy. The
 * menu, context, item list and last pay params all live on the one shared instance.
 */
package com.landeza.achive;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import com.landeza.achive.floatbar.FloatItem;
import com.landeza.achive.floatbar.FloatLogoMenu;
import com.landeza.achive.floatbar.FloatMenuView;
import com.landeza.achive.floatbar.customDailog.BaseFloatDailog;
import com.landeza.achive.simulateactivity.SimulateLoginActivity;
import com.landeza.achive.simulateactivity.SimulateLoginCallBack;
import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.BindZoneParams;
import com.landeza.integrate.bean.ChannelSDKParams;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.helper.UserManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulateSDK {
	private static SimulateSDK instance;

	/**
	 * Created on the first call and reused afterwards. The constructor is private, so every caller
	 * shares the same menu, item list and pay params.
	 */
	public static SimulateSDK getInstance() {
		if (instance == null) {
			instance = new SimulateSDK();
		}
		return instance;
	}
	private SimulateSDK() {
		
	}
	/**
	 * Set by the two-argument initSDK and cleared by destroyFloat; getContext exposes it.
	 */
	private Activity mContext;
	private int[] menuIcons;
	/**
	 * Float menu entries. The two-argument initSDK appends one per icon, so each call of it adds
	 * another two items.
	 */
	ArrayList<FloatItem> itemList = new ArrayList<FloatItem>();
	String HOME="首页";
	String MESSAGE="切换账号";
	/**
	 * Titles by index: 0 is HOME and 1 is MESSAGE. The click handler in createActivityListener
	 * compares a title with MESSAGE to start an account switch.
	 */
	String[] MENU_ITEMS = new String[] { HOME, MESSAGE };
	
	/**
	 * Null until the first onResume builds it and again after destroyFloat. The lifecycle
	 * listeners use that null check to build it only once.
	 */
	private FloatLogoMenu mFloatMenu;
	BaseFloatDailog mBaseFloatDailog;
	
	
	//测试数据打印信息
	static final int SDK_PARAMS = 0; //参数打印信息
	/**
	 * These type codes go from showDialog to TestTask, and the callback's switch on them decides
	 * which SDKHelper success, fail or cancel call fires.
	 */
	static final int SDK_LOGIN = 1; //登录打印信息
	public static final int SDK_SWITCH = 2;//切换账号打印信息
	static final int SDK_PAY = 3;//支付打印信息
	static final int SDK_SHARE = 4;//分享打印信息
	static final int SDK_PARISE = 5;//点赞
	static final int SDK_INVITE = 6;//邀请好友
	static final int SDK_COMMIT = 7;//绑定区服
	static final int SDK_EXIT = 8;//游戏的退出界面
	static final int SDK_SUBMIT_DATA = 9; //向渠道服务器提交数据
	static final int SDK_SET_DATA = 10; //提交额外数据

	/**
	 * Last params passed to pay() and read when an SDK_PAY task succeeds. If pay() is called again
	 * before the first task completes, both tasks report the later params.
	 */
	private PayParams payParams;
	/**
	 * Reset to false whenever a task starts and set to true by its fail or cancel button;
	 * isLoginFailOrCancel exposes it.
	 */
	private boolean loginFailOrCancel;
	private ChannelSDKParams sdkParams;
	/**
	 * sdk 初始化 参数设置
	 */
	public void initSDK(Activity context,SDKConfigData sdkParams){
		// The init dialog runs asynchronously, so the lifecycle listener and menu items below are
		// set up before SDK_PARAMS reports initSuccess about a second later.
		parseSDKParams(context, sdkParams);
		this.initSDK(context);
		mContext=context;
		// getIdentifier looks drawables up by name in the app's package and returns 0 when no such
		// resource exists.
		menuIcons = new int[] { context.getResources().getIdentifier("yw_menu_account", "drawable", mContext.getPackageName()),
				context.getResources().getIdentifier("yw_menu_msg", "drawable", mContext.getPackageName())};
		
		for (int i = 0; i < menuIcons.length; i++) {
			Bitmap menuIcon = BitmapFactory.decodeResource(context.getResources(), menuIcons[i]);
			// Worked example: i = 0 gives title HOME with the first icon and tag "1", and i = 1
			// gives MESSAGE with the second icon and tag "2". The loop relies on menuIcons and
			// MENU_ITEMS having the same length.
			itemList.add(new FloatItem(MENU_ITEMS[i],
					0x99000000, 0x99000000,
					menuIcon, String.valueOf(i + 1)));
		}
		
	}
	/**
	 * sdk初始化
	 */
	public void initSDK(Activity context){
		// Only registers the lifecycle listener. Unlike the two-argument form, it shows no init
		// dialog and adds no menu items.
		createActivityListener(context);
	}
	private int dip2px(float dipValue) {
		float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
	/**
	 * 渠道登录
	 */
	public void login(Activity mContext){
		// Login and switch both just open SimulateLoginActivity; no TestTask is started here.
		mContext.startActivity(new Intent(mContext, SimulateLoginActivity.class));
	}
	/**
	 * 模拟支付
	 */
	public void pay(Activity mContext, PayParams payParams) {
		// Stored before the task starts because the success callback reads this field, not a copy
		// held by the task.
		this.payParams = payParams;
		showDialog(mContext,"正在支付", payParams.toString(),SDK_PAY,null,null);
	}
	/**
	 * 切换账号
	 */
	public void switchAccount(Activity mContext){
		mContext.startActivity(new Intent(mContext, SimulateLoginActivity.class));
	}
	
	/**
	 * 模拟设置浮点是否显示，只弹出提示
	 * @param activity
	 * @param isVisible
	 */
	public void setFloatVisible(Activity activity,boolean isVisible){
		// Only shows a toast; the float menu itself is neither shown nor hidden.
		Toast.makeText(activity, "setFloatVisible == > "+isVisible, Toast.LENGTH_SHORT).show();
		
	}

	// 供 FloatActivityListener 访问浮点菜单和上下文
	FloatLogoMenu getFloatMenu() {
		// Returns null before onResume builds the menu and again after destroyFloat.
		return mFloatMenu;
	}

	void setFloatMenu(FloatLogoMenu floatMenu) {
		mFloatMenu = floatMenu;
	}

	Activity getContext() {
		// Null after destroyFloat until the two-argument initSDK runs again.
		return mContext;
	}
	
	/**
	 * Follows the same timed flow as TestTask, but its dialog buttons use LoginFailClickListener
	 * and LoginCancelClickListener, which each receive this task.
	 */
	final class LoginTask extends AsyncTask<String, String, String> {
		boolean isFinish=true;
		Activity activity;
		ProgressDialog progressDialog;
		String tx_title;
		String tx_message;
		int type;
		SimulateLoginCallBack listener;
		String userId;
		String pwd;
		public LoginTask(Activity activity, String tx_title, String tx_message,int Type,String userId,String pwd,SimulateLoginCallBack listener) {
			this.activity = activity;
			progressDialog = new ProgressDialog(activity);
			this.tx_title=tx_title;
			this.tx_message=tx_message;
			this.type=Type;
			this.listener=listener;
			this.userId=userId;
			this.pwd=pwd;
		}
		@Override
		protected void onPreExecute() {
			// Clears the shared flag so a fail or cancel from an earlier task does not carry over.
			setLoginFailOrCancel(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(tx_title);
			progressDialog.setIndeterminate(false);
			// Not cancellable, so the dialog closes only through its two buttons or when the task
			// finishes.
			progressDialog.setCancelable(false);
			progressDialog.setButton("失败的回调",new LoginFailClickListener(this));
			progressDialog.setButton2("取消的回调",new LoginCancelClickListener(this));
			progressDialog.show();
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			// Runs on a worker thread. The one-second sleep simulates channel latency and gives
			// the user time to press a button.
			SystemClock.sleep(1000);
			if(type==SDK_LOGIN ||type==SDK_SWITCH){
				// For login or switch, builds e.g. {"uid":"u1","pwd":"p1"} from the stored
				// credentials and passes the JSON string to UserManager.login. Other types do
				// nothing here.
				JSONObject obj= new JSONObject();
				try {
					obj.put("uid", userId);
					obj.put("pwd", pwd);
					String mResult = obj.toString();
					UserManager.getInstance().login(activity,mResult);
				} catch (JSONException e) {
					// 忽略
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			// Login and switch call finished even after a fail or cancel button; other types call
			// it only while isFinish is still true. For switch, the activity passed in is then
			// closed.
			if(isFinish || type == SDK_LOGIN || type == SDK_SWITCH){
				listener.finished();
			}
			if(type == SDK_SWITCH){
				activity.finish();
			}
			super.onPostExecute(result);
		}
	}
	/**
	 * Drives every showDialog call: a non-cancellable spinner with fail and cancel buttons, a
	 * one-second wait, then success unless a button was pressed.
	 */
	private class TestTask extends AsyncTask<String, String, String> {
		boolean isFinish=true;
		Activity activity;
		ProgressDialog progressDialog;
		String tx_title;
		String tx_message;
		int type;
		SimulateLoginCallBack listener;
		String mUserId;
		String mPwd;
		public TestTask(Activity activity, String tx_title, String tx_message,int type,String mUserId,String mPwd,SimulateLoginCallBack listener) {
			this.activity = activity;
			progressDialog = new ProgressDialog(activity);
			this.tx_title=tx_title;
			this.tx_message=tx_message;
			this.type=type;
			this.listener=listener;
			this.mUserId=mUserId;
			this.mPwd=mPwd;
		}
		@Override
		protected void onPreExecute() {
			setLoginFailOrCancel(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(tx_title);
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			// Pressing fail or cancel reports that outcome at once and clears isFinish, so
			// onPostExecute skips the success call for non-login types. The task itself still runs
			// to the end.
			progressDialog.setButton("失败的回调",new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.finishFail();
					setLoginFailOrCancel(true);
					isFinish=false;
				}
			});
			progressDialog.setButton2("取消的回调",new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.cancel();
					setLoginFailOrCancel(true);
					isFinish=false;
				}
			});
			progressDialog.show();
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			SystemClock.sleep(1000);
			if(type==SDK_LOGIN ||type==SDK_SWITCH){
				JSONObject obj= new JSONObject();
				try {
					obj.put("uid", mUserId);
					obj.put("pwd", mPwd);
					String mResult = obj.toString();
					UserManager.getInstance().login(activity,mResult);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			// Worked example: with SDK_PAY, the user taps fail after half a second, so finishFail
			// calls payFail and isFinish becomes false. When the sleep ends, finished is skipped
			// and paySuccess never fires. With no tap, finished runs and calls paySuccess. For
			// SDK_LOGIN, finished runs either way.
			if(isFinish || type == SDK_LOGIN || type == SDK_SWITCH){
				listener.finished();
			}
			if(type == SDK_SWITCH){
				activity.finish();
			}
			super.onPostExecute(result);
		}
	}
	/**
	 * 模拟渠道操作的进度框，按 type 回调成功、失败或取消
	 */
	public void showDialog(Activity activity,final String tx_title, final String tx_message,final int type,final String userId,final String pwd) {
		// tx_message is stored on the task but only tx_title is shown. userId and pwd matter only
		// for login and switch. The argument passed to execute is never read.
		new TestTask(activity,tx_title,tx_message,type,userId,pwd,
				new SimulateLoginCallBack(){

					@Override
					public void finished() {
						// Login and switch report nothing on success because doInBackground has
						// already handed the credentials to UserManager.login. Bind zone and
						// submit data both report submitDataSuccess with a new
						// SubmitExtraDataParams. Exit calls the game's exit callback held by
						// SDKZY.
						switch (type) {
						case SDK_PARAMS:
							SDKHelper.initSuccess();
							break;
						case SDK_LOGIN:
							//登录结果由 UserManager 处理
							break;
						case SDK_SWITCH:
							break;
						case SDK_PAY:
							// Reads the field set by pay(), not a per-task copy.
							SDKHelper.paySuccess(payParams);
							break;
						case SDK_SHARE:
							SDKHelper.shareSuccess();
							break;
						case SDK_PARISE:
							SDKHelper.likeSuccess();
							break;
						case SDK_INVITE:
							SDKHelper.inviteSuccess();
							break;
						case SDK_COMMIT:
							SDKHelper.submitDataSuccess(new SubmitExtraDataParams());
							break;
						case SDK_EXIT:
							SDKZY.getInstance().getExitCallBack().didExit();//游戏回调退出
							break;
						case SDK_SET_DATA:
							SDKHelper.setDataSuccess(new SubmitExtraDataParams());
							break;
						case SDK_SUBMIT_DATA:
							SDKHelper.submitDataSuccess(new SubmitExtraDataParams());
							break;
				        default:
				        	break;
						}
					}
					

					@Override
					public void cancel() {
						// Exit reports exitFail and set-data reports setDatFail, since neither has
						// its own cancel call. Type codes outside 0 to 10 fall through to default
						// and report nothing.
						switch (type) {
						case SDK_PARAMS:
							SDKHelper.initCancel();
							break;
						case SDK_LOGIN:
							SDKHelper.loginCancel();
							break;
						case SDK_SWITCH:
							SDKHelper.loginCancel();
							break;
						case SDK_PAY:
							SDKHelper.payCancel();
							break;
						case SDK_SHARE:
							SDKHelper.shareCancel();
							break;
						case SDK_PARISE:
							SDKHelper.likeCancel();
							break;
						case SDK_INVITE:
							SDKHelper.inviteCancel();
							break;
						case SDK_COMMIT:
							SDKHelper.submitDataCancel();
							break;
						case SDK_EXIT:
							SDKHelper.exitFail();
							break;
						case SDK_SET_DATA:
							SDKHelper.setDatFail(new SubmitExtraDataParams());
							break;
						case SDK_SUBMIT_DATA:
							SDKHelper.submitDataCancel();
							break;
				        default:
				        	break;
						}
					}

					@Override
					public void finishFail() {
						// Failures mirror the cancel mapping, with an account switch reported as a
						// login failure.
						switch (type) {
						case SDK_PARAMS:
							SDKHelper.initFail();
							break;
						case SDK_LOGIN:
							SDKHelper.loginFail();
							break;
						case SDK_SWITCH:
							SDKHelper.loginFail();
							break;
						case SDK_PAY:
							SDKHelper.payFail();
							break;
						case SDK_SHARE:
							SDKHelper.shareFail();
							break;
						case SDK_PARISE:
							SDKHelper.likeFail();
							break;
						case SDK_INVITE:
							SDKHelper.inviteFail();
							break;
						case SDK_COMMIT:
							SDKHelper.submitDataFail();
							break;
						case SDK_EXIT:
							SDKHelper.exitFail();
							break;
						case SDK_SET_DATA:
							SDKHelper.setDatFail(new SubmitExtraDataParams());
							break;
						case SDK_SUBMIT_DATA:
							SDKHelper.submitDataFail();
							break;
				        default:
				        	break;
						}
					}
				
		}).execute("");

	}
	/**
	 * 刷新浮点小红点
	 */
	public void refreshDot() {
		// Only items titled "我的" get a dot count of 8. The list is then pushed to the menu if one
		// exists; otherwise the change stays in itemList for the next menu build.
		for (FloatItem item : itemList) {
			if ("我的".equals(item.getTitle())) {//默认展示到 我的里面
				item.dotNum = String.valueOf(8);//小红点的个数
			}
		}
		if(mFloatMenu !=null){
			mFloatMenu.setFloatItemList(itemList);
		}
	}
	/**
	 * 模拟浮点 隐藏
	 */
	public void hideFloat() {
		// Does nothing before the menu is built or after destroyFloat.
		if(mFloatMenu !=null){
			mFloatMenu.hide();
		}
	}
	
	
	
	/**
	 * 模拟浮点 销毁
	 */
	public void destroyFloat(){
		if(mFloatMenu !=null){
			mFloatMenu.destoryFloat();
		}
		// Clearing the field lets the next onResume build a new menu. Clearing mContext makes
		// getContext return null until initSDK runs again.
		mFloatMenu = null;
		mContext=null;
	}
	/**
	 * 邀请好友
	 */
	public void invite(Activity activity, InviteParams params) {
		showDialog(activity,"模拟邀请好友","邀请好友的数据："+params.toString(),SDK_INVITE,null,null);
	}
	
	public boolean isLoginFailOrCancel() {
		return loginFailOrCancel;
	}
	/**
	 * 点赞
	 */
	public void parise(Activity activity, PariseParams params) {
		showDialog(activity,"正在点赞", "点赞的数据为："+params.toString(),SDK_PARISE,null,null);
	}
	
	/**
	 * 模拟初始化
	 */
	public void parseSDKParams(Activity activity,SDKConfigData sdkParams) {
		showDialog(activity,"正在初始化",sdkParams.toString(),SDK_PARAMS,null,null);
	}

	/**
	 * 提交额外数据
	 */
	public void setData(Activity activity, SubmitExtraDataParams params) {
		showDialog(activity,"提交额外数据","提交的数据为："+params.toString(),SDK_SET_DATA,null,null);
	}

	public void setLoginFailOrCancel(boolean loginFailOrCancel) {
		this.loginFailOrCancel = loginFailOrCancel;
	}
	/**
	 * 分享
	 */
	public void share(Activity activity, ShareParams params) {
		showDialog(activity,"正在分享","分享的数据为："+params.toString(),SDK_SHARE,null,null);
	}

	/**
	 * 向渠道服务器提交ExtraData
	 */
	public void submitExtraData(Activity activity, SubmitExtraDataParams params) {
		showDialog(activity, "向渠道服务器提交数据", "提交的数据为："+params.toString(),SDK_SUBMIT_DATA,null,null);
	}

	/**
	 * 绑定游戏区服
	 * @param activity
	 * @param params
	 */
	public void bindZone(Activity activity, BindZoneParams params) {
		showDialog(activity, "正在绑定区服", "绑定区服的数据："+params.toString(),SDK_COMMIT,null,null);
	}
	/**
	 * 退出
	 */
	public void exit(Activity activity) {
		// The message is empty; on success the task calls the game's exit callback.
		showDialog(activity,"正在退出","",SDK_EXIT,null,null);
	}
	/**
	 * 创建一个ActivityListener
	 */
	public void createActivityListener(final Activity context) {
		// The listener captures this activity and uses it for toasts, resource lookups and as the
		// menu's host.
		SDKZY.getInstance().setActivityCallback(new ActivityListenerAdapter(){
			
			@Override
			public void onActivityResult(int requestCode, int resultCode,Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				Toast.makeText(context, "渠道端检测到了onActivityResult执行！", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onResume() {
				super.onResume();
				// Built once: this check skips the build while a menu exists, and destroyFloat
				// resets it so a later resume rebuilds the menu.
				if (mFloatMenu == null) {
					Bitmap logo = BitmapFactory.decodeResource(context.getResources(),context.getResources().getIdentifier("yw_game_logo", "drawable", context.getPackageName()));
					mFloatMenu = new FloatLogoMenu.Builder().withActivity(context).
							logo(logo).
							drawCicleMenuBg(true).
							backMenuColor(0xffe4e3e1).
							setBgDrawable(context.getResources().getDrawable(context.getResources().getIdentifier("yw_game_float_menu_bg", "drawable", context.getPackageName()))).
							setFloatItems(itemList).
							defaultLocation(FloatLogoMenu.RIGHT).
							drawRedPointNum(false).
							showWithListener(new FloatMenuView.OnMenuClickListener() {

								@Override
								public void onItemClick(int position, String title) {
									Toast.makeText(context, title + " is clicked.", Toast.LENGTH_SHORT).show();
									// Unlike FloatMenuClickListener, only the switch-account item
									// triggers a switch; other items just show the toast.
									if (MESSAGE.equals(title)) {
										SDKHelper.doSwitch();
									}
								}

								@Override
								public void dismiss() {
								}
							});
				}
			}
			@Override
			public void onPause() {
				super.onPause();
			}
			@Override
			public void onBackPressed() {
				Toast.makeText(context, "渠道端检测到了onBackPressed执行！", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onStart() {
				super.onStart();
			}
			@Override
			public void onDestroy() {
				// Destroys the menu and clears the stored context first, then dismisses
				// mBaseFloatDailog when it is set.
				destroyFloat();
				super.onDestroy();
				if(mBaseFloatDailog !=null){
					mBaseFloatDailog.dismiss();
				}
			}
			@Override
			public void onCreate(Bundle bundle) {
			}
		});
		
	}
	
}
