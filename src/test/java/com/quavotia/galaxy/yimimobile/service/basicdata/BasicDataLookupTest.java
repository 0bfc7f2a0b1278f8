/*
 * Checks the queries the screens run on the basic data that user 1001 of company YM001 downloads
 * from the stub server: departments, districts, dictionary values, employees, product types and
 * the print configuration. setUp starts the server, logs in and downloads before each test, so
 * every service reads freshly stored data. The private helpers reduce result lists to codes, names
 * or keys, so each assertion compares a whole ordering through List.toString.
 */
package com.quavotia.galaxy.yimimobile.service.basicdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DictionaryRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.EmployeeService;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.ProductTypeRepository;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.PrintConfigService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.EmployeeBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The lookups the screens make in the downloaded basic data of user 1001 (YM001). */
@RunWith(RobolectricTestRunner.class)
public class BasicDataLookupTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The login comes before the download, and the lookups below are checked for its company
        // YM001, as the YM002 employee query shows.
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void departmentsByCodeKeywordAndDistrict() {
        DepartmentService departments = new DepartmentService();
        assertEquals("杭州萧山网点", departments.findByDeptCode("D101").getDeptName());
        // An empty code and an unknown code both give null rather than an exception.
        assertNull(departments.findByDeptCode(""));
        assertNull(departments.findByDeptCode("D999"));
        assertEquals("[D002]", codes(departments.search("qp", "")));
        // With an empty keyword the district code does the filtering: the province-level 310000
        // gives all four D00x departments, and the narrower 310112 gives two of them.
        assertEquals("[D001, D002, D003, D004]", codes(departments.search("", "310000")));
        assertEquals("[D001, D004]", codes(departments.search("", "310112")));
        // With a keyword and a district together, a department must match both.
        assertEquals("[D101, D102]", codes(departments.search("网点", "330100")));
        assertEquals("Z001", departments.listForwardZones("D001").get(0).getForwardZoneCode());
        // A department without forward zones gives an empty list, not null.
        assertTrue(departments.listForwardZones("D003").isEmpty());
    }

    @Test
    public void districtChainsAndPickerLists() {
        DistrictDataService districts = new DistrictDataService();
        // The chain runs from the province down to the district itself, so a municipality's name
        // appears twice.
        assertEquals("[上海市, 上海市, 闵行区]", names(districts.getDistrictsByCode("310112")));
        assertTrue(districts.getDistrictsByCode("999999").isEmpty());
        assertEquals("[上海市, 江苏省, 浙江省]", names(districts.listProvinces()));
        assertEquals("[吴中区, 昆山市]", names(districts.listChildren("320500")));
    }

    @Test
    public void dictionaryValuesByKeyTypeAndBusinessModel() {
        DictionaryRepository dictionaries = new DictionaryRepository();
        // findValue gives null for a non-numeric key, for a null key and for 5, a number that
        // pay_type does not hold.
        assertEquals("到付", dictionaries.findValue("pay_type", "2").getDictValue());
        assertNull(dictionaries.findValue("pay_type", "x"));
        assertNull(dictionaries.findValue("pay_type", null));
        assertNull(dictionaries.findValue("pay_type", "5"));
        assertEquals("[1, 2, 3, 4, 7]", keys(dictionaries.findByType("pay_type")));
        // The overload taking a business model and a company narrows pay_type to 1 and 3 for model
        // 2.
        assertEquals("[1, 3]", keys(dictionaries.findByType("pay_type", 2, "YM001")));
        assertEquals("[1, 2, 3, 4, 5]", keys(dictionaries.findByType("bz_type", 1, "YM001")));
    }

    @Test
    public void employeesProductsAndPrintConfig() {
        List<String> workNums = new ArrayList<>();
        for (EmployeeBean employee : new EmployeeService().queryByDepartment("D001")) {
            workNums.add(employee.getWorkNum());
        }
        assertEquals("[1001, 1003]", workNums.toString());
        // An employee is found only by work number and company together, so the same work number
        // under YM002 gives null.
        assertEquals("李四", new EmployeeService().getEmployee("1002", "YM001").getUserName());
        assertNull(new EmployeeService().getEmployee("1002", "YM002"));

        ProductTypeRepository products = new ProductTypeRepository();
        assertEquals("精准达", products.getNameByCode("P02"));
        assertNull(products.getNameByCode("P99"));
        assertEquals("P01", products.findDefault().getProductCode());
        List<String> offered = new ArrayList<>();
        // Product times depend on the pair of departments: there are three from D001 to D101 and
        // one from D002.
        for (ProductTimeBean time : products.listProductTimes("D001", "D101")) {
            offered.add(time.getProductCode());
        }
        assertEquals("[P01, P02, P03]", offered.toString());
        assertEquals(1, products.listProductTimes("D002", "D101").size());

        // The big count is 20, and 21 pieces, one over it, give a minimum of 11 prints;
        // PrintServiceTest's label counts come from this configuration.
        assertEquals(20, new PrintConfigService().getPrintConfig().getBigCount());
        assertEquals(11, new PrintConfigService().getPrintConfig().getMinPrintCount(21));
    }

    private static String codes(List<DepartmentBean> departments) {
        // List.toString gives the "[a, b]" form that the assertions compare.
        List<String> codes = new ArrayList<>();
        for (DepartmentBean department : departments) {
            codes.add(department.getDeptCode());
        }
        return codes.toString();
    }

    private static String names(List<DistrictBean> districts) {
        List<String> names = new ArrayList<>();
        for (DistrictBean district : districts) {
            names.add(district.getName());
        }
        return names.toString();
    }

    private static String keys(List<DictionaryValue> values) {
        List<Integer> keys = new ArrayList<>();
        for (DictionaryValue value : values) {
            keys.add(value.getDictKey());
        }
        return keys.toString();
    }
}
