/*
 * Builds an X.509 trust manager from PEM texts held by the pay component. It fills an empty
 * in-memory key store with one certificate entry per text, hands the store to the platform's
 * default trust manager factory and returns the first X509TrustManager that the factory yields.
 * Any failure along the way surfaces as IllegalStateException.
 */
package androidx.activity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function0;
import ru.rustore.sdk.pay.internal.di.PayComponent;

/**
 * The pay SDK's provider; kind 1: the trust manager of the pay component's connections,
 * trusting only the pinned certificates (the component's sslPinning texts).
 */
public final class PinnedTrustManagerProvider implements Function0<Object> {
    public final int kind;
    public final Object component;

    public PinnedTrustManagerProvider(int kind, Object component) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and a null password creates an empty key store, which has
            // to happen before entries can be set.
            keyStore.load(null, null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            List<?> certificates = (List<?>) ((PayComponent) component).sslPinning.getValue();
            for (int i = 0; i < certificates.size(); i++) {
                byte[] pem = ((String) certificates.get(i)).getBytes(StandardCharsets.UTF_8);
                // Aliases are "pin" plus the list index, such as pin0 and pin1, so each
                // certificate gets its own entry.
                keyStore.setCertificateEntry("pin" + i, factory.generateCertificate(new ByteArrayInputStream(pem)));
            }
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init(keyStore);
            for (TrustManager manager : trustFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (Exception e) {
            // Checked exceptions from parsing or key store setup, and the missing-manager case
            // above, all leave wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
