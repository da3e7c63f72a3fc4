// Stand-in for com.github.chrisbanes.photoview.PhotoViewAttacher (PhotoView, a zoomable image view
// library not served here): keeps the zoomable flag and shows the whole image centred in the
// ImageView; no gestures.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private boolean zoomable = true;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        update();
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    // Fits the current drawable into the view again.
    public void update() {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.invalidate();
    }
}
