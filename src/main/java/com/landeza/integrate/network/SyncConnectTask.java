package com.landeza.integrate.network;

import java.util.Map;

/**
 * Holds the arguments for HttpConnectionUtil.syncConnect unchanged, so the request runs on
 * whichever thread executes this task.
 */
final class SyncConnectTask implements Runnable {
	/**
	 * 
	 * @param url					请求地址				@see HttpConnectionUtil#syncConnect(String,Map,HttpMethod,Object,HttpConnectionCallback)
	 * @param params				请求参数			@see HttpConnectionUtil#syncConnect(String,Map,HttpMethod,Object,HttpConnectionCallback)
	 * @param method				http方法			@see HttpConnectionUtil#syncConnect(String,Map,HttpMethod,Object,HttpConnectionCallback)
	 * @param data					发送的数据			@see HttpConnectionUtil#syncConnect(String,Map,HttpMethod,Object,HttpConnectionCallback)
	 * @param httpConnectionCallback	回调			@see HttpConnectionUtil#syncConnect(String,Map,HttpMethod,Object,HttpConnectionCallback)
	 */
	SyncConnectTask( String url , Map params , HttpConnectionUtil.HttpMethod method , Object data , HttpConnectionUtil.HttpConnectionCallback httpConnectionCallback ) {
		this.url = url;
		this.params = params;
		this.method = method;
		this.data = data;
		this.callback = httpConnectionCallback;
	}
	private final String url;
	private final Map params;
	private final HttpConnectionUtil.HttpMethod method;
	private final Object data;
	private final HttpConnectionUtil.HttpConnectionCallback callback;

	@Override
	public final void run() {
		// run() returns nothing. The outcome reaches the caller only through the callback.
		HttpConnectionUtil.syncConnect( this.url , this.params , this.method , this.data , this.callback );
	}
}
