/*
 * View that, besides loading states, shows a query's violation count, total points and total fine.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IWeiZhangView extends ILoadingView {
    public void setCount(int count);
    public void setFen(int fen);
    public void setMoney(int money);
}
