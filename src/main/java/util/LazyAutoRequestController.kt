package util

import ads.mediation.AutoRequestController

/** The auto-request controller, made on first use. */
class LazyAutoRequestController(initializer: () -> AutoRequestController) : LazyValue<AutoRequestController>(initializer)
