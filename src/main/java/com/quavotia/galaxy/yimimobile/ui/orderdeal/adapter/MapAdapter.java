package com.quavotia.galaxy.yimimobile.ui.orderdeal.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.orderdeal.model.MapEntity;

import java.net.URISyntaxException;

public class MapAdapter extends BaseQuickAdapter {
    Context context;

    protected MapAdapter() {
        super(0);
    }

    /*打开百度地图*/
    private void openBaiduMap() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo" +
                "&address=示例市示例路1号"));
        context.startActivity(intent);
    }
    private void openAmapNavigation(){
        try {
            Intent intent = Intent.getIntent("androidamap://keywordNavi?sourceApplication=softname" +
                    "&keyword=示例市示例路1号&style=2");
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    protected void bindMap(BaseViewHolder helper, final MapEntity entity) {
        helper.setText(R.id.tv_dialog_txt, entity.getName());
        context = helper.convertView.getContext();
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("百度地图".equals(entity.getName())){
                    openBaiduMap();
                }else if ("高德地图".equals(entity.getName())){
                    openAmapNavigation();
                }else{
                    ToastUtils.show("功能为开放");
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMap(helper, (MapEntity) item);
    }
}
