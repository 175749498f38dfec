/*
 * Registers task listeners under string keys in a static map guarded by the class lock. The shown
 * methods only add and remove listeners.
 */
package com.qualeria.culturalTaizhou.async.manager;

import com.qualeria.culturalTaizhou.async.listener.ITaskListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the listeners by key.
 */
public class ITaskManager {

    private static final Map<String, List<ITaskListener>> LISTENERS = new HashMap<String, List<ITaskListener>>();

    public static synchronized void addListener(ITaskListener listener, String key) {
        List<ITaskListener> listeners = LISTENERS.get(key);
        if (listeners == null) {
            listeners = new ArrayList<ITaskListener>();
            LISTENERS.put(key, listeners);
        }
        // A listener is stored once per key but may appear under several keys.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes the listener from every key, and emptied lists stay in the map.
     */
    public static synchronized void removeListener(ITaskListener listener) {
        for (List<ITaskListener> listeners : LISTENERS.values()) {
            listeners.remove(listener);
        }
    }
}
