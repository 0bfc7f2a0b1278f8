/*
 * Binds the feedback form's views to a FeedbackActivity and sends clicks from three of them to its
 * onViewClicked. The constructor looks up each view by id in the source view, casts it to the
 * expected widget type and stores it in the activity's fields. The type row, the picture button
 * and the commit button also get a debouncing click listener. unbind reverses this: it clears the
 * activity's fields, detaches those three listeners and then runs the base unbind. It works only
 * once per binding.
 */
package com.quavotia.galaxy.yimimobile.ui.setting.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the binding as cleared, so a second unbind throws.
     */
    private FeedbackActivity target;

    /**
     * Kept apart from the activity's typeLayout field so unbind can still remove the listener
     * after that field has been set to null.
     */
    private View typeLayoutView;
    private View ivPicTakeView;
    private View commitView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id; the description text names the field
        // and method in that failure message.
        view = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'onViewClicked'");
        target.typeLayout = Utils.castView(view, R.id.type_layout, "field 'typeLayout'", RelativeLayout.class);
        typeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view so the single onViewClicked handler can tell which of
                // the three views was tapped.
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone'", EditText.class);
        target.takeDetails = Utils.findRequiredViewAsType(source, R.id.take_details, "field 'takeDetails'", GridView.class);
        view = Utils.findRequiredView(source, R.id.iv_pic_take, "field 'ivPicTake' and method 'onViewClicked'");
        target.ivPicTake = Utils.castView(view, R.id.iv_pic_take, "field 'ivPicTake'", ImageView.class);
        ivPicTakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.takeImage = Utils.findRequiredViewAsType(source, R.id.take_image, "field 'takeImage'", ConstraintLayout.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Reads target into a local first, so the fields below can still be cleared after
        // this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeLayout = null;
        target.type = null;
        target.details = null;
        target.name = null;
        target.phone = null;
        target.takeDetails = null;
        target.ivPicTake = null;
        target.takeImage = null;
        target.hint = null;
        target.commit = null;

        // Listeners are removed through the saved view references, because the activity's fields
        // were already set to null above.
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
        ivPicTakeView.setOnClickListener(null);
        ivPicTakeView = null;
        commitView.setOnClickListener(null);
        commitView = null;

        // The base unbind runs last, after this class's own bindings are cleared.
        super.unbind();
    }
}
