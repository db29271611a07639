// Stand-in for Google UMP's ConsentForm (com.google.android.ump), which no registry here serves: its dismissed listener.
package com.google.android.ump;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
