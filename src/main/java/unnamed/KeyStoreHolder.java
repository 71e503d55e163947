/*
 * Builds a fresh in-memory key store that holds one X.509 certificate, read from certificateStream
 * under the alias "broker".
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Holds the broker's certificate (raw resource 2131755008) and makes a key store that trusts it. */
public final class KeyStoreHolder {
    public InputStream certificateStream;

    public KeyStore loadTrustStore() throws IOException, NoSuchAlgorithmException, KeyStoreException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // A key store must be loaded before entries can be set; passing null loads it empty.
        keyStore.load(null, null);
        // The stream is closed after this read, so another call needs a new certificateStream.
        try (InputStream input = certificateStream) {
            keyStore.setCertificateEntry("broker", CertificateFactory.getInstance("X.509").generateCertificate(input));
        }
        return keyStore;
    }
}
