// Stand-in for Google UMP's ConsentRequestParameters (com.google.android.ump), which no registry here serves.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
