/*
 * Gives each analytics event a numeric id; by default its name is that id in decimal.
 */
package ads.mediation

/**
 * What an analytics event is: its event id and the name it is logged under.
 */
interface AnalyticsEvent {
    val id: Int
    val name: String get() = id.toString()
}
