package com.quavotia.galaxy.yimimobile.ui.loadtask.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.ui.loadtask.model.ScanWaybill;

import java.sql.SQLException;
import java.util.List;

/**
 * Scans kept on the device (table scan_waybill) until they are uploaded and the load or unload is
 * finished; rows are per stowage, operation type (1 load, 2 unload) and user (operEmpCode).
 */
public class LoadTaskModel {

    private final Dao<ScanWaybill, Long> dao = DbHelper.dao(ScanWaybill.class);

    /** Stores a new scan; answers the rows written, 0 when it could not be stored. */
    public int insertWaybill(ScanWaybill waybill) {
        try {
            return dao.create(waybill);
        } catch (SQLException e) {
            return 0;
        }
    }

    /** Marks these scans as uploaded. */
    public void saveWaybills(List<ScanWaybill> waybills) {
        if (waybills == null) {
            return;
        }
        try {
            for (ScanWaybill waybill : waybills) {
                waybill.setIsUpload(1);
                dao.createOrUpdate(waybill);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scans of a stowage not uploaded yet. */
    public List<ScanWaybill> queryWaybills(String stowageNo, int operTypeCode, String userCode) {
        try {
            return scans(stowageNo, operTypeCode, userCode).and().eq("isUpload", 0).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every scan of a stowage. */
    public List<ScanWaybill> getScanWaybills(String stowageNo, int operTypeCode, String userCode) {
        try {
            return scans(stowageNo, operTypeCode, userCode).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scans of one waybill of a stowage. */
    public List<ScanWaybill> getScanWaybills(String stowageNo, String waybillNo, int operTypeCode, String userCode) {
        try {
            return scans(stowageNo, operTypeCode, userCode).and().eq("waybillNo", waybillNo).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many scans of this operation type the user keeps on the device. */
    public long queryCount(int operTypeCode, String userCode) {
        try {
            return dao.queryBuilder().where().eq("operTypeCode", operTypeCode).and().eq("operEmpCode", userCode).countOf();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteScanWaybills(List<ScanWaybill> waybills) {
        if (waybills == null || waybills.isEmpty()) {
            return;
        }
        try {
            dao.delete(waybills);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops the kept scans of one child of a stowage, once the server has undone its scan. */
    public void deleteChildScans(String stowageNo, String childWaybillNo) {
        try {
            DeleteBuilder<ScanWaybill, Long> delete = dao.deleteBuilder();
            delete.where().eq("stowageNo", stowageNo).and().eq("childWaybillNo", childWaybillNo);
            delete.delete();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private Where<ScanWaybill, Long> scans(String stowageNo, int operTypeCode, String userCode) throws SQLException {
        return dao.queryBuilder().where().eq("stowageNo", stowageNo).and().eq("operTypeCode", operTypeCode)
                .and().eq("operEmpCode", userCode);
    }
}
