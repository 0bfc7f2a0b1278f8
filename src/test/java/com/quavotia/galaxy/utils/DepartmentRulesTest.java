/*
 * Checks DepartmentRules against departments the app really downloaded. Before each test the stub
 * server starts, user 1001 of YM001 logs in, basic data is downloaded into the local database and
 * the four departments are looked up by code. Each rule takes two departments, and their order
 * matters: isFreightFixed(d001, d002) and isFreightFixed(d002, d001) give different answers.
 */
package com.quavotia.galaxy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.DepartmentService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DepartmentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * What the bill screens allow between two downloaded departments: D001 (YM001, direct, large collections),
 * D002 (YM001, franchise), D004 (YM001, out of use), D101 (YM002, landing company).
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentRulesTest {

    private StubServer server;
    private DepartmentBean d001;
    private DepartmentBean d002;
    private DepartmentBean d004;
    private DepartmentBean d101;

    @Before
    public void setUp() throws Exception {
        // The server has to start first, because startServer points UrlConfig at it before the
        // login request goes out.
        server = AppTestSupport.startServer();
        AppTestSupport.logIn("1001", "YM001");
        // The download needs the logged-in user, and findByDeptCode reads the local database, so
        // the lookups must follow it.
        AppTestSupport.downloadBasicData();
        DepartmentService departments = new DepartmentService();
        d001 = departments.findByDeptCode("D001");
        d002 = departments.findByDeptCode("D002");
        d004 = departments.findByDeptCode("D004");
        d101 = departments.findByDeptCode("D101");
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port for the next test's startServer.
        server.stop();
    }

    @Test
    public void businessModelAndArrival() {
        assertEquals(DepartmentRules.SAME_COMPANY, DepartmentRules.getBusinessModel(d001, d002));
        assertEquals(DepartmentRules.CROSS_COMPANY, DepartmentRules.getBusinessModel(d001, d101));
        // A missing second department still counts as the same company.
        assertEquals(DepartmentRules.SAME_COMPANY, DepartmentRules.getBusinessModel(d001, null));
        assertTrue(DepartmentRules.canArrive(d002, d001));
        assertTrue(DepartmentRules.canArrive(d101, d001));
        // Arrival is directional: d101 may arrive at d001, but d001 may not arrive at d101.
        assertFalse(DepartmentRules.canArrive(d001, d101));
        // The out-of-use D004 is refused even toward a department of its own company.
        assertFalse(DepartmentRules.canArrive(d004, d001));
        assertFalse(DepartmentRules.canPayOnArrival(d001, null));
        assertTrue(DepartmentRules.isFreightFixed(d001, d002));
        assertFalse(DepartmentRules.isFreightFixed(d002, d001));
        assertFalse(DepartmentRules.isFreightFixed(d001, d101));
    }

    @Test
    public void servicesFollowTheListOfTheBusinessModel() {
        assertTrue(DepartmentRules.canSendCollection(d001, d002));
        assertTrue(DepartmentRules.canSendCollection(d001, d101));
        // D001 may send a collection to D101 but the franchise D002 may not, so the rule depends
        // on the department itself and not only on the company pair.
        assertFalse(DepartmentRules.canSendCollection(d002, d101));
        assertTrue(DepartmentRules.canReceiveCollection(d101, d001));
        assertFalse(DepartmentRules.canReceiveCollection(d002, d101));
        assertTrue(DepartmentRules.canSendCollectionAlternative(d001, d002));
        assertFalse(DepartmentRules.canSendCollectionAlternative(d002, d001));
        assertTrue(DepartmentRules.canSendRebate(d001, d002));
        assertFalse(DepartmentRules.canSendRebate(d001, d101));
        assertTrue(DepartmentRules.canReceiveUpstairs(d002, d001));
        assertFalse(DepartmentRules.canReceiveUpstairs(d101, d001));
        // A null department yields false instead of throwing.
        assertFalse(DepartmentRules.canSendInsured(null, d001));
    }
}
