/*
 * Describes one piece of text to print: its content, font size, bold flag and anchor position. The
 * constructor looks up grid indices in the X and Y lists of the table chosen by type, then adds a
 * per-text offset. Getters read the result back, and setters can replace any field afterwards.
 */
package com.quavotia.galaxy.yimimobile.print.jq;

import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.CBLineInfo;
import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.DDLineInfo;
import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.ShanXiLineInfo;
import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.XJLineInfo;
import com.quavotia.galaxy.yimimobile.print.jq.lineinfo.ZHLineInfo;

public class JQTextBean {
    /**
     * These are resolved coordinates with the offset already added, not the indices the
     * constructor received.
     */
    protected int printX;
    protected int printY;
    protected int fontSize;
    protected String textContent;
    protected Boolean bold;

    public JQTextBean() {
    }

    // printX and printY are indices into the coordinate lists of the layout chosen by type
    public JQTextBean(int printX, int printY, Integer fontSize,
                      Integer offsetX, Integer offsetY, int type,
                      Boolean bold, String textContent) {
        // Unboxing fontSize here throws NullPointerException on null for every type. offsetX and
        // offsetY are unboxed only inside a matching branch, so null offsets do not throw when
        // type matches no branch.
        this.fontSize = fontSize;
        this.textContent = textContent;
        this.bold = bold;

        // X is the table entry plus offsetX: if entry printX of the chosen X list holds 100 and
        // offsetX is 8, printX becomes 108, and a negative offset subtracts instead. Y works the
        // same way with offsetY. Types without a branch, including 12, leave both at 0.
        if (type == 0) {
            this.printX = CBLineInfo.getShiKongStubsX().get(printX) + offsetX;
            this.printY = CBLineInfo.getShiKongStubsY().get(printY) + offsetY;
        } else if (type == 1) {
            this.printX = CBLineInfo.getShiKongLabelX().get(printX) + offsetX;
            this.printY = CBLineInfo.getShiKongLabelY().get(printY) + offsetY;
        } else if (type == 2) {
            this.printX = CBLineInfo.getShiKongReceiptX().get(printX) + offsetX;
            this.printY = CBLineInfo.getShiKongReceiptY().get(printY) + offsetY;
        } else if (type == 3) {
            this.printX = CBLineInfo.getShiKongDeliverConsumerX().get(printX) + offsetX;
            this.printY = CBLineInfo.getShiKongDeliverConsumerY().get(printY) + offsetY;
        } else if (type == 4) {
            this.printX = CBLineInfo.getShiKongDeliverCompanyX().get(printX) + offsetX;
            this.printY = CBLineInfo.getShiKongDeliverCompanyY().get(printY) + offsetY;
        } else if (type == 13) {
            this.printX = ZHLineInfo.getShanXiLabelX().get(printX) + offsetX;
            this.printY = ZHLineInfo.getShanXiLabelY().get(printY) + offsetY;
        } else if (type == 14) {
            this.printX = CBLineInfo.getLianLabelX().get(printX) + offsetX;
            this.printY = CBLineInfo.getLianLabelY().get(printY) + offsetY;
        } else if (type == 19) {
            this.printX = DDLineInfo.getdaDaoStubX().get(printX) + offsetX;
            this.printY = DDLineInfo.getdaDaoStubY().get(printY) + offsetY;
        } else if (type == 20) {
            this.printX = ShanXiLineInfo.getLianLabelX().get(printX) + offsetX;
            this.printY = ShanXiLineInfo.getLianLabelY().get(printY) + offsetY;
        } else if (type == 21) {
            this.printX = XJLineInfo.getXinJiangLabelX().get(printX) + offsetX;
            this.printY = XJLineInfo.getXinJiangLabelY().get(printY) + offsetY;
        } else if (type == 22) {
            this.printX = XJLineInfo.getXinJiangStubX().get(printX) + offsetX;
            this.printY = XJLineInfo.getXinJiangStubY().get(printY) + offsetY;
        }
    }

    /**
     * Returns the boxed flag, which is null when the no-arg constructor was used and setBold was
     * never called.
     */
    public Boolean getBold() {
        return bold;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getPrintX() {
        return printX;
    }

    public int getPrintY() {
        return printY;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setPrintX(int printX) {
        this.printX = printX;
    }

    public void setPrintY(int printY) {
        this.printY = printY;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }
}
