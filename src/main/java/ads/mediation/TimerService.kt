package ads.mediation

import android.os.Handler

/** The timer service the [ServiceLocator] builds on its handler. */
class TimerService(@JvmField val handler: Handler)
