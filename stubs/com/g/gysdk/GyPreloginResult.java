// Stand-in for the GeYan (Getui) one-tap login SDK, which is not served: the carrier pre-login
// result with the carrier's privacy terms (none here: pre-login never succeeds).
package com.g.gysdk;

public class GyPreloginResult {
    private String privacyName;
    private String privacyUrl;

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
