// Stand-in for the obfuscated library contract that app.runner.StateHolder carries.
package o3

interface f_2
