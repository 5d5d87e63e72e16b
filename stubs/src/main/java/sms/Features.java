// Stand-in for the SmsRetriever API's feature constants.
package sms;

import features.ApiFeature;

public final class Features {
    private Features() {}

    public static final ApiFeature smsRetriever = new ApiFeature("sms_retrieve", 1);
}
