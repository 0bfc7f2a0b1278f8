/*
 * Holds two static line tables: a stub section with its own X and Y positions and JQLineBean
 * lines, and a label section made of ZKLineBean lines. The label lines repeat the first four
 * arguments of CBLineInfo's lianLabelLine, changing only the fifth from 14 to 18, and this class
 * keeps no X or Y lists for them. Static blocks build all the data at class load, and the getters
 * return the shared lists themselves.
 */
package com.quavotia.galaxy.yimimobile.print.jq.lineinfo;

import com.quavotia.galaxy.yimimobile.print.jq.JQLineBean;
import com.quavotia.galaxy.yimimobile.print.zk.ZKLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 存储 打印辅助所需线条参数
 *
 */
public class DDLineInfo {

    /************大道运单*********************************************************************/
    /*------------------大道运单开始----------------------------------*/
    //大道 存根联线条
    private static final List<Integer> daDaoStubX=new ArrayList<Integer>();
    /**
     * Three X positions (3, 408, 600) and ten Y positions give the stub two columns by nine rows;
     * lines use X indices 0 to 2 and Y indices 0 to 9.
     */
    private static final List<Integer> daDaoStubY=new ArrayList<Integer>();
    private static final List<JQLineBean> daDaoStubLine;
    static{
        //小票联
        daDaoStubX.add(3);
        daDaoStubX.add(408);
        daDaoStubX.add(600);


        daDaoStubY.add(1);
        daDaoStubY.add(88);
        daDaoStubY.add(144);
        daDaoStubY.add(184);
        daDaoStubY.add(224);
        daDaoStubY.add(264);
        daDaoStubY.add(304);
        daDaoStubY.add(488);
        daDaoStubY.add(536);
        daDaoStubY.add(656);


        JQLineBean line ;
        daDaoStubLine=new ArrayList<>();

        // Full-width rules from X index 0 to 2 at every Y index except 5, all with fifth argument
        // 19.
        line =new JQLineBean(0,0,2,0,19);
        daDaoStubLine.add(line);
        line =new JQLineBean(0,1,2,1,19);
        daDaoStubLine.add(line);
        line =new JQLineBean(0,2,2,2,19);
        daDaoStubLine.add(line);
        line =new JQLineBean(0,3,2,3,19);
        daDaoStubLine.add(line);
        line =new JQLineBean(0,4,2,4,19);
        daDaoStubLine.add(line);
        // Row 5 stops at X index 1 (408), so the rule at Y 264 covers only the left column.
        line =new JQLineBean(0,5,1,5,19);
        daDaoStubLine.add(line);
        line =new JQLineBean(0,6,2,6,19);
        daDaoStubLine.add(line);
        line =new JQLineBean(0,7,2,7,19);
        daDaoStubLine.add(line);
        line =new JQLineBean(0,8,2,8,19);
        daDaoStubLine.add(line);
        line =new JQLineBean(0,9,2,9,19);
        daDaoStubLine.add(line);

        // Left border over all rows, then center splits at X 408 for Y 1 to 88, Y 144 to 224 and Y
        // 488 to 536, and finally the right border at X 600.
        line =new JQLineBean(0,0,0,9,19);
        daDaoStubLine.add(line);

        line=new JQLineBean(1,0,1,1,19);
        daDaoStubLine.add(line);

        line=new JQLineBean(1,2,1,4,19);
        daDaoStubLine.add(line);

        line=new JQLineBean(1,7,1,8,19);
        daDaoStubLine.add(line);

        line=new JQLineBean(2,0,2,9,19);
        daDaoStubLine.add(line);
    }

    //连 电子标签线条
    private static final List<ZKLineBean> lianLabelLine;
    static{
        // The first four arguments use X indices up to 6 and Y indices up to 7, a grid size
        // matched by CBLineInfo's lianLabelX and lianLabelY rather than by any list in this class.
        ZKLineBean line;
        lianLabelLine=new ArrayList<>();
        line=new ZKLineBean(0,0,6,0,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(0,1,6,1,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(0,2,6,2,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(0,3,5,3,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(0,4,5,4,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(0,5,5,5,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(0,6,5,6,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(0,7,6,7,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(0,0,0,7,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(1,5,1,6,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(2,5,2,6,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(3,5,3,6,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(3,0,3,1,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(4,2,4,6,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(5,2,5,6,18);
        lianLabelLine.add(line);
        line=new ZKLineBean(6,0,6,7,18);
        lianLabelLine.add(line);

    }

    /**
     * Returns the ZKLineBean list itself, not a copy, while the stub getters below hand out
     * JQLineBean and position lists.
     */
    public static List<ZKLineBean> getLianLabelLine() {
        return lianLabelLine;
    }

    public static List<JQLineBean> getdaDaoStubLine() {
        return daDaoStubLine;
    }
    public static List<Integer> getdaDaoStubX() {
        return daDaoStubX;
    }
    public static List<Integer> getdaDaoStubY() {
        return daDaoStubY;
    }

}
