package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.maps.model.Marker;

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
    ActivityController<Main_Activity> controller;

    @Before
    public void startBackend() throws IOException {
        Backend.start();
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        Backend.stop();
    }

    static void postMarker(int type, double lat, double lon) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller = Robolectric.buildActivity(Main_Activity.class, intent).setup();
        Main_Activity activity = controller.get();
        waitFor(() -> activity.locationEnabled && activity.mapReady);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(10.0F);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        return activity;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void showsTheMarkersAroundTheUser() throws IOException {
        postMarker(40, 55.751, 37.618);
        postMarker(30, 55.752, 37.619);
        postMarker(40, 59.93, 30.31);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        assertEquals(2, activity.map.getMarkers().size());
        Marker marker = activity.map.getMarkers().get(0);
        assertEquals(55.75, marker.getPosition().latitude, 0.01);
        assertEquals("36 км/ч", activity.speedTextView.getText().toString());
    }

    @Test
    public void opensAGeoLinkThatLaunchedTheApp() {
        Main_Activity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=55.8,37.5(DPS)")), 55.75, 37.62);
        assertEquals(55.8, activity.map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(37.5, activity.map.getCameraPosition().target.longitude, 1e-6);
        assertNotNull(activity.pulseCircle);
        assertEquals(false, activity.followLocation);
    }

    @Test
    public void sharedMarkerLinkOpensItsPointAndABrokenOneIsMarkedInvalid() {
        Uri shared = Uri.parse("https://play.google.com/store/apps/details?id=x&referrer=utm_source=share_marker%26contentid=7%26contentlat=55.9%26contentlon=37.4");
        assertEquals("utm_source=share_marker&contentid=7&contentlat=55.9&contentlon=37.4", Main_Activity.parseLink(shared));
        Main_Activity activity = launch(new Intent(Intent.ACTION_VIEW, shared), 55.75, 37.62);
        assertEquals(55.9, activity.map.getCameraPosition().target.latitude, 1e-6);
        controller.pause().stop().destroy();
        activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:north,south")), 55.75, 37.62);
        assertEquals(false, activity.intentDataValid);
    }

    @Test
    public void tiltButtonTiltsTheMapAndTheChoiceIsKept() {
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        activity.buttonTilt.performClick();
        assertEquals(45.0F, activity.map.getCameraPosition().tilt, 0.0F);
        assertTrue(activity.settings.getBoolean("maptilt", false));
        activity.buttonTilt.performClick();
        assertEquals(0.0F, activity.map.getCameraPosition().tilt, 0.0F);
    }

    @Test
    public void userCountButtonShowsTheUsersOnlineNearby() throws IOException {
        postMarker(40, 55.751, 37.618);
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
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
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", 0).edit()
                .putBoolean("stac_markers", true).putBoolean("stac_post", true).putBoolean("mob_dtp", false).commit();
        Main_Activity activity = launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        assertTrue(activity.isShown(19) && activity.isShown(9) && !activity.isShown(50));
    }
}
