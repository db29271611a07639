// Stand-in for BidMachine's generated protobuf model (io.bidmachine.protobuf), which no registry here serves:
// the privacy restriction mode that the SDK's requests carry (RestrictionMapper maps it to and from
// PrivacyRestrictionMode).
package io.bidmachine.protobuf.sdk

enum class RestrictionMode { RESTRICTION_MODE_STRICT, RESTRICTION_MODE_MODERATE, RESTRICTION_MODE_OPEN }
