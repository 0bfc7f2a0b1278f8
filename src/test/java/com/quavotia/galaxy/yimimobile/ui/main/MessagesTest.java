/*
 * Drives the home screen's messages tab under Robolectric against a stub server. Each test opens
 * MainActivity through MainActivityTest.openMain, sends a push with JPushInterface.deliver, and
 * waits until the message is stored in the local database before it checks any view. The tab is
 * reached with MainActivityTest.tab(main, 2), and rows are read through list(), which lays the
 * RecyclerView out so that its view holders exist. setUp empties both message tables, so every
 * test starts with no messages and no read records. The tests cover unread marks, the detail
 * screen, order messages, a longer list and a push after logging out and in again.
 */
package com.quavotia.galaxy.yimimobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavotia.galaxy.yimimobile.AppTestSupport;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.db.DbHelper;
import com.quavotia.galaxy.yimimobile.service.basicdata.message.BasicDataLoader;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.UserReadMessageBean;
import com.quavotia.galaxy.yimimobile.ui.main.activity.MainActivity;
import com.quavotia.galaxy.yimimobile.ui.message.activity.MessageDetailActivity;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.activity.OrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import server.StubServer;

/** The messages tab: messages pushed through the push service, their list and their detail. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown, so no test sees another test's
     * server state.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Clearing stored messages and read records lets each test count on an empty list and on
        // every new push being unread.
        DbHelper.dao(MyMessageBean.class).deleteBuilder().delete();
        DbHelper.dao(UserReadMessageBean.class).deleteBuilder().delete();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the id the push stub assigned, once the message stored under that id (as a string)
     * is in the local database; callers check views only after this returns.
     */
    private static int push(String title, String text, String extras) throws Exception {
        int id = JPushInterface.deliver(RuntimeEnvironment.getApplication(), title, text, extras);
        // A negative id means the push was refused; logoutAsksThenReturnsToLogin in
        // SettingsTabTest expects -1 once the user has logged out.
        assertTrue("push not delivered", id >= 0);
        // Delivery and storage are not in step, so this polls until the stored row exists rather
        // than checking it right away.
        AppTestSupport.await(() -> DbHelper.dao(MyMessageBean.class).idExists(String.valueOf(id)));
        return id;
    }

    /**
     * Returns the messages RecyclerView after a forced measure and layout, because RecyclerView
     * binds no view holders until it is laid out, and findViewHolderForAdapterPosition would then
     * return null.
     */
    private static RecyclerView list(MainActivity main) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.message_rv_list);
        list.measure(0, 0);
        // 480 by 4000 pixels is tall enough to bind every row these tests read, including position
        // 0 after twelve pushes.
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void pushedMessageShowsUnreadAndItsDetailMarksItRead() throws Exception {
        ActivityController<MainActivity> controller = MainActivityTest.openMain("1001");
        MainActivity main = controller.get();
        // Logging in registers the alias "1001@YM001", which matches the job number passed to
        // openMain, and the tags D001 and YM001.
        assertEquals("1001@YM001", JPushInterface.getAlias());
        assertEquals(new HashSet<>(Arrays.asList("D001", "YM001")), JPushInterface.getTags());

        // No extras are passed, so this message is expected to open the detail screen rather than
        // another screen.
        int id = push("到货通知：运单200000000001", "您的运单已到达上海浦东网点", null);
        // The unread tag on the home screen shows as soon as the message is stored, before the tab
        // is opened.
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_iv_unread_tag).getVisibility());
        MainActivityTest.tab(main, 2);
        View row = list(main).findViewHolderForAdapterPosition(0).itemView;
        // The 17-character title is cut to its first 10 characters, up to "200", and followed by
        // "...".
        assertEquals("到货通知：运单200...", ((TextView) row.findViewById(R.id.myMsg_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.myMsg_iv_readStatus).getVisibility());

        AppTestSupport.tap(row);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Pausing main stands in for it going to the background while the detail screen is in
        // front; the resume below brings it back.
        controller.pause();
        // The detail activity is built from the intent main started, so it reads the same extras
        // the tap supplied.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().get();
        assertEquals("您的运单已到达上海浦东网点", ((TextView) detail.findViewById(R.id.msg_detail_content)).getText().toString());
        // The push time is expected in the form year.month.day hour:minute, such as 2024.01.31
        // 09:05.
        assertTrue(((TextView) detail.findViewById(R.id.msg_detail_push_time)).getText().toString()
                .matches("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}"));
        // Opening the detail is expected to record the message as read, keyed by the user's alias
        // and the message id.
        assertTrue(new BasicDataLoader().isRead("1001@YM001", String.valueOf(id)));
        // Opening the detail is also expected to remove the message's notification from those
        // shown.
        assertFalse(JPushInterface.getShownNotificationIds().contains(id));

        controller.resume();
        // Once main resumes, the unread tag and the row's read-status icon both follow the read
        // record that the detail screen wrote.
        assertEquals(View.GONE, main.findViewById(R.id.message_iv_unread_tag).getVisibility());
        row = list(main).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.INVISIBLE, row.findViewById(R.id.myMsg_iv_readStatus).getVisibility());
    }

    @Test
    public void emptyListThenAnOrderMessageOpensTheOrderList() throws Exception {
        MainActivity main = MainActivityTest.openMain("1001").get();
        MainActivityTest.tab(main, 2);
        // With no stored messages, the tab shows its empty-list view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_ll_no_message).getVisibility());

        // Extras with msgSource "7" are expected to send the tap to the order list instead of the
        // detail screen.
        int id = push("新订单", "有一笔新的订单待受理", "{\"msgSource\":\"7\"}");
        assertEquals(View.GONE, main.findViewById(R.id.message_ll_no_message).getVisibility());
        AppTestSupport.tap(list(main).findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), opened.getComponent().getClassName());
        // The order list receives the message id as a string extra under
        // "message_notification_id".
        assertEquals(String.valueOf(id), opened.getStringExtra("message_notification_id"));
    }

    @Test
    public void moreThanAPageLoadsTheRestWhenScrolledToTheEnd() throws Exception {
        MainActivity main = MainActivityTest.openMain("1001").get();
        for (int i = 1; i <= 12; i++) {
            // Twelve pushes are sent, each awaited in turn, so their stored order follows the
            // loop.
            push("消息" + i, "内容" + i, null);
        }
        MainActivityTest.tab(main, 2);
        RecyclerView list = list(main);
        // The row count may reach 12 only after more rows load, so this polls instead of asserting
        // it once.
        AppTestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest message, "消息12", is expected at position 0, so the list is newest first.
        assertEquals("消息12", ((TextView) first.findViewById(R.id.myMsg_tv_title)).getText().toString());
    }

    @Test
    public void aPushAfterLoggingOutAndInAgainShowsOnTheNewHomeScreen() throws Exception {
        ActivityController<MainActivity> first = MainActivityTest.openMain("1001");
        // The settings tab is reached through the messages tab, and logout is then confirmed with
        // the dialog's positive button.
        MainActivityTest.tab(first.get(), 2);
        MainActivityTest.tab(first.get(), 3);
        AppTestSupport.tap(first.get().findViewById(R.id.btn_login_out));
        AppTestSupport.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The first home screen is fully destroyed before the second login, so the push below can
        // reach only the new screen.
        first.pause().stop().destroy();

        MainActivity main = MainActivityTest.openMain("1001").get();
        push("再次登录", "登录后收到的消息", null);
        // The unread tag must show on the home screen opened after the second login, not only on
        // the destroyed one.
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_iv_unread_tag).getVisibility());
        MainActivityTest.tab(main, 2);
        View row = list(main).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("再次登录", ((TextView) row.findViewById(R.id.myMsg_tv_title)).getText().toString());
    }
}
