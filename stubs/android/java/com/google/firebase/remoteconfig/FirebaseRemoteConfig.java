// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config),
// which is not served by Maven Central and needs Google's servers. Plain stand-in, not the
// vendor's code: it fetches nothing. Only a test's own call to setValue(key, value) sets values;
// otherwise it answers from the app's defaults, given by setDefaultsAsync (a map, or the app's
// defaults XML resource: <defaultsMap><entry><key>..</key><value>..</value></entry></defaultsMap>).
// Missing keys answer "" / false / 0, as the real one does.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> testValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the defaults from the app's XML resource; the task fails if it cannot be read. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read;
        // The resource is read at once on the caller's thread; the real SDK loads defaults in the
        // background.
        try (XmlResourceParser parser = appContext().getResources().getXml(resourceId)) {
            read = readDefaults(parser);
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "stand-in could not read defaults resource " + resourceId, e);
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                if (e.getValue() != null) {
                    defaults.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Completes successfully at once, calling its listeners. Nothing is fetched, so the result is
     * false (no newer values were activated).
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public synchronized String getString(String key) {
        String v = testValues.get(key);
        if (v == null) {
            v = defaults.get(key);
        }
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = getString(key).trim().toLowerCase(Locale.ROOT);
        // Unlike the real SDK, "t" does not count as true here.
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Test hook (not in the real SDK): only a test's own call sets values; otherwise the stand-in
     * answers from the app's defaults. A null value removes the test's value for the key.
     */
    public synchronized void setValue(String key, Object value) {
        if (value == null) {
            testValues.remove(key);
        } else {
            testValues.put(key, String.valueOf(value));
        }
    }

    /** Test hook (not in the real SDK): removes every value set by setValue. */
    public synchronized void clearValuesForTest() {
        testValues.clear();
    }

    /** Reads <entry><key>..</key><value>..</value></entry> pairs; an empty value gives "". */
    static Map<String, String> readDefaults(XmlPullParser parser) throws Exception {
        Map<String, String> read = new HashMap<>();
        String key = null;
        String value = null;
        String text = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                if ("entry".equals(parser.getName())) {
                    key = null;
                    value = null;
                }
                text = null;
            } else if (event == XmlPullParser.TEXT) {
                text = text == null ? parser.getText() : text + parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                String name = parser.getName();
                if ("key".equals(name)) {
                    key = text == null ? null : text.trim();
                } else if ("value".equals(name)) {
                    value = text == null ? "" : text;
                } else if ("entry".equals(name) && key != null) {
                    read.put(key, value == null ? "" : value);
                }
                text = null;
            }
            event = parser.next();
        }
        return read;
    }

    private static Context appContext() throws Exception {
        // The real SDK gets the application from FirebaseApp; the stand-in asks the framework.
        Object app = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        if (app == null) {
            throw new IllegalStateException("no application is running");
        }
        return (Context) app;
    }
}
