package com.quavotia.galaxy.yimimobile.ui.main.contract;

import com.quavotia.galaxy.yimimobile.base.BaseView;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.MyMessageBean;

import java.util.List;

/**
 * Messages tab: the pushed messages kept on this device, a page at a time.
 */
public interface MessageContract {

    interface MessageView extends BaseView.MvpView {
        /** A further page of messages (empty after the last one). */
        void onMessagesLoaded(List<MyMessageBean> messageBeans);
    }
}
