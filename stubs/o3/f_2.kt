// Stand-in for the obfuscated library contracts that app.runner.StateHolder, QueryHolder and ResultHolder carry.
package o3

interface f_2

/** The contract app.runner.QueryHolder carries. */
interface b_2

/** The contract app.runner.ResultHolder carries. */
interface d_2
