/*
 * Holds one straight segment as its start and end pixel coordinates. They are filled either
 * through the setters or by the indexed constructor, which reads the X and Y tables of CBLineInfo
 * or ZHLineInfo picked by a type code. CBLineInfo calls that constructor itself while its static
 * tables are being built, so its coordinate lists must already be filled when its segment lists
 * are created.
 */
package com.quavotia.galaxy.yimimobile.print.hy;

import com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo;
import com.quavotia.galaxy.yimimobile.print.hy.lineinfo.ZHLineInfo;

public class HYLineBean {

    /**
     * These are pixel coordinates, not indices; the indexed constructor stores the looked-up table
     * values here.
     */
    protected int startPx;
    protected int startPy;
    protected int endPx;
    protected int endPy;


    public HYLineBean() {
    }

    /**
     * Each x index is read from the layout's X table and each y index from its Y table. For
     * example, type 0 with indices (0,3,4,3) gives (0,248) to (568,248). A type code with no
     * branch (anything but 0 to 4, 12 and 14) leaves all four coordinates at 0. For the CBLineInfo
     * layouts, an index past the end of a table throws IndexOutOfBoundsException.
     */
    @SuppressWarnings("unchecked")
    public HYLineBean(int startPxIndex,int startPyIndex,int endPxIndex,int endPyIndex,int type) {
        if (type == 0) {
            this.startPx = CBLineInfo.getShiKongStubsX().get(startPxIndex);
            this.startPy = CBLineInfo.getShiKongStubsY().get(startPyIndex);
            this.endPx = CBLineInfo.getShiKongStubsX().get(endPxIndex);
            this.endPy = CBLineInfo.getShiKongStubsY().get(endPyIndex);
        } else if (type == 1) {
            this.startPx = CBLineInfo.getShiKongLabelX().get(startPxIndex);
            this.startPy = CBLineInfo.getShiKongLabelY().get(startPyIndex);
            this.endPx = CBLineInfo.getShiKongLabelX().get(endPxIndex);
            this.endPy = CBLineInfo.getShiKongLabelY().get(endPyIndex);
        } else if (type == 2) {
            this.startPx = CBLineInfo.getShiKongReceiptX().get(startPxIndex);
            this.startPy = CBLineInfo.getShiKongReceiptY().get(startPyIndex);
            this.endPx = CBLineInfo.getShiKongReceiptX().get(endPxIndex);
            this.endPy = CBLineInfo.getShiKongReceiptY().get(endPyIndex);
        } else if (type == 3) {
            this.startPx = CBLineInfo.getShiKongDeliverConsumerX().get(startPxIndex);
            this.startPy = CBLineInfo.getShiKongDeliverConsumerY().get(startPyIndex);
            this.endPx = CBLineInfo.getShiKongDeliverConsumerX().get(endPxIndex);
            this.endPy = CBLineInfo.getShiKongDeliverConsumerY().get(endPyIndex);
        } else if (type == 4) {
            this.startPx = CBLineInfo.getShiKongDeliverCompanyX().get(startPxIndex);
            this.startPy = CBLineInfo.getShiKongDeliverCompanyY().get(startPyIndex);
            this.endPx = CBLineInfo.getShiKongDeliverCompanyX().get(endPxIndex);
            this.endPy = CBLineInfo.getShiKongDeliverCompanyY().get(endPyIndex);
        }else if (type==12){
            this.startPx = ZHLineInfo.getShanXiLabelX().get(startPxIndex);
            this.startPy = ZHLineInfo.getShanXiLabelY().get(startPyIndex);
            this.endPx = ZHLineInfo.getShanXiLabelX().get(endPxIndex);
            this.endPy = ZHLineInfo.getShanXiLabelY().get(endPyIndex);
        }else if (type == 14) {
            this.startPx = CBLineInfo.getLianLabelX().get(startPxIndex);
            this.startPy = CBLineInfo.getLianLabelY().get(startPyIndex);
            this.endPx = CBLineInfo.getLianLabelX().get(endPxIndex);
            this.endPy = CBLineInfo.getLianLabelY().get(endPyIndex);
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
