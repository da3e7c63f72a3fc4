/*
 * Centres a map on one hashtag's stored coordinates so an admin can pick a new spot for it.
 * onCreate reads the server, the hashtag id and both coordinates as text, hands each of the four
 * buttons a listener that receives this activity, and attaches a SupportMapFragment. onMapReady
 * then applies the night style and, only when both coordinates parse, moves the camera there.
 * SetHashtagCoordsRequest pairs this activity with an OkHttpClient for the coordinate request.
 */
package tat.example.ildar.seer.groups;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import okhttp3.OkHttpClient;
import ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptSendClickListener;
import ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptRetryClickListener;
import ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptCloseClickListener;
import tat.example.ildar.seer.PurchaseClickListener;
import tat.example.ildar.seer.R;

/**
 * One hashtag on the map (extras "server", "hashtagid", "lat", "lon"): the admin moves the map
 * until its centre is where the hashtag belongs and pins it there.
 */
public class Group_HashTag_Map_Activity extends AppCompatActivity implements OnMapReadyCallback {
    public GoogleMap map;
    /** 1: normal map with the night style, 2: with the day style, 3: hybrid. */
    public int mapMode = 1;
    public String serverUrl;
    public String hashtagId;
    public double hashtagLat, hashtagLon;
    public String hashtagLatText, hashtagLonText;
    public Toast toast;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_hashtag_map_activity);
        // An extra "server" equal to 2 selects one base URL resource. Any other value, including
        // the default 1, selects the other.
        serverUrl = getResources().getString(getIntent().getIntExtra("server", 1) == 2 ? R.string.x5x : R.string.reg_ru);
        hashtagId = getIntent().getStringExtra("hashtagid");
        hashtagLatText = getIntent().getStringExtra("lat");
        hashtagLonText = getIntent().getStringExtra("lon");
        findViewById(R.id.buttonSetCoords).setOnClickListener(new PurchaseClickListener(this, 1));
        findViewById(R.id.buttonMapType).setOnClickListener(new ReceiptSendClickListener(2, this));
        findViewById(R.id.buttonInfo).setOnClickListener(new ReceiptCloseClickListener(2, this));
        findViewById(R.id.buttonClose).setOnClickListener(new ReceiptRetryClickListener(2, this));
        SupportMapFragment fragment = new SupportMapFragment();
        // commitNow attaches the fragment synchronously, so the getMapAsync call right after works
        // on an attached fragment. onMapReady arrives later on the UI thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, fragment).commitNow();
        fragment.getMapAsync(this);
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Map type 1 is the normal map, matching mapMode's starting value of 1 with the night
        // style.
        map.setMapType(1);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.night_style_json));
        try {
            // The coordinates arrive as text. A missing extra makes parseDouble throw
            // NullPointerException and a non-number throws NumberFormatException. Either way the
            // method returns with the camera at the map's default position.
            hashtagLat = Double.parseDouble(hashtagLatText);
            hashtagLon = Double.parseDouble(hashtagLonText);
        } catch (NullPointerException | NumberFormatException ex) {
            return;
        }
        // Zoom 16 shows a few streets around the point, close enough to place a hashtag precisely.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(hashtagLat, hashtagLon), 16.0f));
    }

    /** Holds the client for set_hashtag_coor.php. */
    public final class SetHashtagCoordsRequest {
        /**
         * Each request object owns its own client instance.
         */
        public final OkHttpClient client = new OkHttpClient();
        public final Group_HashTag_Map_Activity activity = Group_HashTag_Map_Activity.this;
    }
}
