package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Rules of the backend stand-in that the app's jobs rest on, through real multipart requests. */
public class BackendTest {
    private static final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void startServer() throws IOException {
        Backend.start(0);
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static String post(String path, String... fields) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) body.addFormDataPart(fields[i], fields[i + 1]);
        return call(new Request.Builder().url(Backend.base() + path).post(body.build()).build());
    }

    private static String call(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : "HTTP " + response.code();
        }
    }

    @Test
    public void groupPostLikesCountOncePerUserAndOnlyAuthorOrAdminDeletes() throws IOException {
        String gid = post("groups/control/create_group.php", "user_id", "1000001", "text_title", "Дорога",
                "text_snippet", "о дороге", "open_wall", "1", "show_admin", "1").replaceAll("\\D", "");
        assertEquals("[{\"result\":\"1\",\"ubs\":0}]", post("groups/messages/create_message.php", "user_id", "2000002",
                "message_id", "555", "group_id", gid, "text_message", "Пост", "theme_message", "1",
                "image_count", "0", "video_status", "0"));
        post("groups/messages/like_message.php", "user_id", "3000003", "message_id", "555");
        post("groups/messages/like_message.php", "user_id", "3000003", "message_id", "555");
        post("groups/messages/like_message.php", "user_id", "2000002", "message_id", "555");
        post("groups/messages/unlike_message.php", "user_id", "2000002", "message_id", "555");
        assertTrue(post("groups/messages/load_one_message.php", "user_id", "3000003", "message_id", "555")
                .contains("\"lc\":1,"));

        assertEquals("[]", post("groups/messages/delete_message.php", "user_id", "3000003", "message_id", "555"));
        assertEquals("[{\"result\":\"1\"}]", post("groups/messages/delete_message.php", "user_id", "1000001",
                "message_id", "555", "group_id", gid));
        assertEquals("[]", post("groups/messages/load_one_message.php", "user_id", "3000003", "message_id", "555"));
    }

    @Test
    public void uploadedAvatarIsServedBackUntilDeleted() throws IOException {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "8998522.png", RequestBody.create(jpeg, MediaType.get("image/*"))).build();
        assertEquals("[{\"result\":\"1\"}]", call(new Request.Builder()
                .url(Backend.base() + "users/profiles/upload_small_image_profile.php").post(upload).build()));
        String avatar = Backend.base() + "images/users/avatars/small/899/8998522.jpg";
        try (Response response = client.newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(jpeg, response.body().bytes());
        }
        assertTrue(post("users/profiles/load_my_profile.php", "user_id", "8998522").contains("\"usim\":\"1\""));

        post("users/profiles/delete_image_profile.php", "user_id", "8998522");
        assertEquals("HTTP 404", call(new Request.Builder().url(avatar).build()));
        assertTrue(post("users/profiles/load_my_profile.php", "user_id", "8998522").contains("\"usim\":\"0\""));
    }
}
