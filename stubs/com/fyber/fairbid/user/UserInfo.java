// Stand-in for the FairBid SDK user info.
package com.fyber.fairbid.user;

import android.content.Context;
import android.location.Location;
import java.util.Date;

public final class UserInfo {
    private static volatile Gender gender = Gender.UNKNOWN;
    private static volatile Location location;
    private static volatile Date birthDate;
    private static volatile String iabUsPrivacyString;
    private static volatile String gdprConsentString;
    private static volatile Boolean gdprConsent;
    private static volatile String userId;

    private UserInfo() {
    }

    public static void setGender(Gender gender) {
        UserInfo.gender = gender;
    }

    public static Gender getGender() {
        return gender;
    }

    public static void setLocation(Location location) {
        UserInfo.location = location;
    }

    public static void setBirthDate(Date birthDate) {
        UserInfo.birthDate = birthDate;
    }

    public static Date getBirthDate() {
        return birthDate;
    }

    /** The SDK's privacy preferences (GDPR / LGPD answers and the IAB consent string). */
    public static final String PRIVACY_PREFERENCES = "fairbid_privacy";

    public static void setIabUsPrivacyString(String value, Context context) {
        iabUsPrivacyString = value;
        if (context != null) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("IABUSPrivacy_String", value).apply();
        }
    }

    public static void setGdprConsentString(String value, Context context) {
        gdprConsentString = value;
        if (context != null) {
            context.getSharedPreferences(PRIVACY_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("gdpr_consent_string", value).apply();
        }
    }

    public static void setGdprConsent(boolean consent, Context context) {
        gdprConsent = consent;
        if (context != null) {
            context.getSharedPreferences(PRIVACY_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("gdpr_consent", consent ? "1" : "0").apply();
        }
    }

    public static void setLgpdConsent(boolean consent, Context context) {
        if (context != null) {
            context.getSharedPreferences(PRIVACY_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("lgpd_consent", consent ? "1" : "0").apply();
        }
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    /** The user id as the app set it. */
    public static String getRawUserId() {
        return userId;
    }

    /** Whole years since the birth date, or null when none is set. */
    public static Integer getAgeFromBirthdate() {
        Date birth = birthDate;
        if (birth == null) return null;
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar then = java.util.Calendar.getInstance();
        then.setTime(birth);
        int age = now.get(java.util.Calendar.YEAR) - then.get(java.util.Calendar.YEAR);
        if (now.get(java.util.Calendar.DAY_OF_YEAR) < then.get(java.util.Calendar.DAY_OF_YEAR)) age--;
        return age;
    }

    /** Under 13 by the birth date; false when none is set. */
    public static boolean isChild() {
        Integer age = getAgeFromBirthdate();
        return age != null && age < 13;
    }

    public static Location getLocation() {
        return location;
    }

    public static String getIabUsPrivacyString() {
        return iabUsPrivacyString;
    }

    public static String getGdprConsentString() {
        return gdprConsentString;
    }

    public static Boolean getGdprConsent() {
        return gdprConsent;
    }
}
