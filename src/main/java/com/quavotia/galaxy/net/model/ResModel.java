package com.quavotia.galaxy.net.model;

/**
 * Base of the server's answers: the code, time and message of ResponseBean.
 */
public class ResModel extends ResponseBean {
}
