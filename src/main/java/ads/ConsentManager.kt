package ads

// The consent state that the splash and settings share.
typealias ConsentManager = consent.ConsentManager
