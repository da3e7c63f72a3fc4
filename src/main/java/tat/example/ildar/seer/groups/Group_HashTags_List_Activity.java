/*
 * Lists a group's hashtags and lets the admin add, rename, delete and place them. onCreate reads
 * the extras, attaches HashTagAdapter over the static hashTagList, wires the add button and loads
 * the click sound. onResume, which also follows onCreate on the first start, clears the list and
 * posts load_hashtags.php, whose reply HashTagsParseCallback handles. Each row's tap, map button
 * and delete button act on that row's item. The delete target waits in hashtagId until the
 * dialog's OK listener runs. The task classes bind this activity, and for edits a fresh
 * OkHttpClient, to the callbacks that use them.
 */
package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import ru.rustore.sdk.pay.internal.presentation.ui.bank.BankMultiClickListener;
import tat.example.ildar.seer.CommentSendDialogListener;
import tat.example.ildar.seer.DialogOkListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * The group's hashtags (extras "server", "groupid", "lat", "lon", "control"): named points on the
 * map that a post names to put a marker there. The admin adds, renames, deletes and places them.
 */
public class Group_HashTags_List_Activity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity. The adapter is built on this same list, so rows read it
     * directly.
     */
    public static final ArrayList<HashTagItem> hashTagList = new ArrayList<>();
    /**
     * A second name for the same list object, not a copy. Changes through either name are seen
     * through both.
     */
    public static final ArrayList<HashTagItem> tags = hashTagList;

    public ListView listView;
    public HashTagAdapter adapter;
    public String serverUrl;
    /**
     * Kept as the raw extra so it can be handed on unchanged to the map screen, which resolves the
     * same base URL from it.
     */
    public int server;
    public String groupId;
    /** Where a new hashtag stands until the admin places it on the map. */
    public String lat, lon;
    /** The add dialog's input. */
    public EditText nameEdit;
    /** The rename dialog's input, the hashtag it renames and its new name. */
    public EditText editName;
    public String selectedHashTagId;
    public String hashTagName;
    /** The hashtag to delete. */
    public String hashtagId;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_hashtags_list_activity);
        server = getIntent().getIntExtra("server", 1);
        // 2 selects one base URL resource. Any other value, including the default 1, selects the
        // other.
        serverUrl = getResources().getString(server == 2 ? R.string.x5x : R.string.reg_ru);
        groupId = getIntent().getStringExtra("groupid");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        listView = findViewById(R.id.listView);
        // The empty text shows whenever the adapter has no rows, including the moment after
        // loadHashTags clears the list and before the reply arrives.
        listView.setEmptyView(findViewById(R.id.emptyText));
        adapter = new HashTagAdapter();
        listView.setAdapter(adapter);
        findViewById(R.id.buttonAddHashTag).setOnClickListener(new ActionClickListener(this, 1));
        soundPool = new SoundPool.Builder().build();
        // Marks the click sample playable once loading ends. Until then playClickSound stays
        // silent.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> soundLoaded = true);
        clickSoundId = soundPool.load(this, R.raw.click, 1);
    }

    /** Loaded again on each return, so coordinates set on the map show. */
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to this screen as well as on first start, so coordinates set on the
        // map screen appear without extra work.
        loadHashTags();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    public final void playClickSound() {
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
    }

    public final void loadHashTags() {
        // Clearing and notifying first removes the old rows at once, so rows from before a return
        // never mix with the new reply.
        hashTagList.clear();
        adapter.notifyDataSetChanged();
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        builder.addFormDataPart("user_id", DeviceInfo.buildCodeB(getContentResolver()));
        builder.addFormDataPart("group_id", groupId);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        // The form carries only the device-derived user id and the group.
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), serverUrl, "groups/hashtags/load_hashtags.php", requestBuilder);
        requestBuilder.method("POST", builder.build());
        // The list callback receives a HashTagsListTask that points back at this activity, which
        // it needs to fill hashTagList.
        new OkHttpClient().newCall(requestBuilder.build()).enqueue(new HashTagsParseCallback(new HashTagsListTask()));
    }

    /** One hashtag: id, name and where it stands ("0" before it is placed). */
    public static final class HashTagItem {
        public final String id;
        public final String hashTag;
        public final String lat;
        public final String lon;

        public HashTagItem(String id, String hashTag, String lat, String lon) {
            this.id = id;
            this.hashTag = hashTag;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /** A row: a tap renames, the buttons open the map or delete. */
    public final class HashTagAdapter extends ArrayAdapter<HashTagItem> {
        public final Group_HashTags_List_Activity activity = Group_HashTags_List_Activity.this;

        public HashTagAdapter() {
            super(Group_HashTags_List_Activity.this, R.layout.hashtag_item, hashTagList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row still carries the listeners of the hashtag it showed before. Every
            // listener below is therefore replaced on each call, so it captures this position's
            // item.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.hashtag_item, parent, false);
            HashTagItem item = hashTagList.get(position);
            ((TextView) row.findViewById(R.id.hashTagName)).setText(item.hashTag);
            ((TextView) row.findViewById(R.id.hashTagCoords)).setText(item.lat + ", " + item.lon);
            row.setOnClickListener(new BankMultiClickListener(this, 2, item));
            // Passes the item's coordinates as text, exactly as received. The map screen parses
            // them and stays at its default view if they do not parse.
            row.findViewById(R.id.buttonMap).setOnClickListener(v -> {
                playClickSound();
                Intent intent = new Intent(activity, Group_HashTag_Map_Activity.class);
                // The raw server number goes along so the map screen picks the same base URL.
                intent.putExtra("server", server);
                intent.putExtra("hashtagid", item.id);
                intent.putExtra("lat", item.lat);
                intent.putExtra("lon", item.lon);
                startActivity(intent);
            });
            row.findViewById(R.id.buttonDelete).setOnClickListener(v -> {
                playClickSound();
                // Stored before the dialog opens, because the OK listener receives only the
                // activity and a code, not the item. A later delete tap overwrites it with that
                // row's id.
                hashtagId = item.id;
                new AlertDialog.Builder(activity)
                        .setMessage(getResources().getString(R.string.alert_delete_hashtag, item.hashTag))
                        .setPositiveButton(R.string.ok_button_text, new CommentSendDialogListener(activity, 1))
                        .setNegativeButton(R.string.cancel_button_text, new DialogOkListener(activity, 1))
                        .create().show();
            });
            return row;
        }
    }

    /** Loads the list (HashTagsParseCallback). */
    public final class HashTagsListTask {
        public final Group_HashTags_List_Activity outer = Group_HashTags_List_Activity.this;
    }

    /** A rename (HashTagRenameCallback). */
    public class HashTagRenameTask {
        public final Group_HashTags_List_Activity outer = Group_HashTags_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /** An added hashtag (HashTagCreateCallback). */
    public final class HashTagCreateTask {
        public final Group_HashTags_List_Activity outer = Group_HashTags_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /** A deletion (HashTagDeleteCallback). */
    public class HashTagDeleteTask {
        public final Group_HashTags_List_Activity outer = Group_HashTags_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /** The rename request of ConfirmDialogListener. */
    public final class HashTagRenameRequest extends HashTagRenameTask {
    }

    /** The delete request of CommentSendDialogListener. */
    public final class HashTagDeleteRequest extends HashTagDeleteTask {
    }
}
