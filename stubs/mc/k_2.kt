// Stand-in for an obfuscated library type (R8 renamed) that app.adapter.ErrorPair can hold.
package mc

open class k_2
