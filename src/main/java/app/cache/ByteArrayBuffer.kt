/*
 * Gives the standard in-memory byte output stream a cache-local name.
 */
package app.cache

typealias ByteArrayBuffer = java.io.ByteArrayOutputStream
