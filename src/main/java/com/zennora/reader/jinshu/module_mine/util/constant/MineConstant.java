/*
 * Holds constant groups for this module; Teenager has no members.
 */
package com.zennora.reader.jinshu.module_mine.util.constant;

public class MineConstant {

    public interface Teenager {
    }

}
