/*
 * Holds one fixed line layout for a label print section: an X coordinate list (indices 0..5), a Y
 * list (indices 0..8) and ZKLineBean entries. Each entry takes its end points from those lists by
 * index, the first and third arguments from X and the second and fourth from Y. The static
 * initializer fills all three lists once, and the getters return those same lists.
 */
package com.quavotia.galaxy.yimimobile.print.zk.lineinfo;

import com.quavotia.galaxy.yimimobile.print.zk.ZKLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 陕西客户数据层参数
 */

public class ShanXiLineInfo {

    /**
     * 陕西标签
     */
    private static final List<Double> shanXiLabelX = new ArrayList<>();
    private static final List<Double> shanXiLabelY = new ArrayList<>();
    private static final List<ZKLineBean> shanXiLabelLine = new ArrayList<>();

    static {

        //-------------------陕西标签------------------------------------
        //横坐标参数
        shanXiLabelX.add(0.0);
        shanXiLabelX.add(24.0);
        shanXiLabelX.add(36.0);
        shanXiLabelX.add(47.0);
        shanXiLabelX.add(58.0);
        shanXiLabelX.add(71.0);
        //纵坐标参数
        shanXiLabelY.add(1.0);
        shanXiLabelY.add(15.0);
        shanXiLabelY.add(26.0);
        shanXiLabelY.add(38.0);
        shanXiLabelY.add(50.0);
        shanXiLabelY.add(57.0);
        shanXiLabelY.add(64.0);
        shanXiLabelY.add(70.0);
        shanXiLabelY.add(82.0);
        //线条参数(坐标下标)
        shanXiLabelLine.add(new ZKLineBean(0, 0, 5, 0, 21)); //陕西标签。第一个横线
        shanXiLabelLine.add(new ZKLineBean(0, 1, 5, 1, 21)); //陕西标签。第二个横线
        shanXiLabelLine.add(new ZKLineBean(0, 2, 5, 2, 21)); //陕西标签。第三个横线
        shanXiLabelLine.add(new ZKLineBean(0, 3, 4, 3, 21)); //陕西标签。第四个横线
        shanXiLabelLine.add(new ZKLineBean(0, 4, 4, 4, 21)); //陕西标签。第五个横线
        // This is the one row that does not start at the left edge. It runs from X[1] = 24.0 to
        // X[3] = 47.0 at Y[5] = 57.0, a partial rule inside the band bounded by rows 4 and 6.
        shanXiLabelLine.add(new ZKLineBean(1, 5, 3, 5, 21)); //陕西标签。第六个横线
        shanXiLabelLine.add(new ZKLineBean(0, 6, 4, 6, 21)); //陕西标签。第七个横线
        shanXiLabelLine.add(new ZKLineBean(0, 7, 4, 7, 21)); //陕西标签。第八个横线
        shanXiLabelLine.add(new ZKLineBean(0, 8, 5, 8, 21)); //陕西标签。第九个横线
        shanXiLabelLine.add(new ZKLineBean(0, 0, 0, 8, 21)); //陕西标签。第一个竖线
        // Runs at X[1] = 24.0 from Y[4] = 50.0 to Y[6] = 64.0 and bounds the left end of the short
        // row above. Beside it, the verticals at X[3] = 47.0 and X[4] = 58.0 span Y[2] = 26.0 to
        // Y[6] = 64.0.
        shanXiLabelLine.add(new ZKLineBean(1, 4, 1, 6, 21)); //陕西标签。第二个竖线
        shanXiLabelLine.add(new ZKLineBean(2, 0, 2, 1, 21)); //陕西标签。第三个竖线
        shanXiLabelLine.add(new ZKLineBean(3, 2, 3, 6, 21)); //陕西标签。第四个竖线
        shanXiLabelLine.add(new ZKLineBean(4, 2, 4, 6, 21)); //陕西标签。第五个竖线
        shanXiLabelLine.add(new ZKLineBean(5, 0, 5, 8, 21)); //陕西标签。第六个竖线
    }

    public static List<ZKLineBean> getshanXiLabelLine() {
        return shanXiLabelLine;
    }

    public static List<Double> getshanXiLabelX() {
        return shanXiLabelX;
    }

    public static List<Double> getshanXiLabelY() {
        return shanXiLabelY;
    }
}
