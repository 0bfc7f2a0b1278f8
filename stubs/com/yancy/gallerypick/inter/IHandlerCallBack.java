// Working replacement of yancy GalleryPick (not on Maven Central): callback of a picking run.
package com.yancy.gallerypick.inter;

import java.util.List;

/**
 * Told when picking starts, what was picked (all chosen paths), on cancel or error, and at the end.
 */
public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
