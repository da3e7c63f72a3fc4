package tat.example.ildar.seer;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.service.DeviceInfo;

/**
 * The launcher and the map screen. onCreate runs MainSetupRunnable (views, listeners, sounds, the
 * bottom sheet, the launch link); each onResume runs SettingsLoadTask off the UI thread
 * (preferences, location, status fetch, refresh). The map comes from MapFragmentSetupTask, and the
 * markers around the user from Loader, drawn by loadMarkers.
 */
public class Main_Activity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener {

    public static int REQUEST_CODE = 1;
    public static int initFlag;
    public static int selectedTab;

    public SharedPreferences settings;
    public String serverUrl;

    // views
    public ImageView signImageView, addSignImageView, notifiImageView;
    public Button buttonMenu, buttonDps, buttonCamera, buttonGroups, buttonLocation, buttonZoomIn, buttonZoomOut,
            buttonLayers, buttonUserCount, buttonRezhim, buttonSettings, buttonFilter, buttonAccept, buttonDecline,
            buttonProfile, buttonMedal, buttonTilt, buttonQuestion;
    public TextView speedTextView, distanceTextView, distanceDesignTextView, testTextView, avtoDoriaTextView,
            avtoUraganTextView, statusText, chatBadge;
    public CoordinatorLayout coordinatorLayout;
    public View panelView1, panelView2, panelView3;
    public ProgressBar progressBar, shareProgress;
    public boolean panelExpanded;
    public int panelSelection;

    // bottom sheet of the selected marker
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public TextView nameSheet, speedSheet, timeSheet, authorSheet, acceptUserCountSheet, hashTagTextView, groupNameTextView;
    public ImageView iconImageView, shareSheetButton, groupAvaImageView;
    public Button yesSheetButton, commentSheetButton, noSheetButton, addCommentSheetButton, menuSheetButton;
    public TextView comment1, comment2, comment3, comment4, comment5, comment6, comment7, comment8, comment9, comment10;
    public TextView time1, time2, time3, time4, time5, time6, time7, time8, time9, time10;
    public TextView author1, author2, author3, author4, author5, author6, author7, author8, author9, author10;
    public ImageView ava1, ava2, ava3, ava4, ava5, ava6, ava7, ava8, ava9, ava10;
    public Button context1, context2, context3, context4, context5, context6, context7, context8, context9, context10;
    public EditText messageInput, commentInput, speedInput;
    public String messageText = "", commentText = "", pendingText = "", pendingMessage = "";

    // sounds, voice, toasts
    public MediaPlayer beeperPlayer;
    public SoundPool soundPool;
    public int clickSoundId, alertSoundId;
    public boolean soundLoaded;
    public TextToSpeech textToSpeech;
    public boolean ttsPending, ttsReady, isSpeaking, voiceEnabled;
    public Toast toast;
    public String toastText = "";
    public ArrayList idHashes = new ArrayList();

    // start-up counters and prompts
    public int startCount, launchCount;
    public boolean tellFriends, likeApp, likeAppSuccessful, startDialogsShown, questionAsked;

