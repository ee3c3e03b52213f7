package app.runner

import o3.f_2

/**
 * Empty type carrying the f_2 contract.
 */
class StateHolder : f_2
