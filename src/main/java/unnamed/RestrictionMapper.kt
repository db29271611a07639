/*
 * Converts between PrivacyRestrictionMode and the protobuf RestrictionMode enum in both
 * directions. Java callers reach these functions through a class named RestrictionMapper.
 */
@file:JvmName("RestrictionMapper")

package unnamed

import io.bidmachine.protobuf.sdk.RestrictionMode

fun PrivacyRestrictionMode.toProtoMode(): RestrictionMode {
    return when (this) {
        PrivacyRestrictionMode.STRICT -> RestrictionMode.RESTRICTION_MODE_STRICT
        PrivacyRestrictionMode.MODERATE -> RestrictionMode.RESTRICTION_MODE_MODERATE
        PrivacyRestrictionMode.OPEN -> RestrictionMode.RESTRICTION_MODE_OPEN
    }
}

/**
 * Any proto value other than the three known modes yields null rather than a mode.
 */
fun RestrictionMode.fromProtoMode(): PrivacyRestrictionMode? {
    return when (this) {
        RestrictionMode.RESTRICTION_MODE_STRICT -> PrivacyRestrictionMode.STRICT
        RestrictionMode.RESTRICTION_MODE_MODERATE -> PrivacyRestrictionMode.MODERATE
        RestrictionMode.RESTRICTION_MODE_OPEN -> PrivacyRestrictionMode.OPEN
        else -> null
    }
}
