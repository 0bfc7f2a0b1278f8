package com.quavotia.galaxy.yimimobile.common;

import com.j256.ormlite.dao.Dao;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.PrintConfig;
import com.quavotia.galaxy.yimimobile.ui.login.dao.CompanyInfoDao;
import com.quavotia.galaxy.yimimobile.ui.login.model.CompanyInfoBean;

import java.sql.SQLException;

/**
 * What kind of company a company code is, from the companies listed at login (company_type:
 * 1 directly operated, 2 franchise, 3 group agency, 4 special; settlement_entity) and from the
 * print configuration downloaded with the basic data (print_mode). An unknown company is of no
 * kind and prints with the default job.
 */
public class CompanyTypeUtil {

    public static final int TYPE_A = 1;
    public static final int TYPE_B = 2;
    public static final int TYPE_G = 3;
    public static final int TYPE_SPECIAL = 4;

    public static final int PRINT_POS = 1;
    public static final int PRINT_LABEL = 2;
    public static final int PRINT_CPCL = 3;
    public static final int PRINT_TSC = 4;

    private CompanyTypeUtil() {
    }

    /** A directly operated company. */
    public static boolean isTypeA(String compCode) {
        return companyType(compCode) == TYPE_A;
    }

    /** A franchise company: the collection bank card of its own waybills is fixed. */
    public static boolean isTypeB(String compCode) {
        return companyType(compCode) == TYPE_B;
    }

    /** A group agency: the collection bank card of its own waybills is fixed. */
    public static boolean isTypeG(String compCode) {
        return companyType(compCode) == TYPE_G;
    }

    /**
     * A special company: hides the sender name of contract customers on a new bill and reprices
     * the bill when the door or delivery service changes.
     */
    public static boolean isSpecialCompany(String compCode) {
        return companyType(compCode) == TYPE_SPECIAL;
    }

    /** Goods numbers are numeric and run on from the last one (at most 5 digits): special companies. */
    public static boolean usesSequentialGoodsNumber(String compCode) {
        return isSpecialCompany(compCode);
    }

    /** A company that settles itself, so it may take quick pay on sign-off. */
    public static boolean isTargetCompany(String compCode) {
        CompanyInfoBean company = company(compCode);
        return company != null && company.getSettlementEntity() == 1;
    }

    public static boolean usesPosPrint(String compCode) {
        return printMode(compCode) == PRINT_POS;
    }

    public static boolean usesLabelPrint(String compCode) {
        return printMode(compCode) == PRINT_LABEL;
    }

    public static boolean usesCpclPrint(String compCode) {
        return printMode(compCode) == PRINT_CPCL;
    }

    public static boolean usesTscPrint(String compCode) {
        return printMode(compCode) == PRINT_TSC;
    }

    private static CompanyInfoBean company(String compCode) {
        return StringUtils.isEmpty(compCode) ? null : new CompanyInfoDao().getCompanyInfo(compCode);
    }

    private static int companyType(String compCode) {
        CompanyInfoBean company = company(compCode);
        return company == null ? 0 : company.getCompType();
    }

    private static int printMode(String compCode) {
        if (StringUtils.isEmpty(compCode)) {
            return 0;
        }
        try {
            Dao<PrintConfig, String> dao = DbHelper.dao(PrintConfig.class);
            PrintConfig config = dao.queryForId(compCode);
            return config == null ? 0 : config.getPrintMode();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
