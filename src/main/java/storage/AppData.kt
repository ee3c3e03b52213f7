package storage

import model.ModList

/**
 * The catalogue parsed from the "DATA" preference, shared by every screen of the process; null
 * until a screen first reads it or fetchData stores a new one.
 */
var appData: ModList? = null
