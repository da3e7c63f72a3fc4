/*
 * Static helpers for device data and strings. buildCodeA and buildCodeB each strip ANDROID_ID and
 * Build.SERIAL down to their decimal digits, parse each into a long (0 when absent or
 * unparseable), and fold the sum into a decimal string using a fixed offset and multiplier.
 * getOsVersion and capitalize stand apart from the codes.
 */
package tat.example.ildar.seer.service;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo {
    public static String getOsVersion() {
        String release = "";
        try {
            release = Build.VERSION.RELEASE;
        } catch (NullPointerException e) {
        }
        return release;
    }

    public static String capitalize(String s) {
        // A null argument throws here; an empty one returns "".
        if (s.isEmpty()) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            // Only the first char changes, so "hello" becomes "Hello" while "hELLO" becomes
            // "HELLO".
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String buildCodeA(ContentResolver cr) {
        long b = 1000000L;
        long androidId = getAndroidIdDigits(cr);
        long serialId = getSerialDigits();
        // With android digits 5 and serial digits 0: 1000000 + 12 * (5 + 0 + 777) = 1009384.
        return String.valueOf(b + 12 * (androidId + serialId + 777L));
    }

    public static String buildCodeB(ContentResolver cr) {
        long b = 8997322L;
        long androidId = getAndroidIdDigits(cr);
        long serialId = getSerialDigits();
        // With the same inputs: 8997322 + 4 * (5 + 0 + 300) = 8998542.
        return String.valueOf(b + 4 * (androidId + serialId + 300L));
    }

    @SuppressLint("HardwareIds")
    public static long getAndroidIdDigits(ContentResolver cr) {
        long id = 0;
        try {
            if (Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID) != null) {
                String androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
                // Non-digits are removed, so "a1b2" parses as 12; no digits at all leaves "" and
                // throws NumberFormatException, as do more than 19 digits.
                id = Long.parseLong(androidId.replaceAll("[^0-9]+", ""));
            }
        } catch (NumberFormatException e) {
            // no digits or too many: keep 0
        }
        return id;
    }

    @SuppressLint("HardwareIds")
    public static long getSerialDigits() {

        long id = 0;
        try {
            String serial = Build.SERIAL;
            if (serial != null) {
                // Same digit-only parsing as for ANDROID_ID, falling back to 0.
                id = Long.parseLong(serial.replaceAll("[^0-9]+", ""));
            }
        } catch (NumberFormatException e) {
            // no digits or too many: keep 0
        }
        return id;
    }
}
