/*
 * Grows or shrinks one translucent red map circle around a fixed position as a ValueAnimator runs,
 * using each frame's animated Float as the radius. The first frame creates the circle and stores
 * it in the activity's shared pulseCircle field. Later frames only resize that circle, so the
 * field must be cleared before a new circle can be drawn.
 */
package tat.example.ildar.seer;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public final class CircleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Main_Activity activity;
    public final LatLng position;

    public CircleAnimationListener(Main_Activity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A non-null pulseCircle means an earlier frame already added the circle, so only its
        // radius changes here.
        if (activity.pulseCircle != null) {
            activity.pulseCircle.setRadius(((Float) animation.getAnimatedValue()).floatValue());
        } else {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(position);
            circleOptions.radius((float) ((Float) animation.getAnimatedValue()).floatValue());
            circleOptions.strokeColor(Color.argb(100, 253, 7, 7));
            circleOptions.strokeWidth(5);
            circleOptions.fillColor(Color.argb(100, 253, 7, 7));
            activity.pulseCircle = activity.map.addCircle(circleOptions);
        }
    }
}
