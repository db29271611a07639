package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;

public class SphincsPublicKey
        implements PublicKey, Key {
    private static final long serialVersionUID = 1L;

    public final ObjectId treeDigest;
    public final SphincsKeyParams keyData;

    public SphincsPublicKey(PublicKeyInfo keyInfo) {
        this.treeDigest = SphincsKeySpec.getInstance(keyInfo.getAlgorithm().getParameters()).getTreeDigest().getAlgorithm();
        this.keyData = new SphincsKeyParams(keyInfo.getKeyBits().getOctets());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey that = (SphincsPublicKey) o;
            boolean digestEqual = this.treeDigest.equals(that.treeDigest);
            boolean dataEqual =
                    ArrayUtil.areEqual(this.keyData.getKeyData(), that.keyData.getKeyData());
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
            AlgorithmId algID = new AlgorithmId(
                    PqcOids.SPHINCS_256,
                    new SphincsKeySpec(new AlgorithmId(this.treeDigest)));
            PublicKeyInfo info = new PublicKeyInfo(algID, this.keyData.getKeyData());
            return info.getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public int hashCode() {
        return this.treeDigest.hashCode()
                + ArrayUtil.hashCode(this.keyData.getKeyData()) * 37;
    }
}
