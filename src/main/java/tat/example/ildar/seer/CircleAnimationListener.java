package tat.example.ildar.seer;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

/**
 * Handles each frame of a ValueAnimator whose animated value must be a Float; any other type fails
 * the cast.
 */
public final class CircleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Main_Activity activity;
    public final LatLng position;

    public CircleAnimationListener(Main_Activity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The first frame builds the circle and stores it on the activity. Later frames only pass
        // the new value to that same circle.
        if (activity.pulseCircle != null) {
            activity.pulseCircle.c(((Float) animation.getAnimatedValue()).floatValue());
        } else {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.b_3 = position;
            circleOptions.c = (float) ((Float) animation.getAnimatedValue()).floatValue();
            circleOptions.e = Color.argb(100, 253, 7, 7);
            circleOptions.d = 5;
            circleOptions.f = Color.argb(100, 253, 7, 7);
            activity.pulseCircle = activity.map.addCircle(circleOptions);
        }
    }
}
