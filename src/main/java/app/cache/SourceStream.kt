package app.cache

import java.io.FilterInputStream
import java.io.InputStream

/** A source stream handed to the cache; the cache reads it to the end and closes it. */
class SourceStream(input: InputStream) : FilterInputStream(input)
