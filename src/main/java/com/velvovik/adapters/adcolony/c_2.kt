package com.velvovik.adapters.adcolony

/** The banner relay's name for this package's merged task ([DispatchTask], kind 4: a moved banner is shown). */
internal typealias c_2 = DispatchTask
