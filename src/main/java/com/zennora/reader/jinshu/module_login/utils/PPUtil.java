/*
 * Shared mutable static URLs; both stay empty until some caller assigns them.
 */
package com.zennora.reader.jinshu.module_login.utils;

/**
 * Agreement links shown on the login pages; set by the page that opens the login.
 */
public class PPUtil {
    public static String privacyUrl = "";
    public static String userAgreementUrl = "";
}
