/*
 * Shows the user's notification messages as a paged list, or an empty-state layout when there are
 * none. onAttach clears matching system notifications, reads counts and the first page from the
 * MessagePresenter, and installs a static Handler through which pushed messages arrive and are
 * inserted at the top. onResume rebuilds the adapter from the loaded list, and scrolling to the
 * end asks the presenter for the next page, which comes back through onMessagesLoaded. The paused
 * and pendingScroll flags carry a scroll-to-top request from a message received while paused to
 * the next resume.
 */
package com.quavotia.galaxy.yimimobile.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseFragment;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;
import com.quavotia.galaxy.yimimobile.ui.main.contract.MessageContract;
import com.quavotia.galaxy.yimimobile.ui.main.adapter.MessageAdapter;
import com.quavotia.galaxy.yimimobile.ui.main.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 处理系统通知
 */
public class MessageFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, MessageContract.MessageView {

    @BindView(R.id.message_rv_list)
    RecyclerView messageList;
    @BindView(R.id.message_ll_no_message)
    LinearLayout noMessageLayout;
    private View rootView;
    private MessageAdapter adapter;
    /**
     * currentPage starts at 1 and goes up by one per load-more; pageCount from the presenter marks
     * the last page.
     */
    int pageSize = 10;
    int currentPage = 1;
    int totalCount;
    int pageCount;
    List<MyMessageBean> messages;

    /**
     * Messages pushed in since attach; their count goes to every page load along with the page and
     * size.
     */
    List<MyMessageBean> pushedMessages;
    /**
     * Static, so the instance that attached last owns it; senders reach the current list through
     * this field.
     */
    public static Handler handler;

    boolean paused = false, pendingScroll = false;


    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                // The handler outlives a closed home screen; its fragment then has no activity,
                // and the message, kept in the local table, shows when the list is next opened.
                if (bundle != null && getActivity() != null) {
                    handleNewMessage(bundle);
                }
            }
        };
    }

    private void handleNewMessage(Bundle bundle) {
        MyMessageBean receivedMessage = (MyMessageBean) bundle.getSerializable("message");
        // First message into an empty list: switch from the empty layout to the list and build an
        // adapter over messages.
        if (messages == null || messages.size() == 0) {
            messageList.setVisibility(View.VISIBLE);
            noMessageLayout.setVisibility(View.GONE);
            adapter = new MessageAdapter(getActivity());
            adapter.setOnLoadMoreListener(this, messageList);
            adapter.setNewData(messages);
            messageList.setLayoutManager(new LinearLayoutManager(getContext()));
            messageList.setAdapter(adapter);
        }

        if (receivedMessage != null) {
            pushedMessages.add(receivedMessage);
            adapter.addData(0 , receivedMessage);
            messageList.scrollToPosition(0);
        }
        // With a single message there is nothing more to page, so the load-more footer is ended.
        if (messages.size() == 1) {
            adapter.loadMoreEnd(false);
        }

        // If a message arrives while paused, onResume scrolls to the top once the list is visible
        // again.
        pendingScroll = paused;
    }

    public MessagePresenter createMessagePresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onMessagesLoaded(List<MyMessageBean> messageBeans) {
        if (messageBeans != null && !messageBeans.isEmpty()) {
            adapter.addData(messageBeans);
        }
        // When the last page has arrived, e.g. currentPage 3 with pageCount 3, the footer shows no
        // more data; otherwise it resets for the next request.
        if (currentPage == pageCount) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        adapter.setEnableLoadMore(true);
    }

    @Override
    public BasePresenter createPresenter() {
        return createMessagePresenter();
    }

    public void refreshList() {
        if (getActivity() != null) {
            if (messages == null || messages.size() == 0) {
                noMessageLayout.setVisibility(View.VISIBLE);
                messageList.setVisibility(View.GONE);
            } else {
                messageList.setVisibility(View.VISIBLE);
                noMessageLayout.setVisibility(View.GONE);
                adapter = new MessageAdapter(getActivity());
                adapter.setOnLoadMoreListener(this, messageList);
                adapter.setNewData(messages);
                messageList.setLayoutManager(new LinearLayoutManager(getContext()));
                messageList.setAdapter(adapter);
                // With pageCount 1 and currentPage 1, load-more is disabled at once, since the
                // first page is also the last.
                if (pageCount <= currentPage) {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        List<MyMessageBean> list = ((MessagePresenter) presenter).getNotifiedMessages();
        if (list != null) {
            for (MyMessageBean commonMessage : list) {
                // Each message from getNotifiedMessages has its system notification removed by id
                // and is then marked cleared; the id must parse as an int, or Integer.parseInt
                // throws.
                JPushInterface.clearNotificationById(getActivity(), Integer.parseInt(commonMessage.getNotificationId()));
                ((MessagePresenter) presenter).markNotificationCleared(commonMessage);
            }
        }
        totalCount = ((MessagePresenter) presenter).getTotalCount();
        pageCount = ((MessagePresenter) presenter).getPageCount();
        messages = new ArrayList<>();
        pushedMessages = new ArrayList<>();
        // The first page is read here, before any view exists; refreshList in onResume shows it
        // later.
        messages = ((MessagePresenter) presenter).loadMessages(currentPage, pageSize, pushedMessages.size());
        // The Handler is created after messages is set, because handleNewMessage reads it.
        initHandler();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_message, null);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Pre-increments currentPage, so the first load-more after attach asks for page 2; results
     * arrive in onMessagesLoaded.
     */
    @Override
    public void onLoadMoreRequested() {
        ((MessagePresenter) presenter).loadMoreMessages(++currentPage, pageSize, pushedMessages.size());
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on each resume shows whatever messages holds now.
        refreshList();
        paused = false;
        // Set by handleNewMessage when a message came in during the pause.
        if (pendingScroll) {
            messageList.scrollToPosition(0);
        }
    }
}
