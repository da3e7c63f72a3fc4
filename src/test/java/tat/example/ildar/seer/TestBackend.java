package tat.example.ildar.seer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;

import com.squareup.picasso.PicassoProvider;

import backend.Backend;

/** Test helpers: wait for the backend's answer to reach the screen; post to the backend stand-in. */
public final class TestBackend {
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /** On a fresh install the tap asked for media access (request 808, these permissions); the user grants it. */
    public static void grantAsked(android.app.Activity activity, String... permissions) {
        org.junit.Assert.assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        org.junit.Assert.assertEquals(808, asked.requestCode);
        org.junit.Assert.assertArrayEquals(permissions, asked.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(808, permissions, new int[permissions.length]);
    }

    /** The image loader's context, which the merged manifest's PicassoProvider hands it on a device. */
    public static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "tat.example.ildar.seer.com.squareup.picasso");
    }

    public static String post(String path, MultipartBody body) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(Backend.base() + path).post(body).build()).execute().body().string();
    }

    /** Uploads a small PNG as the large avatar of the user. */
    public static void uploadAvatar(String userId) throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/preview.png"));
        post("users/profiles/upload_large_image_profile.php", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", userId + ".jpg", RequestBody.create(png, MediaType.get("image/*"))).build());
    }

    /** Posts the form fields, in name, value pairs, to the backend stand-in. */
    public static String form(String path, String... fields) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) body.addFormDataPart(fields[i], fields[i + 1]);
        return post(path, body.build());
    }
}
