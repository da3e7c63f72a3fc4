/*
 * UI-thread task posted by LargePictureUploadCallback after a "1" result. It hides the upload's
 * progress bar through hideProgress, then queues an ImageOpaqueRunnable for the image with a
 * separate runOnUiThread call. That call runs at once, because this task is already on the UI
 * thread.
 */
package tat.example.ildar.seer.groups;

import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ImageLoadedRunnable implements Runnable {

    public final LargePictureUploadCallback loader;
    public final ProgressBar progress;
    public final ImageView image;

    public ImageLoadedRunnable(LargePictureUploadCallback loader, ProgressBar progress, ImageView image) {
        super();
        this.loader = loader;
        this.progress = progress;
        this.image = image;
    }

    @Override
    public void run() {
        Group_Create_Message_Activity.hideProgress(loader.task.activity, progress);
        loader.task.activity.runOnUiThread(new com.google.android.exoplayer2.ui.ImageOpaqueRunnable(3, image));
    }
}
