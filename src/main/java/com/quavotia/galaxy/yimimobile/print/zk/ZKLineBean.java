/*
 * Turns a line given as four grid indices plus a layout code into concrete start and end
 * coordinates. It looks each index up in the X and Y lists of the lineinfo class that matches the
 * code. The lookup happens once, in the constructor; after that the four Double fields are plain
 * state that the setters may overwrite. Codes 0, 1, 7, 10, 11, 17, 18, 20, 21, 22 and 23 are
 * handled, and any other code leaves all four fields null.
 */
package com.quavotia.galaxy.yimimobile.print.zk;

import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo;
import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.DaDaoLineInfo;
import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.ShanXiLineInfo;
import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.XinJiangLineInfo;
import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.ZHLineInfo;

public class ZKLineBean {


    private Double startPx;
    private Double startPy;
    private Double endPx;
    private Double endPy;



    /**
     * The X indices (startPx, endPx) select entries from the layout's X list and the Y indices
     * (startPy, endPy) from its Y list. An index outside a list's size makes List.get throw
     * IndexOutOfBoundsException, so no object is built. For example, type 21 with (0, 0, 4, 0)
     * takes the first and fifth ShanXi X entries and the first ShanXi Y entry for both ends,
     * giving a horizontal line.
     */
    public ZKLineBean(int startPx, int startPy, int endPx, int endPy, int type) {

        //根据type选择坐标系,传入的是坐标下标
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

        } else if (type == 7) {


            this.startPx = CBLineInfo.getShiKongReceiptX().get(startPx);
            this.startPy = CBLineInfo.getShiKongReceiptY().get(startPy);
            this.endPx = CBLineInfo.getShiKongReceiptX().get(endPx);
            this.endPy = CBLineInfo.getShiKongReceiptY().get(endPy);
        } else if (type == 10) {


            this.startPx = CBLineInfo.getShiKongDeliverConsumerX().get(startPx);
            this.startPy = CBLineInfo.getShiKongDeliverConsumerY().get(startPy);
            this.endPx = CBLineInfo.getShiKongDeliverConsumerX().get(endPx);
            this.endPy = CBLineInfo.getShiKongDeliverConsumerY().get(endPy);

        } else if (type == 11) {


            this.startPx = CBLineInfo.getShiKongDeliverCompanyX().get(startPx);
            this.startPy = CBLineInfo.getShiKongDeliverCompanyY().get(startPy);
            this.endPx = CBLineInfo.getShiKongDeliverCompanyX().get(endPx);
            this.endPy = CBLineInfo.getShiKongDeliverCompanyY().get(endPy);

        } else if (type == 17) {


            // Code 17 reads the ZHLineInfo from the zk lineinfo package, as the imports show, not
            // the jq class of the same name.
            this.startPx = ZHLineInfo.getGanSuLabelX().get(startPx);
            this.startPy = ZHLineInfo.getGanSuLabelY().get(startPy);
            this.endPx = ZHLineInfo.getGanSuLabelX().get(endPx);
            this.endPy = ZHLineInfo.getGanSuLabelY().get(endPy);

        } else if (type == 18) {

            this.startPx = CBLineInfo.getLianLabelX().get(startPx);
            this.startPy = CBLineInfo.getLianLabelY().get(startPy);
            this.endPx = CBLineInfo.getLianLabelX().get(endPx);
            this.endPy = CBLineInfo.getLianLabelY().get(endPy);

        } else if (type == 20) {


            this.startPx = DaDaoLineInfo.getDaDaoStubsX().get(startPx);
            this.startPy = DaDaoLineInfo.getDaDaoStubsY().get(startPy);
            this.endPx = DaDaoLineInfo.getDaDaoStubsX().get(endPx);
            this.endPy = DaDaoLineInfo.getDaDaoStubsY().get(endPy);

        } else if (type == 21) {


            // ShanXi positions come from the zk ShanXiLineInfo through its lowercase-starting
            // getters, not from the getShanXiLabel lists of the jq ZHLineInfo.
            this.startPx = ShanXiLineInfo.getshanXiLabelX().get(startPx);
            this.startPy = ShanXiLineInfo.getshanXiLabelY().get(startPy);
            this.endPx = ShanXiLineInfo.getshanXiLabelX().get(endPx) ;
            this.endPy = ShanXiLineInfo.getshanXiLabelY().get(endPy) ;

        } else if (type == 23) {

            this.startPx = XinJiangLineInfo.getXinJiangLabelX().get(startPx);
            this.startPy = XinJiangLineInfo.getXinJiangLabelY().get(startPy);
            this.endPx = XinJiangLineInfo.getXinJiangLabelX().get(endPx);
            this.endPy = XinJiangLineInfo.getXinJiangLabelY().get(endPy);

        } else if (type == 22) {

            this.startPx = XinJiangLineInfo.getXinJiangStubsX().get(startPx) ;
            this.startPy = XinJiangLineInfo.getXinJiangStubsY().get(startPy);
            this.endPx = XinJiangLineInfo.getXinJiangStubsX().get(endPx);
            this.endPy = XinJiangLineInfo.getXinJiangStubsY().get(endPy);

        }

       
    }

    /**
     * Returns null when the constructor got an unhandled type code and no setter has run since;
     * unboxing that null to double throws NullPointerException.
     */
    public Double getEndPx() {
        return endPx;
    }

    public Double getEndPy() {
        return endPy;
    }

    public Double getStartPx() {
        return startPx;
    }

    public Double getStartPy() {
        return startPy;
    }

    /**
     * Replaces the looked-up coordinate directly; nothing ties the new value back to a grid index
     * or layout code.
     */
    public void setEndPx(Double endPx) {
        this.endPx = endPx;
    }

    public void setEndPy(Double endPy) {
        this.endPy = endPy;
    }

    public void setStartPx(Double startPx) {
        this.startPx = startPx;
    }

    public void setStartPy(Double startPy) {
        this.startPy = startPy;
    }
}
