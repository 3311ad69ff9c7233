/*
 * Reads the first signing certificate of a package as an X.509 certificate and returns its issuer
 * DN, its subject DN and a public key number as strings. Each getter first calls
 * ensureCertificate, which keeps the parsed certificate in a field once it has loaded; while the
 * field stays null, every call tries to load it again. A null package name falls back to
 * TssSdkRuntime.getPackageName. Getters catch Throwable and return null, so lookup and parsing
 * errors never reach the caller.
 */
package com.tencent.tp.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.tp.TssSdkRuntime;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;

public class SignatureCertificate {
    private X509Certificate certificate;
    private Context context;
    private String packageName;

    public SignatureCertificate(Context context, String packageName) {
        super();
        this.context = context;
        this.packageName = packageName;
    }

    private void ensureCertificate() throws Exception {
        // Only a non-null certificate skips loading, so a load that failed or found nothing is
        // tried again on the next call.
        if(this.certificate != null) {
            return;
        }

        this.loadCertificate();
    }

    public String getIssuerDn() {
        try {
            this.ensureCertificate();
            // loadCertificate can return without setting the field, for example when it finds no
            // package name or no signatures.
            if(this.certificate == null) {
                return null;
            }

            return this.certificate.getIssuerDN().toString();
        }
        catch(Throwable e) {
            return null;
        }
    }

    public String getPublicKeyModulus() {
        String result = null;
        try {
            this.ensureCertificate();
            if(this.certificate == null) {
                return result;
            }

            PublicKey publicKey = this.certificate.getPublicKey();
            String algorithm = publicKey.getAlgorithm();
            // The algorithm is matched as a substring, and the RSA modulus is returned in decimal
            // through BigInteger.toString.
            if(algorithm != null && algorithm.indexOf("RSA") != -1) {
                result = ((RSAPublicKey)publicKey).getModulus().toString();
            }
            else {
                if(algorithm == null) {
                    return result;
                }

                // A key that is neither RSA nor DSA gives null.
                if(algorithm.indexOf("DSA") == -1) {
                    return result;
                }

                // for DSA keys the prime P stands in for the modulus
                result = ((DSAPublicKey)publicKey).getParams().getP().toString();
            }
        }
        catch(Throwable e) {
            return result;
        }

        return result;
    }

    public String getSubjectDn() {
        try {
            this.ensureCertificate();
            if(this.certificate == null) {
                return null;
            }

            return this.certificate.getSubjectDN().toString();
        }
        catch(Throwable e) {
            return null;
        }
    }

    private void loadCertificate() throws Exception {
        if(this.packageName == null) {
            // The runtime name is written back into the field, so later loads skip this lookup
            // once it is non-null.
            this.packageName = TssSdkRuntime.getPackageName();
            if(this.packageName == null) {
                return;
            }
        }

        // GET_SIGNATURES makes the package manager fill in packageInfo.signatures; an uninstalled
        // package throws NameNotFoundException, which each getter catches.
        PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES);
        if(packageInfo == null) {
            return;
        }

        if(packageInfo.signatures == null) {
            return;
        }

        if(packageInfo.signatures.length > 0) {
            // Only signatures[0] is parsed, so a package with several signers exposes just the
            // first.
            this.certificate = (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(packageInfo.signatures[0].toByteArray()));
        }
    }
}
