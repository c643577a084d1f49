/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.zenviren.cheyoufuwu.ui.descovery.iView;

public interface IDescoveryView {

}
