/*
 * Formats a number's low byte as two lowercase hex digits: 255 gives ff, 256 gives 00.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous

internal object HexByteFormatter : (Number) -> String {

    override fun invoke(byte: Number): String = "%02x".format(byte.toByte())
}
