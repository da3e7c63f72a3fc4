/*
 * Shows the privacy policy title and text in the shared text-screen layout. The back button first
 * runs a MainOrPrivacyClickListener built for this activity with the tapped view, then closes the
 * screen.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.MainOrPrivacyClickListener;
import tat.example.ildar.seer.R;

/** The privacy policy, opened from the menu. */
public class Privacy_Activity extends AppCompatActivity {
    public static int classState;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_screen);
        ((TextView) findViewById(R.id.titleText)).setText(R.string.privacy_title);
        ((TextView) findViewById(R.id.bodyText)).setText(R.string.privacy_text);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new PrivacySoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        // One listener is built per screen and reused for each back tap.
        View.OnClickListener clickSound = new MainOrPrivacyClickListener(this, 1);
        findViewById(R.id.buttonBack).setOnClickListener(v -> {
            clickSound.onClick(v);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // The SoundPool created in onCreate is released here, so it lives as long as the screen.
        soundPool.release();
        super.onDestroy();
    }
}
