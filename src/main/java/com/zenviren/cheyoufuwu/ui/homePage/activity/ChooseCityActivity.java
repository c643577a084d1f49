/*
 * Shows the city list through a TextItemAdapter that renders each ICity by its name.
 * ChooseCityTask loads the list in the background; its callback hands the list to setCityList, or
 * shows the error as a toast. A tap stores the city's name and id through SettingFactory, starts
 * MainActivity and finishes, so the new main screen's resume reads the new city.
 */
package com.zenviren.cheyoufuwu.ui.homePage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenviren.SettingFactory;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.ICity;
import com.zenviren.cheyoufuwu.ui.MainActivity;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.homePage.iView.ICityView;
import com.zenviren.cheyoufuwu.ui.homePage.task.ChooseCityTask;
import com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter.TextItemAdapter;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;

import java.util.List;

/**
 * Lists the app's cities. A pick becomes the current city and opens the main screen, since
 * SplashActivity has finished before it opens this screen.
 */
public class ChooseCityActivity extends BaseActivity implements ICityView {

    private CommonTopBar ctbChooseCityTopBar;
    private ListView lvCityList;
    private TextItemAdapter<ICity> mAdapter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_city);
        ctbChooseCityTopBar = (CommonTopBar) findViewById(R.id.ctb_choose_city_top_bar);
        lvCityList = (ListView) findViewById(R.id.lv_city_list);
        // The anonymous subclass supplies the text of each row: the city's name.
        mAdapter = new TextItemAdapter<ICity>(this) {
            @Override
            protected String getText(ICity city) {
                return city.getCityName();
            }
        };
        lvCityList.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        ctbChooseCityTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                // Only button position 0 closes the screen; other positions are ignored.
                if (buttonPos == 0) {
                    finish();
                }
            }
        });
        lvCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, which holds ICity objects.
                ICity city = (ICity) parent.getItemAtPosition(position);
                // The name and the id are written in two separate apply calls; MainActivity's
                // resume reads the name.
                SettingFactory.getInstance().setCurrentCity(city.getCityName());
                SettingFactory.getInstance().setCurrentCityID(city.getCityId());
                startActivity(new Intent(ChooseCityActivity.this, MainActivity.class));
                // Finishing removes the chooser from the back stack, so back from the new main
                // screen does not return here.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        new ChooseCityTask(this, null, new UITaskCallBack<ReturnMes<List<ICity>>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(ReturnMes<List<ICity>> listReturnMes) {
                setCityList(listReturnMes.object);
            }

            @Override
            public void onExecuteError(String errorMsg) {
                // Load errors go to onLoadFail, which shows a short toast.
                onLoadFail(errorMsg);
            }
        }).excuteProxy((Void[]) null);
    }

    @Override
    public void setCityList(List<ICity> iCityList) {
        // Hands the loaded list to the adapter whose rows the ListView shows.
        mAdapter.setData(iCityList);
    }

    @Override
    public void onLoadFail(String errMsg) {
        ToastUtil.showShortToast(this, errMsg);
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void destory() {
    }

    @Override
    protected void onNetWorkReConnected() {
    }

    @Override
    protected void onNetWorkConnectFail() {
    }
}
