/*
 * Exercises the map screen's start-up gates and side prompts end to end: sign-in checks before
 * chat and medals, the menu and its ad-fraud flag, launch-count prompts, terms of use, location,
 * GPS, internet and notification permission prompts, voice and sound alerts while driving, the
 * exit dialog and the interstitial ad. It reuses a MainMapTest instance for its backend lifecycle,
 * launch helper and controller, so the after-hook destroys whichever activity that object last
 * built. Helpers poll the main looper for dialogs and started screens because much of the screen's
 * work finishes after the triggering call returns.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.IOException;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.menu.Menu_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

/** The map screen's gates, menu, prompts, voice alerts and ads, as the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class MainGatesTest {
    /**
     * Used as a helper only: its before and after methods are called by hand here, and its
     * controller field holds the activity the last launch built.
     */
    final MainMapTest main = new MainMapTest();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws IOException {
        main.startBackend();
    }

    @After
    public void stop() {
        main.stop();
    }

    void signIn() {
        // commit() writes the flag synchronously, so it is in place before the next click reads
        // it.
        SignInHubActivity.settings(app).edit().putBoolean(SignInHubActivity.SIGNED_IN, true).commit();
    }

    /** The next screen the activity started, past the system's permission requests. */
    Intent nextStarted(Main_Activity activity) {
        // Permission requests show up among started activities with the REQUEST_PERMISSIONS
        // action; those are consumed and skipped until a real screen appears.
        while (true) {
            MainMapTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return intent;
        }
    }

    static AlertDialog latestDialog() {
        // Waits until the newest dialog is a showing AlertDialog, so a dialog not yet shown or a
        // newer non-alert dialog is never returned.
        MainMapTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        latestDialog().getButton(button).performClick();
        // Idling runs what the click posted to the main looper, such as the dismissal and any
        // follow-up dialog or screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The server counts more ad clicks than it allows from this device: it answers status p=1. */
    void reportAdFraud() throws IOException {
        // Eleven identical posts under this device's code; after them the menu test sees adsfrod
        // stored as 1 and the menu opened with addaccount.
        for (int i = 0; i < 11; i++) {
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", DeviceInfo.buildCodeB(app.getContentResolver())).build();
            try (Response r = new OkHttpClient().newCall(new Request.Builder()
                    .url(app.getString(R.string.reg_ru) + "users/ads_open.php").post(body).build()).execute()) {
                assertTrue(r.isSuccessful());
            }
        }
    }

    /** Starts the screen with the launch counter as the previous launch left it. */
    Main_Activity launchAfter(int launches) {
        // launchAfter(7) makes this launch number 8, matching the 'launch ' + (previous + 1)
        // message in the prompt test.
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("start", launches).commit();
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        // startDialogsShown turns true once the start-up prompt step has run, so startPrompt()
        // then reads its result or an empty string.
        MainMapTest.waitFor(() -> activity.startDialogsShown);
        return activity;
    }

    // chat and medals open behind the sign-in check

    @Test
    public void chatOpensOnlyOnceTheUserIsSignedIn() {
        // Unsigned, the groups button only toasts alert_dont_sign_in and starts nothing; after
        // signIn the same click on the same activity opens the city messages list.
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        activity.buttonGroups.performClick();
        assertEquals(activity.getString(R.string.alert_dont_sign_in), MainMapTest.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        signIn();
        activity.buttonGroups.performClick();
        assertEquals(City_Messages_List_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void medalsOpenOnTheProfileOfASignedInUser() {
        signIn();
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        activity.buttonMedal.performClick();
        assertEquals(My_Profile_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    // the menu with the add-account form, the profile

    @Test
    public void menuButtonOpensTheMenuWithTheAddAccountForm() throws IOException {
        // With the server's fraud status and launch counter 0, the menu button opens the menu with
        // the add-account flag and stores adsfrod as 1.
        reportAdFraud();
        Main_Activity activity = launchAfter(0);
        activity.buttonMenu.performClick();
        Intent menu = nextStarted(activity);
        assertEquals(Menu_Activity.class.getName(), menu.getComponent().getClassName());
        assertTrue(menu.getBooleanExtra("addaccount", false));
        assertEquals(1, app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("adsfrod", 0));
    }

    @Test
    public void theMenuOpensTheCitiesListAtTheUsersPosition() throws IOException {
        reportAdFraud();
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        // Waiting for the location update makes the lat and lon extras carry 55.75 and 37.62
        // rather than an earlier value.
        MainMapTest.waitFor(() -> activity.latitude == 55.75);
        activity.buttonMenu.performClick();
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, nextStarted(activity)).setup().get();
        // Clears whatever the menu started during setup, so the next started intent comes from the
        // cities click.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.menuCities).performClick();
        Intent cities = shadowOf(menu).getNextStartedActivity();
        assertEquals(Cities_List_Activity.class.getName(), cities.getComponent().getClassName());
        // The cities list gets the server extra 1 and the position as the strings '55.75' and
        // '37.62', not as doubles.
        assertEquals(1, cities.getIntExtra("server", 0));
        assertEquals("55.75", cities.getStringExtra("lat"));
        assertEquals("37.62", cities.getStringExtra("lon"));
    }

    @Test
    public void theStartRecordsTheStoreTheAppCameFrom() {
        main.launch(new Intent(), 55.75, 37.62);
        // The store_source analytics user property is already set when launch returns, with no
        // extra waiting.
        assertEquals("RuStore", com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).getUserProperties().get("store_source"));
    }

    @Test
    public void profileButtonOpensTheUsersProfile() {
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        activity.buttonProfile.performClick();
        assertEquals(My_Profile_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    // the start prompts by launch count

    /** The message of the prompt the start showed, or "" when none. */
    static String startPrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) return "";
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void tellFriendsSharesTheAppLink() {
        // Launch 8 shows the tell-friends prompt; its positive button starts a chooser whose
        // wrapped EXTRA_INTENT text contains the /s/ link path, and stores tellfriends, which the
        // next test shows stops the prompt.
        Main_Activity activity = launchAfter(7);
        assertEquals(activity.getString(R.string.tell_alert_text), startPrompt());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent send = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/s/"));
        assertTrue(activity.settings.getBoolean("tellfriends", false));
    }

    @Test
    public void rateAppPromptRecordsTheAnswer() {
        // Launch 4 shows the first like-app prompt; the answer is stored as likeapp, which is
        // waited for rather than asserted at once.
        Main_Activity activity = launchAfter(3);
        assertEquals(activity.getString(R.string.first_like_app_message), startPrompt());
        press(DialogInterface.BUTTON_POSITIVE);
        MainMapTest.waitFor(() -> activity.settings.getBoolean("likeapp", false));
    }

    @Test
    public void eachStartPromptComesOnItsLaunchesUntilItIsAnswered() {
        // Traced: counter 4 gives launch 5 with like_app_message; counter 8 gives launch 9 with
        // nothing; counter 14 gives launch 15 with nothing because likeapp is set; counter 17
        // gives launch 18 with nothing because tellfriends is set.
        int[] previous = {4, 8, 14, 17};
        int[] prompts = {R.string.like_app_message, 0, 0, 0};
        for (int i = 0; i < previous.length; i++) {
            // Each pass after the first destroys the previous activity and resets the dialog log,
            // so startPrompt() sees only this launch's prompt.
            if (i > 0) main.controller.pause().stop().destroy();
            ShadowDialog.reset();
            if (i == 2) app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putBoolean("likeapp", true).commit();
            if (i == 3) app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putBoolean("tellfriends", true).commit();
            Main_Activity activity = launchAfter(previous[i]);
            assertEquals("launch " + (previous[i] + 1), prompts[i] == 0 ? "" : activity.getString(prompts[i]), startPrompt());
        }
    }

    // the terms of use before a marker comment

    @Test
    public void termsMustBeTickedBeforeTheFirstComment() throws IOException {
        // A marker 0.001° north of the user gives the sheet something to comment on.
        MainMapTest.postMarker(40, 55.751, 37.62);
        signIn();
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        MainMapTest.openSheet(activity, 0);
        activity.addCommentSheetButton.performClick();
        AlertDialog terms = latestDialog();
        // Confirming without the box ticked only toasts toast_terms_of_use and leaves the dialog
        // up.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.toast_terms_of_use), MainMapTest.toast());
        terms.findViewById(R.id.button).performClick();
        assertEquals(Terms_Of_Use_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Coming back from the terms screen shows the terms dialog again, so the test fetches the
        // newest one.
        main.controller.pause().resume();
        terms = latestDialog();
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, activity.settings.getInt("termsofuse", 0));
        // Once accepted, with termsofuse stored as 1, the comments dialog opens straight away.
        assertEquals(activity.getString(R.string.sheet_comments_title), ((android.widget.TextView) latestDialog().findViewById(R.id.alertTitle)).getText().toString());
    }

    // location, GPS, internet and notification prompts

    @Test
    public void gpsPromptOpensLocationSettingsAndTheStartGoesOnAfterwards() {
        // GPS is switched off and the activity built directly, bypassing launch(), so the first
        // prompt is the GPS one; setting main.controller still lets stop() destroy it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.controller = Robolectric.buildActivity(Main_Activity.class, new Intent()).setup();
        Main_Activity activity = main.controller.get();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(activity).getAction());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Resuming with GPS on continues the start: the location_ready prompt appears, and
        // confirming it enables location and counts one click.
        main.controller.pause().resume();
        assertEquals(activity.getString(R.string.location_ready_message), startPrompt());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.locationEnabled);
        assertEquals(1, activity.clickCount);
    }

    @Test
    public void deniedLocationPromptOffersTheAppSettings() {
        // No permissions are granted here, so the screen requests location access and the test
        // answers with two denials itself.
        main.controller = Robolectric.buildActivity(Main_Activity.class, new Intent()).setup();
        Main_Activity activity = main.controller.get();
        MainMapTest.waitFor(() -> activity.permissionsRequested);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(Main_Activity.REQUEST_CODE, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The denial prompt's neutral button opens this app's details settings, with the package
        // name as the data URI's scheme-specific part.
        press(DialogInterface.BUTTON_NEUTRAL);
        Intent details = nextStarted(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(app.getPackageName(), details.getData().getSchemeSpecificPart());
        assertTrue(activity.settingsOpened);
    }

    @Test
    public void noInternetPromptOpensTheConnectivityPanel() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen report no connectivity at start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        assertEquals(activity.getString(R.string.no_internet_message), startPrompt());
        press(DialogInterface.BUTTON_POSITIVE);
        // This string is the value of the platform's internet connectivity settings panel action.
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", nextStarted(activity).getAction());
        assertTrue(activity.internetPanelOpened);
    }

    @Test
    public void deniedNotificationsPromptOpensTheAppsNotificationSettings() {
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        activity.requestNotificationPermission();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
        // Notification results come back on REQUEST_CODE + 1, apart from the location request
        // code, and a denial leads to a prompt that opens this app's notification settings.
        activity.onRequestPermissionsResult(Main_Activity.REQUEST_CODE + 1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        press(DialogInterface.BUTTON_POSITIVE);
        Intent settings = nextStarted(activity);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    // voice alerts and the driving alerts

    /** Starts the screen with the speech engine installed; the engine is ready at once. */
    Main_Activity launchWithVoice() {
        PackageInfo engine = new PackageInfo();
        // Installing a package with this name and making the default locale available lets the
        // screen create its TextToSpeech; onInit(SUCCESS) is then invoked by hand to mark the
        // engine ready.
        engine.packageName = "com.google.android.tts";
        shadowOf(app.getPackageManager()).installPackage(engine);
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return activity;
    }

    @Test
    public void voiceAlertsAreSwitchedOnFromTheirPrompt() {
        Main_Activity activity = launchWithVoice();
        assertEquals(activity.getString(R.string.voice_message), startPrompt());
        press(DialogInterface.BUTTON_POSITIVE);
        // The confirmation is spoken through the engine, and voiceboolean holds the stored switch.
        MainMapTest.waitFor(() -> activity.getString(R.string.voice_enabled_text).equals(shadowOf(activity.textToSpeech).getLastSpokenText()));
        assertTrue(activity.settings.getBoolean("voiceboolean", false));
    }

    static void drive(Main_Activity activity, double lat, double lon, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(speed);
        // Bearing 0 points due north; in the announce test a marker north of the position counts
        // as ahead and one south of it as behind.
        location.setBearing(0.0F);
        location.setTime(System.currentTimeMillis());
        // The updates come at most once a second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Stamped after the clock advance, so each location is at least two seconds newer than the
        // previous one.
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs the location callbacks and whatever they post before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aMarkerAheadIsAnnouncedOnceAndOneBehindIsNot() throws IOException {
        MainMapTest.postMarker(40, 55.752, 37.62);
        MainMapTest.postMarker(30, 55.749, 37.62);
        Main_Activity activity = launchWithVoice();
        // Both markers must be drawn before driving, or there would be nothing to announce.
        MainMapTest.waitFor(() -> activity.hasLocation && !activity.markersLoading && activity.mapObjects.size() == 2);
        drive(activity, 55.7501, 37.62, 15.0F);
        // Expected distance: 55.752 − 55.7501 = 0.0019° of latitude, about 211.5 m, announced as
        // 212; the marker at 55.749 lies south of a northbound driver and is never spoken.
        String spoken = activity.getString(R.string.voice_marker_ahead, activity.getString(R.string.marker_mobile_dps), 212);
        assertEquals(java.util.List.of(spoken), shadowOf(activity.textToSpeech).getSpokenTextList());
        drive(activity, 55.7502, 37.62, 15.0F);
        // Moving 0.0001° further keeps the count at one: an announced marker is not repeated.
        assertEquals(1, shadowOf(activity.textToSpeech).getSpokenTextList().size());
    }

    @Test
    public void withoutTheSpeechEngineTheAlertSoundWarns() throws IOException {
        MainMapTest.postMarker(40, 55.752, 37.62);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        // Without the engine package the screen leaves textToSpeech null and falls back to the
        // alert sound, which must first be marked loaded in the sound pool.
        assertNull(activity.textToSpeech);
        shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.alert, true);
        MainMapTest.waitFor(() -> activity.hasLocation && !activity.markersLoading && activity.mapObjects.size() == 1);
        drive(activity, 55.7501, 37.62, 15.0F);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.alert));
    }

    @Test
    public void speedAboveTheThresholdWarnsOncePerCrossing() {
        // Threshold 60 with PorogSkorosti on: 20 m/s is 72 km/h, above it, so the flag sets and
        // the readout colour changes; 10 m/s is 36 km/h, below it, so the flag clears for the next
        // crossing.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PorogSkorosti", true).putString("RazmerSkorosti", "60").commit();
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        MainMapTest.waitFor(() -> activity.hasLocation);
        assertFalse(activity.speedWarned);
        drive(activity, 55.7501, 37.62, 20.0F);
        assertTrue(activity.speedWarned);
        assertEquals(0xFFD32F2F, activity.speedTextView.getCurrentTextColor());
        drive(activity, 55.7502, 37.62, 10.0F);
        assertFalse(activity.speedWarned);
    }

    // the exit dialog, the interstitial ad before the menu

    @Test
    public void exitDialogClosesTheApp() {
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        // Back shows an exit confirmation instead of closing at once; its positive button finishes
        // the activity.
        activity.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        MainMapTest.waitFor(activity::isFinishing);
    }

    @Test
    public void anInterstitialAdShowsBeforeTheMenuOpens() {
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        // The test waits for the ad to load; then the menu click shows it as a non-alert dialog
        // and holds the menu back until that dialog is dismissed, after which the ad reference is
        // cleared.
        MainMapTest.waitFor(() -> activity.interstitialAd != null);
        activity.buttonMenu.performClick();
        MainMapTest.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(Menu_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(activity.interstitialAd);
    }
}
