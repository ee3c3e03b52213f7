/*
 * Holds a set of privacy parameters exposed as a fixed map through MapProvider. getMap is final,
 * so subclasses cannot change what it returns. The nested builder reads the store's current values
 * and packs them into a PrivacyParams.
 */
package ads.mediation

internal abstract class PrivacyParamsBase(private val params: Map<String, *>) :
    MapProvider {
    final override fun getMap(): Map<String, *> = params

    class PrivacyInfoBuilder(private val privacyStore: PrivacyStore) {
        fun buildPrivacyInfo(): PrivacyParams {
            val belowTosAge = privacyStore.getBelowTosAge()
            val tcfFirstPartyData = privacyStore.getTcfFirstPartyData()
            // Both saved flags test only whether the key is present in its preferences, whatever
            // value the key holds.
            val didIABStringSaved =
                privacyStore.consentPreferences.contains("gdpr_consent_string")
            val didCCPAStringSaved = privacyStore.defaultPreferences.contains(
                "IABUSPrivacy_String"
            )

            return PrivacyParams(
                belowTosAge,
                didIABStringSaved,
                didCCPAStringSaved,
                tcfFirstPartyData
            )
        }
    }
}
