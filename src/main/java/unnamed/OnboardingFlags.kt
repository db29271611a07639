/*
 * Holds onboarding booleans backed by PrefStore. Each property reads its stored value once, when
 * the object is first initialized, and serves later reads from memory. A write is persisted under
 * the same key only when it differs from the current value, so repeated equal writes never reach
 * the store. Changes made to PrefStore elsewhere after initialization are not reflected here.
 */
package unnamed

import kotlin.properties.Delegates

object OnboardingFlags {
    /**
     * Defaults to false when the key is absent, as do the next three flags.
     */
    var isTrackNeverPopHSPermi: Boolean
            by Delegates.observable(PrefStore.getBoolean("KEY_IS_TRACK_NEVER_POP_HSPERMI", false)) { _, oldValue, newValue ->
                if (oldValue != newValue) PrefStore.putBoolean("KEY_IS_TRACK_NEVER_POP_HSPERMI", newValue)
            }

    var isTriggerHomeLaunchDialogProcess: Boolean
            by Delegates.observable(PrefStore.getBoolean("KEY_IS_TRIGGER_HOME_LAUNCH_DIALOG_PROCESS", false)) { _, oldValue, newValue ->
                if (oldValue != newValue) PrefStore.putBoolean("KEY_IS_TRIGGER_HOME_LAUNCH_DIALOG_PROCESS", newValue)
            }

    var isPermanentRejection: Boolean
            by Delegates.observable(PrefStore.getBoolean("KEY_IS_PERMANENT_REJECTION", false)) { _, oldValue, newValue ->
                if (oldValue != newValue) PrefStore.putBoolean("KEY_IS_PERMANENT_REJECTION", newValue)
            }

    var isEnterHomePageNonFirst: Boolean
            by Delegates.observable(PrefStore.getBoolean("KEY_IS_ENTER_HOME_PAGE_NON_FIRST", false)) { _, oldValue, newValue ->
                if (oldValue != newValue) PrefStore.putBoolean("KEY_IS_ENTER_HOME_PAGE_NON_FIRST", newValue)
            }

    /**
     * Defaults to true, as does the flag below; its key ends in _PER_PAGE although the property
     * name does not.
     */
    var isFirstShowLocation: Boolean
            by Delegates.observable(PrefStore.getBoolean("KEY_IS_FIRST_SHOW_LOCATION_PER_PAGE", true)) { _, oldValue, newValue ->
                if (oldValue != newValue) PrefStore.putBoolean("KEY_IS_FIRST_SHOW_LOCATION_PER_PAGE", newValue)
            }

    var isFirstTrackSuccessMessage: Boolean
            by Delegates.observable(PrefStore.getBoolean("KEY_IS_FIRST_TRACK_SUCCESS_MESSAGE", true)) { _, oldValue, newValue ->
                if (oldValue != newValue) PrefStore.putBoolean("KEY_IS_FIRST_TRACK_SUCCESS_MESSAGE", newValue)
            }
}
