/*
 * Request body pairing a track-scene string with waybill numbers held as Strings; the list is
 * stored and returned by reference, so outside changes show through.
 */
package com.quavotia.galaxy.yimimobile.ui.search.model.request;

import java.util.List;

public class RoutesRequestBean {

    private String trackScene;
    private List<String> waybillNos;

    public String getTrackScene() {
        return trackScene;
    }

    public List<String> getWaybillNos() {
        return waybillNos;
    }

    public void setTrackScene(String trackScene) {
        this.trackScene = trackScene;
    }

    public void setWaybillNos(List<String> waybillNos) {
        this.waybillNos = waybillNos;
    }
}
