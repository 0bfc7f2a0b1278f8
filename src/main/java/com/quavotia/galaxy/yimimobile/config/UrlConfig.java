package com.quavotia.galaxy.yimimobile.config;

/**
 * Server addresses. requestUrl and checkVersionUrl come from the server entry chosen at login
 * (res/raw/server_config.json); the paths below are relative to requestUrl.
 */
public class UrlConfig {

    public static String requestUrl;
    public static String checkVersionUrl;

    public static final String COMPANY_LIST = "/company/list";
    public static final String LOGIN = "/user/login";

    // basic data

    // main screen, messages, settings, statistics

    // waybill entry and order bills

    // search and orders

    // sign-off, payment, load and unload

    // scanning, problem reports, no-ledger cargo, feedback, printing
}
