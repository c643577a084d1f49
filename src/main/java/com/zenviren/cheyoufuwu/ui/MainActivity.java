/*
 * Drives the main screen through BaseActivity's hooks. initComponent binds the views and gives the
 * ad pager the mAdPages list, and initEvent wires the tab, pager and click listeners. initData
 * registers on the event bus, loads the two web pages and starts three background loads whose
 * callbacks fill the ad banner and the two merchant lists. UserCenterPresenter fills the user
 * centre through the IUserCenterView setters, refreshed by login and logout bus events and on each
 * resume. A head image picked from another app is copied into the cache and uploaded.
 */
package com.zenviren.cheyoufuwu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.zenviren.SettingFactory;
import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IAD;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.network.consts.ServerConst;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.event.OnLoginSuccessEvent;
import com.zenviren.cheyoufuwu.ui.common.event.OnLogoutSuccessEvent;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.homePage.activity.CarOperationActivity;
import com.zenviren.cheyoufuwu.ui.homePage.activity.ChooseCityActivity;
import com.zenviren.cheyoufuwu.ui.homePage.task.GetAdListTask;
import com.zenviren.cheyoufuwu.ui.homePage.task.GetGuessLikeMerchantsTask;
import com.zenviren.cheyoufuwu.ui.homePage.task.GetNearByMerchantsTask;
import com.zenviren.cheyoufuwu.ui.mall.activity.MerchantDetailActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.adapter.WalletPagerAdapter;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IUserCenterView;
import com.zenviren.cheyoufuwu.ui.userCenter.login.activity.LoginActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.UserCenterPresenter;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.DotLayout;
import com.zenviren.common.view.VipLevelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main screen in four parts, switched by the bottom radio group: home (current city, entries to
 * the home screens, ad banner, nearby and guess-you-like merchants), the mall and discovery web
 * pages, and the user centre.
 */
public class MainActivity extends BaseActivity implements IUserCenterView {

    /**
     * Matched in onActivityResult, so results for other requests are ignored.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Ids of home entries that need a logged-in user; onEntryClick checks each clicked view's id
     * against this fixed-size list.
     */
    private static final List<Integer> USER_ENTRIES = Arrays.asList(R.id.tv_my_order, R.id.tv_my_volume,
            R.id.tv_my_wallet, R.id.tv_my_package, R.id.tv_pay_password);

    private FrameLayout flMainContent;
    private RadioGroup rgMainTab;
    private TextView tvCity;
    private ViewPager vpAd;
    private DotLayout dlAdDots;
    private LinearLayout llNearBy;
    private LinearLayout llGuessLike;
    private View tvLogin;
    private View llUserInfo;
    private ImageView ivHeadImage;
    private TextView tvNickName;
    private VipLevelView vlvVipLevel;
    private ImageView ivUserType;
    private TextView tvIntegral;
    private TextView tvGrowthValue;

