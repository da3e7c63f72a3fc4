/*
 * Full-screen viewer that loads one image from the "image_url" intent extra with Picasso and shows
 * a progress bar until the load ends. On success it attaches PhotoView zoom to the ImageView. A
 * SoundPool holds the click sound, and playClickSound stays silent until soundLoaded is true. The
 * pool is released in onDestroy. A report button opens ChatList_Activity with fixed extras.
 */
package tat.example.ildar.seer;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class Open_Image_Activity extends AppCompatActivity {
    public int soundId;
    public SoundPool soundPool;
    /**
     * Stays false until set elsewhere, so clicks before then make no sound.
     */
    public boolean soundLoaded;
    public ImageView imageView;
    public ProgressBar progressBar;

    public final void playClickSound() {
        if (soundLoaded) {
            // Left and right volume 0.12, priority 1, no loop, normal rate; plays only while
            // soundLoaded is true.
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
        }
    }

    /**
     * Only plays the sound; unlike onBackPressed and the close button, it does not finish the
     * activity.
     */
    public final void onCloseButtonClick() {
        playClickSound();
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_image_activity);
        // Keeps the screen on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Button closeButton;

        closeButton = findViewById(R.id.buttonBack);
        imageView = findViewById(R.id.imageView);

        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        soundPool = poolBuilder.build();
        // The listener is registered before load is called, so the load-complete event cannot be
        // missed.
        soundPool.setOnLoadCompleteListener(new ImageSoundLoadListener(this));
        soundId = soundPool.load(this, R.raw.click, 1);
        String imageUrl = getIntent().getStringExtra("image_url");

        Button reportButton = findViewById(R.id.report);

        closeButton.setOnClickListener(_v -> {
            playClickSound();
            finish();
        });

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // NO_STORE in both policies keeps this image out of Picasso's disk and memory caches.
        com.squareup.picasso.RequestCreator builder = com.squareup.picasso.Picasso.get().load(imageUrl);
        builder.placeholder(R.drawable.empty);
        builder.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
        builder.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
        builder.into(imageView, new com.squareup.picasso.Callback() {
            @Override
            public void onError(Exception e) {
                // On failure only the bar is hidden; the empty placeholder stays and no message is
                // shown.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess() {
                // The attacher is created only after the bitmap is in place, and update()
                // recalculates its matrix for that image.
                com.github.chrisbanes.photoview.PhotoViewAttacher photoView =
                        new com.github.chrisbanes.photoview.PhotoViewAttacher(imageView);
                photoView.update();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        reportButton.setOnClickListener(_v -> {
            android.content.Intent intent = new android.content.Intent();
            intent.setClass(getApplicationContext(), ChatList_Activity.class);
            // Fixed extras are sent: opponent_id "30", user -1 and an empty city.
            intent.putExtra("opponent_id", String.valueOf(30));
            intent.putExtra("user", -1);
            intent.putExtra("city", "");
            startActivity(intent);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the pool is unusable, so playClickSound must not run past this point.
        soundPool.release();
    }
}
