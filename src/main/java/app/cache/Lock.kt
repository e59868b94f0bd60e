/*
 * Gives the standard reentrant lock a cache-local name.
 */
package app.cache

typealias Lock = java.util.concurrent.locks.ReentrantLock
