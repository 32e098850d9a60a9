// Stand-in for Google's mobile ads library, which no registry here serves: a blank ad, no ad service.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
