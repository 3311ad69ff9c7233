/*
 * Each PayLog call must write one message under the Tracker log tag. The message is the event name
 * followed by six pipe-separated fields. Success events that follow start carry an elapsed time in
 * milliseconds, while failures carry their code and message.
 */
package cn.uc.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayLogTest {

    /**
     * Collects the messages Robolectric's ShadowLog captured for the Tracker tag, in the order
     * they were logged.
     */
    private static List<String> tracked() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void tracksEachPayEventWithItsElapsedTime() {
        PayLog.start();
        PayLog.openSuc();
        PayLog.paySuc(new Response("T100"));
        PayLog.payFail(new SDKError(4001, "cancelled"));
        // A null error still logs pay_fail, with every field empty.
        PayLog.payFail(null);
        PayLog.openFail(2, "no network");

        List<String> events = tracked();
        assertEquals("open_pay_start||||||", events.get(0));
        // \d+ accepts any elapsed time, since the value depends on how long passed after start.
        assertTrue(events.get(1).matches("open_pay_suc\\|\\d+\\|\\|\\|\\|\\|"));
        assertTrue(events.get(2).matches("pay_suc\\|T100\\|\\d+\\|\\|\\|\\|"));
        assertEquals("pay_fail|4001|cancelled||||", events.get(3));
        assertEquals("pay_fail||||||", events.get(4));
        assertEquals("open_pay_fail|2|no network||||", events.get(5));
    }
}
