/*
 * ResultHolder is an empty class whose whole contract comes from d_2.
 */
package app.runner

import o3.d_2

class ResultHolder : d_2
