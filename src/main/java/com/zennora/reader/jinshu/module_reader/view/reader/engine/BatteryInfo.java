/*
 * Battery state: level out of scale, plus a charging flag.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

public class BatteryInfo {
    public int level = 0;
    public int scale = 100;
    public boolean charging = false;
}
