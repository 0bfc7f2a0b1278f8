/*
 * Holds one fixed line layout for a stub print section: an X coordinate list, a Y coordinate list
 * and ZKLineBean entries. In each entry, the first and third arguments index the X list and the
 * second and fourth index the Y list. The static initializer fills the lists once at class
 * initialization, and the getters return the same list objects to every caller.
 */
package com.quavotia.galaxy.yimimobile.print.zk.lineinfo;

import com.quavotia.galaxy.yimimobile.print.zk.ZKLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大倒客户的相关线条参数
 */

public class DaDaoLineInfo {

    /**
     * 大倒存根
     */
    private static final List<Double> daDaoStubsX = new ArrayList<>();
    private static final List<Double> daDaoStubsY = new ArrayList<>();
    private static final List<ZKLineBean> daDaoStubsLine = new ArrayList<>();

    static {

        //-------------------------大倒存根----------------------------------------
        //横坐标参数
        daDaoStubsX.add(0.5);
        daDaoStubsX.add(50.0);
        // Indices 1 and 2 both hold 50.0, so the vertical at index 2 (Y 1.0..12.0) and those at
        // index 1 (Y 20.0..40.0 and 62.0..67.0) fall on one X position. Changing either value
        // separates them.
        daDaoStubsX.add(50.0);
        daDaoStubsX.add(71.0);
        //纵坐标参数
        daDaoStubsY.add(1.0);
        daDaoStubsY.add(12.0);
        daDaoStubsY.add(20.0);
        daDaoStubsY.add(25.0);
        daDaoStubsY.add(30.0);
        daDaoStubsY.add(35.0);
        daDaoStubsY.add(40.0);
        daDaoStubsY.add(62.0);
        daDaoStubsY.add(67.0);
        daDaoStubsY.add(84.0);
        //线条参数(坐标下标)
        daDaoStubsLine.add(new ZKLineBean(0, 0, 3, 0, 20)); //大倒存根。第一个横线
        daDaoStubsLine.add(new ZKLineBean(0, 1, 3, 1, 20)); //大倒存根。第二个横线
        daDaoStubsLine.add(new ZKLineBean(0, 2, 3, 2, 20)); //大倒存根。第三个横线
        daDaoStubsLine.add(new ZKLineBean(0, 3, 3, 3, 20)); //大倒存根。第四个横线
        daDaoStubsLine.add(new ZKLineBean(0, 4, 3, 4, 20)); //大倒存根。第五个横线
        // Only this row stops at X[1] = 50.0 instead of X[3] = 71.0, so the line at Y[5] = 35.0
        // spans 0.5..50.0.
        daDaoStubsLine.add(new ZKLineBean(0, 5, 1, 5, 20)); //大倒存根。第六个横线
        daDaoStubsLine.add(new ZKLineBean(0, 6, 3, 6, 20)); //大倒存根。第七个横线
        daDaoStubsLine.add(new ZKLineBean(0, 7, 3, 7, 20)); //大倒存根。第八个横线
        daDaoStubsLine.add(new ZKLineBean(0, 8, 3, 8, 20)); //大倒存根。第九个横线
        daDaoStubsLine.add(new ZKLineBean(0, 9, 3, 9, 20)); //大倒存根。第十个横线
        daDaoStubsLine.add(new ZKLineBean(0, 0, 0, 9, 20)); //大倒存根。第一个竖线
        daDaoStubsLine.add(new ZKLineBean(2, 0, 2, 1, 20)); //大倒存根。第二个竖线
        daDaoStubsLine.add(new ZKLineBean(1, 2, 1, 6, 20)); //大倒存根。第三个竖线
        daDaoStubsLine.add(new ZKLineBean(1, 7, 1, 8, 20)); //大倒存根。第四个竖线
        daDaoStubsLine.add(new ZKLineBean(3, 0, 3, 9, 20)); //大倒存根。第五个竖线
    }

    public static List<ZKLineBean> getDaDaoStubsLine() {
        return daDaoStubsLine;
    }

    public static List<Double> getDaDaoStubsX() {
        return daDaoStubsX;
    }

    public static List<Double> getDaDaoStubsY() {
        return daDaoStubsY;
    }
}
