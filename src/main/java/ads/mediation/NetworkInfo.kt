/*
 * Describes the network side of an analytics event. Subclasses add an error message, or cover the
 * cases where only the order is known or only the name is known (the order is then -1).
 */
package ads.mediation

/**
 * The network part of an analytics event: waterfall order, network name, instance id, and the
 * programmatic and network ids when known.
 */
open class NetworkInfo(
    val order: Int,
    val name: String?,
    val instanceId: String?,
    val pmnId: Int? = null,
    val networkId: Int? = null
)

/**
 * Adds the error message of a failed network attempt to the base fields.
 */
class NetworkInfoWithError(
    order: Int,
    name: String?,
    instanceId: String?,
    pmnId: Int?,
    networkId: Int?,
    val errorMessage: String?
) : NetworkInfo(order, name, instanceId, pmnId, networkId)

/** Only the ad unit's order is known. */
class SimpleNetworkInfo(order: Int) : NetworkInfo(order, null, null)

/** Only the network's name is known. */
class DefaultNetworkInfo(name: String?) : NetworkInfo(-1, name, null)
