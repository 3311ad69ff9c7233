/*
 * Handles the server's answer to an order request. On code 200 it copies the transaction id,
 * oExInfo and channel product id into the PayParams, reports the transaction id to the game, then
 * starts payment through sdk.pay. Every other code, a transport fault or a parse error ends with
 * payFail.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderCallback implements HttpConnectionUtil.HttpConnectionCallback{
	final SDKZY sdk;

	private final GameNewPayCallBack newPayCallBack;
	private final PayParams payParams;
	
	OrderCallback(SDKZY sdkziyou, GameNewPayCallBack gameNewPayCallBack,PayParams payParams) {
		sdk = sdkziyou;
        this.newPayCallBack = gameNewPayCallBack;
        this.payParams = payParams;
	}

	@Override
	public final void onFault() {
		LogUtil.e("sdkorder in client error");
		newPayCallBack.payFail();
	}

	@Override
	public final void onComplete(String msg, Object obj) {
		LogUtil.i("sdk" + msg);
		// These start at 0 and empty so the catch log prints defaults when parsing stopped before
		// they were read.
		int code = 0;
		String message="";
        try {
            JSONObject responseResult = new JSONObject(msg);
            code = responseResult.getInt("code");
            message= responseResult.getString("error_msg");
            // All data fields are read before the switch, so a response without data, or with data
            // missing one of these fields, throws and reaches payFail through the catch instead of
            // the default branch.
            String transactionId = responseResult.getJSONObject("data").getString("transactionId");
            String oExInfo = responseResult.getJSONObject("data").getString("oExInfo");
            String channelProductId = responseResult.getJSONObject("data").getString("channelProduct");
            switch (code) {
                case 200: // success
                	payParams.setOrderId(transactionId);
                	payParams.setoExInfo(oExInfo);
                	payParams.setChannelProductId(channelProductId);
                	// The game receives the transaction id before sdk.pay begins.
                	newPayCallBack.payTransactionId(transactionId);
                	LogUtil.e("sdk"+payParams.toString());
            		sdk.pay(SDKZY.getActivity(sdk),payParams,newPayCallBack);
                    break;
                default:
                    newPayCallBack.payFail();
                    break;
            }

        } catch (JSONException e) {
        	LogUtil.e("sdkerror order-->code:" + code + " message:"+message+"");
        	newPayCallBack.payFail();
        }
		
	}

}
