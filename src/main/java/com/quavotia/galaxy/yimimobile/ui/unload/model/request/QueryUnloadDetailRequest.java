/*
 * Request body carrying the stowage numbers whose load split details are to be queried; the setter
 * stores the list reference as given.
 */
package com.quavotia.galaxy.yimimobile.ui.unload.model.request;

import java.util.List;

/**
 * 描述：根据配载单号查询配载分货详请求
 */

public class QueryUnloadDetailRequest {

    private List<String> stowageNos;

    public List<String> getStowageNos() {
        return stowageNos;
    }

    public void setStowageNos(List<String> stowageNos) {
        this.stowageNos = stowageNos;
    }
}
