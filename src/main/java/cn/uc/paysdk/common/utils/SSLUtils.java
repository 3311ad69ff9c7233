/*
 * Builds TLS configuration for outgoing HTTPS. setCertificate installs on an HttpsURLConnection a
 * socket factory whose server checks go to the platform's default X509 trust manager, looked up
 * again on each check. The class also defines a hostname verifier that accepts only hosts
 * containing a fixed substring which also pass the browser-compatible check. It also defines a
 * socket factory for the Apache HTTP client that tries a primary trust manager and then a
 * fallback. If setting up the connection throws, the stack trace is printed and the connection
 * keeps its previous socket factory.
 */
package cn.uc.paysdk.common.utils;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class SSLUtils {

    public static void setCertificate(HttpsURLConnection urlConnection) {
        try {
            SSLContext context = SSLContext.getInstance("SSL");
            // Passing null key managers means no client certificate is offered; the fresh
            // SecureRandom seeds the context.
            context.init(null, new TrustManager[] { systemTrustManager },
                    new SecureRandom());
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the platform's default X509 trust manager.
     */
    private static X509TrustManager getPlatformTrustManager() throws CertificateException {
        // Initializing with a null KeyStore loads the system's default CA store, and the first
        // X509 manager found is returned. Setup errors are wrapped as CertificateException so that
        // they surface through checkServerTrusted.
        try {
            TrustManagerFactory factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    /**
     * Server validation is delegated to a newly resolved platform trust manager on every call. If
     * that manager cannot be built, the handshake fails with CertificateException.
     */
    private static TrustManager systemTrustManager = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            getPlatformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /**
     * verify(host, session) accepts only a non-empty host that contains the fixed substring and
     * that the browser-compatible verifier also accepts. The other three overloads delegate
     * straight to that verifier without the substring rule.
     */
    private static X509HostnameVerifier payCenterHostVerifier = new X509HostnameVerifier() {

        @Override
        public boolean verify(String host, SSLSession sslSession) {
            if (host == null || host.length() == 0) {
                return false;
            }
            boolean result = host.indexOf("paycenter.example") >= 0
                    && SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslSession);
            return result;
        }

        @Override
        public void verify(String host, X509Certificate cert)
                throws SSLException {
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, cert);
        }

        @Override
        public void verify(String host, SSLSocket ssl) throws IOException {
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, ssl);
        }

        @Override
        public void verify(String host, String[] cns, String[] subjectAlts)
                throws SSLException {
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, cns, subjectAlts);
        }
    };

    /**
     * Extends the Apache SSLSocketFactory but creates its sockets from its own TLS context. For
     * those sockets, the trust manager built in the constructor decides server trust.
     */
    private static class ChainedTrustSocketFactory extends SSLSocketFactory {

        /**
         * This initializer runs after super(truststore) returns and before the rest of the
         * constructor, so the context exists when init is called below.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public ChainedTrustSocketFactory(KeyStore truststore)
                throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            TrustManager tm = new X509TrustManager() {
                private X509TrustManager primaryManager;

                private X509TrustManager fallbackManager;

                @Override
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    // Uses primaryManager when set, otherwise the platform default. If that check
                    // throws, fallbackManager gets a second check when set; otherwise the original
                    // exception propagates. For example, a chain rejected by the primary manager
                    // but accepted by the fallback passes.
                    try {
                        if (primaryManager != null) {
                            primaryManager.checkServerTrusted(chain, authType);
                        } else {
                            getPlatformTrustManager().checkServerTrusted(chain, authType);
                        }
                    } catch (CertificateException e) {
                        if (fallbackManager != null) {
                            fallbackManager.checkServerTrusted(chain, authType);
                        } else {
                            throw e;
                        }
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            // Null key managers mean no client certificate is sent; a null SecureRandom lets the
            // provider use its default source.
            sslContext.init(null, new TrustManager[] { tm }, null);
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port,
                                   boolean autoClose) throws IOException, UnknownHostException {
            // Layers TLS over an already connected socket. autoClose decides whether closing the
            // TLS socket also closes the underlying one.
            return sslContext.getSocketFactory().createSocket(socket, host,
                    port, autoClose);
        }

    }
}
