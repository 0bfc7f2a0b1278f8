/*
 * Builds fixed line layouts for six printed form sections as static data, once, when the class
 * loads. Each section has a list of X positions, a list of Y positions and a list of JQLineBean
 * segments. In every segment the first and third arguments stay within the index range of that
 * section's X list, and the second and fourth within its Y list, so the segments read as grid
 * indices rather than raw positions. The fifth argument is one constant per section: 0, 1, 2, 3, 4
 * or 14. Static blocks fill the sections in textual order, and the getters hand every caller the
 * same shared lists with no copying.
 */
package com.quavotia.galaxy.yimimobile.print.jq.lineinfo;

import com.quavotia.galaxy.yimimobile.print.jq.JQLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 存储 打印辅助所需线条参数
 *
 */
public class CBLineInfo {
//java 静态代码块和静态成员变量的初始化顺序与public static 的初始化顺序有关 不利于阅读

    /************蛇空打单*********************************************************************/
    /*------------------蛇空运单开始----------------------------------*/
    //蛇空 存根联线条
    private static final List<Integer> shiKongStubsX=new ArrayList<Integer>();
    /**
     * Nine ascending Y positions; with the five X positions above they form a grid whose indices
     * the stub lines below refer to, so inserting or removing an entry shifts every line that uses
     * a later index.
     */
    private static final List<Integer> shiKongStubsY=new ArrayList<Integer>();
    /**
     * Assigned inside the static block rather than inline; being final, it must be assigned
     * exactly once there or the class does not compile.
     */
    private static final List<JQLineBean> shiKongStubLine;
    static{
        //小票联
        shiKongStubsX.add(0);
        shiKongStubsX.add(192);
        shiKongStubsX.add(280);
        shiKongStubsX.add(368);
        shiKongStubsX.add(568);


        shiKongStubsY.add(8);
        shiKongStubsY.add(96);
        shiKongStubsY.add(136);
        shiKongStubsY.add(248);
        shiKongStubsY.add(368);
        shiKongStubsY.add(424);
        shiKongStubsY.add(480);
        shiKongStubsY.add(544);
        shiKongStubsY.add(664);


        JQLineBean line ;
        shiKongStubLine=new ArrayList<>();

        // One horizontal rule per Y index 0 to 8, each from X index 0 to X index 4; for example
        // (0,2,4,2,0) runs from X 0 to X 568 at Y 136.
        line =new JQLineBean(0,0,4,0,0);
        shiKongStubLine.add(line);
        line =new JQLineBean(0,1,4,1,0);
        shiKongStubLine.add(line);
        line =new JQLineBean(0,2,4,2,0);
        shiKongStubLine.add(line);
        line =new JQLineBean(0,3,4,3,0);
        shiKongStubLine.add(line);
        line =new JQLineBean(0,4,4,4,0);
        shiKongStubLine.add(line);
        line =new JQLineBean(0,5,4,5,0);
        shiKongStubLine.add(line);
        line =new JQLineBean(0,6,4,6,0);
        shiKongStubLine.add(line);
        line =new JQLineBean(0,7,4,7,0);
        shiKongStubLine.add(line);
        line =new JQLineBean(0,8,4,8,0);
        shiKongStubLine.add(line);

        // The left border here and the right border at X index 4 further down both span Y index 0
        // to 8, closing the horizontal rules into a frame.
        line =new JQLineBean(0,0,0,8,0);
        shiKongStubLine.add(line);

        // Short interior dividers that each cover one row band: (1,3,1,4) stands at X 192 from Y
        // 248 to 368, (2,2,2,3) at X 280 from Y 136 to 248, and (3,6,3,7) at X 368 from Y 480 to
        // 544.
        line=new JQLineBean(1,3,1,4,0);
        shiKongStubLine.add(line);

        line=new JQLineBean(2,2,2,3,0);
        shiKongStubLine.add(line);

        line=new JQLineBean(3,6,3,7,0);
        shiKongStubLine.add(line);

        line=new JQLineBean(4,0,4,8,0);
        shiKongStubLine.add(line);
    }

