/*
 * Stand-in for the UC pay SDK's pay response.
 */
package cn.uc.paysdk.face.commons;

public class Response {
    private final String tradeId;

    public Response(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeId() {
        return tradeId;
    }
}
