package com.quavotia.galaxy.net.model;

/**
 * Base of the request bodies that are posted as JSON.
 */
public class ReqModel {
}
