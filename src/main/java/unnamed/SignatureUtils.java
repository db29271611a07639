/*
 * Reads this app's own signing certificates from the PackageManager and turns one of them into a
 * hex fingerprint. getSigningSignatures prefers the SigningInfo API on API 28 and above and uses
 * the older signatures field when that gives nothing. digest hashes bytes with a named
 * MessageDigest algorithm, toHex writes two characters per byte, and getSignatureDigest chains
 * these steps before a final replaceAll. Lookup and algorithm failures are logged through
 * AppLogger and return null rather than throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SignatureUtils {


    /**
     * Used by toHex as its digit table when its flag is false.
     */
    public static final char[] emptyChars = {};

    @SuppressLint({"PackageManagerGetSignatures"})
    @Nullable
    public static final Signature[] getSigningSignatures(@NotNull Context context) {
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        Signature[] signatureArr = null;
        // SigningInfo exists only from API 28; older releases go straight to the legacy lookup
        // below.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // 134217728 = PackageManager.GET_SIGNING_CERTIFICATES
                SigningInfo signingInfo = packageManager.getPackageInfo(packageName, 134217728).signingInfo;
                if (signingInfo != null) {
                    // With several signers the current signer set is returned; with one, the
                    // signing-certificate history is returned, which can hold several certificates
                    // after key rotation.
                    if (signingInfo.hasMultipleSigners()) {
                        signatureArr = signingInfo.getApkContentsSigners();
                    } else {
                        signatureArr = signingInfo.getSigningCertificateHistory();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), "", e);
            }
        }
        // Reached before API 28, when signingInfo was null, or when the first lookup threw.
        if (signatureArr == null) {
            try {
                // 64 = PackageManager.GET_SIGNATURES
                signatureArr = packageManager.getPackageInfo(packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e2) {
                AppLogger appLogger2 = AppLogger.INSTANCE;
                appLogger2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), "", e2);
            }
        }
        return signatureArr;
    }

    @Nullable
    public static final byte[] digest(@Nullable byte[] bArr, @NotNull String str) {
        // Null and empty input both return null, so nothing is ever hashed from zero bytes.
        if (bArr == null) {
            return null;
        }
        if (bArr.length == 0) {
            return null;
        }
        try {
            // The algorithm name is used as given, e.g. "SHA-256"; an unknown name is logged and
            // gives null.
            MessageDigest instance = MessageDigest.getInstance(str);
            instance.update(bArr);
            return instance.digest();
        } catch (NoSuchAlgorithmException e) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), "", e);
            return null;
        }
    }


    /**
     * Uppercase digits, so toHex output with the flag set is uppercase.
     */
    public static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    @NotNull
    public static final String toHex(@Nullable byte[] bArr, boolean z) {
        char[] cArr;
        if (bArr == null) {
            return "";
        }
        if (z) {
            cArr = hexDigits;
        } else {
            cArr = emptyChars;
        }
        int length = bArr.length;
        if (length == 0) {
            return "";
        }
        // Two characters per byte, e.g. a 32-byte SHA-256 hash becomes 64 characters.
        char[] cArr2 = new char[length << 1];
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            // i3 marks the low-nibble slot right after the high-nibble slot i, and i then moves
            // two places.
            int i3 = i + 1;
            byte b = bArr[i2];
            // The mask keeps the index in 0..15 despite sign extension: byte 0xAB is -85, -85 >> 4
            // is -6, and -6 & 15 is 10, giving 'A'; then -85 & 15 is 11, giving 'B'.
            cArr2[i] = cArr[(b >> 4) & 15];
            i += 2;
            cArr2[i3] = cArr[b & 15];
        }
        return new String(cArr2);
    }

    @NotNull
    public static final String getSignatureDigest(@Nullable Signature signature, @NotNull String str) {
        // A null signature hashes an empty array, which digest turns into null and toHex into an
        // empty string; otherwise the encoded certificate is hashed and written in uppercase hex
        // before the replaceAll.
        return toHex(digest(signature == null ? new byte[0] : signature.toByteArray(), str), true).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.instance.decode(new byte[]{}, new byte[]{}));
    }
}