    //空间标签联线条
    private static final List<Integer> shiKongLabelX;
    /**
     * Six X and eight Y positions, so label lines may use X indices 0 to 5 and Y indices 0 to 7.
     */
    private static final List<Integer> shiKongLabelY;
    private static final List<JQLineBean> shiKongLabelLine;
    static{
        shiKongLabelX=new ArrayList<Integer>();
        shiKongLabelY=new ArrayList<Integer>();
        shiKongLabelX.add(0);
        shiKongLabelX.add(64);
        shiKongLabelX.add(240);
        shiKongLabelX.add(320);
        shiKongLabelX.add(480);
        shiKongLabelX.add(568);

        shiKongLabelY.add(8);
        shiKongLabelY.add(120);
        shiKongLabelY.add(184);
        shiKongLabelY.add(272);
        shiKongLabelY.add(360);
        shiKongLabelY.add(448);
        shiKongLabelY.add(536);
        shiKongLabelY.add(656);

        JQLineBean line;
        shiKongLabelLine=new ArrayList<JQLineBean>();
        // Every line in this section carries 1 as its fifth argument; rows 0, 1 and 7 reach X
        // index 5 (568), while rows 2 to 6 stop at X index 4 (480).
        line=new JQLineBean(0,0,5,0,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(0,1,5,1,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(0,2,4,2,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(0,3,4,3,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(0,4,4,4,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(0,5,4,5,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(0,6,4,6,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(0,7,5,7,1);
        shiKongLabelLine.add(line);
        // Outer verticals at X indices 0 and 5 span all eight rows; inside, X 64 and X 320 run
        // from Y 272 to 536, X 240 splits only the top band between Y 8 and 120, and X 480 runs
        // from Y 184 to 536.
        line=new JQLineBean(0,0,0,7,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(1,3,1,6,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(2,0,2,1,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(3,3,3,6,1);
        shiKongLabelLine.add(line);
        // Rows 2 to 6 end against this X 480 divider, which leaves one undivided cell between X
        // 480 and 568 from Y 184 to 536.
        line=new JQLineBean(4,2,4,6,1);
        shiKongLabelLine.add(line);
        line=new JQLineBean(5,0,5,7,1);
        shiKongLabelLine.add(line);

    }

    /*****蛇空运单 客户回单************************************************************/
    private static final List<Integer> shiKongReceiptX;
    /**
     * Only two X positions, 8 and 568, so every receipt line either spans the full width or is a
     * side border; the Y gaps are 80 except the first and last, which are 160.
     */
    private static final List<Integer> shiKongReceiptY;
    private static final List<JQLineBean> shiKongReceiptLine;
    static{
        shiKongReceiptX=new ArrayList<Integer>();
        shiKongReceiptY=new ArrayList<Integer>();

        shiKongReceiptX.add(8);
        shiKongReceiptX.add(568);

        shiKongReceiptY.add(0);
        shiKongReceiptY.add(160);
        shiKongReceiptY.add(240);
        shiKongReceiptY.add(320);
        shiKongReceiptY.add(400);
        shiKongReceiptY.add(480);
        shiKongReceiptY.add(640);

        JQLineBean line;
        shiKongReceiptLine=new ArrayList<JQLineBean>();
        // Seven full-width rules, one for each Y index 0 to 6, all with fifth argument 2.
        line=new JQLineBean(0,0,1,0,2);
        shiKongReceiptLine.add(line);
        line=new JQLineBean(0,1,1,1,2);
        shiKongReceiptLine.add(line);
        line=new JQLineBean(0,2,1,2,2);
        shiKongReceiptLine.add(line);
        line=new JQLineBean(0,3,1,3,2);
        shiKongReceiptLine.add(line);
        line=new JQLineBean(0,4,1,4,2);
        shiKongReceiptLine.add(line);
        line=new JQLineBean(0,5,1,5,2);
        shiKongReceiptLine.add(line);
        line=new JQLineBean(0,6,1,6,2);
        shiKongReceiptLine.add(line);

        // Side borders from Y index 0 to 6 close the rules into a single column of six cells.
        line=new JQLineBean(0,0,0,6,2);
        shiKongReceiptLine.add(line);

        line=new JQLineBean(1,0,1,6,2);
        shiKongReceiptLine.add(line);

    }

    //蛇空 回单 收货客户联
    private static final List<Integer> shiKongDeliverConsumerX;
    /**
     * Same one-column shape as the receipt, but X runs from 0 to 576 instead of 8 to 568, and
     * eleven Y positions give ten stacked cells.
     */
    private static final List<Integer> shiKongDeliverConsumerY;
    private static final List<JQLineBean> shiKongDeliverConsumerLine;
    static{
        shiKongDeliverConsumerX=new ArrayList<Integer>();
        shiKongDeliverConsumerY=new ArrayList<Integer>();

        shiKongDeliverConsumerX.add(0);
        shiKongDeliverConsumerX.add(576);//目前576

        shiKongDeliverConsumerY.add(8);
        shiKongDeliverConsumerY.add(104);
        shiKongDeliverConsumerY.add(144);
        shiKongDeliverConsumerY.add(240);
        shiKongDeliverConsumerY.add(280);
        shiKongDeliverConsumerY.add(360);
        shiKongDeliverConsumerY.add(432);
        shiKongDeliverConsumerY.add(496);
        shiKongDeliverConsumerY.add(568);
        shiKongDeliverConsumerY.add(616);
        shiKongDeliverConsumerY.add(656);

        JQLineBean line;
        shiKongDeliverConsumerLine=new ArrayList<JQLineBean>();
        // One rule per Y index 0 to 10, fifth argument 3; each index used here must exist in the Y
        // list, so shortening that list requires dropping the matching rule.
        line=new JQLineBean(0,0,1,0,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,1,1,1,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,2,1,2,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,3,1,3,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,4,1,4,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,5,1,5,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,6,1,6,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,7,1,7,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,8,1,8,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,9,1,9,3);
        shiKongDeliverConsumerLine.add(line);
        line=new JQLineBean(0,10,1,10,3);
        shiKongDeliverConsumerLine.add(line);

        // Both borders end at Y index 10, the last entry; adding a row means raising this end
        // index and the right border's along with it.
        line=new JQLineBean(0,0,0,10,3);
        shiKongDeliverConsumerLine.add(line);

        line=new JQLineBean(1,0,1,10,3);
        shiKongDeliverConsumerLine.add(line);
    }

    //蛇空 回单 收货公司联
    private static final List<Integer> shiKongDeliverCompanyX;
    /**
     * Twelve Y positions from 8 to 656 give eleven cells between X 0 and 576; every line here
     * carries fifth argument 4.
     */
    private static final List<Integer> shiKongDeliverCompanyY;
    private static final List<JQLineBean> shiKongDeliverCompanyLine;
    static{
        shiKongDeliverCompanyX=new ArrayList<Integer>();
        shiKongDeliverCompanyY=new ArrayList<Integer>();

        shiKongDeliverCompanyX.add(0);
        shiKongDeliverCompanyX.add(576);//目前576

        shiKongDeliverCompanyY.add(8);
        shiKongDeliverCompanyY.add(104);
        shiKongDeliverCompanyY.add(144);
        shiKongDeliverCompanyY.add(192);
        shiKongDeliverCompanyY.add(232);
        shiKongDeliverCompanyY.add(272);
        shiKongDeliverCompanyY.add(312);
        shiKongDeliverCompanyY.add(352);
        shiKongDeliverCompanyY.add(464);
        shiKongDeliverCompanyY.add(512);
        shiKongDeliverCompanyY.add(560);
        shiKongDeliverCompanyY.add(656);

        JQLineBean line;
        shiKongDeliverCompanyLine=new ArrayList<JQLineBean>();
        // For example (0,8,1,8,4) is the rule at Y 464, just below the widest gap in this section,
        // 112 down from Y 352.
        line=new JQLineBean(0,0,1,0,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,1,1,1,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,2,1,2,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,3,1,3,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,4,1,4,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,5,1,5,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,6,1,6,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,7,1,7,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,8,1,8,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,9,1,9,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,10,1,10,4);
        shiKongDeliverCompanyLine.add(line);
        line=new JQLineBean(0,11,1,11,4);
        shiKongDeliverCompanyLine.add(line);

        // The borders end at Y index 11 (656), the last entry of the Y list.
        line=new JQLineBean(0,0,0,11,4);
        shiKongDeliverCompanyLine.add(line);

        line=new JQLineBean(1,0,1,11,4);
        shiKongDeliverCompanyLine.add(line);
    }

    //蛇空 连 电子标签配置信息(线及相关信息) 线条
    private static final List<Integer> lianLabelX;
    /**
     * Seven X and eight Y positions; the X steps are 96 apart until the final step of 88, from 480
     * to 568.
     */
    private static final List<Integer> lianLabelY;
    private static final List<JQLineBean> lianLabelLine;
    static{
        lianLabelX=new ArrayList<Integer>();
        lianLabelY=new ArrayList<Integer>();

        lianLabelX.add(0);
        lianLabelX.add(96);
        lianLabelX.add(192);
        lianLabelX.add(288);
        lianLabelX.add(384);
        lianLabelX.add(480);
        lianLabelX.add(568);

        lianLabelY.add(8);
        lianLabelY.add(120);
        lianLabelY.add(176);
        lianLabelY.add(312);
        lianLabelY.add(400);
        lianLabelY.add(512);
        lianLabelY.add(560);
        lianLabelY.add(656);

        JQLineBean line ;
        lianLabelLine=new ArrayList<JQLineBean>();

        // Fifth argument 14 on every line here; rows 0, 1, 2 and 7 run to X index 6 (568), while
        // rows 3 to 6 run only to X index 5 (480).
        line =new JQLineBean(0,0,6,0,14);
        lianLabelLine.add(line);
        line =new JQLineBean(0,1,6,1,14);
        lianLabelLine.add(line);
        line =new JQLineBean(0,2,6,2,14);
        lianLabelLine.add(line);
        line =new JQLineBean(0,3,5,3,14);
        lianLabelLine.add(line);
        line =new JQLineBean(0,4,5,4,14);
        lianLabelLine.add(line);
        line =new JQLineBean(0,5,5,5,14);
        lianLabelLine.add(line);
        line =new JQLineBean(0,6,5,6,14);
        lianLabelLine.add(line);
        line =new JQLineBean(0,7,6,7,14);
        lianLabelLine.add(line);

        line =new JQLineBean(0,0,0,7,14);
        lianLabelLine.add(line);

        // Dividers at X 96, 192 and 288 cover only the band from Y 512 to 560, while (3,0,3,1)
        // separately splits the top band at X 288 between Y 8 and 120.
        line=new JQLineBean(1,5,1,6,14);
        lianLabelLine.add(line);

        line=new JQLineBean(2,5,2,6,14);
        lianLabelLine.add(line);

        line=new JQLineBean(3,5,3,6,14);
        lianLabelLine.add(line);

        line=new JQLineBean(3,0,3,1,14);
        lianLabelLine.add(line);

        // X 384 and X 480 run from Y 176 down to 560, bounding the column where rows 3 to 6 end at
        // X 480.
        line=new JQLineBean(4,2,4,6,14);
        lianLabelLine.add(line);

        line=new JQLineBean(5,2,5,6,14);
        lianLabelLine.add(line);

        line=new JQLineBean(6,0,6,7,14);
        lianLabelLine.add(line);
    }
    /**
     * Returns the shared static list itself, so anything a caller adds or removes is seen by all
     * later callers; the same holds for every getter below. The lines hold only indices, so they
     * are meaningful only together with getLianLabelX and getLianLabelY.
     */
    public static List<JQLineBean> getLianLabelLine() {
        return lianLabelLine;
    }

    public static List<Integer> getLianLabelX() {
        return lianLabelX;
    }

    public static List<Integer> getLianLabelY() {
        return lianLabelY;
    }

    /**
     * Pairs with getShiKongDeliverCompanyX and getShiKongDeliverCompanyY, whose list sizes bound
     * the indices used in these lines.
     */
    public static List<JQLineBean> getShiKongDeliverCompanyLine() {
        return shiKongDeliverCompanyLine;
    }

    public static List<Integer> getShiKongDeliverCompanyX() {
        return shiKongDeliverCompanyX;
    }

    public static List<Integer> getShiKongDeliverCompanyY() {
        return shiKongDeliverCompanyY;
    }

    public static List<JQLineBean> getShiKongDeliverConsumerLine() {
        return shiKongDeliverConsumerLine;
    }

    public static List<Integer> getShiKongDeliverConsumerX() {
        return shiKongDeliverConsumerX;
    }

    public static List<Integer> getShiKongDeliverConsumerY() {
        return shiKongDeliverConsumerY;
    }

    /**
     * The label lines go with getShiKongLabelX and getShiKongLabelY, which supply six X and eight
     * Y positions.
     */
    public static List<JQLineBean> getShiKongLabelLine() {
        return shiKongLabelLine;
    }

    public static List<Integer> getShiKongLabelX() {
        return shiKongLabelX;
    }

    public static List<Integer> getShiKongLabelY() {
        return shiKongLabelY;
    }

    /**
     * The receipt lines index only X entries 0 and 1, so getShiKongReceiptX must keep at least two
     * entries.
     */
    public static List<JQLineBean> getShiKongReceiptLine() {
        return shiKongReceiptLine;
    }

    public static List<Integer> getShiKongReceiptX() {
        return shiKongReceiptX;
    }

    public static List<Integer> getShiKongReceiptY() {
        return shiKongReceiptY;
    }

    /**
     * The stub lines index X entries up to 4 and Y entries up to 8 from the two getters below.
     */
    public static List<JQLineBean> getShiKongStubLine() {
        return shiKongStubLine;
    }

    public static List<Integer> getShiKongStubsX() {
        return shiKongStubsX;
    }

    public static List<Integer> getShiKongStubsY() {
        return shiKongStubsY;
    }
}
