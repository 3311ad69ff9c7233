/*
 * Pay callbacks extended with one more method that receives the transaction id string.
 */
package com.landeza.integrate.callback;

public interface GameNewPayCallBack extends GamePayCallBack
{
    /**
     * 回调交易单号
     */
    void payTransactionId(String transactionId);
    
}
