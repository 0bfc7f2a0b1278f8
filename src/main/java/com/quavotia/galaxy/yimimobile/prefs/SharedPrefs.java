/*
 * Wraps one private SharedPreferences file whose name is chosen through Builder. It reads typed
 * values with caller-supplied defaults and writes through editors committed with apply().
 */
package com.quavotia.galaxy.yimimobile.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of the app.
 */
public class SharedPrefs {

    private final SharedPreferences preferences;

    private SharedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /** Stores a Boolean, an Integer or, for anything else, its text. */
    public void put(String key, Object value) {
        // Each call opens and applies its own editor, so two puts are two separate writes.
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type is stored as its text, so a Long 5L becomes "5" and must be read back
            // with getString, not getInt.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply() returns without reporting whether the write reached storage.
        editor.apply();
    }

    public void clear() {
        // Removes every key in this one file only; other named files built by Builder are
        // untouched.
        preferences.edit().clear().apply();
    }

    public static class Builder {
        private String name;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public SharedPrefs build(Context context) {
            return new SharedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
    }
}
