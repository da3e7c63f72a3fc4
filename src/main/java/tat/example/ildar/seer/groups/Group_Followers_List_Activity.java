/*
 * Shows a group's followers as a list backed by the static followers list, fetched from the server
 * one page at a time. onCreate resolves the server and group, prepares the click sound and the
 * hidden more button, and asks for page "1" in mode 0. Each press of the more button asks for
 * nextPage in mode 1. loadFollowers posts a multipart form over OkHttp. FollowersCallback parses
 * the reply's JSON array on the network thread, hands each entry to the UI thread, and then shows
 * the more button only while nextPage is not "0".
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * A group's followers (extras "server", "groupid"), page by page: each page names the next one,
 * "0" when it was the last.
 */
public class Group_Followers_List_Activity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity. FollowersAdapter is built on this same list object, so
     * getView reads it directly and anything added to it is what the list shows.
     */
    public static final ArrayList<Follower> followers = new ArrayList<>();

    public ListView listView;
    public Button moreButton;
    public FollowersAdapter adapter;
    public String serverUrl;
    public String groupId;
    /** 0: the page starts the list; 1: it is added below and the scroll position kept. */
    public int loadMode;
    public boolean listInitialized;
    public int savedPosition;
    public String nextPage = "0";
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_followers_list_activity);
        listView = findViewById(R.id.listView);
        moreButton = findViewById(R.id.moreButton);
        // Stays hidden until a reply names a next page. The click handler hides it again before
        // sending, so one press sends one request until the reply decides visibility.
        moreButton.setVisibility(View.GONE);
        // An extra "server" equal to 2 selects one base URL resource. Any other value, including
        // the default 1 when the extra is missing, selects the other.
        serverUrl = getResources().getString(getIntent().getIntExtra("server", 1) == 2 ? R.string.x5x : R.string.reg_ru);
        groupId = getIntent().getStringExtra("groupid");
        adapter = new FollowersAdapter();
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new FollowersSoundLoadListener(this));
        // load returns the sample id that play needs later. The sample is playable only once
        // loading ends, which is why the click handler checks soundLoaded first.
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        moreButton.setOnClickListener(v -> {
            // Left and right volume 0.12, priority 1, no loop, normal rate.
            if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
            moreButton.setVisibility(View.GONE);
            loadFollowers(1, nextPage);
        });
        // The first request always names page "1" in mode 0. Every later page number comes from
        // whatever the previous reply left in nextPage.
        loadFollowers(0, "1");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    public final void loadFollowers(int mode, String page) {
        loadMode = mode;
        // Only mode 0 clears listInitialized, marking the coming page as the start of a fresh
        // list. Mode 1 keeps it as it is.
        if (mode == 0) listInitialized = false;
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        // The form carries a device-derived user id, the group id and the page number as text.
        builder.addFormDataPart("user_id", DeviceInfo.buildCodeB(getContentResolver()));
        builder.addFormDataPart("group_id", groupId);
        builder.addFormDataPart("page", page);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), serverUrl, "groups/load_followers.php", requestBuilder);
        requestBuilder.method("POST", builder.build());
        // A fresh client is made per call. enqueue returns at once and runs FollowersCallback on
        // an OkHttp worker thread, not the UI thread.
        new okhttp3.OkHttpClient().newCall(requestBuilder.build()).enqueue(new FollowersCallback());
    }

    /** One follower: name, avatar path under the server ("" without one) and user id. */
    public static final class Follower {
        public final String name;
        public final String photoUrl;
        public final String login;

        public Follower(String name, String photoUrl, String login) {
            this.name = name;
            this.photoUrl = photoUrl;
            this.login = login;
        }
    }

    public final class FollowersAdapter extends ArrayAdapter<Follower> {
        public FollowersAdapter() {
            super(Group_Followers_List_Activity.this, R.layout.follower_item, followers);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when offered, otherwise one is inflated. Name and avatar
            // are set again every time, since a recycled row still shows the previous follower.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.follower_item, parent, false);
            Follower follower = followers.get(position);
            ((TextView) row.findViewById(R.id.followerName)).setText(follower.name);
            ImageView avatar = row.findViewById(R.id.followerAvatar);
            // An empty path shows the bundled avatar. A path p is loaded from serverUrl + p, with
            // the same bundled image as the placeholder while Picasso fetches it.
            if (follower.photoUrl.isEmpty()) {
                avatar.setImageResource(R.drawable.empty_avatar);
            } else {
                Picasso.get().load(serverUrl + follower.photoUrl).placeholder(R.drawable.empty_avatar).into(avatar);
            }
            return row;
        }
    }

    /** Posts each follower of the page to the list; the last one carries the next page. */
    public final class FollowersCallback implements okhttp3.Callback {
        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(okhttp3.Call call, okhttp3.Response response) {
            try {
                // A non-2xx status is thrown as an IOException, so it lands in the same catch as a
                // parse failure and nothing is posted to the list.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                JSONArray jsonArray = new JSONArray(new JSONTokener(response.body().string()));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    // Each entry is posted on its own, with its index and the array length, so the
                    // runnable can tell the last entry. "name", "ava", "login" and the int "np"
                    // must all be present. Otherwise getString or getInt throws, and the entries
                    // after it are dropped while earlier ones stay posted.
                    runOnUiThread(new AddFollowersRunnable(Group_Followers_List_Activity.this, item.getString("name"),
                            item.getString("ava"), item.getString("login"), i, jsonArray.length(), item.getInt("np")));
                }
                // Posted after every entry's runnable, and the UI thread runs posts in order, so
                // this reads nextPage only after the page's entries have run. An empty array posts
                // no entries and leaves nextPage unchanged, for example "0" on the very first
                // page, which keeps the button hidden.
                runOnUiThread(() -> moreButton.setVisibility(nextPage.equals("0") ? View.GONE : View.VISIBLE));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
