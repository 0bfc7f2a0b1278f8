/*
 * Shows a 200 by 200 pixel QR code encoding a fixed twelve-digit text in a layout image view.
 */
package com.quavotia.galaxy.yimimobile.ui.qrcode.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.zxing.scan.QRCodeEncoder;

public class QRcodeActivity extends Activity {
    @BindView(R.id.iv_qrcode)
    ImageView ivQRcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        // Binding must follow setContentView so that iv_qrcode can be found.
        ButterKnife.bind(this);
        Bitmap bitmap = QRCodeEncoder.createQRCode("111111111111",200,200);
        ivQRcode.setImageBitmap(bitmap);
    }
}
