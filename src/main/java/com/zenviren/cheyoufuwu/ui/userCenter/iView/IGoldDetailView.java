/*
 * Adds nothing to IEmptyView; every callback comes from that parent contract.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.IEmptyView;

public interface IGoldDetailView extends IEmptyView{
}
