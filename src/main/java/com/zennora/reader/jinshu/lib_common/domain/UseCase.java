/*
 * Base for use cases typed by request and response marker interfaces; none of its nested
 * interfaces declares a method.
 */
package com.zennora.reader.jinshu.lib_common.domain;

/**
 * 用例抽象类，宿主传入 RequestValues，返回 ResponseValue。
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    public UseCase() {
    }

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
    }
}
