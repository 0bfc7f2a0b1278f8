package com.quavotia.galaxy.yimimobile.config;

/**
 * The session cookie that the server set at login; requests and web pages send it back.
 */
public class CookieConfig {

    public static String cookie;
}