    private UserCenterPresenter mUserCenterPresenter;
    /**
     * The same list object is given to the pager adapter, so ads added by the load callback become
     * pages after the adapter is notified.
     */
    private List<View> mAdPages = new ArrayList<>();

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        flMainContent = (FrameLayout) findViewById(R.id.fl_main_content);
        rgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        tvCity = (TextView) findViewById(R.id.tv_city);
        vpAd = (ViewPager) findViewById(R.id.vp_ad);
        dlAdDots = (DotLayout) findViewById(R.id.dl_ad_dots);
        llNearBy = (LinearLayout) findViewById(R.id.ll_near_by);
        llGuessLike = (LinearLayout) findViewById(R.id.ll_guess_like);
        tvLogin = findViewById(R.id.tv_login);
        llUserInfo = findViewById(R.id.ll_user_info);
        ivHeadImage = (ImageView) findViewById(R.id.iv_head_image);
        tvNickName = (TextView) findViewById(R.id.tv_nick_name);
        vlvVipLevel = (VipLevelView) findViewById(R.id.vlv_vip_level);
        ivUserType = (ImageView) findViewById(R.id.iv_user_type);
        tvIntegral = (TextView) findViewById(R.id.tv_integral);
        tvGrowthValue = (TextView) findViewById(R.id.tv_growth_value);
        // The adapter starts with an empty list, and the pages arrive later from GetAdListTask.
        vpAd.setAdapter(new WalletPagerAdapter(mAdPages));
        mUserCenterPresenter = new UserCenterPresenter(this);
    }

    @Override
    protected void initEvent() {
        // The parts stand in fl_main_content in the order of the radio buttons.
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Pairs content child i with radio button i: checking the third button shows child
                // 2 and hides every other child. The radio group needs at least as many children
                // as the content frame, in the same order.
                for (int i = 0; i < flMainContent.getChildCount(); i++) {
                    flMainContent.getChildAt(i).setVisibility(group.getChildAt(i).getId() == checkedId ? View.VISIBLE : View.GONE);
                }
            }
        });
        vpAd.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator's selection in step with the visible ad page.
                dlAdDots.setCurrentSelected(position);
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pick in the city list stores the city and starts a new MainActivity.
                startActivity(new Intent(MainActivity.this, ChooseCityActivity.class));
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });
        ivHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any app that offers images can answer; the picked image returns to
                // onActivityResult under REQUEST_PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
            }
        });
    }

    @Override
    protected void initData() {
        // Registering lets onLoginSuccess and onLogoutSuccess receive bus events until destory
        // unregisters.
        BusProvider.getInstance().register(this);
        ((WebView) findViewById(R.id.wv_mall)).loadUrl(ServerConst.getMallH5webUrl());
        ((WebView) findViewById(R.id.wv_descovery)).loadUrl(ServerConst.getNewsH5webUrl());
        new GetAdListTask(this, new UITaskCallBack<ReturnMes<List<IAD>>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(ReturnMes<List<IAD>> listReturnMes) {
                // Each ad becomes one centre-cropped page, in list order, showing the placeholder
                // until Glide has loaded its image.
                for (IAD ad : listReturnMes.object) {
                    ImageView image = new ImageView(MainActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(MainActivity.this).load(ad.getAdImageUrl()).placeholder(R.drawable.no_pic_16x9).into(image);
                    mAdPages.add(image);
                }
                // The adapter is notified only after every page is added, and the dot count
                // follows the page count: three ads give three dots, with the first one selected.
                vpAd.getAdapter().notifyDataSetChanged();
                dlAdDots.setCount(mAdPages.size());
                dlAdDots.setCurrentSelected(0);
            }

            @Override
            public void onExecuteError(String errorMsg) {
            }
        }).excuteProxy((Void[]) null);
        // One callback class serves both lists, each instance bound to its own container.
        new GetNearByMerchantsTask(this, new MerchantRowsCallBack(llNearBy)).excuteProxy((Void[]) null);
        new GetGuessLikeMerchantsTask(this, new MerchantRowsCallBack(llGuessLike)).excuteProxy((Void[]) null);
        // Sets the user centre for the login state that UserManager restored at start-up.
        showUser();
    }

    /**
     * Opens the screen whose class name the entry carries as its tag; a guest is sent to login
     * instead where that screen reads the stored user.
     */
    public void onEntryClick(View view) {
        // The entry's tag holds the target class name, resolved in this app's package.
        Intent intent = new Intent().setClassName(this, (String) view.getTag());
        // A guest who taps an id in USER_ENTRIES, such as tv_my_wallet, gets the login screen
        // instead of the tagged one.
        if (!UserManager.getInstance().isLogin() && USER_ENTRIES.contains(view.getId())) {
            intent = new Intent(this, LoginActivity.class);
        }
        // Neither id is in USER_ENTRIES, so the operation type always goes to the tagged screen.
        if (view.getId() == R.id.tv_wash_car) {
            intent.putExtra(CarOperationActivity.OPERATION_TYPE, CarOperationActivity.WASH_CAR);
        } else if (view.getId() == R.id.tv_car_install) {
            intent.putExtra(CarOperationActivity.OPERATION_TYPE, CarOperationActivity.CAR_INSTALL);
        }
        startActivity(intent);
    }

    /**
     * The user centre shows the server's user, or the login entry; resume shows the stored one.
     */
    private void showUser() {
        boolean isLogin = UserManager.getInstance().isLogin();
        // Shows either the info panel or the login entry, never both.
        llUserInfo.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        if (isLogin) {
            // Only a logged-in user triggers the presenter's fetch.
            mUserCenterPresenter.getUserInfo();
        }
    }

    @Subscribe
    public void onLoginSuccess(OnLoginSuccessEvent event) {
        // Login and logout both re-run showUser, which switches the panel and, after a login,
        // fetches the user.
        showUser();
    }

    @Subscribe
    public void onLogoutSuccess(OnLogoutSuccessEvent event) {
        showUser();
    }

    /**
     * The picked image is copied to a file, which the upload reads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            // One fixed file in the cache directory, so each pick overwrites the previous copy.
            File image = new File(getCacheDir(), "head.jpg");
            // Try-with-resources closes both streams, even when the copy fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(image)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                // A failed copy is shown through onLoadFail, and the upload is skipped.
                onLoadFail(e.getMessage());
                return;
            }
            // Uploads the copied file under the stored user's id.
            mUserCenterPresenter.uploadImage(UserManager.getInstance().getUser().userid, "image/jpeg", image);
        }
    }

    @Override
    public void setUserHeadImage(String headImage) {
        Glide.with(this).load(headImage).placeholder(R.drawable.main_head_default).into(ivHeadImage);
    }

    @Override
    public void setUserVipLevel(String vipLevel) {
        // The level arrives as a string; text that is not a number makes parseInt throw
        // NumberFormatException.
        vlvVipLevel.setLevel(Integer.parseInt(vipLevel));
    }

    @Override
    public void setUserGrowthValue(int growthValue) {
        // The number is placed into the format string from resources.
        tvGrowthValue.setText(String.format(getString(R.string.main_growth_value), growthValue));
    }

    @Override
    public void setUserIntegral(int integral) {
        tvIntegral.setText(String.format(getString(R.string.main_integral), integral));
    }

    @Override
    public void setUserNickName(String nickName) {
        tvNickName.setText(nickName);
    }

    @Override
    public void setUserTypeImage(int type) {
        // The type is used as the drawable level, so the image's drawable chooses its look by that
        // number.
        ivUserType.setImageLevel(type);
    }

    @Override
    public void onLoadFail(String errMsg) {
        // Closes the loading dialog shown by onLoading before showing the message as a toast.
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, errMsg);
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
    }

    @Override
    public void onLoading() {
        DialogUtil.showDialog(this, getString(R.string.loading));
    }

    @Override
    protected void resume() {
        // The stored city name, which is null before any city has been picked.
        tvCity.setText(SettingFactory.getInstance().getCurrentCity());
        if (UserManager.getInstance().isLogin()) {
            // On resume, the panel is refilled from the database copy, whereas showUser asks the
            // presenter for the server's user.
            mUserCenterPresenter.getUserInfoFromDB();
        }
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void destory() {
        // Matches the register in initData, so no bus events reach a destroyed screen.
        BusProvider.getInstance().unregister(this);
        mUserCenterPresenter.onDestory();
    }

    @Override
    protected void onNetWorkReConnected() {
    }

    @Override
    protected void onNetWorkConnectFail() {
    }

    /**
     * Fills a list of merchants, a row each; a row opens the merchant's detail.
     */
    private class MerchantRowsCallBack implements UITaskCallBack<ReturnMes<List<Merchant>>> {
        /**
         * The container that the merchant rows are appended to.
         */
        private LinearLayout mRows;

        private MerchantRowsCallBack(LinearLayout rows) {
            this.mRows = rows;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(ReturnMes<List<Merchant>> listReturnMes) {
            // One row per merchant, in list order; rows are appended, so a second delivery would
            // add rows rather than replace them.
            for (final Merchant merchant : listReturnMes.object) {
                // Inflating with mRows as parent but not attached gives the row that layout's
                // params, and addView below attaches it.
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.pop_list_item_layout, mRows, false);
                // Two lines: the name, then the address.
                row.setText(merchant.name + "\n" + merchant.address);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the merchant's id under
                        // MerchantDetailActivity.MERCHANT.
                        startActivity(new Intent(MainActivity.this, MerchantDetailActivity.class).putExtra(MerchantDetailActivity.MERCHANT, merchant.merchantId));
                    }
                });
                mRows.addView(row);
            }
        }

        @Override
        public void onExecuteError(String errorMsg) {
        }
    }
}
