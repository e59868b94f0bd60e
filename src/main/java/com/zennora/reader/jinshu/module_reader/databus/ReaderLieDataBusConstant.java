/*
 * Declares an empty nested AudioKey interface inside a constant holder class.
 */
package com.zennora.reader.jinshu.module_reader.databus;

public class ReaderLieDataBusConstant {
  public interface AudioKey{}
}
