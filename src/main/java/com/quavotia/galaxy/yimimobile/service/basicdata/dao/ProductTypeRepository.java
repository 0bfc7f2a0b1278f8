package com.quavotia.galaxy.yimimobile.service.basicdata.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.ProductTimeBean;

import java.sql.SQLException;
import java.util.List;

/**
 * Product types (产品类型) and the products offered on a route (产品时效), from the local database.
 */
public class ProductTypeRepository {

    private final Dao<ProductBean, String> dao = DbHelper.dao(ProductBean.class);

    /** The name of a product type, or null when the code is unknown. */
    public String getNameByCode(String productCode) {
        if (StringUtils.isEmpty(productCode)) {
            return null;
        }
        try {
            ProductBean product = dao.queryForId(productCode);
            return product == null ? null : product.getProductName();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All product types in their sort order. */
    public List<ProductBean> listProducts() {
        try {
            return dao.queryBuilder().orderBy("sort_no", true).orderBy("product_code", true).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The default product for a new bill (isDefault 1), else the first product, else null. */
    public ProductBean findDefault() {
        List<ProductBean> products = listProducts();
        for (ProductBean product : products) {
            if (product.getIsDefault() == 1) {
                return product;
            }
        }
        return products.isEmpty() ? null : products.get(0);
    }

    /**
     * The products with a time limit from one department to another; an empty code on either
     * side, in the arguments or in a row, matches every department.
     */
    public List<ProductTimeBean> listProductTimes(String sourceZoneCode, String destZoneCode) {
        try {
            Dao<ProductTimeBean, String> times = DbHelper.dao(ProductTimeBean.class);
            Where<ProductTimeBean, String> where = times.queryBuilder().orderBy("sort_no", true).where();
            where.isNotNull("id");
            int clauses = 1;
            if (!StringUtils.isEmpty(sourceZoneCode)) {
                where.or(where.eq("source_zone_code", sourceZoneCode), where.eq("source_zone_code", ""), where.isNull("source_zone_code"));
                clauses++;
            }
            if (!StringUtils.isEmpty(destZoneCode)) {
                where.or(where.eq("dest_zone_code", destZoneCode), where.eq("dest_zone_code", ""), where.isNull("dest_zone_code"));
                clauses++;
            }
            if (clauses > 1) {
                where.and(clauses);
            }
            return where.query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
