/*
 * Stand-in for the UC pay SDK's dispatcher registry: dispatchers by name.
 */
package cn.uc.paysdk.dispatch;

import cn.uc.paysdk.face.IDispatcher;

import java.util.HashMap;
import java.util.Map;

public class DispatcherRegistry {
    private static final DispatcherRegistry INSTANCE = new DispatcherRegistry();
    private final Map<String, IDispatcher> dispatchers = new HashMap<String, IDispatcher>();

    public static DispatcherRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String name, IDispatcher dispatcher) {
        dispatchers.put(name, dispatcher);
    }

    public IDispatcher getDispatcher(String name) {
        return dispatchers.get(name);
    }
}
