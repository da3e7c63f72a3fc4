/*
 * Exercises the map screen against a local backend started before and stopped after each test:
 * marker loading and filtering, map controls and their stored settings, opening links, posting new
 * markers, the marker sheet's votes and the timed reloads. launch() grants location, enables GPS,
 * builds and resumes the activity, waits until its background start-up has settled, then feeds one
 * GPS location. Most tests then poll with waitFor, which idles the main looper so results posted
 * from background work get applied. Static helpers here are shared with MainGatesTest, and the
 * controller field lets stop() tear down whichever activity was launched last.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The map screen as the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class MainMapTest {
    /**
     * Set by launch() and by tests that build the activity themselves; launching again overwrites
     * it, so a test that relaunches destroys the previous activity first.
     */
    ActivityController<Main_Activity> controller;

    @Before
    public void startBackend() throws IOException {
        Backend.start();
    }

    @After
    public void stop() {
        // Tears down the last launched activity, if any, before the backend goes away.
        if (controller != null) controller.pause().stop().destroy();
        Backend.stop();
    }

    static void postMarker(int type, double lat, double lon) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Every marker is posted under user_id 42 with its type code and coordinates as form
        // fields; an unsuccessful answer fails the test.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", "42").addFormDataPart("pos_type", String.valueOf(type))
                .addFormDataPart("pos_lat", String.valueOf(lat)).addFormDataPart("pos_lon", String.valueOf(lon)).build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(context.getString(R.string.reg_ru) + "markers/create_marker.php").post(body).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
    }

    /** Starts the screen with location permission and GPS at the given point. */
    Main_Activity launch(Intent intent, double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider are set before setup(), so the screen starts
        // without any location prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller = Robolectric.buildActivity(Main_Activity.class, intent).setup();
        Main_Activity activity = controller.get();
        // SettingsLoadTask reads the filters and the speed unit on its own thread; it ends with the status fetch.
        waitFor(() -> activity.locationEnabled && activity.mapReady && !activity.statusFetchPending);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // 10 m/s is the speed the readout tests convert: 36 km/h by default, about 22 in miles per
        // hour.
        location.setSpeed(10.0F);
        location.setTime(System.currentTimeMillis());
        // The location is delivered without idling; callers wait for hasLocation or for marker
        // loading themselves.
        shadowOf(manager).simulateLocation(location);
        return activity;
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls for up to 30 s of wall time, idling the main looper each round and sleeping 20 ms
        // so background threads make progress; running out fails with 'timed out'.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void showsTheMarkersAroundTheUser() throws IOException {
        postMarker(40, 55.751, 37.618);
        postMarker(30, 55.752, 37.619);
        // The third marker near 59.93, 30.31 is hundreds of kilometres from the user at 55.75,
        // 37.62, so only the two nearby load.
        postMarker(40, 59.93, 30.31);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        assertEquals(2, activity.map.getMarkers().size());
        Marker marker = activity.map.getMarkers().get(0);
        assertEquals(55.75, marker.getPosition().latitude, 0.01);
        // Speed readout: the simulated 10 m/s × 3.6 = 36 km/h.
        assertEquals("36 км/ч", activity.speedTextView.getText().toString());
    }

    @Test
    public void theMapFragmentIsAddedOnceAndHandsOverItsMap() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        // A new getMapAsync on the fragment hands back the same GoogleMap the activity holds.
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] handed = new GoogleMap[1];
        fragment.getMapAsync(map -> handed[0] = map);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handed[0] == activity.map);
        // Running the setup task a second time must reuse the existing map fragment rather than
        // add another.
        new MapFragmentSetupTask(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SupportMapFragment).count());
    }

    @Test
    public void aShownPointPulsesAndTheNextPulseReplacesIt() throws IOException {
        postMarker(40, 55.76, 37.62);
        // The geo link's q=55.8,37.5 point gets a 70 m pulse circle once the looper clock has
        // moved two seconds.
        Main_Activity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=55.8,37.5(DPS)")), 55.75, 37.62);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(70.0, activity.pulseCircle.getRadius(), 0.01);
        assertEquals(55.8, activity.pulseCircle.getCenter().latitude, 1e-6);
        waitFor(() -> activity.hasLocation && !activity.markersLoading && activity.mapObjects.size() == 1);
        // Showing the nearest marker replaces that pulse: one circle remains, now centred on the
        // marker at 55.76.
        activity.buttonDps.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, activity.map.getCircles().size());
        assertEquals(55.76, activity.map.getCircles().get(0).getCenter().latitude, 1e-6);
        assertEquals(70.0, activity.map.getCircles().get(0).getRadius(), 0.01);
    }

    @Test
    public void opensAGeoLinkThatLaunchedTheApp() {
        Main_Activity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=55.8,37.5(DPS)")), 55.75, 37.62);
        assertEquals(55.8, activity.map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(37.5, activity.map.getCameraPosition().target.longitude, 1e-6);
        assertNotNull(activity.pulseCircle);
        // Opening a link also turns off following the user's position.
        assertEquals(false, activity.followLocation);
    }

    @Test
    public void sharedMarkerLinkOpensItsPointAndABrokenOneIsMarkedInvalid() {
        Uri shared = Uri.parse("https://play.google.com/store/apps/details?id=x&referrer=utm_source=share_marker%26contentid=7%26contentlat=55.9%26contentlon=37.4");
        // parseLink returns the referrer parameter decoded, so each %26 becomes &.
        assertEquals("utm_source=share_marker&contentid=7&contentlat=55.9&contentlon=37.4", Main_Activity.parseLink(shared));
        Main_Activity activity = launch(new Intent(Intent.ACTION_VIEW, shared), 55.75, 37.62);
        assertEquals(55.9, activity.map.getCameraPosition().target.latitude, 1e-6);
        // launch() replaces the controller, so the first activity is destroyed before the second
        // launch.
        controller.pause().stop().destroy();
        activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:north,south")), 55.75, 37.62);
        // Coordinates that are not numbers mark the intent data invalid instead of failing the
        // start.
        assertEquals(false, activity.intentDataValid);
    }

    @Test
    public void tiltButtonTiltsTheMapAndTheChoiceIsKept() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        activity.buttonTilt.performClick();
        assertEquals(45.0F, activity.map.getCameraPosition().tilt, 0.0F);
        // The tilt choice is stored as maptilt; a second click brings the camera back to 0°.
        assertTrue(activity.settings.getBoolean("maptilt", false));
        activity.buttonTilt.performClick();
        assertEquals(0.0F, activity.map.getCameraPosition().tilt, 0.0F);
    }

    @Test
    public void userCountButtonShowsTheUsersOnlineNearby() throws IOException {
        postMarker(40, 55.751, 37.618);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        // The count button shows the number from the server once fetched; its click repeats that
        // number in a custom toast.
        waitFor(() -> activity.buttonUserCount.getText().toString().equals("1"));
        activity.buttonUserCount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("Пользователей рядом: 1", text.getText().toString());
    }

    @Test
    public void aHiddenCategoryLeavesOutExactlyItsMarkers() throws IOException {
        postMarker(19, 55.751, 37.618);
        postMarker(9, 55.752, 37.618);
        postMarker(50, 55.753, 37.618);
        // stac_markers and stac_post on with mob_dtp off: the code-19 and code-9 markers stay, and
        // exactly the code-50 one is left out.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putBoolean("stac_markers", true).putBoolean("stac_post", true).putBoolean("mob_dtp", false).commit();
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        assertTrue(activity.isShown(19) && activity.isShown(9) && !activity.isShown(50));
    }

    static String toast() {
        // Idles first so a toast posted by the last click is shown; the text comes from the
        // toast's custom view, or is empty when there is no toast.
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) return "";
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void zoomButtonsZoomTheMapInAndOut() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        float zoom = activity.map.getCameraPosition().zoom;
        activity.buttonZoomIn.performClick();
        assertEquals(zoom + 1, activity.map.getCameraPosition().zoom, 0.01F);
        // Two zoom-outs after one zoom-in leave the camera one level below the start, and that
        // level is stored rounded in zoomlevel.
        activity.buttonZoomOut.performClick();
        activity.buttonZoomOut.performClick();
        assertEquals(zoom - 1, activity.map.getCameraPosition().zoom, 0.01F);
        assertEquals(Math.round(zoom - 1), activity.settings.getInt("zoomlevel", 0));
    }

    @Test
    public void cameraButtonCyclesTheLocationFollowModes() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.hasLocation);
        while (activity.locationMode != 1) activity.buttonCamera.performClick();
        // Clicking cycles the mode and mode 1 stops following; after the camera is dragged away,
        // mode 2 follows again and recentres on 55.75, and the next click gives mode 3.
        assertFalse(activity.followLocation);
        activity.map.dragCamera(new CameraPosition(new LatLng(50.0, 30.0), 10.0F, 0.0F, 0.0F));
        activity.buttonCamera.performClick();
        assertEquals(2, activity.locationMode);
        assertTrue(activity.followLocation);
        assertEquals(55.75, activity.map.getCameraPosition().target.latitude, 1e-6);
        activity.buttonCamera.performClick();
        assertEquals(3, activity.locationMode);
    }

    @Test
    public void locationButtonCentresTheMapOnTheUser() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.hasLocation);
        activity.map.dragCamera(new CameraPosition(new LatLng(50.0, 30.0), 10.0F, 0.0F, 0.0F));
        activity.buttonLocation.performClick();
        assertEquals(55.75, activity.map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(37.62, activity.map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void dpsButtonShowsTheNearestDpsOrSaysThereIsNone() throws IOException {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.hasLocation && !activity.markersLoading);
        activity.buttonDps.performClick();
        // With no markers loaded the button only toasts that none is nearby.
        assertEquals(activity.getString(R.string.toast_no_dps_nearby), toast());
        postMarker(30, 55.751, 37.62);
        postMarker(40, 55.76, 37.62);
        postMarker(40, 55.80, 37.62);
        // ava10 reloads the markers so the three new ones appear.
        activity.ava10.performClick();
        waitFor(() -> activity.mapObjects.size() == 3);
        activity.buttonDps.performClick();
        // The code-30 marker at 55.751 is closer but not chosen; the code-40 one at 55.76 is,
        // 0.01° of latitude or about 1113 m away, the number in the toast.
        assertEquals(55.76, activity.map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(activity.getString(R.string.toast_dps_nearby, 1113), toast());
    }

    @Test
    public void drivingModeButtonCyclesTheAlertDistanceAndKeepsIt() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        // Each click moves to the next mode: the stored rezhim goes 2, 3, 1 by (i + 1) % 3 + 1,
        // with distances 500, 1000 and 250 m.
        int[] distances = {500, 1000, 250};
        int[] toasts = {R.string.rezhim_street_2_toast, R.string.rezhim_higway_toast, R.string.rezhim_street_1_toast};
        for (int i = 0; i < 3; i++) {
            activity.buttonRezhim.performClick();
            assertEquals(distances[i], activity.modeDistance);
            assertEquals((i + 1) % 3 + 1, activity.settings.getInt("rezhim", 0));
            assertEquals(activity.getString(toasts[i]), toast());
        }
    }

    @Test
    public void layersButtonCyclesDayNightAndSatelliteMaps() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        activity.buttonLayers.performClick();
        // First click sets a map style and energysaveint 2; the second gives hybrid; the third
        // returns to normal with energysaveint 1.
        assertEquals(2, activity.settings.getInt("energysaveint", 0));
        assertNotNull(activity.map.getMapStyle());
        activity.buttonLayers.performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, activity.map.getMapType());
        activity.buttonLayers.performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.map.getMapType());
        assertEquals(1, activity.settings.getInt("energysaveint", 0));
    }

    @Test
    public void settingsButtonShowsAndHidesTheExtraPanel() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        activity.buttonSettings.performClick();
        assertEquals(View.VISIBLE, activity.panelView1.getVisibility());
        assertEquals(View.VISIBLE, activity.panelView3.getVisibility());
        // A second click hides the panel again.
        activity.buttonSettings.performClick();
        assertEquals(View.GONE, activity.panelView2.getVisibility());
    }

    @Test
    public void filterDialogHidesACategoryAndTheMapReloadsWithoutIt() throws IOException {
        postMarker(50, 55.751, 37.618);
        postMarker(40, 55.752, 37.618);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        activity.buttonFilter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the icon flips its checkbox and stores mob_dtp false at once; dismissing the
        // dialog reloads the markers without the code-50 one.
        dialog.findViewById(R.id.dtpIcon).performClick();
        assertFalse(((CheckBox) dialog.findViewById(R.id.dtpCheckBox)).isChecked());
        assertFalse(activity.settings.getBoolean("mob_dtp", true));
        dialog.dismiss();
        waitFor(() -> activity.mapObjects.size() == 1);
        assertTrue(activity.isShown(40) && !activity.isShown(50));
    }

    @Test
    public void distanceAndSpeedReadoutsExplainThemselves() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        activity.distanceTextView.performClick();
        // Tapping each readout explains it in a toast; the speed hint names the current unit.
        assertEquals(activity.getString(R.string.toast_distance_for_marker), toast());
        activity.speedTextView.performClick();
        assertEquals(activity.getString(R.string.speed_hint, "км/ч"), toast());
    }

    @Test
    public void questionButtonAsksOnceAndHides() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        // The button is made visible by hand before its click.
        activity.buttonQuestion.setVisibility(View.VISIBLE);
        activity.buttonQuestion.performClick();
        assertEquals(View.GONE, activity.buttonQuestion.getVisibility());
        assertTrue(activity.questionAsked);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void speedIsShownInTheUnitTheSettingChooses() {
        // Unit setting '3.' selects miles per hour: 10 m/s is about 22.4 mph, shown as 22.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("EdinicaIzmereniaSkorosti", "3.").commit();
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.speedTextView.getText().toString().equals("22 миль/ч"));
    }

    @Test
    public void aSettingChangedOnTheSettingsScreenTakesEffectWhenTheMapComesBack() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        // Traffic starts on; clicking probkiInfo on the preferences screen turns it off, and the
        // map applies that only when resumed.
        waitFor(() -> activity.map.isTrafficEnabled());
        controller.pause();
        ActivityController<tat.example.ildar.seer.menu.Preference_Activity> settings =
                Robolectric.buildActivity(tat.example.ildar.seer.menu.Preference_Activity.class).setup();
        settings.get().findViewById(R.id.probkiInfo).performClick();
        // The preferences screen is destroyed before the map resumes, as when the user comes back.
        settings.pause().stop().destroy();
        controller.resume();
        waitFor(() -> !activity.map.isTrafficEnabled());
    }

    /** Long-presses the map at a point and picks a type in the chooser. */
    static void chooseType(Main_Activity activity, LatLng point, int typeButton) {
        // The long tap opens the type chooser; the chosen button's handler finishes on the looper
        // idle after the click.
        activity.map.longTapMap(point);
        ShadowDialog.getLatestDialog().findViewById(typeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmLatestDialog() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The loaded marker rows' type codes, in load order. */
    static java.util.List<Integer> loadedTypes(Main_Activity activity) {
        java.util.List<Integer> types = new java.util.ArrayList<>();
        // Index 0 of each row holds the type code as a double.
        for (double[] row : activity.markers) types.add((int) row[0]);
        return types;
    }

    @Test
    public void dpsCameraAndMotobatMarkersArePostedAfterAYes() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.hasLocation && !activity.markersLoading);
        int[] buttons = {R.id.typeDps, R.id.typeCamera, R.id.typeMotobat};
        for (int i = 0; i < buttons.length; i++) {
            // Points 0.001° apart keep the markers distinct; each of these types waits for the
            // confirmation dialog before it is posted.
            chooseType(activity, new LatLng(55.76 + i * 0.001, 37.63), buttons[i]);
            confirmLatestDialog();
            // Copied into an effectively final local for the lambda; the types are compared as a
            // set because the load order varies.
            int count = i + 1;
            waitFor(() -> activity.mapObjects.size() == count);
        }
        assertEquals(java.util.Set.of(40, 30, 42), new java.util.HashSet<>(loadedTypes(activity)));
    }

    @Test
    public void accidentAndWeightControlMarkersArePostedAtOnce() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.hasLocation && !activity.markersLoading);
        // These two types post straight from the chooser with no confirmation.
        chooseType(activity, new LatLng(55.76, 37.63), R.id.typeDtp);
        waitFor(() -> activity.mapObjects.size() == 1);
        chooseType(activity, new LatLng(55.77, 37.63), R.id.typeVesi);
        waitFor(() -> activity.mapObjects.size() == 2);
        assertEquals(java.util.Set.of(50, 60), new java.util.HashSet<>(loadedTypes(activity)));
    }

    @Test
    public void textAndDpsZoneMarkersGoWithTheTypedMessage() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.hasLocation && !activity.markersLoading);
        chooseType(activity, new LatLng(55.76, 37.63), R.id.typeText);
        // The text type posts what was typed into messageInput; afterwards pendingText is empty.
        activity.messageInput.setText("Яма на дороге");
        confirmLatestDialog();
        waitFor(() -> activity.mapObjects.size() == 1);
        chooseType(activity, new LatLng(55.77, 37.63), R.id.typeZone);
        confirmLatestDialog();
        waitFor(() -> activity.mapObjects.size() == 2);
        assertEquals(java.util.Set.of(80, 45), new java.util.HashSet<>(loadedTypes(activity)));
        assertEquals("", activity.pendingText);
    }

    @Test
    public void theChosenPointIsShownAndAMessageTypedBeforeWaitsForTheNextTime() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        chooseType(activity, new LatLng(55.76, 37.63), R.id.typePoint);
        // The point type centres the camera on the chosen point and pulses there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(55.76, activity.map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(70.0, activity.pulseCircle.getRadius(), 0.01);
        chooseType(activity, new LatLng(55.77, 37.64), R.id.typeText);
        // The neutral button shows the point, moving the pulse to 55.77, and keeps 'Яма' in the
        // input for the next text chooser.
        activity.messageInput.setText("Яма");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(55.77, activity.pulseCircle.getCenter().latitude, 1e-6);
        chooseType(activity, new LatLng(55.77, 37.64), R.id.typeText);
        assertEquals("Яма", activity.messageInput.getText().toString());
    }

    /** Taps a loaded marker and waits for its sheet. */
    static void openSheet(Main_Activity activity, int index) {
        waitFor(() -> activity.hasLocation && !activity.markersLoading && activity.mapObjects.size() > index);
        // Taps the drawn marker at this index; markerLoading stays true while its details load
        // into the sheet.
        activity.map.tapMarker(activity.mapObjects.get(index));
        waitFor(() -> !activity.markerLoading);
    }

    @Test
    public void aTappedMarkerOpensItsSheetAndStillThereIsCounted() throws IOException {
        postMarker(40, 55.751, 37.62);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        openSheet(activity, 0);
        // A tapped marker opens the sheet collapsed and titled with its type name.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.getState());
        assertEquals(activity.getString(R.string.marker_mobile_dps), activity.nameSheet.getText().toString());
        // The confirm count starts at 0 and reads 1 after one yes, once the sheet is reopened.
        assertEquals("0", activity.acceptUserCountSheet.getText().toString());
        activity.yesSheetButton.performClick();
        waitFor(() -> toast().equals(activity.getString(R.string.sheet_press_yes_button_toast)));
        openSheet(activity, 0);
        assertEquals("1", activity.acceptUserCountSheet.getText().toString());
    }

    @Test
    public void goneTakesADeniedMarkerOffTheMap() throws IOException {
        postMarker(40, 55.751, 37.62);
        postMarker(30, 55.752, 37.62);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        // Load order varies, so the code-40 marker's index is picked from the first row.
        openSheet(activity, activity.markers[0][0] == 40 ? 0 : 1);
        activity.noSheetButton.performClick();
        waitFor(() -> toast().equals(activity.getString(R.string.sheet_press_no_button_toastr)));
        // The denial triggers a reload that leaves only the code-30 marker.
        waitFor(() -> !activity.markersLoading && activity.mapObjects.size() == 1);
        assertEquals(30, (int) activity.markers[0][0]);
    }

    @Test
    public void staticAndFarMarkersCannotBeConfirmedOrDenied() throws IOException {
        // A code-19 marker refuses votes as static; one at 55.80, 0.05° or about 5.6 km north,
        // refuses them as too far.
        postMarker(19, 55.751, 37.62);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        openSheet(activity, 0);
        activity.yesSheetButton.performClick();
        assertEquals(activity.getString(R.string.sheet_stac_not_interact_toast), toast());
        postMarker(40, 55.80, 37.62);
        activity.ava10.performClick();
        waitFor(() -> activity.mapObjects.size() == 2);
        openSheet(activity, activity.markers[0][0] == 40 ? 0 : 1);
        activity.noSheetButton.performClick();
        assertEquals(activity.getString(R.string.sheet_distance_not_interact_toast), toast());
    }

    @Test
    public void commentsButtonExpandsAndCollapsesTheSheet() throws IOException {
        postMarker(40, 55.751, 37.62);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        openSheet(activity, 0);
        activity.commentSheetButton.performClick();
        // The comments button toggles the sheet between expanded and collapsed; the state settles
        // later, so both are waited for.
        waitFor(() -> activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        activity.commentSheetButton.performClick();
        waitFor(() -> activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Test
    public void theMarkersReloadOnTheirOwnEveryMinute() throws IOException {
        postMarker(40, 55.751, 37.62);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> !activity.markersLoading && activity.mapObjects.size() == 1);
        postMarker(30, 55.752, 37.62);
        // Advancing the looper clock 61 s passes the one-minute reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> activity.mapObjects.size() == 2);
    }

    @Test
    public void bottomAcceptAndDeclineVoteToastAndReloadAndPostingReloadsAfter() throws IOException {
        postMarker(40, 55.751, 37.62);
        postMarker(30, 55.752, 37.62);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        openSheet(activity, activity.markers[0][0] == 40 ? 0 : 1);
        activity.buttonAccept.performClick();
        waitFor(() -> toast().equals(activity.getString(R.string.sheet_press_yes_button_toast)));
        // Each vote shows the progress bar until its reload ends; the decline leaves one marker,
        // and posting an accident then reloads to two.
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE && !activity.markersLoading);
        openSheet(activity, activity.markers[0][0] == 30 ? 0 : 1);
        activity.buttonDecline.performClick();
        waitFor(() -> toast().equals(activity.getString(R.string.sheet_press_no_button_toastr)));
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE && !activity.markersLoading && activity.mapObjects.size() == 1);
        chooseType(activity, new LatLng(55.76, 37.63), R.id.typeDtp);
        waitFor(() -> activity.mapObjects.size() == 2);
    }

    @Test
    public void aReloadWithoutANetworkSaysSoAndTheNextOneLoads() throws IOException {
        postMarker(40, 55.751, 37.62);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> !activity.markersLoading && activity.mapObjects.size() == 1);
        // With the server down the timed reload toasts toast_not_network and clears
        // markersLoading; after a restart and two posts, the next timed reload shows both.
        Backend.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> toast().equals(activity.getString(R.string.toast_not_network)) && !activity.markersLoading);
        Backend.start();
        postMarker(40, 55.751, 37.62);
        postMarker(30, 55.752, 37.62);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> activity.mapObjects.size() == 2);
    }

    @Test
    public void aReloadDueWhileTheSheetIsOpenWaitsUntilItIsHidden() throws IOException {
        postMarker(40, 55.751, 37.62);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        openSheet(activity, 0);
        postMarker(30, 55.752, 37.62);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> !activity.markersLoading);
        // The due reload leaves the map unchanged while the sheet is collapsed; hiding the sheet
        // lets the second marker appear.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.getState());
        assertEquals(1, activity.mapObjects.size());
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        waitFor(() -> activity.mapObjects.size() == 2);
    }

    @Test
    public void hidingMotorcyclePatrolsKeepsTheDpsMarkers() throws IOException {
        postMarker(40, 55.751, 37.618);
        postMarker(41, 55.752, 37.618);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        activity.buttonFilter.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Hiding this category drops only the code-41 marker while the code-40 one stays.
        dialog.findViewById(R.id.motobatIcon).performClick();
        dialog.dismiss();
        waitFor(() -> !activity.markersLoading && activity.markers.length == 1);
        // The rows shrink to one before the drawn objects catch up, so both are waited for.
        assertEquals(java.util.List.of(40), loadedTypes(activity));
        waitFor(() -> activity.mapObjects.size() == 1);
    }
}
