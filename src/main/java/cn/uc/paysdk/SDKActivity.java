/*
 * A title-less host activity that is handed over to a dispatcher. onCreate reads a "from" name
 * from the intent's "data" bundle, looks up that dispatcher and passes it this activity with an
 * ActivityCallback command. The activity finishes at once if no dispatcher is found or if it is
 * being recreated from saved state. Code that calls setListener then receives lifecycle events,
 * back presses, activity results and permission results as numeric codes, each with an optional
 * Bundle.
 */
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.uc.paysdk.dispatch.DispatcherRegistry;
import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.log.DebugLog;
import cn.uc.paysdk.face.Commands;
import cn.uc.paysdk.face.IActivityControl;
import cn.uc.paysdk.face.IDispatcher;
import cn.uc.paysdk.face.bridge.IProxyBridge;
import cn.uc.paysdk.face.listener.CallbackListener;
import cn.uc.paysdk.face.permission.IPermissionRequest;
import cn.uc.paysdk.face.permission.PermissionProxy;

public class SDKActivity extends Activity implements IActivityControl {
	private static final String TAG="SdkActivity";
	private static final String REQUEST_MODE_KEY = "requestMode";
	private static final int REQUEST_MODE_NONE = 0;
	private static final int REQUEST_MODE_PERMISSION = 1;

	private IProxyBridge proxyBridge=null;

	private CallbackListener<Boolean,Bundle> listener=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this and the fullscreen
		// flag are set before super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Copies the fullscreen state of CommonVars.activity. If that activity is null, this
		// window stays non-fullscreen.
		if(isFullScreen(CommonVars.activity)) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		getWindow().getDecorView().setDrawingCacheEnabled(true);

		//只有申请权限的情况才需要出来处理
		Intent args = getIntent();
		if(args!=null) {
			int  requestMode = args.getIntExtra(REQUEST_MODE_KEY, REQUEST_MODE_NONE);
			// The bridge is attached only for requestMode 1. A missing extra defaults to 0, so no
			// bridge is attached.
			if(requestMode==REQUEST_MODE_PERMISSION) {
				IPermissionRequest permissionRequest= PermissionProxy.getInstance().getRequestImpl();
                if(permissionRequest instanceof IProxyBridge){
                    proxyBridge = (IProxyBridge)permissionRequest;
                    proxyBridge.attach(this);
                }
			}
        }

        // On recreation, savedInstanceState is non-null and the activity finishes instead of
        // dispatching again.
        if(null == savedInstanceState) {
            Bundle bundle = getIntent().getBundleExtra("data");
            String from = bundle.getString("from");
            IDispatcher dispatcher = DispatcherRegistry.getInstance().getDispatcher(from);
            if(null != dispatcher) {
                // The dispatcher receives this activity as an IActivityControl, through which it
                // can register a listener with setListener.
                dispatcher.invoke(Commands.ActivityCallback, bundle, this, null);
            } else {
                finish();
            }
        } else {
            finish();
        }
	}

    @Override
    protected void onResume() {
        DebugLog.debug(TAG, "==onResume==");
		// Listener codes used here: 9 resume, 10 pause, 2 destroy, 6 finish, 14 back, 13 activity
		// result, 15 permission result.
		if(listener!=null){
			listener.callback(9,null);
		}
		super.onResume();
    }
    @Override
    protected void onPause() {
        DebugLog.debug(TAG, "==onPause==");
		if(listener!=null){
			listener.callback(10,null);
		}
		super.onPause();
    }
    @Override
    protected void onDestroy() {
        DebugLog.debug(TAG, "==onDestroy==");
		if(listener!=null){
			listener.callback(2,null);
		}
        super.onDestroy();
    }
    @Override
    public void finish() {
        DebugLog.debug(TAG, "==finish==");
        if(listener!=null){
            // Fires on every finish call, including the early ones in onCreate, if a listener is
            // already set by then.
            listener.callback(6,null);
        }
        super.finish();
    }
	@Override
    public void onBackPressed() {
        DebugLog.debug(TAG, "==onBackPressed==");
		//拦截返回键
		if (listener != null) {
			listener.callback(14,null);
		}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DebugLog.debug(TAG, "==onKeyDown==");
        if(listener!=null &&  keyCode == KeyEvent.KEYCODE_BACK){
            listener.callback(14,null);
        }
        // Returns false so the key event is not consumed and default key handling continues.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Forwards nothing when no listener is set. Otherwise the bundle holds requestCode,
		// resultCode and, when the result Intent is not null, its extras under "data".
		if(listener!=null){
			Bundle bundle=new Bundle();
			bundle.putInt("requestCode",requestCode);
			bundle.putInt("resultCode",resultCode);
			if(data!=null) {
				bundle.putBundle("data", data.getExtras());
			}
			listener.callback(13, bundle);
		}
    }
	/*处理请求权限的回调结果*/
	@Override
	public void onRequestPermissionsResult(int permission_code,String[]permissions,int[]grantResults){
		Log.d(TAG, "==onRequestPermissionsResult==");
		if(listener!=null){
			// Copies the raw request code, permission names and grant results under these keys,
			// then still passes them to super.
			Bundle bundle=new Bundle();
			bundle.putInt("requestCode",permission_code);
			bundle.putStringArray("permissions",permissions);
			bundle.putIntArray("grantResults",grantResults);
			listener.callback(15, bundle);
		}
		super.onRequestPermissionsResult(permission_code, permissions, grantResults);
	}

	public static boolean isFullScreen(Activity activity) {
		// The bit test passes only when FLAG_FULLSCREEN is set. For example, flags 0x400 masked
		// with 0x400 equals 0x400, so the method returns true.
		if(null != activity
			&& (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
			== WindowManager.LayoutParams.FLAG_FULLSCREEN) {
			return true;
		}
		return false;
	}

	@Override
	public void setListener(CallbackListener<Boolean,Bundle> listener) {
		this.listener=listener;
	}
}
