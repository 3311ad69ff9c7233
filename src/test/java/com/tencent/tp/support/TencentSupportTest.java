/*
 * Tests the file helpers and the signing-certificate reader against Robolectric's files directory
 * and package manager. The file test walks one file through creation, a move, listing and
 * deletion, and checks how lengths and listings report paths that are missing. The certificate
 * test installs a known certificate as the app's signature and reads its names and RSA modulus
 * back.
 */
package com.tencent.tp.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TencentSupportTest {

    /** A self-signed X.509 certificate, CN=ZY Test, 512-bit RSA. */
    private static final String CERTIFICATE = "MIIBfTCCASegAwIBAgIUW9GReGr5cHZe5vzK05atExInV1swDQYJKoZIhvcNAQELBQAwEjEQMA4GA1UEAwwHWlkgVGVzdDAgFw0yNjEyMTAyMTQ1MDNaGA8yMTI2MTExNjIxNDUwM1owEjEQMA4GA1UEAwwHWlkgVGVzdDBcMA0GCSqGSIb3DQEBAQUAA0sAMEgCQQDuQzOBPt2a11SOntUiJAzMr062d9QQkDExRCfUDuJblDnse8j0SkYxsOmr9fQzF+fZmf+1lLABJ3OPmOcGw4BhAgMBAAGjUzBRMB0GA1UdDgQWBBRSMAwYOPq0gdSaAFfxp4yWG4HV3jAfBgNVHSMEGDAWgBRSMAwYOPq0gdSaAFfxp4yWG4HV3jAPBgNVHRMBAf8EBTADAQH/MA0GCSqGSIb3DQEBCwUAA0EAJeh5vm5d1hB7/nyfQiBWeWqGIIRklDHOGZxdR/uo8IZx0B/0j1TqeC0R7cd0Wk4mgXL9DaWsGN+TRfi8fagPKA==";

    @Test
    public void fileUtilsCreateMoveListAndDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String dir = FileUtils.getFilesDirPath(app) + "/tss";
        String file = dir + "/a/b.dat";
        // The a/ directory must exist before the stream opens, because FileOutputStream throws
        // FileNotFoundException when the parent directory is missing.
        FileUtils.createParentDirs(file);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[] { 1, 2, 3 });
        out.close();
        assertTrue(FileUtils.hasFileOfLength(file, 3));
        // The length must match exactly, so a 3-byte file does not count as a file of length 0.
        assertFalse(FileUtils.hasFileOfLength(file, 0));
        assertEquals("b.dat", FileUtils.getFileName(file));
        // The parent path is expected without a trailing slash.
        assertEquals(dir + "/a", FileUtils.getParentPath(file));

        String moved = dir + "/a/c.dat";
        FileUtils.moveFile(file, moved);
        assertFalse(FileUtils.fileExists(file));
        assertEquals(3, FileUtils.getFileLength(moved));
        assertArrayEquals(new String[] { "c.dat" }, FileUtils.listFileNames(dir + "/a"));
        // Moving a source that no longer exists must throw IOException rather than return quietly.
        try {
            FileUtils.moveFile(file, dir + "/a/d.dat");
            fail("a file that is gone cannot be moved");
        } catch (IOException expected) {
        }
        FileUtils.deleteFileQuietly(moved);
        // A deleted file reports length 0 instead of throwing.
        assertEquals(0, FileUtils.getFileLength(moved));
        // Listing a directory that does not exist gives an empty array, not null.
        assertEquals(0, FileUtils.listFileNames(dir + "/none").length);

        assertEquals(new File(app.getFilesDir(), "x").getAbsolutePath(), FileUtils.getInternalFilePath(app, "x"));
        // Only the ending of the external path is checked, so the assertion does not depend on
        // where the external root lies.
        assertTrue(FileUtils.getExternalFilePath(app, "x").endsWith("/x"));
    }

    @Test
    public void signatureCertificateReadsTheSigningCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(new SignatureCertificate(app, null).getIssuerDn()); // 没有签名

        // The shadow package manager hands out the app's own mutable PackageInfo, so the
        // signatures set here are what the next reader sees.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] { new Signature(Base64.getDecoder().decode(CERTIFICATE)) };
        SignatureCertificate certificate = new SignatureCertificate(app, null); // 包名取自 TssSdkRuntime
        assertEquals("CN=ZY Test", certificate.getIssuerDn());
        assertEquals("CN=ZY Test", certificate.getSubjectDn());
        // getPublicKeyModulus gives the modulus in base 10, so the expected hex value is converted
        // through BigInteger.toString().
        assertEquals(new BigInteger("EE4333813EDD9AD7548E9ED522240CCCAF4EB677D4109031314427D40EE25B9439EC7BC8F44A4631B0E9ABF5F43317E7D999FFB594B00127738F98E706C38061", 16).toString(),
                certificate.getPublicKeyModulus());

        // A package that is not installed gives null names instead of an exception.
        assertNull(new SignatureCertificate(app, "no.such.package").getSubjectDn());
    }
}
