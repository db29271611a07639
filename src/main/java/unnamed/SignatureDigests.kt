package unnamed

/** The app's signing certificate as three digests (SignatureUtils.getSignatureDigest with three algorithms). */
class SignatureDigests(val first: String, val second: String, val third: String)
