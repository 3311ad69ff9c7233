/*
 * Reports pay-flow events to Tracker. Each call passes an event name followed by six string
 * values, with unused slots padded with "". start records the time that paySuc and openSuc report
 * as elapsed milliseconds, so start must run first. Otherwise startTime is 0 and the reported
 * value is the raw current time.
 */
package cn.uc.paysdk;

import cn.uc.paysdk.log.Tracker;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKError;

public class PayLog {
    /**
     * Shared static state: calling start again resets it for every later event.
     */
    private static long startTime = 0;

    /**
     * 初始化
     */
    public static void start() {
        startTime = System.currentTimeMillis();
        Tracker.track("open_pay_start", "", "", "", "", "", "");
    }

    public static void paySuc(Response response) {
        // A null response is sent with an empty trade id, and the elapsed time goes in the next
        // slot.
        Tracker.track("pay_suc", response != null ? response.getTradeId() : "", String.valueOf(System.currentTimeMillis() - startTime), "", "", "", "");
    }

    public static void payFail(SDKError sdkError) {
        String errorCode = "";
        String msg = "";
        // A null error is reported with an empty code and an empty message.
        if (sdkError != null) {
            errorCode = String.valueOf(sdkError.getCode());
            msg = sdkError.getMessage();
        }
        Tracker.track("pay_fail", errorCode, msg, "", "", "", "");
    }

    public static void openFail(int code, String msg) {
        Tracker.track("open_pay_fail", String.valueOf(code), msg, "", "", "", "");
    }

    public static void openSuc() {
        Tracker.track("open_pay_suc", String.valueOf(System.currentTimeMillis() - startTime), "", "", "", "", "");
    }

    public final static int EVENT_1 = 1;
    public final static int EVENT_2 = 2;
    public final static int EVENT_3 = 3;
    public final static int EVENT_4 = 4;
    public final static int EVENT_5 = 5;
    public final static int EVENT_6 = 6;
    public final static int EVENT_7 = 7;
    public final static int EVENT_8 = 8;
    public final static int EVENT_9 = 9;
}
