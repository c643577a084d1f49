/*
 * Lets a logged-in user trade an entered gold count for points and shows their point total. The
 * button handler checks the text and passes the number to ExchangeIntegralPresenter, which is
 * created in initData and must exist before the button is tapped. resume either opens the login
 * screen or draws the total as two styled pieces. After a successful exchange the user is fetched
 * again and resume is called a second time, so the shown total follows the server.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.User;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.homePage.iView.IIntegralExchangeView;
import com.zenviren.cheyoufuwu.ui.homePage.presenter.ExchangeIntegralPresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.task.GetUserInfoTask;
import com.zenviren.cheyoufuwu.ui.userCenter.login.activity.LoginActivity;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.SpanableTextView;

/**
 * Screen for exchanging gold for points. Input goes to the presenter, and the view callbacks below
 * show its progress and outcome.
 */
public class IntegralExchangeActivity extends BaseActivity implements IIntegralExchangeView {
    @Bind(R.id.ctb_integral_exchange_top_bar)
    CommonTopBar ctbIntegralExchangeTopBar;

    @Bind(R.id.et_gold_count)
    EditText etGoldCount;

    @Bind(R.id.st_total_integral)
    SpanableTextView stTotalIntegral;

    @Bind(R.id.bt_exchange)
    Button btExchange;

    /**
     * Set only in initData; onExchangeButtonClick calls it without a null check.
     */
    private ExchangeIntegralPresenter mPresenter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_exchange);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_exchange)
    public void onExchangeButtonClick(View v) {
        String goldCount = etGoldCount.getText().toString();
        // An empty field shows a toast and sends nothing; other text is parsed as a decimal int,
        // so "250" reaches the presenter as 250.
        if (TextUtils.isEmpty(goldCount)) {
            ToastUtil.showShortToast(this, getString(R.string.gold_count_can_not_be_empty));
        } else {
            mPresenter.exchangeIntegral(Integer.parseInt(goldCount));
        }
    }

    @Override
    protected void initEvent() {
        // Any title-bar button closes the screen because buttonPos is not checked.
        ctbIntegralExchangeTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new ExchangeIntegralPresenter(this);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {
        boolean isLogin = UserManager.getInstance().isLogin();
        // A logged-out user is sent to LoginActivity and the total view is left untouched.
        if (!isLogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // reset comes first because resume can run more than once, for example after each
            // successful exchange; a total of 1200 then shows "1200" at 1.2 times size followed by
            // the label at 0.8 times.
            stTotalIntegral.reset();
            stTotalIntegral.addPiece(new SpanableTextView.Piece.Builder(String.valueOf(UserManager.getInstance().getUser().integral))
                    .textColor(getResources().getColor(R.color.order_comsumpted)).textSizeRelative(1.2f).build());

            stTotalIntegral.addPiece(new SpanableTextView.Piece.Builder("积分").textColor(getResources().getColor(R.color.gray_text))
                            .textSizeRelative(0.8f).build());
            // Nothing appears until display is called with both pieces added.
            stTotalIntegral.display();
        }
    }

    @Override
    protected void destory() {
        // Nulls the bound view fields when the screen is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The server holds the new total, so the user is read again and resume redraws the total from
     * it.
     */
    @Override
    public void exchangeSuccess() {
        // Closes the progress dialog opened by exchanging before the success toast.
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, getString(R.string.integral_exchange_success));
        new GetUserInfoTask(this, new UITaskCallBack<ReturnMes<User>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ReturnMes<User> userReturnMes) {
                // The fetched user replaces the cached one that resume reads the total from.
                UserManager.getInstance().setUser(userReturnMes.object.user);
                // The redraw is skipped once the activity is finishing, so a closing screen is not
                // updated.
                if (!isFinishing()) {
                    resume();
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {

            }
        }).excuteProxy((Void[]) null);
    }

    @Override
    public void exchangeFail() {
        // Closes the dialog opened by exchanging, then reports the failure.
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, getString(R.string.integral_exchange_fail));
    }

    @Override
    public void exchanging() {
        DialogUtil.showDialog(this, getString(R.string.integral_exchanging));
    }
}
