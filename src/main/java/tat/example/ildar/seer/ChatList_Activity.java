/*
 * Shows a two-party chat fetched from a server and posts new messages to it. onCreate reads the
 * server choice and the extras, binds the list adapter to messages and loads the first listing.
 * Each request is a multipart form from form(), sent by post() asynchronously. Callbacks switch to
 * the UI thread before touching messages, the adapter or views. A send that gets a response clears
 * the input and reloads the whole list.
 */
package tat.example.ildar.seer;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.service.DeviceInfo;

/**
 * Private chat with one opponent (the "opponent_id" extra; 30 is support), opened from the image
 * viewer's report button with the extras "user" and "city". Lists the messages of both sides and
 * sends new ones.
 */
public class ChatList_Activity extends AppCompatActivity {
    /**
     * One client serves every request of this screen, so the calls share its connection pool.
     */
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Backing list of the adapter, holding rows of the form "name: text". It is changed only on
     * the UI thread, each time followed by notifyDataSetChanged.
     */
    public final ArrayList<String> messages = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public EditText messageInput;
    public ProgressBar progressBar;
    public String serverUrl;
    public String opponentId;
    public String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatlist_activity);
        // An extra "server" equal to 2 selects the x5x string. Any other value, or no extra
        // (default 1), selects reg_ru. Request paths are appended to it directly.
        serverUrl = getIntent().getIntExtra("server", 1) == 2
                ? getResources().getString(R.string.x5x) : getResources().getString(R.string.reg_ru);
        opponentId = getIntent().getStringExtra("opponent_id");
        city = getIntent().getStringExtra("city");
        messageInput = findViewById(R.id.editcomment);
        progressBar = findViewById(R.id.progressBar);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.lvMain)).setAdapter(adapter);
        ((Button) findViewById(R.id.buttonBack)).setOnClickListener(v -> finish());
        ((Button) findViewById(R.id.addCommentChat)).setOnClickListener(v -> sendMessage());
        loadMessages();
    }

    /**
     * Base form that every request carries. Callers may add more parts before build().
     */
    public final MultipartBody.Builder form() {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", DeviceInfo.buildCodeB(getContentResolver()))
                .addFormDataPart("opponent_id", opponentId)
                .addFormDataPart("city", city);
    }

    /**
     * The call is enqueued, so the callback runs on an OkHttp worker thread, not on the UI thread.
     */
    public final void post(String path, MultipartBody body, Callback callback) {
        client.newCall(new Request.Builder().url(serverUrl + path).post(body).build()).enqueue(callback);
    }

    public final void loadMessages() {
        progressBar.setVisibility(View.VISIBLE);
        post("chats/load_messages.php", form().build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // On a network failure the old list stays and only the progress bar is hidden.
                runOnUiThread(() -> progressBar.setVisibility(View.INVISIBLE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Rows are built off the UI thread and swapped into messages in one UI-thread
                // step, so the adapter never sees a half-filled list. If parsing stops with
                // JSONException, the rows read so far still replace the list.
                ArrayList<String> rows = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(new JSONTokener(response.body().string()));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject message = array.getJSONObject(i);
                        String name = message.getString("nm");
                        // An empty "nm" shows as the anonymous label. For example,
                        // {"nm":"","ms":"hi"} becomes the anonim_text string followed by ": hi".
                        rows.add((name.isEmpty() ? getResources().getString(R.string.anonim_text) : name) + ": " + message.getString("ms"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    messages.clear();
                    messages.addAll(rows);
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.INVISIBLE);
                });
            }
        });
    }

    public final void sendMessage() {
        String text = messageInput.getText().toString().trim();
        // Input that is empty or only whitespace sends nothing. The trimmed text is also what gets
        // sent.
        if (text.isEmpty()) {
            return;
        }
        post("chats/send_message.php", form().addFormDataPart("message_text", text).build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // This runs for any HTTP response, whatever its status. On onFailure the typed
                // text stays in the field and nothing is reloaded.
                runOnUiThread(() -> {
                    messageInput.setText("");
                    loadMessages();
                });
            }
        });
    }
}
