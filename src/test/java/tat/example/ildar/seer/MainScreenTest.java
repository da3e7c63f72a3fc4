/*
 * Robolectric tests, run in the Russian locale, that post markers to the backend, launch the map
 * screen at a fixed point and move the user with drive(). They check three things: what the
 * readout under the speed shows, what road-event notifications appear, and whether the buttons fit
 * a narrow screen. Each test owns a fresh MainMapTest helper, which starts the backend before the
 * test and stops it afterwards.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.MainGatesTest.drive;
import static tat.example.ildar.seer.MainMapTest.postMarker;
import static tat.example.ildar.seer.MainMapTest.waitFor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.List;

/** The map screen's readout under the speed, its road-event notifications and its buttons, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class MainScreenTest {
    /**
     * Holds the launched activity state and the backend lifecycle, so each test must use this
     * instance's launch after startBackend has run.
     */
    final MainMapTest main = new MainMapTest();

    @Before
    public void startBackend() throws IOException {
        main.startBackend();
    }

    @After
    public void stop() {
        main.stop();
    }

    /** A DPS 200 m north of the user and a camera 100 m south, both on the map. */
    Main_Activity twoMarkers() throws IOException {
        // At this longitude, 0.001 degree of latitude is about 111 m, which is why the southern
        // camera first reads "111".
        postMarker(40, 55.752, 37.62);
        postMarker(30, 55.749, 37.62);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        // Assertions are valid only once the location is known, loading has finished and both
        // markers are on the map.
        waitFor(() -> activity.hasLocation && !activity.markersLoading && activity.mapObjects.size() == 2);
        return activity;
    }

    @Test
    public void theReadoutShowsTheNearestMarkerAheadUntilAllAreBehind() throws IOException {
        Main_Activity activity = twoMarkers();
        // Standing, with no heading: the nearest either way.
        assertEquals("111", activity.distanceTextView.getText().toString());
        assertEquals(R.drawable.marker_camera, shadowOf(activity.signImageView.getDrawable()).getCreatedFromResId());
        // Stepping 0.0001 degree north puts the camera behind the user, so the DPS to the north
        // becomes the readout.
        drive(activity, 55.7501, 37.62, 15.0F);
        assertEquals("212", activity.distanceTextView.getText().toString());
        assertEquals(R.drawable.marker_dps, shadowOf(activity.signImageView.getDrawable()).getCreatedFromResId());
        // Announced already, it stays in the readout.
        drive(activity, 55.7511, 37.62, 15.0F);
        // From 55.7511 the DPS is 0.0009 degree, about 100 m, ahead.
        assertEquals("100", activity.distanceTextView.getText().toString());
        // Past both markers, the text is empty and the sign has no drawable.
        drive(activity, 55.7521, 37.62, 15.0F);
        assertEquals("", activity.distanceTextView.getText().toString());
        assertNull(activity.signImageView.getDrawable());
    }

    List<Notification> notifications(Main_Activity activity) {
        // Reads every notification recorded by Robolectric's shadow of the notification service.
        return shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void theRoadEventAlertIsPostedOnTheEventsChannel() throws IOException {
        Main_Activity activity = twoMarkers();
        drive(activity, 55.7501, 37.62, 15.0F);
        List<Notification> posted = notifications(activity);
        // Only the DPS ahead produces an alert; the camera is already behind after this step.
        assertEquals(1, posted.size());
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The channel name is looked up through the posted notification's channel id and is
        // Russian because of the "ru" qualifier.
        assertEquals("События на дороге", manager.getNotificationChannel(posted.get(0).getChannelId()).getName().toString());
        assertEquals(activity.getString(R.string.voice_marker_ahead, activity.getString(R.string.marker_mobile_dps), 212),
                shadowOf(posted.get(0)).getContentText().toString());
    }

    @Test
    public void withNotificationsOffNoneIsPosted() throws IOException {
        // The flag is committed before launch so the activity sees it from the start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Opoveshenie", false).commit();
        Main_Activity activity = twoMarkers();
        drive(activity, 55.7501, 37.62, 15.0F);
        // Column 11 summed over both markers must be exactly one, while the notification list
        // stays empty.
        assertTrue(activity.markers[0][11] + activity.markers[1][11] == 1 && notifications(activity).isEmpty());
    }

    /**
     * Relative luminance in 0..1: each sRGB channel is linearized, then weighted; white gives 1.0
     * and black gives 0.
     */
    static double luminance(int color) {
        double sum = 0;
        int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double v = channels[i] / 255.0;
            sum += weights[i] * (v <= 0.03928 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    @Test
    @Config(qualifiers = "ru-w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onA360dpScreenEveryButtonFitsAndItsWordReads() {
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        activity.buttonSettings.performClick();
        // The looper is idled so that work posted by the click and the layout pass finish before
        // anything is measured.
        shadowOf(Looper.getMainLooper()).idle();
        int width = activity.getWindow().getDecorView().getWidth();
        Button[] buttons = {activity.buttonMenu, activity.buttonProfile, activity.buttonGroups, activity.buttonMedal, activity.buttonDps,
                activity.buttonUserCount, activity.buttonQuestion, activity.buttonLayers, activity.buttonTilt, activity.buttonFilter,
                activity.buttonZoomIn, activity.buttonZoomOut, activity.buttonCamera, activity.buttonLocation, activity.buttonRezhim,
                activity.buttonSettings};
        for (Button button : buttons) {
            String word = button.getText().toString();
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // The button's left edge must be at or after zero and its right edge within the decor
            // view's width.
            assertTrue(word, at[0] >= 0 && at[0] + button.getWidth() <= width);
            assertEquals(word, 1, button.getLayout().getLineCount());
            assertTrue(word, button.getLayout().getLineWidth(0) <= button.getWidth());
            // The background is drawn into a bitmap of the button's own size, with bounds set
            // first so the drawable fills it.
            Bitmap background = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
            button.getBackground().setBounds(0, 0, button.getWidth(), button.getHeight());
            button.getBackground().draw(new Canvas(background));
            // Only the centre pixel of the drawn background is sampled, against the current text
            // colour.
            double a = luminance(background.getPixel(button.getWidth() / 2, button.getHeight() / 2)), b = luminance(button.getCurrentTextColor());
            // Contrast ratio check: white on black gives (1 + 0.05) / (0 + 0.05) = 21, and 4.5 is
            // the minimum accepted.
            assertTrue(word, (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 4.5);
        }
    }
}
