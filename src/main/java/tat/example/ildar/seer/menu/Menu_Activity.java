package tat.example.ildar.seer.menu;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.cities.SoundLoadListener;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * The menu of the map screen: the cities list (around the user's position, "lat"/"lon", which Main
 * passes), the paywall, settings, support, terms of use and privacy policy; it opens the
 * add-account form at once when Main asks for it ("addaccount").
 */
public class Menu_Activity extends AppCompatActivity {
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 1));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        findViewById(R.id.menuCities).setOnClickListener(v -> {
            playClickSound();
            startActivity(new Intent(this, Cities_List_Activity.class).putExtra("server", 1)
                    .putExtra("lat", getIntent().getStringExtra("lat")).putExtra("lon", getIntent().getStringExtra("lon")));
        });
        findViewById(R.id.menuPay).setOnClickListener(v -> open(Pay_Activity_Ru.class));
        findViewById(R.id.menuPreference).setOnClickListener(v -> open(Preference_Activity.class));
        findViewById(R.id.menuSupport).setOnClickListener(v -> open(Support_Activity.class));
        findViewById(R.id.menuTermsOfUse).setOnClickListener(v -> open(Terms_Of_Use_Activity.class));
        findViewById(R.id.menuPrivacy).setOnClickListener(v -> open(Privacy_Activity.class));
        findViewById(R.id.buttonBack).setOnClickListener(v -> {
            playClickSound();
            finish();
        });
        // Main asks for the add-account form (the profile screen's sign-in) through the menu.
        if (getIntent().getBooleanExtra("addaccount", false)) {
            startActivity(new Intent(this, My_Profile_Activity.class));
        }
    }

    public final void playClickSound() {
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1);
    }

    private void open(Class<?> screen) {
        playClickSound();
        startActivity(new Intent(this, screen));
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
