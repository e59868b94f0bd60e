package app.cache

/** Handed to the disk cache when it is opened. */
interface CacheListener
