/*
 * Represents one line segment whose endpoints are turned from small grid indices into coordinates
 * when it is built, using one of several static layout tables. The type argument picks a pair of X
 * and Y lists, the four indices are looked up in them, and the resulting values are stored.
 * Getters read those values back, and setters can overwrite them with raw coordinates.
 */
package com.quavotia.galaxy.yimimobile.print.jq;

import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo;
import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.DDLineInfo;
import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.ShanXiLineInfo;
import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.XJLineInfo;
import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.ZHLineInfo;

public class JQLineBean {
    /**
     * These fields hold resolved coordinates, not indices. They stay 0 after the no-arg
     * constructor or an unmatched type.
     */
    protected int startPx;
    protected int startPy;
    protected int endPx;
    protected int endPy;

    /**
     * Leaves all four coordinates at 0 until the setters are called.
     */
    public JQLineBean() {
    }

    // the first four arguments are indices into the coordinate lists of the layout chosen by type
    public JQLineBean(int startPx, int startPy, int endPx, int endPy, int type) {
        // Each branch looks up X indices in one table's X list and Y indices in its Y list; an
        // index past a list's end makes List.get throw IndexOutOfBoundsException. A type with no
        // branch, such as 5–11, 13 or 15–18, skips every lookup and leaves the segment at 0,0 to
        // 0,0 without an error. Equal Y indices, as in (0, 2, 4, 2, type), give a horizontal
        // segment; equal X indices, as in (2, 2, 2, 5, type), give a vertical one.
        if (type == 0) {
            this.startPx = CBLineInfo.getShiKongStubsX().get(startPx);
            this.startPy = CBLineInfo.getShiKongStubsY().get(startPy);
            this.endPx = CBLineInfo.getShiKongStubsX().get(endPx);
            this.endPy = CBLineInfo.getShiKongStubsY().get(endPy);
        } else if (type == 1) {
            this.startPx = CBLineInfo.getShiKongLabelX().get(startPx);
            this.startPy = CBLineInfo.getShiKongLabelY().get(startPy);
            this.endPx = CBLineInfo.getShiKongLabelX().get(endPx);
            this.endPy = CBLineInfo.getShiKongLabelY().get(endPy);
        } else if (type == 2) {
            this.startPx = CBLineInfo.getShiKongReceiptX().get(startPx);
            this.startPy = CBLineInfo.getShiKongReceiptY().get(startPy);
            this.endPx = CBLineInfo.getShiKongReceiptX().get(endPx);
            this.endPy = CBLineInfo.getShiKongReceiptY().get(endPy);
        } else if (type == 3) {
            this.startPx = CBLineInfo.getShiKongDeliverConsumerX().get(startPx);
            this.startPy = CBLineInfo.getShiKongDeliverConsumerY().get(startPy);
            this.endPx = CBLineInfo.getShiKongDeliverConsumerX().get(endPx);
            this.endPy = CBLineInfo.getShiKongDeliverConsumerY().get(endPy);
        } else if (type == 4) {
            this.startPx = CBLineInfo.getShiKongDeliverCompanyX().get(startPx);
            this.startPy = CBLineInfo.getShiKongDeliverCompanyY().get(startPy);
            this.endPx = CBLineInfo.getShiKongDeliverCompanyX().get(endPx);
            this.endPy = CBLineInfo.getShiKongDeliverCompanyY().get(endPy);
        } else if (type == 12) {
            this.startPx = ZHLineInfo.getShanXiLabelX().get(startPx);
            this.startPy = ZHLineInfo.getShanXiLabelY().get(startPy);
            this.endPx = ZHLineInfo.getShanXiLabelX().get(endPx);
            this.endPy = ZHLineInfo.getShanXiLabelY().get(endPy);
        } else if (type == 14) {
            this.startPx = CBLineInfo.getLianLabelX().get(startPx);
            this.startPy = CBLineInfo.getLianLabelY().get(startPy);
            this.endPx = CBLineInfo.getLianLabelX().get(endPx);
            this.endPy = CBLineInfo.getLianLabelY().get(endPy);
        } else if (type == 19) {
            this.startPx = DDLineInfo.getdaDaoStubX().get(startPx);
            this.startPy = DDLineInfo.getdaDaoStubY().get(startPy);
            this.endPx = DDLineInfo.getdaDaoStubX().get(endPx);
            this.endPy = DDLineInfo.getdaDaoStubY().get(endPy);
        } else if (type == 20) {
            this.startPx = ShanXiLineInfo.getLianLabelX().get(startPx);
            this.startPy = ShanXiLineInfo.getLianLabelY().get(startPy);
            this.endPx = ShanXiLineInfo.getLianLabelX().get(endPx);
            this.endPy = ShanXiLineInfo.getLianLabelY().get(endPy);
        } else if (type == 21) {
            this.startPx = XJLineInfo.getXinJiangLabelX().get(startPx);
            this.startPy = XJLineInfo.getXinJiangLabelY().get(startPy);
            this.endPx = XJLineInfo.getXinJiangLabelX().get(endPx);
            this.endPy = XJLineInfo.getXinJiangLabelY().get(endPy);
        } else if (type == 22) {
            this.startPx = XJLineInfo.getXinJiangStubX().get(startPx);
            this.startPy = XJLineInfo.getXinJiangStubY().get(startPy);
            this.endPx = XJLineInfo.getXinJiangStubX().get(endPx);
            this.endPy = XJLineInfo.getXinJiangStubY().get(endPy);
        }

    }

    public int getEndPx() {
        return endPx;
    }

    public int getEndPy() {
        return endPy;
    }

    public int getStartPx() {
        return startPx;
    }

    public int getStartPy() {
        return startPy;
    }

    /**
     * The setters store the value directly as a coordinate and skip the table lookup, so they take
     * resolved positions rather than indices.
     */
    public void setEndPx(int endPx) {
        this.endPx = endPx;
    }

    public void setEndPy(int endPy) {
        this.endPy = endPy;
    }

    public void setStartPx(int startPx) {
        this.startPx = startPx;
    }

    public void setStartPy(int startPy) {
        this.startPy = startPy;
    }
}
