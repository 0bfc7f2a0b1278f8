/*
 * Builds the nested lists that a province, city and district picker needs, read from the local
 * district data in one pass at construction. Each list is indexed in step with its parent.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.presenter;

import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The three lists of the province / city / district picker, built from the local districts.
 */
class Regions {

    final List<DistrictBean> provinces;
    /**
     * cities.get(i) holds the children of provinces.get(i), and districts.get(i).get(j) holds the
     * children of cities.get(i).get(j).
     */
    final List<List<DistrictBean>> cities = new ArrayList<>();
    final List<List<List<DistrictBean>>> districts = new ArrayList<>();

    Regions(DistrictDataService service) {
        provinces = service.listProvinces();
        for (DistrictBean province : provinces) {
            List<DistrictBean> provinceCities = service.listChildren(province.getCode());
            List<List<DistrictBean>> provinceDistricts = new ArrayList<>();
            for (DistrictBean city : provinceCities) {
                provinceDistricts.add(service.listChildren(city.getCode()));
            }
            cities.add(provinceCities);
            districts.add(provinceDistricts);
        }
    }
}
