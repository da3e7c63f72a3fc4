/*
 * Keeps an Android context; the application data argument is not stored.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous

import android.content.Context
import com.google.android.gms.internal.measurement.B4

internal class AppSignatureFactory(
    applicationData: B4,
    val context: Context,
)
