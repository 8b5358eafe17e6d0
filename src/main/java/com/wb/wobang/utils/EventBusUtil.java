/*
 * Wraps the default EventBus: register and unregister check the current state first, so repeated
 * calls are harmless, and events are sent as String arrays.
 */
package com.wb.wobang.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    public static void post(String[] str) {
        EventBus.getDefault().post(str);
    }

    /**
     * EventBus keeps sticky events and delivers them to sticky subscribers that register later.
     */
    public static void postSticky(String[] str) {
        EventBus.getDefault().postSticky(str);
    }
}
