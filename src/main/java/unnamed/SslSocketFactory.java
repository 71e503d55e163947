/*
 * Wraps the socket factory of a TLS SSLContext whose trust anchors come only from
 * KeyStoreHolder.loadTrustStore. The constructor builds that context once, and every overridden
 * method hands its arguments unchanged to the stored delegate, so each overload makes sockets with
 * the same trust checks. If loading the store or setting up the context fails, the constructor
 * throws one of its declared checked exceptions to the caller, and no factory is made.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** TLS sockets that trust the certificate of a KeyStoreHolder, for an ssl:// broker. */
public final class SslSocketFactory extends SSLSocketFactory {
    /**
     * Set once in the constructor and never replaced, so every socket comes from the same context.
     */
    private final SSLSocketFactory delegate;

    /** Declares the exceptions MainActivity.getMqttConnectOptions catches, a key's among them. */
    public SslSocketFactory(KeyStoreHolder holder) throws IOException, NoSuchAlgorithmException, KeyStoreException,
            CertificateException, KeyManagementException, UnrecoverableKeyException {
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Initialising with the holder's store makes those certificates the trust anchors used to
        // check the server, in place of the platform's default set.
        trust.init(holder.loadTrustStore());
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered. A null random source lets the
        // provider choose its default.
        context.init(null, trust.getTrustManagers(), null);
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return delegate.createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over a socket that is already connected. When autoClose is
        // true, closing the TLS socket also closes the one passed in.
        return delegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }
}
