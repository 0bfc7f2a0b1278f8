package com.quavotia.galaxy.yimimobile.ui.loadtask.contract;

/**
 * Summary shown once a load or unload is finished; it asks nothing of the server.
 */
public interface CompleteContract {

    interface CompleteView {
    }
}