    /**
     * The nearest shown marker ahead within the given distance (while moving, within 90 degrees of the heading); fresh
     * leaves out the markers announced already (column 11). Its distance goes to distance[0]; null when there is none.
     */
    public final double[] markerAhead(Location location, float within, boolean fresh, float[] distance) {
        double[] nearest = null;
        float[] result = new float[2];
        boolean moving = location.hasBearing() && location.getSpeed() > 1.0F;
        for (double[] row : markers) {
            if (fresh && row[11] != 0 || !isShown((int) row[0])) continue;
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), row[1], row[2], result);
            float turn = Math.abs(((result[1] - location.getBearing()) % 360 + 540) % 360 - 180);
            if (result[0] <= within && (!moving || turn <= 90)) {
                within = result[0];
                nearest = row;
            }
        }
        distance[0] = within;
        return nearest;
    }

    /**
     * The driving alert: the nearest shown marker ahead within the driving-mode distance is announced once
     * (column 11 marks it), spoken where voice alerts are on and the engine is ready, else the alert sound;
     * with the "Уведомления" setting on it is posted on the events channel too.
     */
    public final void announceMarkerAhead(Location location) {
        float[] best = new float[1];
        double[] nearest = markerAhead(location, modeDistance, true, best);
        if (nearest == null) return;
        nearest[11] = 1;
        String text = getString(R.string.voice_marker_ahead, getString(markerTitle((int) nearest[0])), Math.round(best[0]));
        if (voiceEnabled && ttsReady && textToSpeech != null) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, "marker" + (int) nearest[3]);
        } else if (soundLoaded) {
            soundPool.play(alertSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
        if (notificationsEnabled) {
            // "channel.2" is the events channel that MainSetupRunnable creates.
            androidx.core.app.NotificationManagerCompat.from(this).notify((int) nearest[3],
                    new androidx.core.app.NotificationCompat.Builder(this, "channel.2").setSmallIcon(markerIcon((int) nearest[0]))
                            .setContentTitle(getString(R.string.title_event_channel)).setContentText(text).setAutoCancel(true).build());
        }
    }

    /** The readout under the speed: the nearest shown marker ahead within checkDistance, its metres and its type's icon. */
    public final void showMarkerAhead(Location location) {
        float[] distance = new float[1];
        double[] nearest = markerAhead(location, checkDistance, false, distance);
        distanceTextView.setText(nearest == null ? "" : String.valueOf(Math.round(distance[0])));
        distanceDesignTextView.setVisibility(nearest == null ? View.GONE : View.VISIBLE);
        if (nearest == null) signImageView.setImageDrawable(null);
        else signImageView.setImageResource(markerIcon((int) nearest[0]));
    }

    // launch link
    public String parsedLink;
    public int linkType;
    public boolean intentDataValid = true;
    public LatLng linkPoint;

    // map and camera
    public GoogleMap map;
    public boolean mapReady, mapTilt, followLocation = true, cameraMovedByApp, cameraMovedByUser, zoomLevelLoaded, trafficInfo;
    public GoogleMap.CancelableCallback cameraCallback;
    public float cameraZoom = 16.0F, cameraTilt;
    public int zoomLevel = 13;
    public ArrayList<Marker> mapObjects = new ArrayList<>();
    public Circle pulseCircle;

    // location
    public FusedLocationProviderClient fusedLocationClient;
    public LocationUpdateCallback locationCallback;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public Location lastLocation;
    public double latitude, longitude, lastLatitude, lastLongitude;
    public boolean hasLocation, locationEnabled, locationSettingsChecked, startUpdatesPending, permissionsRequested, initialized;
    public int locationMode = 2;
    public boolean useMph, notificationsEnabled;
    public String speedUnit = "";
    public float speedThreshold;
    public boolean speedWarned;

    // markers: one row per marker, columns tp, lt, ln, id, sd, az, nm, ps, pp, hs, mn and 0
    public double[][] markers = new double[0][12];
    public boolean hasMarkers, markersLoaded, markersLoading, markersOutdated, sheetHiddenForMarkers, isPaused,
            isClosing, isLoading, refreshPending, reloadPending, reloadState, markerLoading;
    public long markersLoadTime;
    public int checkDistance;

    // category filters: a hidden category sends its type code, a shown one 0
    public boolean showStacMarkers = true, showStacPost = true, showMobCamera = true, showMobDps = true,
            showMobMotobat = true, showMobDtp = true, showMobVesi = true, showMobRemont = true, showMobText = true;
    public int stacMarkersFilter, stacPostFilter, mobCameraFilter, mobDpsFilter, mobMotobatFilter;
    public int stacMarkersType, stacPostType, mobCameraType, mobDpsType, mobMotobatType;

    // driving mode (250 / 500 / 1000 m) and energy-save mode (1 / 2 / 3)
    public int mode = 1, modeDistance = 250, energySaveMode = 1;
    public String modeToast = "";

    // server status
    public boolean statusEnabled = true, statusFetchPending = true, zeroStatusReceived;
    public int statusRetries;
    public long serverTimeOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        serverUrl = getString(R.string.reg_ru);
        new MainSetupRunnable(this).run();
        // The start prompts read the launch counter and the stored answers under these names.
        launchCount = startCount;
        tellDialogShown = tellFriends;
        likeDialogShown = likeApp;
        if (textToSpeech != null && !settings.getBoolean("voiceboolean", false)) showVoiceDialog();
        new StoreSourceRunnable(this).run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        new Thread(new SettingsLoadTask(this)).start();
        new SignInAccountTask(this).run();
        if (!isOnline()) showNoInternetDialog();
        // Back from the settings that a location prompt opened: the start goes on once the location is confirmed.
        if (settingsOpened && hasPermissions()) {
            settingsOpened = false;
            showPrompt(R.string.location_ready_title, R.string.location_ready_message, R.string.ok_button_text, new DialogClickListener(this, 1), 0, null);
        }
        // Back from the terms that the terms dialog opened: the dialog comes again.
        if (termsCheckPending) {
            termsCheckPending = false;
            showTermsOfUseDialog();
        }
    }

    @Override
    protected void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        isClosing = true;
        if (fusedLocationClient != null && locationCallback != null) fusedLocationClient.removeLocationUpdates(locationCallback);
        if (textToSpeech != null) textToSpeech.shutdown();
        if (soundPool != null) soundPool.release();
        if (beeperPlayer != null) beeperPlayer.release();
        super.onDestroy();
    }

    /** Runs once the views and their listeners exist: shows the stored modes and adds the map. */
    public final void setupAfterViews() {
        panelView1 = findViewById(R.id.panelView1);
        panelView2 = findViewById(R.id.panelView2);
        panelView3 = findViewById(R.id.panelView3);
        statusText = findViewById(R.id.statusText);
        chatBadge = findViewById(R.id.chatBadge);
        progressBar = findViewById(R.id.progressBar);
        shareProgress = findViewById(R.id.shareProgress);
        mode = settings.getInt("rezhim", 1);
        modeDistance = mode == 2 ? 500 : mode == 3 ? 1000 : 250;
        buttonRezhim.setBackgroundResource(mode == 2 ? R.drawable.rezhim_2 : mode == 3 ? R.drawable.rezhim_3 : R.drawable.rezhim_1);
        energySaveMode = settings.getInt("energysaveint", 1);
        zoomLevel = settings.getInt("zoomlevel", 13);
        mapTilt = settings.getBoolean("maptilt", false);
        cameraTilt = mapTilt ? 45.0F : 0.0F;
        refreshEnergySaveUi();
        refreshLocationUi();
        new MapFragmentSetupTask(this).run();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        mapReady = true;
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setOnCameraMoveStartedListener(this);
        map.setOnMarkerClickListener(this::onMarkerTapped);
        map.setOnMapLongClickListener(this::showMarkerTypeDialog);
        map.setTrafficEnabled(trafficInfo);
        applyEnergySaveMode();
        if (linkPoint != null) {
            goToPoint(linkPoint.latitude, linkPoint.longitude, 70, true);
        } else if (hasLocation) {
            moveCamera(latitude, longitude, 30, false);
        } else {
            map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
        loadMarkers();
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // A gesture stops the camera from following the user until the location button is used.
        if (reason == REASON_GESTURE) {
            cameraMovedByUser = true;
            followLocation = false;
        }
    }

    /** Draws the loaded markers of every shown category; the map must be ready. */
    public final void loadMarkers() {
        for (double[] row : markers) {
            int type = (int) row[0];
            if (!isShown(type)) continue;
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(row[1], row[2]))
                    .icon(BitmapDescriptorFactory.fromResource(markerIcon(type)))
                    .anchor(0.5F, 0.5F);
            runOnUiThread(new AddMarkerTask(this, options));
            mapObjects.get(mapObjects.size() - 1).setTag((int) row[3]);
        }
        markersLoaded = true;
        if (lastLocation != null) showMarkerAhead(lastLocation);
    }

    /** Whether markers of this type code pass the category filters. */
    public final boolean isShown(int type) {
        if (type == 9) return showStacPost && showStacMarkers;
        if (type < 30) return showStacMarkers;
        if (type == 30) return showMobCamera;
        if (type == 40 || type == 45) return showMobDps;
        if (type == 41 || type == 42) return showMobMotobat;
        if (type == 50) return showMobDtp;
        if (type == 60) return showMobVesi;
        if (type == 70) return showMobRemont;
        return showMobText;
    }

    public static int markerIcon(int type) {
        if (type == 9) return R.drawable.marker_post;
        if (type < 30) return R.drawable.marker_stac;
        if (type == 30) return R.drawable.marker_camera;
        if (type == 40 || type == 45) return R.drawable.marker_dps;
        if (type == 41 || type == 42) return R.drawable.marker_motobat;
        if (type == 50) return R.drawable.marker_dtp;
        if (type == 60) return R.drawable.marker_vesi;
        if (type == 70) return R.drawable.marker_remont;
        return R.drawable.marker_text;
    }

    /** Loads the markers around the user again, when the position is known. */
    public final void refresh() {
        if (hasLocation) Loader.load(new Loader(), latitude, longitude);
        else refreshPending = true;
    }

    public final void reload(boolean state) {
        markersOutdated = true;
        reloadState = state;
        refresh();
    }

    /** Centres the map on the nearest loaded marker of this type, or says that none is near. */
    public final void loadNearby(double lat, double lon, int type, boolean pulse) {
        double[] nearest = null;
        float best = Float.MAX_VALUE;
        float[] result = new float[1];
        for (double[] row : markers) {
            if ((int) row[0] != type) continue;
            Location.distanceBetween(lat, lon, row[1], row[2], result);
            if (result[0] < best) {
                best = result[0];
                nearest = row;
            }
        }
        if (nearest == null) {
            showToast(getResources().getString(R.string.toast_no_dps_nearby));
        } else {
            goToPoint(nearest[1], nearest[2], 70, true);
            showToast(getResources().getString(R.string.toast_dps_nearby, Math.round(best)));
        }
    }

    // camera

    /** Shows a point: the camera stops following the user and moves there. */
    public final void goToPoint(double lat, double lon, int radius, boolean pulse) {
        followLocation = false;
        locationMode = 1;
        refreshLocationUi();
        moveCamera(lat, lon, radius, pulse);
    }

    /** Moves the camera to a point at the stored zoom; pulse draws a growing circle of radius metres there. */
    public final void moveCamera(double lat, double lon, int radius, boolean pulse) {
        if (map == null) return;
        LatLng point = new LatLng(lat, lon);
        cameraMovedByApp = true;
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, zoomLevel, cameraTilt, 0.0F)), cameraCallback);
        if (pulse) {
            if (pulseCircle != null) pulseCircle.remove();
            pulseCircle = null;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, radius);
            animator.setDuration(1500L);
            animator.addUpdateListener(new CircleAnimationListener(this, point));
            animator.start();
        }
    }

    public final void animateCamera(LatLng target, float bearing, float zoom, float tilt) {
        if (map == null) return;
        cameraMovedByApp = true;
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, zoom, tilt, bearing)), cameraCallback);
    }

    /** Location mode 2 (follow, north up) goes on to 3 (follow, turned to the heading). */
    public final void advanceLocationMode() {
        locationMode = 3;
        followLocation = true;
        float bearing = lastLocation != null ? lastLocation.getBearing() : 0.0F;
        animateCamera(getCurrentLatLng(), bearing, cameraZoom, cameraTilt);
    }

    public final void refreshLocationUi() {
        buttonCamera.setBackgroundResource(locationMode == 1 ? R.drawable.location_disable
                : locationMode == 2 ? R.drawable.location_north : R.drawable.location_bearing);
    }

    /** Stores the zoom the user chose and shows the toast a mode change left. */
    public final void updateUi() {
        if (map != null) {
            zoomLevel = Math.round(map.getCameraPosition().zoom);
            saveInt(zoomLevel, "zoomlevel");
        }
        if (modeToast.length() > 0) {
            showToast(modeToast);
            modeToast = "";
        }
    }

    public final LatLng getCurrentLatLng() {
        return new LatLng(latitude, longitude);
    }

    // energy-save mode: 1 day map, 2 night map, 3 satellite with roads

    public final void applyEnergySaveMode() {
        if (energySaveMode == 2) applyEnergySaveModeTwo();
        else if (energySaveMode == 3) applyEnergySaveModeThree();
        else applyEnergySaveModeOne();
    }

    public final void applyEnergySaveModeOne() {
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.day_style_json));
    }

    public final void applyEnergySaveModeTwo() {
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.night_style_json));
    }

    public final void applyEnergySaveModeThree() {
        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
    }

    public final void refreshEnergySaveUi() {
        buttonLayers.setBackgroundResource(energySaveMode == 2 ? R.drawable.layers_2
                : energySaveMode == 3 ? R.drawable.layers_3 : R.drawable.layers_1);
    }

    public final void refreshPanel() {
        buttonSettings.setBackgroundResource(panelExpanded ? R.drawable.settings_open : R.drawable.settings_closed);
    }

    // location

    public final boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestLocationPermissions() {
        permissionsRequested = true;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && hasPermissions()) startLocationUpdates();
        else if (requestCode == REQUEST_CODE) showPrompt(R.string.location_permission_title, R.string.location_permission_message,
                R.string.button_allow, new MainDialogClickListener(this, 2), R.string.button_open_settings, new SettingsDialogClickListener(this, 0));
        else if (requestCode == REQUEST_CODE + 1 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
            showPrompt(R.string.notifications_off_title, R.string.notifications_off_message, R.string.button_open_settings, new NotificationSettingsListener(this), 0, null);
    }

    public final void checkLocationSettings() {
        locationSettingsChecked = true;
        // GPS off: the prompt offers the system's location settings.
        com.google.android.gms.location.LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest)
                .addOnFailureListener(e -> showPrompt(R.string.gps_off_title, R.string.gps_off_message, R.string.button_turn_on,
                        new MainDialogClickListener(this, 1), 0, null));
        if (hasPermissions()) startLocationUpdates();
        else startUpdatesPending = true;
    }

    public final void startLocationUpdates() {
        if (!hasPermissions()) {
            startUpdatesPending = true;
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        locationEnabled = true;
    }

    /** Asks for the permission when it is missing, otherwise starts the updates. */
    public final void requestLocation() {
        if (!hasPermissions()) requestLocationPermissions();
        else startLocationUpdates();
    }

    /** Each location update: the position, the speed in the chosen unit, the camera, the first load. */
    public final void onLocationUpdated() {
        Location location = lastLocation;
        if (location == null) return;
        boolean first = !hasLocation;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        hasLocation = true;
        syncCount++;
        float speed = location.getSpeed() * (useMph ? 2.23694F : 3.6F);
        speedTextView.setText(Math.round(speed) + " " + speedUnit);
        speedTextView.setTextColor(speedThreshold > 0 && speed > speedThreshold ? 0xFFD32F2F : 0xFF212121);
        if (followLocation && map != null) {
            animateCamera(getCurrentLatLng(), locationMode == 3 ? location.getBearing() : 0.0F, map.getCameraPosition().zoom, cameraTilt);
        }
        // Above the threshold the beeper warns once each time the speed crosses it.
        boolean over = speedThreshold > 0 && speed > speedThreshold;
        if (over && !speedWarned && beeperPlayer != null) beeperPlayer.start();
        speedWarned = over;
        showMarkerAhead(location);
        announceMarkerAhead(location);
        if (first || refreshPending) {
            refreshPending = false;
            refresh();
        }
        // The location is confirmed by its first fix on every start path: the periodic reload starts once per screen.
        if (!syncStarted) {
            syncStarted = true;
            SyncTask.start(new SyncTask());
        }
    }

    // launch link

    /** The text a launch link carries: a geo link's coordinates, an https link's referrer. */
    public static String parseLink(Uri data) {
        if ("https".equals(data.getScheme()) && data.getQueryParameter("referrer") != null) {
            return data.getQueryParameter("referrer");
        }
        return data.getSchemeSpecificPart();
    }

    /** geo:lat,lon or geo:0,0?q=lat,lon(label); a malformed number throws IllegalArgumentException. */
    public final void openGeoLink(Uri data) {
        String point = data.getSchemeSpecificPart();
        if (point.startsWith("0,0?q=")) point = point.substring(6);
        point = point.split("[?(;]")[0];
        String[] parts = point.split(",");
        showLinkPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    /** A shared marker link: its referrer holds contentlat and contentlon. */
    public final void openWebLink(Uri data) {
        Uri referrer = Uri.parse("?" + parseLink(data));
        String lat = referrer.getQueryParameter("contentlat");
        String lon = referrer.getQueryParameter("contentlon");
        if (lat == null || lon == null) throw new IllegalArgumentException("no point in " + data);
        showLinkPoint(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    public final void showLinkPoint(double lat, double lon) {
        linkPoint = new LatLng(lat, lon);
        if (mapReady) goToPoint(lat, lon, 70, true);
    }

    // settings and feedback

    public final void saveInt(int value, String key) {
        settings = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        settings.edit().putInt(key, value).apply();
    }

    public final void saveBoolean(String key, boolean value) {
        new SettingsSaver(this, key, value).run();
    }

    /** The question button was pressed: it clicks like every button. */
    public final void onQuestionButtonClick() {
        playClickSound();
    }

    public final void playClickSound() {
        if (soundLoaded) soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
    }

    public final void showToast(String text) {
        runOnUiThread(new MessageToastRunnable(this, text, 0));
    }

    public final void showUserCount() {
        showToast(toastText + " " + buttonUserCount.getText());
    }

    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Posts a form to serverUrl + path. */
    public final void post(OkHttpClient client, String path, MultipartBody body, okhttp3.Callback callback) {
        Request request = new Request.Builder().url(serverUrl + path).post(body).build();
        client.newCall(request).enqueue(callback);
    }

    public static final class CustomToast extends Toast {
        public static Toast makeCustomToast(Context context, CharSequence text) {
            Toast resultToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            View v = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
            ((TextView) v.findViewById(R.id.text)).setText(text);
            resultToast.setView(v);
            return resultToast;
        }

        protected CustomToast() {
            super(null);
        }
    }

    /** The markers around a point, filtered by the hidden categories' type codes. */
    public final class Loader {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        public static void load(Main_Activity.Loader loader, double lat, double lon) {
            Main_Activity activity = loader.activity;
            if (activity.markersLoading) return;
            activity.markersLoading = true;
            activity.lastLatitude = lat;
            activity.lastLongitude = lon;
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", DeviceInfo.buildCodeB(activity.getContentResolver()))
                    .addFormDataPart("lat", String.valueOf(lat))
                    .addFormDataPart("lon", String.valueOf(lon))
                    .addFormDataPart("filter_stac", String.valueOf(activity.stacMarkersFilter))
                    .addFormDataPart("filter_post", String.valueOf(activity.stacPostFilter))
                    .addFormDataPart("filter_camera", String.valueOf(activity.mobCameraFilter))
                    .addFormDataPart("filter_dps", String.valueOf(activity.mobDpsFilter))
                    .addFormDataPart("filter_motobat", String.valueOf(activity.mobMotobatFilter))
                    .build();
            activity.post(loader.client, "markers/load_markers.php", body, new LoadMarkersCallback(loader));
        }
    }

    /** A text from the server for the status line (TextResponseCallback). */
    public final class TextFetcher {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;
    }

    /** How many users are online around a point. */
    public final class UserCount {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity outer = Main_Activity.this;

        public static void load(Main_Activity.UserCount handler, double lat, double lon) {
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", DeviceInfo.buildCodeB(handler.outer.getContentResolver()))
                    .addFormDataPart("lat", String.valueOf(lat))
                    .addFormDataPart("lon", String.valueOf(lon))
                    .build();
            handler.outer.post(handler.client, "users/users_count.php", body, new UserCountCallback(handler));
        }
    }

    /** The server status: purchase state, version notice and server time. */
    public final class StatusFetcher {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        public static void request(Main_Activity.StatusFetcher fetcher) {
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", DeviceInfo.buildCodeB(fetcher.activity.getContentResolver()))
                    .addFormDataPart("version", "1")
                    .build();
            fetcher.activity.post(fetcher.client, "other/server_status.php", body, new ServerStatusCallback(fetcher));
        }
    }

    /** Asks again up to three times, five seconds apart. */
    public static void onStatusRequestFailed(Main_Activity activity) {
        if (activity.isClosing || ++activity.statusRetries > 3) return;
        activity.coordinatorLayout.postDelayed(new MainActivityRunnable(activity, 0), 5000L);
    }

    /** The status arrived: the markers are loaded when none are there yet. */
    public final void onStatusChecked() {
        if (!hasMarkers) refresh();
        if (zeroStatusReceived && interstitialAd == null) runOnUiThread(this::loadInterstitialAd);
    }

    // ---- the marker sheet, posting, gates and prompts ----

    // the selected marker: its id, type code, position and the checks the sheet's buttons make
    public Marker selectedMapMarker;
    public double[] selectedRow;
    public LatLng selectedMarker, selectedMarkerPosition;
    public int selectedMarkerId, selectedMarkerType, markerId, markerType;
    public boolean markerStatic, markerTooFar, isStacMarker, isTooFar, speedChanged;
    public String sharePosId = "", sharePosType = "", sharePosLat = "", sharePosLon = "", shareText = "", shareTitle = "";
    public String chatTarget = "", messageTarget = "", link = "";
    // the sheet's comment rows: the details' reply (row 0: the marker, then its comments); slot1-slot10 hold the
    // rows' authors (showComments), commentIds their comments
    public org.json.JSONArray markerRows = new org.json.JSONArray();
    public String[] commentIds = new String[10];
    public String slot1 = "", slot2 = "", slot3 = "", slot4 = "", slot5 = "", slot6 = "", slot7 = "", slot8 = "", slot9 = "", slot10 = "";
    public String firstSection = "", secondSection = "", thirdSection = "", fourthSection = "", fifthSection = "";
    public String firstOption = "", secondOption = "", thirdOption = "", fourthOption = "";
    public String option1 = "", option2 = "", option3 = "", option4 = "", option5 = "";
    public String commentId = "", commentPos = "", groupId = "", hashtagName = "";
    public com.google.android.gms.auth.api.signin.GoogleSignInAccount signInAccount;

    // refresh state and the sync of posted markers; syncCount counts the location fixes, so the sync starts once one came
    public boolean isAutoRefresh = true, isArrayMode, syncStarted;
    public int syncCount;

    // the location prompt: the point, radius, zoom and mode it shows, and the clicks it counts
    public int selectedRadius = 30, selectedZoom = 16, selectedMode = 2, clickCount;
    public boolean counterStopped;

    // gates, menu and prompts
    public boolean chatEnabled = true, checkRequired = true, checkPassed, pendingChat, pendingMedal;
    public boolean menuEnabled = true, menuOpened, openAddAccountOnMenu, settingsOpened, internetPanelOpened;
    public boolean tellDialogShown, likeDialogEnabled = true, likeDialogShown, termsCheckPending, dialogShowing;
    public com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd;
    public androidx.appcompat.app.AlertDialog loadingDialog;
    public String pendingAction = "";

    /** Shows a point with a pulse of the given radius at the given zoom; mode 1 stops following the user. */
    public final void showLocation(LatLng point, int radius, int zoom, int mode) {
        zoomLevel = zoom;
        locationMode = mode;
        followLocation = mode != 1;
        refreshLocationUi();
        moveCamera(point.latitude, point.longitude, radius, true);
    }

    /** Sets whether the markers refresh on their own and whether a load is running now. */
    public final void setRefreshState(boolean auto, boolean loading) {
        isAutoRefresh = auto;
        isLoading = loading;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * The vote that the bottom buttons show as loading (setRefreshState(false, true)) has ended, answered or failed: the
     * flag clears before its reply is read, so the reply and the later ones reload; auto refresh comes back, the bar hides.
     */
    public final void endLoad() {
        isLoading = false;
        runOnUiThread(() -> setRefreshState(true, false));
    }

    /** Closes the marker sheet and the keyboard before another screen or dialog opens. */
    public final void resetUi() {
        playClickSound();
        hideKeyboard();
        if (bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    // posting markers

    /** The type chooser of a new marker at a point (a long press on the map, or the add button at the user's position). */
    public final void showMarkerTypeDialog(LatLng point) {
        playClickSound();
        View view = View.inflate(this, R.layout.dialog_marker_type, null);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.typeDps).setOnClickListener(new DpsMarkerClickListener(this, point, dialog));
        view.findViewById(R.id.typeZone).setOnClickListener(new DialogOptionClickListener(this, point, dialog, 0));
        view.findViewById(R.id.typeCamera).setOnClickListener(new CameraMarkerClickListener(this, point, dialog));
        view.findViewById(R.id.typeMotobat).setOnClickListener(new MotobatMarkerClickListener(this, point, dialog));
        view.findViewById(R.id.typeDtp).setOnClickListener(new RadiusMarkerClickListener(this, point, dialog));
        view.findViewById(R.id.typeVesi).setOnClickListener(new LargeRadiusMarkerClickListener(this, point, dialog));
        view.findViewById(R.id.typeText).setOnClickListener(new MarkerCreateClickListener(this, point, dialog));
        view.findViewById(R.id.typePoint).setOnClickListener(new MapPointConfirmClickListener(this, point, dialog));
        dialog.show();
    }

    /** Asks to post a marker of this type at a point; yes places it. */
    public final void createMarker(int type, double lat, double lon, String message, String title) {
        playClickSound();
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.yes, (dialog, which) -> placeMarker(lat, lon, type, false))
                .setNegativeButton(R.string.no, null).create().show();
    }

    /** Posts a marker; withRadius sends the zone radius that accidents and weight controls cover. */
    public final void placeMarker(double lat, double lon, int type, boolean withRadius) {
        sendMarker(type, lat, lon, withRadius ? 70 : 0, "");
    }

    /**
     * The text marker (80) and the DPS zone (45): a message typed in a dialog goes with the marker. "On the map" shows
     * the point first and keeps the typed text (messageText) for the next time; an unsent message (pendingText) comes back too.
     */
    public final void openMessageCreator(int type, double lat, double lon, String message, String title) {
        playClickSound();
        messageInput = new EditText(this);
        messageInput.setHint(message);
        messageInput.setText(pendingText.isEmpty() ? messageText : pendingText);
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setView(messageInput)
                .setPositiveButton(R.string.ok_button_text, (dialog, which) -> {
                    pendingText = messageInput.getText().toString();
                    messageText = "";
                    sendMarker(type, lat, lon, 0, pendingText);
                })
                .setNeutralButton(R.string.marker_show_point, new CoordinateDialogClickListener(this, lat, lon, 70))
                .setNegativeButton(R.string.cancel_button_text, null).create().show();
    }

    public final void sendMarker(int type, double lat, double lon, int radius, String text) {
        CreateMarker callback = new CreateMarker();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", DeviceInfo.buildCodeB(getContentResolver()))
                .addFormDataPart("pos_type", String.valueOf(type))
                .addFormDataPart("pos_lat", String.valueOf(lat))
                .addFormDataPart("pos_lon", String.valueOf(lon))
                .addFormDataPart("pos_radius", String.valueOf(radius))
                .addFormDataPart("pos_text", text)
                .build();
        post(callback.client, "markers/create_marker.php", body, new CreateMarkerCallback(callback));
        showToast(getResources().getString(R.string.marker_create_toast));
    }

    // the marker sheet

    /** A tap on a marker: the sheet opens with the marker's details from the server. */
    public final boolean onMarkerTapped(Marker marker) {
        if (!(marker.getTag() instanceof Integer) || markerLoading) return true;
        for (double[] row : markers) {
            if ((int) row[3] != (Integer) marker.getTag()) continue;
            selectedMapMarker = marker;
            selectedRow = row;
            selectedMarker = selectedMarkerPosition = marker.getPosition();
            selectedMarkerId = markerId = (int) row[3];
            selectedMarkerType = markerType = (int) row[0];
            markerStatic = isStacMarker = markerType < 30;
            float[] distance = new float[1];
            Location.distanceBetween(latitude, longitude, row[1], row[2], distance);
            markerTooFar = isTooFar = !hasLocation || distance[0] > 3000;
            markerLoading = true;
            MarkerFetcher.fetch(new MarkerFetcher(), marker);
        }
        return true;
    }

    /** Fills the sheet with a marker's details and shows it. */
    public static void showMarkerDetails(Main_Activity activity, Marker marker, int confirms, String userId, String userName,
            String hashtagState, String hashtagName, String groupId, String groupName, String messageId) {
        activity.markerLoading = false;
        activity.nameSheet.setText(marker.getTitle() != null ? marker.getTitle() : activity.getString(markerTitle(activity.markerType)));
        activity.acceptUserCountSheet.setText(String.valueOf(confirms));
        // The type's icon, a camera's speed limit (column 4, where one is set) and the minutes since it was marked (column 10).
        activity.iconImageView.setImageResource(markerIcon(activity.markerType));
        boolean camera = activity.markerType <= 30 && activity.markerType != 9;
        activity.speedSheet.setText(camera && activity.selectedRow[4] > 0 ? activity.getString(R.string.sheet_speed, (int) activity.selectedRow[4]) : "");
        activity.timeSheet.setText(activity.getString(R.string.sheet_time, (int) activity.selectedRow[10]));
        activity.authorSheet.setText(userName);
        activity.firstOption = userId;
        boolean hashtag = "1".equals(hashtagState);
        activity.hashTagTextView.setVisibility(hashtag ? View.VISIBLE : View.GONE);
        activity.groupNameTextView.setVisibility(hashtag ? View.VISIBLE : View.GONE);
        activity.hashTagTextView.setText("#" + hashtagName);
        activity.groupNameTextView.setText(groupName);
        activity.groupId = groupId;
        activity.hashtagName = hashtagName;
        activity.showComments();
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * The sheet's comment rows 1-10 from the rows after the details (cid, uid, nm, ct, dt). The row listeners
     * read their author's id under different names, so each row's author goes to every name that one reads.
     */
    public final void showComments() {
        TextView[] authors = {author1, author2, author3, author4, author5, author6, author7, author8, author9, author10};
        TextView[] texts = {comment1, comment2, comment3, comment4, comment5, comment6, comment7, comment8, comment9, comment10};
        TextView[] times = {time1, time2, time3, time4, time5, time6, time7, time8, time9, time10};
        String[] users = new String[10];
        for (int i = 0; i < 10; i++) {
            org.json.JSONObject row = markerRows.optJSONObject(i + 1);
            if (row == null) row = new org.json.JSONObject();
            commentIds[i] = row.optString("cid");
            users[i] = row.optString("uid");
            authors[i].setText(row.optString("nm"));
            texts[i].setText(row.optString("ct"));
            times[i].setText(row.has("dt") ? android.text.format.DateFormat.format("dd.MM HH:mm", row.optLong("dt") * 1000L) : "");
        }
        slot1 = option1 = users[0];
        slot2 = option2 = firstSection = secondOption = users[1];
        slot3 = option3 = link = users[2];
        slot4 = option4 = secondSection = users[3];
        slot5 = option5 = thirdSection = users[4];
        slot6 = users[5];
        slot7 = chatTarget = fourthSection = users[6];
        slot8 = messageTarget = fifthSection = users[7];
        slot9 = thirdOption = users[8];
        slot10 = fourthOption = users[9];
    }

    public static int markerTitle(int type) {
        if (type == 9) return R.string.marker_stac_post;
        if (type < 30) return R.string.marker_stac_camera;
        if (type == 30) return R.string.marker_mobile_camera;
        if (type == 40 || type == 45) return R.string.marker_mobile_dps;
        if (type == 41 || type == 42) return R.string.marker_mobile_motobat;
        if (type == 50) return R.string.marker_mobile_dtp;
        if (type == 60) return R.string.marker_mobile_vesi;
        if (type == 70) return R.string.marker_mobile_remont;
        return R.string.marker_mobile_text;
    }

    /** An author row (name or avatar): that user's profile. */
    public final void showSlot(String userId) {
        openProfile(userId);
    }

    public final void openSection(String userId) {
        openProfile(userId);
    }

    public final void selectOption(String userId) {
        openProfile(userId);
    }

    public final void openLink(String userId) {
        openProfile(userId);
    }

    /** A row's menu (id: the row's author): its comment (number pos in the sheet) can be deleted by its author. */
    public final void openCommentMenu(String id, String pos) {
        if (id == null || id.length() == 0) return;
        playClickSound();
        commentId = commentIds[Integer.parseInt(pos) - 1];
        commentPos = pos;
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.delete_comment_text)}, new CommentOrProfileDialogListener(this, 0))
                .create().show();
    }

    public final void selectOption(String id, String pos) {
        openCommentMenu(id, pos);
    }

    /** A user's profile. */
    public final void openProfile(String userId) {
        if (userId == null || userId.length() == 0) return;
        startActivity(new android.content.Intent(this, tat.example.ildar.seer.profile.Other_Profile_Activity.class)
                .putExtra("user_id", userId).putExtra("server", 1));
    }

    /** The group or hashtag behind the selected marker. */
    public final void openGroup(boolean hashtags) {
        if (groupId.length() == 0 || "0".equals(groupId)) return;
        playClickSound();
        android.content.Intent intent = new android.content.Intent(this, hashtags
                ? tat.example.ildar.seer.groups.Group_HashTags_List_Activity.class : tat.example.ildar.seer.groups.Group_Messages_List_Activity.class);
        intent.putExtra("groupid", groupId).putExtra("server", 1)
                .putExtra("lat", String.valueOf(latitude)).putExtra("lon", String.valueOf(longitude));
        startActivity(intent);
    }

    // gates: chat and medals open only after the check where one is required

    /** The city chat around the user. */
    public final void openChat() {
        pendingChat = false;
        startActivity(new android.content.Intent(this, tat.example.ildar.seer.cities.City_Messages_List_Activity.class)
                .putExtra("server", 1).putExtra("lat", String.valueOf(latitude)).putExtra("lon", String.valueOf(longitude)));
    }

    /** The medals are shown on the user's own profile. */
    public final void openMedals() {
        pendingMedal = false;
        startActivity(new android.content.Intent(this, tat.example.ildar.seer.profile.My_Profile_Activity.class));
    }

    /** The check that chat and medals need: the user must be signed in; the pending target opens after it. */
    public final void startCheck(String target) {
        signInAccount = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(this);
        checkPassed = signInAccount != null;
        if (!checkPassed) {
            showToast(getResources().getString(R.string.alert_dont_sign_in));
            return;
        }
        if (pendingChat && "chat".equals(target)) openChat();
        if (pendingMedal && "medal".equals(target)) openMedals();
    }

    /** Opens another screen by its name: the menu holds the others. A loaded interstitial ad shows first. */
    public final void openScreen(String name) {
        if (interstitialAd != null && pendingAction.length() == 0) {
            pendingAction = name;
            loadingDialog = new androidx.appcompat.app.AlertDialog.Builder(this).setMessage(R.string.ad_loading).setCancelable(false).create();
            loadingDialog.setOnShowListener(new InterstitialShowListener(this, name));
            loadingDialog.show();
            return;
        }
        menuOpened = "menu".equals(name);
        startActivity(new android.content.Intent(this, tat.example.ildar.seer.menu.Menu_Activity.class)
                .putExtra("lat", String.valueOf(latitude)).putExtra("lon", String.valueOf(longitude))
                .putExtra("addaccount", openAddAccountOnMenu));
    }

    public final void openAddAccountForm() {
        openAddAccountOnMenu = true;
        openScreen("menu");
    }

    // terms of use

    public final void proceedAfterTerms() {
        playClickSound();
        commentInput = new EditText(this);
        commentInput.setText(commentText);
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.sheet_comments_title).setView(commentInput)
                .setPositiveButton(R.string.ok_button_text, new CommentSendDialogListener(this, 0))
                .setNegativeButton(R.string.cancel_button_text, null).create().show();
    }

    public final void showTermsOfUseDialog() {
        View view = View.inflate(this, R.layout.dialog_user_agreement, null);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(view)
                .setTitle(R.string.terms_of_use_title).setPositiveButton(R.string.ok_button_text, null)
                .setNegativeButton(R.string.cancel_button_text, null).create();
        dialog.show();
        // The terms open from the dialog's link; the box must be ticked before OK goes on.
        view.findViewById(R.id.button).setOnClickListener(new MultiClickListener(this, 0, dialog));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new TermsCheckListener(this, (android.widget.CheckBox) view.findViewById(R.id.checkAgreement), dialog));
    }

    public final void onTermsAccepted() {
        saveInt(1, "termsofuse");
        proceedAfterTerms();
    }

    // prompts

    /** A prompt is about to show: the sheet and the keyboard go away. */
    public final void prepareDialog() {
        dialogShowing = true;
        hideKeyboard();
        if (bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public final void onDialogConfirmed() {
        dialogShowing = false;
    }

    public final void onDialogDismissed() {
        dialogShowing = false;
    }

    /** The location prompt's clicks are counted up to three; then it stops asking. */
    public final void onClickCounted() {
        if (clickCount >= 3) counterStopped = true;
    }

    public final void onLocationConfirmed() {
        locationSettingsChecked = true;
        requestLocation();
    }

    public final void openLocationSettings() {
        settingsOpened = true;
        startActivity(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public final void requestNotificationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE + 1);
    }

    public final boolean isOnline() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Voice alerts: the speech engine starts once. */
    public final void prepareVoice() {
        voiceEnabled = true;
        if (textToSpeech == null) textToSpeech = new TextToSpeech(this, new TtsInitListener(this));
    }

    /** The ad is over or none came: the screen the user asked for opens. */
    public final void continueWithoutAd(String screen) {
        interstitialAd = null;
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        pendingAction = "";
        openScreen(screen);
    }

    /** Loads the interstitial ad shown before another screen opens; none while the server reports ad fraud. */
    public final void loadInterstitialAd() {
        com.yandex.mobile.ads.interstitial.InterstitialAdLoader loader = new com.yandex.mobile.ads.interstitial.InterstitialAdLoader(this);
        loader.setAdLoadListener(new com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(com.yandex.mobile.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
                ad.setAdEventListener(new com.yandex.mobile.ads.interstitial.InterstitialAdEventListener() {
                    public void onAdShown() {
                    }

                    public void onAdFailedToShow(com.yandex.mobile.ads.common.AdError error) {
                        continueWithoutAd(pendingAction);
                    }

                    public void onAdClicked() {
                    }

                    public void onAdDismissed() {
                        continueWithoutAd(pendingAction);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError error) {
            }
        });
        loader.loadAd(new com.yandex.mobile.ads.common.AdRequestConfiguration.Builder(getString(R.string.interstitial_ad_unit)).build());
    }

    /** A prompt with a positive button and, where neutralText is not 0, a neutral one; the negative button closes it. */
    public final void showPrompt(int title, int message, int positiveText, android.content.DialogInterface.OnClickListener positive,
            int neutralText, android.content.DialogInterface.OnClickListener neutral) {
        if (isFinishing()) return;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title)
                .setMessage(message).setPositiveButton(positiveText, positive).setNegativeButton(R.string.cancel_button_text, null);
        if (neutralText != 0) builder.setNeutralButton(neutralText, neutral);
        builder.create().show();
    }

    public final void showVoiceDialog() {
        showPrompt(R.string.voice_title, R.string.voice_message, R.string.yes, new DialogClickListener(this, 0), 0, null);
    }

    public final void showNoInternetDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.no_internet_title).setMessage(R.string.no_internet_message)
                .setPositiveButton(R.string.button_open_settings, new SettingsIntentListener(this))
                .setNegativeButton(R.string.cancel_button_text, new DismissResetListener(this)).create().show();
    }

    @Override
    public void onBackPressed() {
        showPrompt(R.string.exit_title, R.string.exit_message, R.string.yes, new ExitDialogListener(this), 0, null);
    }

    /** The vote on the selected marker that "still there" and "gone" send, from the user's position. */
    final MultipartBody markerVoteForm(String lat, String lon) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", DeviceInfo.buildCodeB(getContentResolver()))
                .addFormDataPart("pos_id", String.valueOf(selectedMarkerId))
                .addFormDataPart("pos_type", String.valueOf(selectedMarkerType))
                .addFormDataPart("lat", lat)
                .addFormDataPart("lon", lon)
                .build();
    }

    /** Confirms the selected marker ("still there"). */
    public final class ConfirmMarker {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity owner = Main_Activity.this;

        public static void request(Main_Activity.ConfirmMarker callback, String lat, String lon) {
            Main_Activity activity = callback.owner;
            activity.post(callback.client, "markers/confirm_marker.php", activity.markerVoteForm(lat, lon), new ConfirmMarkerCallback(callback));
        }
    }

    /** Denies the selected marker ("gone"). */
    public final class DenyMarker {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity outer = Main_Activity.this;

        public static void request(Main_Activity.DenyMarker handler, String lat, String lon) {
            Main_Activity activity = handler.outer;
            activity.post(handler.client, "markers/deny_marker.php", activity.markerVoteForm(lat, lon), new DenyMarkerCallback(handler));
        }
    }

    /** The details of one marker for the sheet. */
    public final class MarkerFetcher {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        public static void fetch(Main_Activity.MarkerFetcher fetcher, Marker marker) {
            Main_Activity activity = fetcher.activity;
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", DeviceInfo.buildCodeB(activity.getContentResolver()))
                    .addFormDataPart("pos_id", String.valueOf(activity.selectedMarkerId))
                    .build();
            activity.post(fetcher.client, "markers/load_marker.php", body, new MarkerResponseCallback(fetcher, marker));
        }
    }

    /** A new marker. */
    public final class CreateMarker {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity owner = Main_Activity.this;
    }

    /** A marker comment. */
    public final class CreateMarkerComment {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity owner = Main_Activity.this;
    }

    /** Deleting one's own marker comment. */
    public final class DeleteMarkerComment {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity owner = Main_Activity.this;
    }

    /** A camera's speed limit. */
    public final class SetSpeed {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity owner = Main_Activity.this;
        public final Main_Activity outer = Main_Activity.this;
    }

    /** A shared marker's repost count. */
    public final class RepostMarker {
        public final OkHttpClient client = new OkHttpClient();
    }

    /**
     * Reloads the markers every minute while the screen runs and auto refresh is on; while the marker sheet is open the
     * reload waits until it is hidden (MainSheetCallback), since a load closes the sheet.
     */
    public final class SyncTask {
        public final Main_Activity activity = Main_Activity.this;

        public static void start(Main_Activity.SyncTask task) {
            Main_Activity activity = task.activity;
            activity.coordinatorLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.isClosing) return;
                    if (activity.isAutoRefresh && !activity.isPaused) {
                        if (activity.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) activity.reloadPending = true;
                        else activity.refresh();
                    }
                    activity.coordinatorLayout.postDelayed(this, 60000L);
                }
            }, 60000L);
        }
    }
}
