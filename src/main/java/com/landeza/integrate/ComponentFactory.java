/*
 * Creates channel adapters by reflection from a properties file in the app's assets. init must run
 * first, because the stored activity is used both to open the assets and as the adapter
 * constructor's argument. initComponent maps a type constant to a property key and reads a class
 * name from the configuration. It then instantiates that class through a public constructor taking
 * Activity. Unknown types, missing or empty keys, and reflection failures all return null.
 */
package com.landeza.integrate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.util.ConstantUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 组件工厂：读取渠道配置，按配置创建用户、支付、分享适配器
 */
public class ComponentFactory {

	private static final String TAG = ComponentFactory.class.getName();
	private static final String CONFIG_FILE = "config_intergrate.properties";

	private static ComponentFactory instance;
	private Activity context;

	private ComponentFactory() {
	}

	public static ComponentFactory getInstance() {
		if (instance == null) {
			instance = new ComponentFactory();
		}
		return instance;
	}

	public void init(Activity context) {
		this.context = context;
	}

	/**
	 * 读取 assets 下的渠道配置
	 */
	public SDKConfigData getSDKConfigData(Context context) {
		Properties properties = new Properties();
		try {
			// A missing or unreadable file is only logged, and SDKConfigData is still built from
			// whatever properties were loaded, which may be none.
			InputStream in = context.getAssets().open(CONFIG_FILE);
			properties.load(in);
			in.close();
		} catch (IOException e) {
			Log.e(TAG, "读取 " + CONFIG_FILE + " 错误");
		}
		return new SDKConfigData(properties);
	}

	/**
	 * 按类型创建配置中指定的适配器，未配置时返回null
	 */
	public Object initComponent(int type) {
		String key;
		switch (type) {
		case ConstantUtil.TYPE_USER:
			key = "userComponent";
			break;
		case ConstantUtil.TYPE_PAY:
			key = "payComponent";
			break;
		case ConstantUtil.TYPE_SHARE:
			key = "shareComponent";
			break;
		default:
			return null;
		}
		// The config file is reopened and parsed on every call, and a null context here means init
		// was never called.
		String className = getSDKConfigData(context).getValue(key);
		if (TextUtils.isEmpty(className)) {
			return null;
		}
		try {
			// For example, TYPE_PAY reads payComponent and needs that class to have a public
			// (Activity) constructor. Any exception, including one thrown inside that constructor,
			// is logged and turned into null.
			return Class.forName(className).getConstructor(Activity.class).newInstance(context);
		} catch (Exception e) {
			Log.e(TAG, "创建组件失败：" + className, e);
			return null;
		}
	}
}
