/*
 * Shows an image in an ImageView with rounded corners and falls back to a drawable resource. The
 * resource is decoded and rounded first. An empty URL shows it at once. Otherwise Coil loads the
 * URL asynchronously and shows the rounded resource as placeholder and on error.
 */
package ru.rustore.sdk.pay.internal.utils

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

internal fun ImageView.loadImage(imageUrl: String, resId: Int, radius: Float) {
    val bitmap = BitmapFactory.decodeResource(resources, resId)
    val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)

    // One radius rounds both the fallback and all four corners of the loaded image.
    circularBitmapDrawable.cornerRadius = radius
    if (imageUrl.isEmpty()) {
        setImageDrawable(circularBitmapDrawable)
    } else {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .crossfade(100)
                .transformations(RoundedCornersTransformation(radius, radius, radius, radius))
                .placeholder(circularBitmapDrawable)
                .error(circularBitmapDrawable)
                .build()
        )
    }
}

/** loadImage under the name the payment sheet calls it by. */
internal object ImageViewLoader {
    fun loadImage(view: ImageView, imageUrl: String, resId: Int, radius: Float) = view.loadImage(imageUrl, resId, radius)
}
