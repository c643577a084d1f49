/*
 * Shows the violation query for one vehicle. initComponent copies the city id, plate, frame code
 * and engine number extras into a CarInfo and attaches an empty result adapter, and initData hands
 * that CarInfo to a new WeiZhangPresenter. The presenter reports back through the view callbacks
 * below: a loading dialog, a dismissal or failure toast, and the points, fine and count totals.
 * Each total is drawn as a gray label, a red number and a gray unit. Teardown releases the adapter
 * and the presenter before unbinding.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cheshouye.api.client.json.CarInfo;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter.CarWeizhangResultAdapterr;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.iView.IWeiZhangView;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.presenter.WeiZhangPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.SpanableTextView;

public class WeizhangQueryResultActivity extends BaseActivity implements IWeiZhangView {

    @Bind(R.id.ctb_weizhang_query_result_top_bar)
    CommonTopBar ctbWeizhangQueryResultTopBar;
    @Bind(R.id.tv_points)
    SpanableTextView tvPoints;
    @Bind(R.id.tv_forfeit)
    SpanableTextView tvForfeit;
    @Bind(R.id.tv_count)
    SpanableTextView tvCount;
    @Bind(R.id.ll_count) RelativeLayout llCount;
    @Bind(R.id.prl_result_list) ListView prlResultList;

    private CarWeizhangResultAdapterr mAdapter;
    private WeiZhangPresenter presenter;
    private CarInfo carInfo;
    /**
     * Extra keys shared with IllegalActivity, which fills them before starting this screen.
     */
    public static final String CITY_ID = "city_id";
    public static final String CHEPAI = "chepai";
    public static final String CHEJIA = "chejia";
    public static final String ENGINE = "engine";

    @Override protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weizhang_query_result);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing city id reads as 0, and the string extras read as null when absent.
        int cityID = intent.getIntExtra(CITY_ID, 0);
        String chepai = intent.getStringExtra(CHEPAI);
        String chejia = intent.getStringExtra(CHEJIA);
        String engine = intent.getStringExtra(ENGINE);

        carInfo = new CarInfo();
        carInfo.setCity_id(cityID);
        carInfo.setChejia_no(chejia);
        carInfo.setChepai_no(chepai);
        carInfo.setEngine_no(engine);

        mAdapter = new CarWeizhangResultAdapterr(this);
        prlResultList.setAdapter(mAdapter);
    }

    @Override protected void initEvent() {
        ctbWeizhangQueryResultTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
    }

    @Override protected void initData() {
        presenter = new WeiZhangPresenter(this);
        // The query starts as soon as the presenter exists and uses the CarInfo built in
        // initComponent, so initComponent must run first.
        presenter.query(carInfo);
    }

    @Override protected void pause() {

    }

    @Override protected void resume() {

    }

    @Override protected void destory() {
        // The adapter and the presenter are released before the views are unbound.
        mAdapter.onDestory();
        presenter.onDestory();
        ButterKnife.unbind(WeizhangQueryResultActivity.this);
    }

    @Override protected void onNetWorkReConnected() {

    }

    @Override protected void onNetWorkConnectFail() {

    }

    @Override public void onLoading() {
        // The dialog stays up until onLoaded or onLoadFail dismisses it.
        DialogUtil.showDialog(this,getString(R.string.geting_weizhang_record));
    }

    @Override public void onLoaded() {
        DialogUtil.dismiss();
    }

    @Override public void onLoadFail(String msg) {
        DialogUtil.dismiss();
        // A failure both closes the dialog and shows the presenter's message.
        ToastUtil.showShortToast(this,msg);
    }

    @Override public void setFen(int fen) {
        // reset clears earlier pieces, so a repeated call replaces the text rather than appending
        // to it. For example, fen 6 gives the label, a red 6, then the unit.
        tvPoints.reset();
        tvPoints.addPiece(new SpanableTextView.Piece.Builder("扣分：")
                .textColor(getResources().getColor(R.color.gray_text)).textSizeRelative(1.0f).build());
        tvPoints.addPiece(new SpanableTextView.Piece.Builder(String.valueOf(fen))
                .textColor(getResources().getColor(R.color.light_red)).textSizeRelative(1.0f).build());
        tvPoints.addPiece(new SpanableTextView.Piece.Builder("分")
                .textColor(getResources().getColor(R.color.gray_text)).textSizeRelative(1.0f).build());
        tvPoints.display();
    }

    @Override public void setMoney(int money) {
        // Uses the same three-piece layout as setFen, e.g. money 200 shows a red 200 between the
        // fine label and the currency unit.
        tvForfeit.reset();
        tvForfeit.addPiece(new SpanableTextView.Piece.Builder("罚款：")
                .textColor(getResources().getColor(R.color.gray_text)).textSizeRelative(1.0f).build());
        tvForfeit.addPiece(new SpanableTextView.Piece.Builder(String.valueOf(money))
                .textColor(getResources().getColor(R.color.light_red)).textSizeRelative(1.0f).build());
        tvForfeit.addPiece(new SpanableTextView.Piece.Builder("元")
                .textColor(getResources().getColor(R.color.gray_text)).textSizeRelative(1.0f).build());
        tvForfeit.display();
    }

    @Override public void setCount(int count) {
        // Uses the same pattern for the record total: count 3 shows a red 3 between the two gray
        // words.
        tvCount.reset();
        tvCount.addPiece(new SpanableTextView.Piece.Builder("共")
                .textColor(getResources().getColor(R.color.gray_text)).textSizeRelative(1.0f).build());
        tvCount.addPiece(new SpanableTextView.Piece.Builder(String.valueOf(count))
                .textColor(getResources().getColor(R.color.light_red)).textSizeRelative(1.0f).build());
        tvCount.addPiece(new SpanableTextView.Piece.Builder("条")
                .textColor(getResources().getColor(R.color.gray_text)).textSizeRelative(1.0f).build());
        tvCount.display();
    }
}
