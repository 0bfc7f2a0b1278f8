/*
 * Places one piece of text on a printed layout. The constructor stores the grid indices, font
 * size, bold flag, offsets and text, then resolves the print position: it looks the indices up in
 * the lineinfo lists chosen by the layout code and adds the offsets. It maps codes to lists the
 * same way ZKLineBean does, so text and lines given the same indices and code start from the same
 * grid point. After construction the fields are independent, and the setters change a stored value
 * without recomputing printX or printY.
 */
package com.quavotia.galaxy.yimimobile.print.zk;

import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.CBLineInfo;
import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.DaDaoLineInfo;
import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.ShanXiLineInfo;
import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.XinJiangLineInfo;
import com.quavotia.galaxy.yimimobile.print.zk.lineinfo.ZHLineInfo;

public class ZKTextBean {
    private Boolean bold;
    private double fontSize;
    private int pX;
    private int pY;

    /**
     * Offsets added to the grid position. They are boxed, so a null offset throws
     * NullPointerException in the constructor whenever the type code matches; when no code
     * matches, the null is simply stored.
     */
    private Double moveX;
    private Double moveY;

    /**
     * Stay null when the type matches none of the codes 0, 1, 7, 10, 11, 17, 18, 20, 21, 22 and
     * 23.
     */
    private Double printX;
    private Double printY;


    private String textContent;

    /**
     * 坐标,文字,大小,移动偏移量,坐标系
     */
    public ZKTextBean(int xPX, int yPY, double fontSize, Double moveX, Double moveY, int type, Boolean bold, String textContent) {

        // pX and pY keep the raw grid indices; only printX and printY hold resolved positions.
        this.pX = xPX;
        this.pY = yPY;
        this.fontSize = fontSize;
        this.textContent = textContent;

        this.moveX = moveX;
        this.moveY = moveY;
        this.bold = bold;


        //根据type选择坐标系,打印位置 = 坐标 + 偏移量
        if (type == 0) {

            // Example: if entry xPX of the X list were 288.0 and moveX were 8.0, printX would be
            // 296.0. An index past the end of the list throws IndexOutOfBoundsException.
            this.printX = CBLineInfo.getShiKongStubsX().get(xPX)+ moveX;
            this.printY = CBLineInfo.getShiKongStubsY().get(yPY) + moveY;

        } else if (type == 1) {

            this.printX = CBLineInfo.getShiKongLabelX().get(xPX) + moveX;
            this.printY = CBLineInfo.getShiKongLabelY().get(yPY) + moveY;

        } else if (type == 7) {


            this.printX = CBLineInfo.getShiKongReceiptX().get(xPX) + moveX;
            this.printY = CBLineInfo.getShiKongReceiptY().get(yPY) + moveY;

        } else if (type == 10) {


            this.printX = CBLineInfo.getShiKongDeliverConsumerX().get(xPX) + moveX;
            this.printY = CBLineInfo.getShiKongDeliverConsumerY().get(yPY) + moveY;

        } else if (type == 11) {

            this.printX = CBLineInfo.getShiKongDeliverCompanyX().get(xPX) + moveX;
            this.printY = CBLineInfo.getShiKongDeliverCompanyY().get(yPY) + moveY;

        } else if (type == 17) {

            // Code 17 reads the zk-package ZHLineInfo named in the imports, not the jq-package
            // class of the same name.
            this.printX = ZHLineInfo.getGanSuLabelX().get(xPX) + moveX;
            this.printY = ZHLineInfo.getGanSuLabelY().get(yPY) + moveY;

        } else if (type == 18) {

            this.printX = CBLineInfo.getLianLabelX().get(xPX) + moveX;
            this.printY = CBLineInfo.getLianLabelY().get(yPY) + moveY;


        } else if (type == 20) {


            this.printX = DaDaoLineInfo.getDaDaoStubsX().get(xPX) + moveX;
            this.printY = DaDaoLineInfo.getDaDaoStubsY().get(yPY) + moveY;

        } else if (type == 21) {


            this.printX = ShanXiLineInfo.getshanXiLabelX().get(xPX) + moveX;
            this.printY = ShanXiLineInfo.getshanXiLabelY().get(yPY) + moveY;

        } else if (type == 22) {

            this.printX = XinJiangLineInfo.getXinJiangStubsX().get(xPX) + moveX;
            this.printY = XinJiangLineInfo.getXinJiangStubsY().get(yPY) + moveY;
        } else if (type == 23) {

            this.printX = XinJiangLineInfo.getXinJiangLabelX().get(xPX) + moveX;
            this.printY = XinJiangLineInfo.getXinJiangLabelY().get(yPY) + moveY;

        }


    }

    public Boolean getBold() {
        return bold;
    }

    public double getFontSize() {
        return fontSize;
    }

    public Double getMoveX() {
        return moveX;
    }

    public Double getMoveY() {
        return moveY;
    }

    public Double getPrintX() {
        return printX;
    }

    public Double getPrintY() {
        return printY;
    }

    public String getTextContent() {
        return textContent;
    }

    public int getpX() {
        return pX;
    }

    public int getpY() {
        return pY;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public void setFontSize(double fontSize) {
        this.fontSize = fontSize;
    }

    public void setMoveX(Double moveX) {
        this.moveX = moveX;
    }

    public void setMoveY(Double moveY) {
        this.moveY = moveY;
    }

    /**
     * Setting printX or printY directly overrides the computed position; changing pX, pY or the
     * offsets later does not move it.
     */
    public void setPrintX(Double printX) {
        this.printX = printX;
    }

    public void setPrintY(Double printY) {
        this.printY = printY;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setpX(int pX) {
        this.pX = pX;
    }

    public void setpY(int pY) {
        this.pY = pY;
    }
}
