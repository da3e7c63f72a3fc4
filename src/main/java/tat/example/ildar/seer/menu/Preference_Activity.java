/*
 * Binds four check boxes, a speed-threshold text field and a three-way unit choice to keys in the
 * default SharedPreferences. The check boxes and the units write through apply() on every change,
 * while the threshold text is written only in onPause. Each control plays the click sound once
 * that sound has loaded.
 */
package tat.example.ildar.seer.menu;

import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

/**
 * The settings that the map screen reads from the default SharedPreferences on each resume
 * (SettingsLoadTask): traffic layer, voice, speed threshold, notifications and speed units. Each
 * change is saved at once; the threshold when the screen is left.
 */
public class Preference_Activity extends AppCompatActivity {
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;
    public SharedPreferences prefs;
    public EditText speedThresholdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new PreferenceSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Defaults apply only while a key has never been written: ProbkiInfo, Voice and
        // Opoveshenie start checked, and PorogSkorosti starts unchecked.
        bindCheckBox(R.id.probkiInfo, "ProbkiInfo", true);
        bindCheckBox(R.id.voice, "Voice", true);
        bindCheckBox(R.id.opoveshenie, "Opoveshenie", true);
        bindCheckBox(R.id.porogSkorosti, "PorogSkorosti", false);
        speedThresholdInput = findViewById(R.id.razmerSkorosti);
        // The threshold is kept as text, and whatever the user typed is saved back as is, without
        // parsing.
        speedThresholdInput.setText(prefs.getString("RazmerSkorosti", "0"));

        // "1." follows the phone's language, "2." is km/h, "3." is mph.
        RadioGroup units = findViewById(R.id.edinicaIzmerenia);
        String unit = prefs.getString("EdinicaIzmereniaSkorosti", "1.");
        // "3." is tested before "2."; for example, a stored "2." checks the km/h button, and a
        // value containing neither checks the automatic one.
        units.check(unit.contains("3.") ? R.id.edinicaMph : unit.contains("2.") ? R.id.edinicaKmh : R.id.edinicaAuto);
        units.setOnCheckedChangeListener((group, checkedId) -> {
            playClickSound();
            String value = checkedId == R.id.edinicaMph ? "3." : checkedId == R.id.edinicaKmh ? "2." : "1.";
            prefs.edit().putString("EdinicaIzmereniaSkorosti", value).apply();
        });
    }

    /**
     * Loads the key, falling back to its default, into the box, then saves each toggle at once
     * under the same key.
     */
    private void bindCheckBox(int id, String key, boolean byDefault) {
        CheckBox box = findViewById(id);
        box.setChecked(prefs.getBoolean(key, byDefault));
        box.setOnCheckedChangeListener((button, checked) -> {
            playClickSound();
            prefs.edit().putBoolean(key, checked).apply();
        });
    }

    public final void playClickSound() {
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1);
    }

    @Override
    protected void onPause() {
        // Runs on every pause, so leaving by back, by home or by opening another screen saves the
        // typed threshold.
        prefs.edit().putString("RazmerSkorosti", speedThresholdInput.getText().toString()).apply();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
