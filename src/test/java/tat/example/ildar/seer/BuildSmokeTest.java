/*
 * Smoke-tests the built app under Robolectric: the application context carries the expected
 * package name and string resources, and the launcher intent resolves to the map screen, which
 * comes up with its bottom sheet and zoom control wired.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources and manifest load under Robolectric, and the launcher starts. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("tat.example.ildar.seer", context.getPackageName());
        // The backend base string must be a loopback URL, so every request in these tests goes to
        // the local server.
        assertTrue(context.getString(R.string.reg_ru).startsWith("http://127.0.0.1:"));
    }

    @Test
    public void theLauncherStartsWithTheMap() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage("tat.example.ildar.seer");
        // setup() drives create, start and resume, so views and click listeners exist once it
        // returns.
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class, launcher).setup().get();
        assertEquals(Main_Activity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.bottomSheet) != null && activity.buttonZoomIn.hasOnClickListeners());
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
