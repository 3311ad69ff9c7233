/*
 * Sends one HTTP GET or form-encoded POST with the Apache HttpClient and reports the result
 * through a two-method callback. asyncConnect only runs syncConnect on a new thread, so callbacks
 * then arrive on that worker thread, not the UI thread. syncConnect builds the request with
 * getRequest, joins the body lines of a 200 response and hands them, with the caller's custom
 * object, to onComplete. Other status codes and IOExceptions go to onFault, and the client's
 * connection manager is shut down after every call.
 */
package com.landeza.integrate.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpConnectionUtil {

	/**
	 * Both timeouts are in milliseconds: 30 s to connect and 30 s of read inactivity.
	 */
	public static final int CONN_TIMEOUT = 30000;
	public static final int READ_TIMEOUT = 30000;
	
	public enum HttpMethod {GET, POST};
	
	/**
	 * Returns immediately, and each call starts its own new thread.
	 */
	public static void asyncConnect(final String url, final Map<String, Object> parameterMap, final HttpMethod method, final Object custom, final HttpConnectionCallback callback) {
		final Runnable downloadTask = new Runnable() {
			@Override
			public void run() {
				syncConnect(url, parameterMap, method,custom, callback);
			}
		};
		new Thread(downloadTask).start();
	}
	
	public static void syncConnect(final String url, final Map<String, Object> parameterMap, final HttpMethod method, final Object custom,final HttpConnectionCallback callback) {
		BufferedReader br = null;
		HttpClient httpClient = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();

			HttpConnectionParams.setConnectionTimeout(httpParameters, CONN_TIMEOUT);

			HttpConnectionParams.setSoTimeout(httpParameters, READ_TIMEOUT);

			httpClient = new DefaultHttpClient(httpParameters);
			HttpResponse response = httpClient.execute(getRequest(url, parameterMap, method));
			// Only status 200 counts as success, so 204 or any other code is reported through
			// onFault.
			if (response.getStatusLine().getStatusCode() == 200) {
				// With no charset given, InputStreamReader decodes the body using the platform
				// default.
				br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				StringBuilder result = new StringBuilder();
				String temp = "";
				// readLine strips line breaks, so a body of "a\nb" is delivered as "ab".
				while ((temp = br.readLine()) != null) {
					result.append(temp);
				}

				callback.onComplete(result.toString(),custom);
			} else {
				callback.onFault();
			}
		}catch(IOException e) {
			e.printStackTrace();
			callback.onFault();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
	}
	
	private static HttpUriRequest getRequest(final String url, final Map<String, Object> parameterMap, final HttpMethod method) {
		// GET ignores parameterMap entirely, so any query parameters must already be in url.
		if (method.equals(HttpMethod.GET)) {
			return new HttpGet(url);
		} else	{
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			try {
				
				if (parameterMap != null) {
					Iterator<String> keys = parameterMap.keySet().iterator();
					while (keys.hasNext()) {
						String key = keys.next();
						// Values are turned into text with String.valueOf, so 5 becomes "5" and
						// null becomes "null".
						String val = String.valueOf(parameterMap.get(key));
						nameValuePairs.add(new BasicNameValuePair(key, val));
					}
				}
				
				// UTF-8 is a charset every Java platform must support. The catch below rethrows as
				// unchecked instead of going to onFault.
				UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
				formEntity.setContentType("application/x-www-form-urlencoded");
				HttpPost request = new HttpPost(url);
				request.setEntity(formEntity);
				return request;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}

	/**
	 * onComplete receives the body and the custom object exactly as passed in. onFault carries no
	 * detail about the cause.
	 */
	public interface HttpConnectionCallback {
		public void onComplete(String result, Object custom);
		public void onFault();
	}
}
