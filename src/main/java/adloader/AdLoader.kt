package adloader

/** Marks a class that loads one ad unit. */
interface AdLoader
