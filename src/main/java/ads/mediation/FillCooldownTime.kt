/*
 * Returns the millisecond time at which the fill cooldown ends: the load end plus
 * fill_cooldown_time seconds (default 120). For example, a load end of 5000 gives 125000.
 */
package ads.mediation

internal class FillCooldownTime(private val holder: WaterfallAdInfo) : () -> Long {

    override fun invoke(): Long {
        val loadEnd = holder.loadEndMillis
        val fillCooldownTimeInSeconds =
            holder.adUnit.format.get<Int>("fill_cooldown_time", 120)

        return fillCooldownTimeInSeconds.toLong() * 1000 + loadEnd
    }
}
