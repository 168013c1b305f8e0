package ssl.cert;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that issued and signed a given certificate, or null.
 */
public interface TrustRootIndex {
    /**
     * Callers must handle null, which means no trusted certificate issued cert.
     */
    X509Certificate findTrustAnchor(X509Certificate cert);
}
