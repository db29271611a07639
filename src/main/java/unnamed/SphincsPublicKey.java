/*
 * A SPHINCS-256 public key built from an X.509 SubjectPublicKeyInfo. The constructor takes the
 * tree digest OID from the algorithm parameters and the raw key bytes from the public key bit
 * string. getEncoded rebuilds that structure under the sphincs256 OID with the same digest and
 * bytes. equals and hashCode both use the digest OID and the key bytes, so keys built from the
 * same info compare equal.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.util.Arrays;

public class SphincsPublicKey
        implements PublicKey, Key {
    private static final long serialVersionUID = 1L;

    public final ASN1ObjectIdentifier treeDigest;
    public final SPHINCSPublicKeyParameters keyData;

    public SphincsPublicKey(SubjectPublicKeyInfo keyInfo) {
        // Construction fails if the algorithm parameters cannot be read as SPHINCS256KeyParams,
        // because the tree digest is required.
        this.treeDigest = SPHINCS256KeyParams.getInstance(keyInfo.getAlgorithm().getParameters()).getTreeDigest().getAlgorithm();
        this.keyData = new SPHINCSPublicKeyParameters(keyInfo.getPublicKeyData().getOctets());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey that = (SphincsPublicKey) o;
            // Both parts must match: the same key bytes under a different tree digest make the
            // keys unequal.
            boolean digestEqual = this.treeDigest.equals(that.treeDigest);
            boolean dataEqual =
                    Arrays.areEqual(this.keyData.getKeyData(), that.keyData.getKeyData());
            return digestEqual && dataEqual;
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public byte[] getEncoded() {
        try {
            AlgorithmIdentifier algID = new AlgorithmIdentifier(
                    PQCObjectIdentifiers.sphincs256,
                    new SPHINCS256KeyParams(new AlgorithmIdentifier(this.treeDigest)));
            SubjectPublicKeyInfo info = new SubjectPublicKeyInfo(algID, this.keyData.getKeyData());
            return info.getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public int hashCode() {
        // Adds the digest's hash to 37 times the key-byte hash. This matches equals, since both
        // read the same two values.
        return this.treeDigest.hashCode()
                + Arrays.hashCode(this.keyData.getKeyData()) * 37;
    }
}
