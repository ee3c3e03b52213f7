// Stand-in for an obfuscated library error (R8 package nc) that the merged classes ExtractorFactory and MediaComponentFactory take and rethrow.
package nc

open class e_2(message: String? = null) : Exception(message)
