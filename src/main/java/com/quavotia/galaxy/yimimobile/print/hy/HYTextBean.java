/*
 * Holds one piece of text to print, with its position, bold flag, font size, mag value and
 * content. The position comes from the setters or from the indexed constructor, which looks up a
 * grid point in the CBLineInfo or ZHLineInfo tables chosen by a type code and adds a pixel offset.
 */
package com.quavotia.galaxy.yimimobile.print.hy;

import com.quavotia.galaxy.yimimobile.print.hy.lineinfo.CBLineInfo;
import com.quavotia.galaxy.yimimobile.print.hy.lineinfo.ZHLineInfo;

public class HYTextBean {

    protected int printX;
    protected int printY;
    protected Boolean bold;
    protected String fontSize;
    protected String mag;
    protected String textContent;


    public HYTextBean() {
    }

    /**
     * Style and content are stored as given, before the position lookup. The position is the table
     * value plus the offset; for example, type 1 with indices (1,2) and offsets (8,10) gives
     * 64+8=72 and 184+10=194.
     */
    @SuppressWarnings("unchecked")
    public HYTextBean(int printXIndex,int printYIndex, String fontSize, String mag, Integer offsetX, Integer offsetY, int type, Boolean bold, String content) {


        this.fontSize = fontSize;
        this.mag = mag;
        this.textContent = content;
        this.bold = bold;

        // offsetX and offsetY are unboxed only inside a matching branch, so a null offset throws
        // NullPointerException there. An unknown type code ignores both offsets and leaves printX
        // and printY at 0.
        if (type == 0) {
            this.printX = CBLineInfo.getShiKongStubsX().get(printXIndex) + offsetX;
            this.printY = CBLineInfo.getShiKongStubsY().get(printYIndex) + offsetY;
        } else if (type == 1) {
            this.printX = CBLineInfo.getShiKongLabelX().get(printXIndex) + offsetX;
            this.printY = CBLineInfo.getShiKongLabelY().get(printYIndex) + offsetY;
        } else if (type == 2) {
            this.printX = CBLineInfo.getShiKongReceiptX().get(printXIndex) + offsetX;
            this.printY = CBLineInfo.getShiKongReceiptY().get(printYIndex) + offsetY;
        } else if (type == 3) {
            this.printX = CBLineInfo.getShiKongDeliverConsumerX().get(printXIndex) + offsetX;
            this.printY = CBLineInfo.getShiKongDeliverConsumerY().get(printYIndex) + offsetY;
        } else if (type == 4) {
            this.printX = CBLineInfo.getShiKongDeliverCompanyX().get(printXIndex) + offsetX;
            this.printY = CBLineInfo.getShiKongDeliverCompanyY().get(printYIndex) + offsetY;
        }else if (type==13) {
            this.printX = ZHLineInfo.getShanXiLabelX().get(printXIndex) + offsetX;
            this.printY = ZHLineInfo.getShanXiLabelY().get(printYIndex) + offsetY;
        }else if(type==14){
            this.printX=CBLineInfo.getLianLabelX().get(printXIndex)+offsetX;
            this.printY=CBLineInfo.getLianLabelY().get(printYIndex)+offsetY;
        }
    }

    public Boolean getBold() {
        return bold;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getMag() {
        return mag;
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

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setMag(String mag) {
        this.mag = mag;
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
