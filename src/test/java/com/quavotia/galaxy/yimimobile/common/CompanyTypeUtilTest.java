/*
 * Edits the stub server's data before logging in. The second listed company, which the assertions
 * show is YM002, becomes TYPE_B, and a copy of it is appended as YM009, id 9, of TYPE_SPECIAL. The
 * login and basic-data download then store these companies and the print configuration, so
 * CompanyTypeUtil answers from what the app saved.
 */
package com.quavotia.galaxy.yimimobile.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavotia.galaxy.yimimobile.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Company kinds from the companies listed at login, print modes from the downloaded print configuration. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTypeUtilTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void kindsAndPrintModesOfCompanies() throws Exception {
        // The edits only count because they are made before logIn fetches the company list.
        JsonArray companies = server.store().getAsJsonArray("companies");
        companies.get(1).getAsJsonObject().addProperty("compType", CompanyTypeUtil.TYPE_B);
        // Without deepCopy, the changes made to special would also alter YM002's object in the
        // array.
        JsonObject special = companies.get(1).getAsJsonObject().deepCopy();
        special.addProperty("companyId", 9);
        special.addProperty("compCode", "YM009");
        special.addProperty("compType", CompanyTypeUtil.TYPE_SPECIAL);
        companies.add(special);
        AppTestSupport.logIn("1001", "YM001");
        AppTestSupport.downloadBasicData();

        assertTrue(CompanyTypeUtil.isTypeA("YM001"));
        assertTrue(CompanyTypeUtil.isTypeB("YM002"));
        assertFalse(CompanyTypeUtil.isTypeG("YM002"));
        assertTrue(CompanyTypeUtil.isSpecialCompany("YM009"));
        assertTrue(CompanyTypeUtil.usesSequentialGoodsNumber("YM009"));
        assertFalse(CompanyTypeUtil.isSpecialCompany("YM001"));
        // An empty company code matches no kind.
        assertFalse(CompanyTypeUtil.isTypeA(""));
        assertTrue(CompanyTypeUtil.isTargetCompany("YM001"));
        assertFalse(CompanyTypeUtil.isTargetCompany("YM002"));
        // Print modes come from the downloaded print configuration: YM001 uses label printing but
        // not POS printing.
        assertTrue(CompanyTypeUtil.usesLabelPrint("YM001"));
        assertFalse(CompanyTypeUtil.usesPosPrint("YM001"));
        assertFalse(CompanyTypeUtil.usesLabelPrint("YM002"));
        // A null code is answered with false and does not throw.
        assertFalse(CompanyTypeUtil.usesLabelPrint(null));
    }
}
