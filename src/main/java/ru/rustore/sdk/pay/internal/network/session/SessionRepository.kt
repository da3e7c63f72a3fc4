/*
 * Obtains payment sessions and records them. fetchAnonymousSession refreshes a session id and
 * posts the package name and SHA-256 hashes of the app's signing certificates to the anonymous
 * token endpoint. It then validates and maps the reply and stores it in the anonymous holder.
 * fetchUserSession first checks whether the user profile loads. If it does, it builds an
 * authorized session; otherwise it reuses the cached anonymous session or fetches a new one. Every
 * result is saved as the active session.
 */
package ru.rustore.sdk.pay.internal.network.session

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

import org.json.JSONObject

import kotlinx.coroutines.SingleMapper

import ru.rustore.sdk.core.tasks.TaskAdapter
import ru.rustore.sdk.pay.internal.network.connection.RequestCall
import ru.rustore.sdk.pay.internal.network.connection.RequestData
import ru.rustore.sdk.pay.internal.network.connection.TokenErrorMapper
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSession
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionHolder
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionMapper
import ru.rustore.sdk.pay.internal.network.session.anonymous.HexByteFormatter
import ru.rustore.sdk.pay.internal.network.session.anonymous.ResponseValidator
import ru.rustore.sdk.pay.internal.network.session.authorized.AlwaysFalseErrorPredicate
import ru.rustore.sdk.pay.internal.network.session.authorized.AlwaysTrueProfilePredicate
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedPaymentInfoLoader
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionContext
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionFactory
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionMapper
import ru.rustore.sdk.reactive.core.Schedulers
import ru.rustore.sdk.reactive.single.FlatMapSingle
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleCreate
import ru.rustore.sdk.reactive.single.SupplierSingle
import ru.rustore.sdk.reactive.single.subscribeOn

internal class SessionRepository(
    val remoteAuthorizedSessionDataSource: AuthorizedSessionFactory,
    val remoteAnonymousSessionDataSource: AnonymousSession,
    val remoteUserProfileDataSource: AuthorizedSessionContext,
    val activeSessionDataSource: ActiveSessionDataSource,
    val cachedAnonymousSessionDataSource: AnonymousSessionHolder
) {
    /**
     * This lock is held only for the duration of each fetchUserSession call, so concurrent callers
     * build their chains one at a time.
     */
    private val lock = Any()
    fun fetchAnonymousSession(): Single<SessionContract> {
        val anonymousSessionDataSource = remoteAnonymousSessionDataSource
        val api = anonymousSessionDataSource.api
        // The refresh runs as soon as this method is called, so the id read next, which is sent in
        // the ct-session-id header, comes after the refresh.
        api.sessionIdProvider.refresh()
        val sessionId = api.sessionIdProvider.getSessionId("anonymous_payment_token_request")
        val packageName = api.context.packageName
        val packageNamePair = Pair("packageName", packageName)
        val context = api.signatureProvider.context
        // Signing certificates of the installed app
        val signatures: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo = context.applicationContext.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            // A null signingInfo yields no certificates, and the request then carries an empty
            // signature list.
            if (signingInfo == null) {
                emptyArray()
            } else if (signingInfo.hasMultipleSigners()) {
                // With several signers the current signer set is sent. With one signer the whole
                // rotation history is sent, so a key rotated once gives two certificates and two
                // hashes.
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
        } else {
            // Before API 28 the older signatures field is used, and a null array becomes empty.
            context.applicationContext.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
        }
        // SHA-256 digest of each certificate, hex-formatted
        val signatureHashes = signatures.map { signature ->
            val bytes = signature.toByteArray()
            // A new digest is created per certificate, so each hash covers one certificate only
            // and the list keeps the array order.
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(bytes)
            messageDigest.digest().joinToString("", transform = HexByteFormatter)
        }
        // The body has two keys: packageName as a string and signature as a JSON array of the hash
        // strings.
        val json = JSONObject(mapOf(packageNamePair, Pair("signature", signatureHashes))).toString()
        // Every backslash is stripped from the serialized text before sending, which drops any
        // escape sequences org.json wrote.
        val body = json.replace("\\", "")
        val headers = mapOf(Pair("ct-session-id", sessionId))
        val request = RequestData.Post("v1/monetization/api/token/anonymous", body, headers)
        val networkClient = api.networkClient
        // TokenErrorMapper is applied to the request result and shares the same network client as
        // the call itself.
        val response = SingleMapper.map(
            SupplierSingle(RequestCall(networkClient, "https://api.store.example/", request)),
            TokenErrorMapper(networkClient)
        )
        // Validation, mapping to an Anonymous session and caching run in that order. A failure in
        // the request, validation or mapping ends the chain before the holder is written.
        return SingleMapper.map(
            SingleMapper.map(
                SingleMapper.map(response.subscribeOn(Schedulers.io()), ResponseValidator(api)),
                AnonymousSessionMapper(anonymousSessionDataSource)
            )
        ) { session: SessionContract.Anonymous ->
            synchronized(cachedAnonymousSessionDataSource) {
                // This cached value is what fetchUserSession later returns instead of making a new
                // request.
                cachedAnonymousSessionDataSource.session = session
            }
            session
        }
    }

    fun fetchUserSession(): Single<SessionContract> {
        return synchronized(lock) {
            val userProfileProvider = remoteUserProfileDataSource.userProfileProvider
            val packageName = remoteUserProfileDataSource.context.packageName
            // Authorized when the user profile can be loaded, anonymous on error
            val isAuthorizedSingle = com.google.android.gms.internal.measurement.LikeReplyCallback.onErrorReturn(
                SingleMapper.map(
                    SingleCreate(TaskAdapter(userProfileProvider, 2, packageName)).subscribeOn(Schedulers.io()),
                    AlwaysTrueProfilePredicate()
                ),
                AlwaysFalseErrorPredicate()
            )
            SingleMapper.map(
                FlatMapSingle(isAuthorizedSingle) { isAuthorized: Boolean ->
                    if (isAuthorized) {
                        // This is the same construction as AuthorizedSessionLoader's authorized
                        // branch, but the loader gets false here.
                        val authorizedSessionDataSource = remoteAuthorizedSessionDataSource
                        SingleMapper.map(
                            SingleCreate(
                                AuthorizedPaymentInfoLoader(
                                    authorizedSessionDataSource.serviceBinder,
                                    authorizedSessionDataSource.context,
                                    false
                                )
                            ),
                            AuthorizedSessionMapper(authorizedSessionDataSource.responseMapper)
                        ).subscribeOn(Schedulers.io())
                    } else {
                        // The holder is read when this inner Single runs. A session cached by an
                        // earlier anonymous fetch is returned without a network call, and only an
                        // empty holder triggers fetchAnonymousSession, which then fills it.
                        FlatMapSingle(SupplierSingle { cachedAnonymousSessionDataSource.session }) { cachedSession: SessionContract.Anonymous? ->
                            if (cachedSession != null) {
                                SupplierSingle { cachedSession }
                            } else {
                                fetchAnonymousSession()
                            }
                        }
                    }
                }
            ) { session: SessionContract ->
                synchronized(activeSessionDataSource) {
                    // Every outcome, whether authorized, cached or freshly fetched, becomes the
                    // active session and is written under the data source's monitor.
                    activeSessionDataSource.session = session
                }
                session
            }
        }
    }
}
