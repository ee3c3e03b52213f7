// Stand-in for the player library's (ExoPlayer) container extractor, the default source of the merged class TypedAdapter.
package container

import extractor.Extractor

class ContainerExtractor : Extractor
