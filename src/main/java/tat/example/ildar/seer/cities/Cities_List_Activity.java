package tat.example.ildar.seer.cities;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * The cities list: nearby cities, or those whose name matches the search text, loaded in pages.
 * From here the user opens the groups or the feed around the chosen city (the position it was
 * started with until one is chosen), and the app's notification settings.
 */
public class Cities_List_Activity extends androidx.appcompat.app.AppCompatActivity {
    public static final ArrayList<CityItem> cities = new ArrayList<>();

    /** The server number (1 or 2) of the "server" extra; it is passed on as it came. */
    public int serverUrl;
    public String baseUrl;
    /** Where the groups and the feed open: the start position, then the chosen city's. */
    public double latitude;
    public double longitude;
    /** The start position, which the nearby cities are listed around. */
    public double startLatitude;
    public double startLongitude;
    public ListView citiesList;
    public CitiesAdapter citiesAdapter;
    public EditText searchInput;
    public TextView emptyView;
    public ProgressBar progressBar;
    /** 0: a new search replaces the list; 1: the next page is appended. */
    public int loadMode;
    public boolean listCleared;
    public int savedPosition;
    public boolean searching;
    /** The last city's "dn", which the next page starts after. */
    public String resultName = "";
    public String searchText = "";
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cities_list_activity);

        Intent intent = getIntent();
        serverUrl = intent.getIntExtra("server", 1);
        baseUrl = getResources().getString(serverUrl == 2 ? R.string.x5x : R.string.reg_ru);
        latitude = parse(intent.getStringExtra("lat"));
        longitude = parse(intent.getStringExtra("lon"));
        startLatitude = latitude;
        startLongitude = longitude;

        citiesList = findViewById(R.id.citiesList);
        citiesAdapter = new CitiesAdapter(this);
        searchInput = findViewById(R.id.searchInput);
        emptyView = findViewById(R.id.emptyText);
        progressBar = findViewById(R.id.progressBar);

        soundPool = new SoundPool.Builder().build();
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        ((Button) findViewById(R.id.searchButton)).setOnClickListener(v -> {
            playClickSound();
            search(searchInput.getText().toString().trim());
        });
        findViewById(R.id.groupsButton).setOnClickListener(new tat.example.ildar.seer.ActionClickListener(this, 1));
        findViewById(R.id.feedButton).setOnClickListener(new tat.example.ildar.seer.FeedNavigationClickListener(this, 1));
        ((Button) findViewById(R.id.notificationsButton)).setOnClickListener(v -> {
            playClickSound();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notifications_title)
                    .setMessage(R.string.notifications_text)
                    .setPositiveButton(R.string.notifications_settings, new NotificationSettingsClickListener(this))
                    .setNegativeButton(R.string.cancel_button_text, null)
                    .show();
        });
        // The groups and the feed open at the chosen city; its name takes the title's place.
        citiesList.setOnItemClickListener((parent, view, position, id) -> {
            playClickSound();
            latitude = cities.get(position).lat;
            longitude = cities.get(position).lng;
            ((TextView) findViewById(R.id.citiesTitle)).setText(cities.get(position).name);
        });
        citiesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page is asked for when the last row comes into view.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !searching && !resultName.equals("")) {
                    loadMode = 1;
                    load();
                }
            }
        });
        search("");
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /** Starts a new list: the cities near the position when text is empty, else those it names. */
    public final void search(String text) {
        searchText = text;
        loadMode = 0;
        listCleared = false;
        resultName = "";
        emptyView.setVisibility(View.GONE);
        load();
    }

    public final void load() {
        searching = true;
        progressBar.setVisibility(View.VISIBLE);
        CitiesLoader.start(new CitiesLoader(this));
    }

    public final void playClickSound() {
        if (soundLoaded) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    public static final class CityItem {
        public final int groupId;
        public final double lat;
        public final double lng;
        public final String name;

        public CityItem(int groupId, double lat, double lng, String name) {
            this.groupId = groupId;
            this.lat = lat;
            this.lng = lng;
            this.name = name;
        }
    }

    /** Backed by the static cities list. */
    public static final class CitiesAdapter extends ArrayAdapter<CityItem> {
        public CitiesAdapter(Context context) {
            super(context, R.layout.city_list_item, cities);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.city_list_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.cityName)).setText(getItem(position).name);
            return convertView;
        }
    }

    /** One request for a page of cities; CitiesCallback reads the answer. */
    public static final class CitiesLoader {
        public final Cities_List_Activity activity;
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

        public CitiesLoader(Cities_List_Activity activity) {
            this.activity = activity;
        }

        public static void start(CitiesLoader loader) {
            Cities_List_Activity activity = loader.activity;
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", DeviceInfo.buildCodeB(activity.getContentResolver()));
            formBuilder.addFormDataPart("lat", String.valueOf(activity.startLatitude));
            formBuilder.addFormDataPart("lon", String.valueOf(activity.startLongitude));
            formBuilder.addFormDataPart("search_text", activity.searchText);
            formBuilder.addFormDataPart("last", activity.resultName);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(activity.baseUrl + "cities/load_cities.php")
                    .method("POST", formBuilder.build())
                    .build();
            loader.httpClient.newCall(request).enqueue(new CitiesCallback(loader));
        }
    }
}
