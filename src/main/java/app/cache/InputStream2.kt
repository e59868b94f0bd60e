package app.cache

import java.io.FilterInputStream
import java.io.InputStream

/** A source stream handed to the cache; the cache reads it to the end and closes it. */
class InputStream2(input: InputStream) : FilterInputStream(input)
