/*
 * Serves as a runnable command as well as a test: it starts the backend, posts five road events
 * and launches Main_Activity through MainMapTest at 55.75, 37.62. It waits until all five events
 * are map objects and the user counter reads "1". It then prints the visible texts and renders the
 * decor view into target/start.png. The qualifiers fix a Russian 360 by 640 dp screen at xhdpi,
 * and native graphics make the drawing produce real pixels. The backend is stopped in the finally
 * block even when a wait or the file write fails.
 */
package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start command (README "Start"): runs the backend stand-in with a few road events, launches
 * Main_Activity under Robolectric at a position among them, prints the screen's visible texts and
 * writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Runs this class as its only test, prints each failure's trace, and exits with 0 only when
     * every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Backend.start();
        try {
            // Each event is placed 0.002 degrees further north and east than the last; the fifth
            // (i = 4) lands at 55.759, 37.625, all close to the launch position.
            int[] types = {40, 30, 19, 50, 80};
            for (int i = 0; i < types.length; i++) {
                MainMapTest.postMarker(types[i], 55.751 + i * 0.002, 37.617 + i * 0.002);
            }
            Main_Activity activity = new MainMapTest().launch(new Intent(), 55.75, 37.62);
            // Both conditions are awaited so that the screenshot shows the markers and the counter
            // filled in, not a half-loaded screen.
            MainMapTest.waitFor(() -> activity.mapObjects.size() == types.length && activity.buttonUserCount.getText().toString().equals("1"));
            // Runs main-thread work still queued after the wait, such as layout passes, so the
            // drawing matches the settled screen.
            shadowOf(Looper.getMainLooper()).idle();

            View root = activity.getWindow().getDecorView();
            System.out.println("Main_Activity: " + activity.mapObjects.size() + " road events on the map");
            printTexts(root);
            // The bitmap takes the decor view's laid-out size, so it covers the whole window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create folders, so the target directory must already exist
            // or the write throws.
            File png = new File("target", "start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            Backend.stop();
        }
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE returns at once, so its whole subtree
     * is skipped, and any TextView subclass with non-empty text is printed with a two-space
     * indent.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
