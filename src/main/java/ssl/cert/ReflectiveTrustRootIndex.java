/*
 * Implements TrustRootIndex by calling a non-public method, looked up by name on the trust
 * manager's runtime class, that returns the trust anchor which issued and signed a given
 * certificate. create returns null when that class declares no such method, so the caller must
 * handle null.
 */
package ssl.cert;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class ReflectiveTrustRootIndex implements TrustRootIndex {
    public final Method method;

    public final X509TrustManager trustManager;

    public ReflectiveTrustRootIndex(X509TrustManager x509TrustManager, Method method) {
        this.method = method;
        this.trustManager = x509TrustManager;
    }

    public static TrustRootIndex create(X509TrustManager x509TrustManager) {
        try {
            // getDeclaredMethod sees only methods declared on that exact class, not inherited
            // ones.
            Method declaredMethod = x509TrustManager.getClass().getDeclaredMethod("findTrustAnchorByIssuerAndSignature", new Class[]{X509Certificate.class});
            // Lets invoke reach the method although it is not public.
            declaredMethod.setAccessible(true);
            return new ReflectiveTrustRootIndex(x509TrustManager, declaredMethod);
        } catch (NoSuchMethodException unused) {
            return null;
        }
    }

    @Override
    public X509Certificate findTrustAnchor(X509Certificate x509Certificate) {
        try {
            TrustAnchor trustAnchor = (TrustAnchor) this.method.invoke(this.trustManager, new Object[]{x509Certificate});
            if (trustAnchor != null) {
                return trustAnchor.getTrustedCert();
            }
            return null;
        } catch (IllegalAccessException unused) {
            // Not expected, since create made the method accessible.
            throw new AssertionError();
        } catch (InvocationTargetException unused2) {
            // An exception thrown inside the looked-up method is treated as no anchor found.
            return null;
        }
    }
}
