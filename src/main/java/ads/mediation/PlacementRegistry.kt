package ads.mediation

/** The test suite's repository of placements, as the list screens and the variant listener name it. */
typealias PlacementRegistry = TestSuiteRepository

/** The test suite's repository of placements, as the ad unit list names it. */
typealias PlacementStore = TestSuiteRepository
