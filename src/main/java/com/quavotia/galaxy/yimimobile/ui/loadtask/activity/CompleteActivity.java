/*
 * Shows the summary of a finished load or unload job, taken from the launching intent's extras,
 * and closes when the OK button is pressed. The type extra chooses the weight labels, the title
 * and the button text. The other four lines are filled the same way in both modes.
 */
package com.quavotia.galaxy.yimimobile.ui.loadtask.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.loadtask.contract.CompleteContract;
import com.quavotia.galaxy.yimimobile.ui.loadtask.presenter.CompletePresenter;

public class CompleteActivity extends BaseActivity implements CompleteContract.CompleteView {

    @BindView(R.id.car_code)
    TextView carCode;
    @BindView(R.id.start_dept)
    TextView startDept;
    @BindView(R.id.dest_dept)
    TextView destDept;
    @BindView(R.id.car_no)
    TextView carNo;
    @BindView(R.id.weight_1)
    TextView weight1;
    @BindView(R.id.weight_2)
    TextView weight2;
    @BindView(R.id.bt_ok)
    Button btOk;

    int type;// 1为装车 其他为卸车

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras at all, every text view keeps its layout text and type stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each line is a label resource followed by the extra's value, or just the label when
            // that key is missing; the destination is read from the key desc.
            carCode.setText(getString(R.string.stowage_no) + extras.getString("carcode", ""));
            startDept.setText(getString(R.string.src_dept) + extras.getString("src", ""));
            destDept.setText(getString(R.string.dest_dept) + extras.getString("desc", ""));
            carNo.setText(getString(R.string.car_no) + extras.getString("carNo", ""));
            // A missing type extra counts as 1, so the loading texts are used.
            type = extras.getInt("type", 1);
            if (type == 1) {
                // For example, realWeight "12.5" shows the weight1 label followed by 12.5kg; a
                // missing value still shows the kg suffix.
                weight1.setText(getString(R.string.weight1) + extras.getString("realWeight", "") + "kg");
                weight2.setText(getString(R.string.weight2) + extras.getString("chargedWeight", "") + "kg");
                setTitleText(getString(R.string.load_finish));
                btOk.setText(getString(R.string.back_load));
            } else {
                weight1.setText(getString(R.string.weight3) + extras.getString("realWeight", "") + "kg");
                weight2.setText(getString(R.string.weight4) + extras.getString("chargedWeight", "") + "kg");
                setTitleText(getString(R.string.unload_finish));
                btOk.setText(getString(R.string.back_unload));
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createCompletePresenter();
    }

    public CompletePresenter createCompletePresenter() {
        return new CompletePresenter();
    }

    @OnClick(R.id.bt_ok)
    public void onViewClicked() {
        // Closes this screen without setting any result for the caller.
        finish();
    }
}
