// Stand-in for the player library's (ExoPlayer) single-format extractor that the merged class a/j_2 offers.
package formats

class FormatExtractor : extractor.Extractor
