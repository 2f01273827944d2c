package app.ads

/** Base of a network's test-key holder, loaded by class name beside its [AdFactory]. */
abstract class AdTestKeys
