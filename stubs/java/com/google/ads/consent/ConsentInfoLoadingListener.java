// Stand-in for the Google consent SDK's listener (com.google.ads.consent, not served), as the app's corebase.logger reports through it.
package com.google.ads.consent;

public interface ConsentInfoLoadingListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus, boolean isRequestLocationInEeaOrUnknown);

    void onFailedToUpdateConsentInfo(String reason);

    void onSyncError();

    void onSyncOK();
}
