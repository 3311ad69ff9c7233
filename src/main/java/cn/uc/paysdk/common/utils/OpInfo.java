/*
 * OpInfo is a JSON object holding one recorded operation (class, function, time, remark). Its
 * static side keeps a queue of such records for each trace name. add appends to the named queue,
 * creating one with limit 30 on first use. dumpTrace(String) packs a queue into a JSON object and
 * then drops the queue, so each trace is reported once. Every static method synchronizes on the
 * class, so the shared map is touched only under that lock.
 */
package cn.uc.paysdk.common.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作日志类，记录用户操作
 *
 */
public final class OpInfo extends JSONObject {

    /**
     * 操作的类名字
     */
    private final static String CLZ = "clz";
    /**
     * 操作的函数名字
     */
    private final static String FUNC = "func";
    /**
     * 操作时间
     */
    private final static String TIME = "time";
    /**
     * 备注
     */
    private final static String REMARK = "remark";
    private final static String TNAME = "tname";
    private final static String TRACES = "traces";

    public void setClz(String clz) throws JSONException {
        put(CLZ, clz);
    }

    public void setFunc(String func) throws JSONException {
        put(FUNC, func);
    }

    public void setTime(String time) throws JSONException {
        put(TIME, time);
    }

    public void setRemark(String remark) throws JSONException {
        put(REMARK, remark);
    }

    /**
     * Maps trace name to its records. HashMap iteration order is unspecified, and that order
     * decides which trace dumpTrace() picks.
     */
    private final static java.util.HashMap<String, LimitQueue<OpInfo>> traceQueues = new HashMap<String, LimitQueue<OpInfo>>();

    public static synchronized void add(String tName, OpInfo opInfo) {
        if (traceQueues.containsKey(tName)) {
            traceQueues.get(tName).add(opInfo);
        } else {
            LimitQueue<OpInfo> queue = new LimitQueue<OpInfo>(30);
            traceQueues.put(tName, queue);
            queue.add(opInfo);
        }
    }

    public static synchronized void removeTrace(String tName) {
        if (traceQueues.containsKey(tName)) {
            traceQueues.get(tName).clear();
            traceQueues.remove(tName);
            Log.d("trace", "remove->[" + tName + "]");
        }
    }

    /**
     * Returns an object of the form {"tname": name, "traces": [records in queue order]} and then
     * removes the trace. The nested call to removeTrace re-enters the same class monitor, which
     * Java allows.
     */
    public static synchronized JSONObject dumpTrace(String tName) {
        LimitQueue<OpInfo> queue = traceQueues.get(tName);
        JSONObject traces = new JSONObject();

        try {
            traces.put(TNAME, tName);

            JSONArray traceDetail = new JSONArray();
            Iterator<OpInfo> iter = queue.iterator();
            while (iter.hasNext()) {
                traceDetail.put(iter.next());
            }
            traces.put(TRACES, traceDetail);
            // Removal comes after the array is built because it clears the queue being read. The
            // array already holds its own references to the OpInfo objects.
            removeTrace(tName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return traces;
    }

    public static synchronized JSONArray dumpTrace() {

        Iterator<Map.Entry<String, LimitQueue<OpInfo>>> iter = traceQueues
                .entrySet().iterator();
        JSONArray forReport = new JSONArray();
        // only the first trace is dumped, dumpTrace(String) removes it from the map
        if (iter.hasNext()) {
            forReport.put(dumpTrace(iter.next().getKey()));
        }
        return forReport;
    }

    public OpInfo() {
        super();
    }

    public OpInfo(String jsonTokener) throws JSONException {
        super(jsonTokener);
    }
}
