// Stand-in for the player library's obfuscated extractors (R8 package t7) that the merged classes ExtractorFactory and MediaComponentFactory hand out.
package t7

class a_2 : j7.h_2

class w_2 : j7.h_2
