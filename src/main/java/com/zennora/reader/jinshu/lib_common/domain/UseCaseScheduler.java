/*
 * Marker interface for use-case schedulers; it declares no methods.
 */
package com.zennora.reader.jinshu.lib_common.domain;

public interface UseCaseScheduler {
}
