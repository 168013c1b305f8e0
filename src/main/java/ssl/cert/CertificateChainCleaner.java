/*
 * Rebuilds a presented certificate chain into an ordered path from the leaf toward a trusted root.
 * clean starts from the first presented certificate; at each step it asks the TrustRootIndex for
 * an anchor for the last certificate in the path, and failing that searches the remaining
 * presented certificates for its signer and moves it into the path. isSignedBy decides signing by
 * comparing issuer and subject names, then checking the signature.
 */
package ssl.cert;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner {

    public final TrustRootIndex trustRootIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    public List<Certificate> clean(List<Certificate> list) throws SSLPeerUnverifiedException {
        boolean foundSigner;
        Deque queue = new ArrayDeque(list);
        List result = new ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        // Nine steps bound the walk; a path that needs more ends in the too-long exception below.
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findTrustAnchor(toVerify);
            if (trustedCert != null) {
                // A leaf that is itself the anchor is not added twice; any other anchor is
                // appended after the last certificate.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed anchor ends the path; otherwise the anchor is kept and the walk
                // goes on looking for its own issuer.
                if (isSignedBy(trustedCert, trustedCert)) {
                    return result;
                }
                foundTrustedCertificate = true;
            } else {
                Iterator it = queue.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        foundSigner = false;
                        break;
                    }
                    X509Certificate signingCert = (X509Certificate) it.next();
                    if (isSignedBy(toVerify, signingCert)) {
                        it.remove();
                        result.add(signingCert);
                        foundSigner = true;
                        break;
                    }
                }
                if (!foundSigner) {
                    // With no further signer the path is accepted only if an anchor was already
                    // reached.
                    if (foundTrustedCertificate) {
                        return result;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                }
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public final boolean isSignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // The name comparison comes first so verify runs only on a plausible issuer; any
        // GeneralSecurityException from verify counts as not signed.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }
}
