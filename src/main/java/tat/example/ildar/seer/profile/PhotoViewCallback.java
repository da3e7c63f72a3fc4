/*
 * Picasso callback that attaches a PhotoView attacher with zoom turned off once an image loads
 * into its view; load errors are ignored.
 */
package tat.example.ildar.seer.profile;

import android.widget.ImageView;

public final class PhotoViewCallback implements com.squareup.picasso.Callback {

    public final ImageView view;

    public PhotoViewCallback(ImageView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess() {
        // update() syncs the attacher with the newly loaded drawable.
        com.github.chrisbanes.photoview.PhotoViewAttacher attacher = new com.github.chrisbanes.photoview.PhotoViewAttacher(view);
        attacher.setZoomable(false);
        attacher.update();
    }

    @Override
    public final void onError(Exception e) {
    }
}
