/*
 * Sets up location handling on Main_Activity, copies stored preferences into its fields, and then
 * runs actions other code left pending. Two stores are read: the default shared preferences and
 * the private "mysettings" file. For most "mysettings" keys, a missing entry is written back with
 * its default so later runs find it. locationRequest must be configured before the settings
 * request is built and before any pending startLocationUpdates. The filter values are derived only
 * after all visibility flags are read. The map and permission steps are posted with runOnUiThread.
 */
package tat.example.ildar.seer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import com.google.android.gms.location.LocationRequest;

import java.util.Locale;

public final class SettingsLoadTask implements Runnable {
    public final Main_Activity activity;

    public SettingsLoadTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.settings = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        if (!activity.initialized) activity.initialized = true;
        // Each location object is kept on the activity, and locationSettingsRequest is built from
        // locationRequest, so that request must be configured first.
        activity.fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity);
        activity.locationCallback = new LocationUpdateCallback(activity);
        activity.locationRequest = new LocationRequest();
        // With both intervals at 1000 ms, updates are requested about once a second and none are
        // accepted faster.
        activity.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // interval
        activity.locationRequest.setInterval(1000L);
        // fastest interval
        activity.locationRequest.setFastestInterval(1000L);
        com.google.android.gms.location.LocationSettingsRequest.Builder settingsRequestBuilder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        settingsRequestBuilder.addLocationRequest(activity.locationRequest);
        activity.locationSettingsRequest = settingsRequestBuilder.build();
        // startLocationUpdates runs here only when startUpdatesPending is set, and the flag is
        // cleared afterwards so a later run does not start updates again.
        if (!activity.locationSettingsChecked) activity.checkLocationSettings();
        if (activity.startUpdatesPending) {
            activity.startLocationUpdates();
            activity.startUpdatesPending = false;
        }

        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        activity.trafficInfo = defaultPrefs.getBoolean("ProbkiInfo", true);
        // The map step is posted only when map already exists; otherwise only trafficInfo is set.
        if(activity.map != null) {
            activity.runOnUiThread(new com.yandex.mobile.ads.impl.SettingsAndProfileRunnable(1, activity));
        }
        activity.voiceEnabled = defaultPrefs.getBoolean("Voice", true);

        // The text is parsed only when the switch is on. For example, "60" gives 60.0f, an empty
        // string leaves speedThreshold unchanged, and non-numeric text makes Float.parseFloat
        // throw NumberFormatException. With the switch off, the threshold is 0.
        if (defaultPrefs.getBoolean("PorogSkorosti", false)) {
            String thresholdText = defaultPrefs.getString("RazmerSkorosti", "0");
            if (thresholdText.length() > 0) activity.speedThreshold = Float.parseFloat(thresholdText);
        } else activity.speedThreshold = 0;

        activity.notificationsEnabled = defaultPrefs.getBoolean("Opoveshenie", true);

        // The unit is matched by substring, with "1." checked first. "1." follows the locale,
        // giving mph only for en_US and en_GB and km/h elsewhere. "2." forces km/h and "3." forces
        // mph. A value containing none of these leaves useMph and speedUnit unchanged.
        String speedUnitSetting = defaultPrefs.getString("EdinicaIzmereniaSkorosti", "1.");
        if (speedUnitSetting.contains("1.")) {
            if (Locale.getDefault().toString().equals("en_US") || Locale.getDefault().toString().equals("en_GB")) {
                activity.useMph = true;
                activity.speedUnit = activity.getResources().getString(R.string.mph);
            } else {
                activity.useMph = false;
                activity.speedUnit = activity.getResources().getString(R.string.kmh);
            }
        } else if (speedUnitSetting.contains("2.")) {
            activity.useMph = false;
            activity.speedUnit = activity.getResources().getString(R.string.kmh);
        } else if (speedUnitSetting.contains("3.")) {
            activity.useMph = true;
            activity.speedUnit = activity.getResources().getString(R.string.mph);
        }

        // getSharedPreferences returns the same instance for a given name, so this reassignment
        // refers to the same store as before.
        activity.settings = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);

        // For each visibility key, a stored value wins. A missing key counts as true and is saved
        // with saveBoolean, so the next run takes the stored branch.
        if (activity.settings.contains("stac_markers")) activity.showStacMarkers = activity.settings.getBoolean("stac_markers", true);
        else {
            activity.showStacMarkers = true;
            activity.stacMarkersFilter = 19;
            activity.stacPostFilter = 9;
            activity.saveBoolean("stac_markers", true);
        }

        if (activity.settings.contains("stac_post")) activity.showStacPost = activity.settings.getBoolean("stac_post", true);
        else {
            activity.showStacPost = true;
            activity.stacPostFilter = 9;
            activity.saveBoolean("stac_post", true);
        }

        if (activity.settings.contains("mob_camera")) activity.showMobCamera = activity.settings.getBoolean("mob_camera", true);
        else {
            activity.showMobCamera = true;
            activity.mobCameraFilter = 30;
            activity.saveBoolean("mob_camera", true);
        }

        if (activity.settings.contains("mob_dps")) activity.showMobDps = activity.settings.getBoolean("mob_dps", true);
        else {
            activity.showMobDps = true;
            activity.mobDpsFilter = 40;
            activity.saveBoolean("mob_dps", true);
        }

        if (activity.settings.contains("mob_motobat")) activity.showMobMotobat = activity.settings.getBoolean("mob_motobat", true);
        else {
            activity.showMobMotobat = true;
            activity.mobMotobatFilter = 41;
            activity.saveBoolean("mob_motobat", true);
        }

        if (activity.settings.contains("mob_dtp")) activity.showMobDtp = activity.settings.getBoolean("mob_dtp", true);
        else {
            activity.showMobDtp = true;
            activity.saveBoolean("mob_dtp", true);
        }

        if (activity.settings.contains("mob_vesi")) activity.showMobVesi = activity.settings.getBoolean("mob_vesi", true);
        else {
            activity.showMobVesi = true;
            activity.saveBoolean("mob_vesi", true);
        }

        if (activity.settings.contains("mob_remont")) activity.showMobRemont = activity.settings.getBoolean("mob_remont", true);
        else {
            activity.showMobRemont = true;
            activity.saveBoolean("mob_remont", true);
        }

        if (activity.settings.contains("mob_text")) activity.showMobText = activity.settings.getBoolean("mob_text", true);
        else {
            activity.showMobText = true;
            activity.saveBoolean("mob_text", true);
        }

        // A hidden type gets its fixed number (19 and 9 for the stac pair; 30, 40 and 41 for the
        // mob types), and a shown type gets 0. stacPostFilter follows showStacMarkers, not
        // showStacPost.
        if (!activity.showStacMarkers) {
            activity.stacMarkersFilter = 19;
            activity.stacPostFilter = 9;
        } else {
            activity.stacMarkersFilter = 0;
            activity.stacPostFilter = 0;
        }

        if (!activity.showMobCamera) activity.mobCameraFilter = 30;
        else activity.mobCameraFilter = 0;

        if (!activity.showMobDps) activity.mobDpsFilter = 40;
        else activity.mobDpsFilter = 0;

        if (!activity.showMobMotobat) activity.mobMotobatFilter = 41;
        else activity.mobMotobatFilter = 0;

        // For these keys a missing entry is only saved, and the field is not assigned on that run.
        // saveInt takes the value first and the key second, the reverse of saveBoolean.
        if (activity.settings.contains("energysaveint")) {
            activity.energySaveMode = activity.settings.getInt("energysaveint", 1);
        } else {
            activity.saveInt(1, "energysaveint");
        }

        if (activity.settings.contains("maptilt")) {
            activity.mapTilt = activity.settings.getBoolean("maptilt", false);
        } else {
            activity.saveBoolean("maptilt", false);
        }

        if (activity.settings.contains("rezhim")) {
            activity.mode = activity.settings.getInt("rezhim", 1);
        } else {
            activity.saveInt(1, "rezhim");
        }

        if (activity.settings.contains("zoomlevel")) {
            activity.zoomLevel = activity.settings.getInt("zoomlevel", 13);
            // zoomLevelLoaded is set only when a stored zoom level was read, so it stays false on
            // the run that first writes 13.
            activity.zoomLevelLoaded = true;
        } else {
            activity.saveInt(13, "zoomlevel");
        }

        // The permission step is posted only when permissions are missing and have not yet been
        // requested.
        if (!activity.hasPermissions() && !activity.permissionsRequested) activity.runOnUiThread(new MainActivityRunnable(activity, 1));

        // ttsPending is cleared before any check, so the engine is tried once per request, even
        // when the activity is finishing. getPackageInfo throws NameNotFoundException if the
        // Google TTS package is absent, and textToSpeech is then left unset.
        if (activity.ttsPending) {
            activity.ttsPending = false;
            if (!activity.isFinishing()) {
                PackageManager pm = activity.getPackageManager();
                try {
                    pm.getPackageInfo("com.google.android.tts", 0);
                    activity.textToSpeech = new TextToSpeech(activity, new SilentTtsInitListener(activity),"com.google.android.tts");
                } catch (PackageManager.NameNotFoundException ignore) {
                }
            }
        }

        // The status fetch needs both flags and also calls refresh. If refreshPending is set as
        // well, refresh runs a second time in the same pass. Each flag is cleared after its call.
        if (activity.statusEnabled && activity.statusFetchPending) {
            Main_Activity.StatusFetcher.request(activity.new StatusFetcher());
            activity.refresh();
            activity.statusFetchPending = false;
        }

        if (activity.refreshPending) {
            activity.refresh();
            activity.refreshPending = false;
        }
    }
}
