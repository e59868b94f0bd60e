/*
 * Integer ids for the login module's data-binding variable names, used as keys when a page hands
 * objects to its layout; 0 (_all) stands for every variable.
 */
package com.zennora.reader.jinshu.module_login;

public class BR {
  public static final int _all = 0;

  public static final int clickProxy = 1;

  public static final int codeWatcher = 2;

  public static final int loginPhoneProxy = 3;

  public static final int loginSecretProxy = 4;

  public static final int newSecretProxy = 5;

  public static final int phoneProxy = 6;

  public static final int smsCodeProxy = 7;

  public static final int smsPhoneProxy = 8;

  public static final int states = 9;
}
