package com.quavotia.galaxy.yimimobile.ui.notitle.model;

/**
 * 无台账图片及货物数据上传返回信息
 */
public class NoTitleResponseBean {
}
