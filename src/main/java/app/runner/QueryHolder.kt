/*
 * QueryHolder is an empty b_2 implementation, cast by CallbackRunner selector 0.
 */
package app.runner

import o3.b_2

class QueryHolder : b_2
