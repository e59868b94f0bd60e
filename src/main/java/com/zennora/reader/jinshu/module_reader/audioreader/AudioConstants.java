/*
 * Groups nested constant namespaces, none of which declares any member.
 */
package com.zennora.reader.jinshu.module_reader.audioreader;

public interface AudioConstants {

  interface Actions {
  }

  interface CountdownStatus {
  }

  interface AdStyles {
  }


  interface Status {
  }


  interface CustomerErrors {
  }
}
