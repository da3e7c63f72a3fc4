/*
 * Tests the paging of Group_Followers_List_Activity against Backend. The file also holds post(),
 * the form-posting helper the other group test classes import. The one test makes a group owned by
 * admin01, who has a profile, and has 24 more users follow it. It then checks a first page of 20
 * rows and the last 5 after "more".
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static tat.example.ildar.seer.TestBackend.until;

import android.content.Intent;
import android.view.View;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A group's followers, a page at a time, the next one behind "more". */
@RunWith(RobolectricTestRunner.class)
public class GroupFollowersListActivityTest {
    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** Posts the form fields, in name, value pairs, to the backend stand-in. */
    public static String post(String path, String... fields) throws IOException {
        // Fields go in pairs, name at i and value at i + 1. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) body.addFormDataPart(fields[i], fields[i + 1]);
        // The call blocks until the reply comes, then returns its body as text, which the callers
        // parse as JSON.
        return new OkHttpClient().newCall(new Request.Builder().url(Backend.base() + path).post(body.build()).build())
                .execute().body().string();
    }

    @Test
    public void showsFollowersPageByPage() throws Exception {
        String groupId = new JSONArray(post("groups/control/create_group.php", "user_id", "admin01",
                "text_title", "Дорога", "text_snippet", "x")).getJSONObject(0).getString("");
        // The profile gives the admin a name, which the list shows first.
        post("users/profiles/create_my_profile.php", "user_id", "admin01", "user_name", "Админ", "user_email", "");
        // user1 to user24 follow, which with the admin makes 25 rows: a page of 20 and then 5
        // more.
        for (int i = 1; i < 25; i++) {
            post("groups/follow_group.php", "user_id", "user" + i, "group_id", groupId, "follow", "1");
        }
        Group_Followers_List_Activity activity = Robolectric.buildActivity(Group_Followers_List_Activity.class,
                new Intent().putExtra("server", 1).putExtra("groupid", groupId)).setup().get();

        // The button shows once the first page has loaded.
        until(() -> activity.moreButton.getVisibility() == View.VISIBLE);
        assertEquals(20, activity.listView.getAdapter().getCount());
        assertEquals("Админ", Group_Followers_List_Activity.followers.get(0).name);
        assertEquals("user1", Group_Followers_List_Activity.followers.get(1).login);

        activity.moreButton.performClick();
        until(() -> activity.listView.getAdapter().getCount() == 25);
        assertEquals("user24", Group_Followers_List_Activity.followers.get(24).login);
        // nextPage reads "0" once no page is left, and the button is gone.
        assertEquals("0", activity.nextPage);
        assertEquals(View.GONE, activity.moreButton.getVisibility());
    }
}
