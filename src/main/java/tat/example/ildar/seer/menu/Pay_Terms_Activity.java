/*
 * Shows the payment terms title and text in the shared text-screen layout, with a back button that
 * plays the click sound and closes the screen.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

/** The payment terms, opened from the paywall. */
public class Pay_Terms_Activity extends AppCompatActivity {
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_screen);
        ((TextView) findViewById(R.id.titleText)).setText(R.string.pay_terms_title);
        ((TextView) findViewById(R.id.bodyText)).setText(R.string.pay_terms_text);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new TermsSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        findViewById(R.id.buttonBack).setOnClickListener(v -> {
            // The click plays only once soundLoaded is true, so a tap before the sound has loaded
            // closes the screen silently.
            if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // The pool created in onCreate is released when the screen is destroyed, so each screen
        // instance owns its own pool.
        soundPool.release();
        super.onDestroy();
    }
}
