package ads.mediation

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * A network instance as listed in the test suite.
 *
 * @property id the programmatic Id of this configured and mapped instance
 * @property networkName the network's title
 * @property networkIcon the network's icon
 * @property price the price of this instance
 * @property manualECpm the manual eCPM of this instance
 * @property autoECpm the automatic eCPM of this instance
 * @property requestStatus the status of the request for this instance
 * @property instanceType the type of this instance
 */
@Keep
public data class TestSuiteNetworkInstance(
        val id: String,
        val networkName: String,
        @DrawableRes val networkIcon: Int,
        val price: Double,
        val manualECpm: Double,
        val autoECpm: Double,
        val requestStatus: Int,
        val instanceType: AdChannel,
 )
