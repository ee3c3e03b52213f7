package ads.mediation

import java.util.concurrent.Executor

/**
 * The event sending's service: its executor [a] runs the posts of the events.
 */
class od_2(@JvmField val a: Executor)
