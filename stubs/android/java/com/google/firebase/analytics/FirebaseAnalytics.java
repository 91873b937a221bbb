// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics), which needs
// Google's project files and servers. Plain stand-in, not the vendor's code: it sends nothing and
// keeps the logged events, the user id and the user properties in memory so a test can read them.
// The app reaches it through the KTX entry point Firebase.analytics (Analytics.kt beside it).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return "LoggedEvent(" + name + ", " + params + ")";
        }
    }

    /**
     * Only the constants the app uses; the real class has many more.
     */
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
        public static final String SOURCE = "source";
        public static final String SUCCESS = "success";

        private Param() {
        }
    }

    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    /** The one instance; the context is not needed by the stand-in. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    static FirebaseAnalytics instance() {
        return INSTANCE;
    }

    public synchronized void logEvent(String name, Bundle params) {
        // Every name and parameter is kept as given; the real SDK drops events whose names break
        // its rules, such as names over 40 characters.
        events.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
    }

    /** A null id clears it. */
    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** A null value clears the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** Test hook (not in the real SDK): the events logged so far, oldest first. */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Test hook (not in the real SDK): the user properties now set. */
    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    /** Test hook (not in the real SDK): the user id now set, or null. */
    public synchronized String getUserIdForTest() {
        return userId;
    }

    /** Test hook (not in the real SDK): forgets events, properties and the user id. */
    public synchronized void clearForTest() {
        events.clear();
        userProperties.clear();
        userId = null;
    }
}
