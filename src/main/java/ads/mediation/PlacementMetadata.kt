/*
 * Holds the identity of one mediated placement instance: network, instance id, ad type, optional
 * placement and ad unit, numeric id, and an extra data map. equals and hashCode use every field
 * except data. Two instances that differ only in data therefore compare equal and hash alike,
 * which keeps them consistent as map keys.
 */
package ads.mediation

import com.fyber.fairbid.internal.Constants

class PlacementMetadata(
    val networkName: String,
    @JvmField val instanceId: String,
    @JvmField val type: Constants.AdType,
    @JvmField val placement: com.fyber.fairbid.sdk.placements.Placement?,
    val adUnit: MediationConfig3?,
    val id: Int,
    data: Map<String, Any>,
) {
    val data: Map<String, Any>

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Requires the exact same runtime class, so a subclass instance is never equal to a base
        // instance.
        if (o == null || javaClass != o.javaClass) return false
        val that: PlacementMetadata = o as PlacementMetadata
        if (networkName != that.networkName) return false
        if (instanceId != that.instanceId) return false
        if (type != that.type) return false
        // != calls equals and is null-safe, so two null placements or ad units count as equal.
        return if (placement != that.placement) {
            false
        } else if (adUnit != that.adUnit) {
            false
        } else id == that.id
    }

    override fun hashCode(): Int {
        // Hashes with the usual 31 multiplier. Field order differs from equals, which does not
        // matter because both cover the same fields.
        var result: Int = instanceId.hashCode()
        result = 31 * result + networkName.hashCode()
        result = 31 * result + type.hashCode()
        // placement and adUnit are nullable. Kotlin's Any?.hashCode() gives 0 for null, so a
        // missing value adds 0 rather than throwing.
        result = 31 * result + placement.hashCode()
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "TPNPlacementMetadata{" +
                "networkName=" + networkName +
                ", instanceId=\'" + instanceId + '\'' +
                ", type=" + type +
                ", placement=" + placement +
                ", adUnit=" + adUnit +
                ", id=" + id +
                ", data=" + data + '}'
    }

    init {
        this.data = data
    }
}
