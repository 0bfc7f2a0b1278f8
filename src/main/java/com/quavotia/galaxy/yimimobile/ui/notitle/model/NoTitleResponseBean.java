package com.quavotia.galaxy.yimimobile.ui.notitle.model;

import com.quavotia.galaxy.net.model.ResModel;

/**
 * 无台账图片及货物数据上传返回信息
 */
public class NoTitleResponseBean extends ResModel {
}
